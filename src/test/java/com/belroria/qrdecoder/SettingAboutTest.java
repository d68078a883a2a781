/*
 * Exercises SettingActivity and AboutActivity against a local AppServer that each test starts and
 * stops. Account flows go through real protocol calls: register() mails a code and registers with
 * it, and call() turns an asynchronous protocol into a blocking success flag. The tests then check
 * the stored user key and what the server still accepts after logout or deletion. The logged-out
 * test switches language through a popup that restarts the screen, and the About test inspects the
 * intents for the web and mail entries.
 */
package com.belroria.qrdecoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belroria.TestSupport;
import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.net.protocol.BaseHttpProtocol;
import com.belroria.qrdecoder.net.user.UserAuthProtocol;
import com.belroria.qrdecoder.net.user.UserLoginProtocol;
import com.belroria.qrdecoder.net.user.UserRegProtocol;
import com.belroria.qrdecoder.net.user.UserSendMailProtocol;
import com.belroria.qrdecoder.util.Constants;
import com.belroria.tbgeneral.R;
import com.belroria.qrdecoder.util.SPUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SettingAboutTest {
    private static final String MAIL = "ann@example.com";
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Runs a protocol and returns whether it succeeded. */
    private boolean call(BaseHttpProtocol protocol) throws InterruptedException {
        // A one-element array is used because the callback lambda can only capture effectively
        // final locals, and null means no answer yet. The callback's message and data are ignored.
        Boolean[] ok = {null};
        protocol.executeAsync((success, msg, data) -> ok[0] = success);
        TestSupport.waitFor(() -> ok[0] != null);
        return ok[0];
    }

    private void register() throws Exception {
        // The mail step's result is not asserted, but the server must then hold a code for MAIL,
        // because registration passes server.mailCode(MAIL) and must succeed. The name is sent as
        // one comma-separated string.
        call(new UserSendMailProtocol(MAIL, UserSendMailProtocol.UserSendMailTypeReg));
        assertTrue(call(new UserRegProtocol(MAIL, "secret1", server.mailCode(MAIL), "Ann,Lee")));
    }

    /** A tap, then the main looper runs (ButterKnife's debounce lets the next tap through only then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, parent before children, and returns the first match, so in a
        // dialog it finds the first Button or EditText in layout order. Returns null when none
        // exists.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The code dialog that the deletion opens once the mail is sent. */
    private AlertDialog codeDialog(SettingActivity setting) throws InterruptedException {
        click(setting.findViewById(R.id.li_delete));
        // Waits because the dialog only appears after the asynchronous mail request has been
        // answered.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        register();
        // Kept so it can be put back after logout and tried against the server.
        long key = UserModelDao.getUserKey();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", ((TextView) setting.findViewById(R.id.tv_back)).getText().toString());
        String version = ((TextView) setting.findViewById(R.id.setting_version)).getText().toString();
        // The default language here is English. The version line must be "V" plus the real
        // versionName, and the extra check puts the text into the failure message if the name came
        // out as null.
        assertEquals("V" + Deeper.getVersionName(), version);
        assertFalse("no versionName: " + version, version.contains("null"));
        // Logout and delete rows are visible while logged in, whereas the logged-out test expects
        // INVISIBLE.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.li_logout).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.li_delete).getVisibility());

        click(setting.findViewById(R.id.li_logout));
        TestSupport.waitFor(setting::isFinishing);
        assertEquals(0, UserModelDao.getUserKey());
        // Putting the old key back locally tests the server side alone: auth failing shows the
        // server ended that session, not just that the app dropped the key.
        UserModelDao.saveUserKey(key); // the old token no longer works
        assertFalse(call(new UserAuthProtocol()));
    }

    @Test
    public void accountDeletionNeedsTheMailedCode() throws Exception {
        register();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AlertDialog dialog = codeDialog(setting);
        String first = server.mailCode(MAIL);
        assertNotNull(first);

        // a wrong code is refused and keeps the account; resend mails a new code
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
        // The first Button in the dialog tree is taken as resend. The wait ends once the server
        // holds a different code, so first is now stale.
        TestSupport.waitFor(() -> !first.equals(server.mailCode(MAIL)));
        find(dialog.getWindow().getDecorView(), EditText.class).setText(first);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(setting.isFinishing());
        assertTrue(UserModelDao.getUserKey() > 0);

        dialog = codeDialog(setting);
        find(dialog.getWindow().getDecorView(), EditText.class).setText(server.mailCode(MAIL));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(setting::isFinishing);
        assertEquals(0, UserModelDao.getUserKey());
        // Login with the old password failing shows the server removed the account, not only the
        // local session.
        assertFalse(call(new UserLoginProtocol(MAIL, "secret1")));
    }

    @Test
    public void loggedOutSettingsPickLanguageAndOpenAbout() throws Exception {
        // Chinese is preset and the statement already accepted, so no first-start popup gets in
        // the way. No one registers in this test, so the screen is logged out.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constants.SP_LANGUAGE, "zh");
        SPUtils.put(RuntimeEnvironment.getApplication(), "SP_STATEMENT", true);
        // visible() attaches the activity window, so the popup can later be found among the window
        // manager's views.
        SettingActivity chinese = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        assertEquals("设置", ((TextView) chinese.findViewById(R.id.tv_back)).getText().toString());
        assertEquals(View.INVISIBLE, chinese.findViewById(R.id.li_logout).getVisibility());
        assertEquals(View.INVISIBLE, chinese.findViewById(R.id.li_delete).getVisibility());

        // English chosen: the screen starts again in English
        click(chinese.findViewById(R.id.li_language));
        // Gives delayed work posted by the language tap 300 ms of looper time before the window
        // roots are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View popup = null;
        // Scans every root window and keeps the one containing the language radio group; if
        // several matched, the last would win.
        for (View root : ((ShadowWindowManagerImpl) shadowOf(chinese.getWindowManager())).getViews()) {
            if (root.findViewById(R.id.rg_language) != null) popup = root;
        }
        ((RadioGroup) popup.findViewById(R.id.rg_language)).check(1);
        // check(1) takes a view id, so it selects the button whose id is 1. Confirming dismisses
        // the popup and finishes the Chinese screen. The restart intent is then built into a new
        // SettingActivity, which must come up in English.
        popup.findViewById(R.id.tv_language_confirm).performClick();
        assertFalse(popup.isAttachedToWindow());
        assertTrue(chinese.isFinishing());
        Intent again = shadowOf(chinese).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, again).setup().get();
        assertEquals("Settings", ((TextView) setting.findViewById(R.id.tv_back)).getText().toString());
        assertEquals("en", Deeper.Lan);

        click(setting.findViewById(R.id.li_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // click() idles the looper after each tap, so this back tap is not swallowed by the
        // debounce that follows the About tap.
        click(setting.findViewById(R.id.li_back));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutOpensWebAndMail() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About Us", ((TextView) about.findViewById(R.id.tv_back)).getText().toString());

        click(about.findViewById(R.id.li_web));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.vendor.example/", web.getDataString());

        click(about.findViewById(R.id.li_email));
        // Mail goes through a chooser: the actual ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT and carries one recipient address.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(about.findViewById(R.id.li_back));
        assertTrue(about.isFinishing());
    }
}
