/*
 * Tests the user tab of HomeActivity against the local server: the logged-in view, adding and
 * deleting mail recipients, avatar upload, and the logged-out view. user prepares state through
 * the app's own protocols, and call waits for each async reply. openMyPage shows tab 3, and view
 * lays out the window before each lookup so that the list header and rows exist. Most checks poll
 * the screen, because login checks and server replies land after the looper has run. reopen and
 * pause/resume make the page check the login again.
 */
package com.belroria.qrdecoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belroria.TestSupport;
import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.belroria.qrdecoder.net.SendBmcDataProtocol;
import com.belroria.qrdecoder.net.protocol.BaseHttpProtocol;
import com.belroria.qrdecoder.net.user.UserRegProtocol;
import com.belroria.qrdecoder.net.user.UserSendMailProtocol;
import com.belroria.tbgeneral.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private static final String SN = "1234567890123";
    private AppServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private void call(BaseHttpProtocol protocol) throws InterruptedException {
        // A one-element array lets the callback lambda set a flag that the wait can read.
        boolean[] done = {false};
        protocol.executeAsync((ok, msg, data) -> done[0] = true);
        TestSupport.waitFor(() -> done[0]);
    }

    /** Registers and logs in a user through the app's protocols; with a serial, uploads a scan for it first. */
    private void user(String serial) throws Exception {
        if (serial != null) {
            // The scan upload makes the serial known to the server, and uMachineID in the default
            // preferences gives the page a serial; adding a recipient needs both, as
            // addingRefusesBadAddressesAndSerials shows.
            SendBmcDataProtocol scan = new SendBmcDataProtocol(1, serial);
            scan.icodes = Collections.singletonList("ABCDEFGHJKLMNPQR");
            call(scan);
            PreferenceManager.getDefaultSharedPreferences(Deeper.context).edit().putString("uMachineID", serial).commit();
        }
        call(new UserSendMailProtocol("ann@example.com", UserSendMailProtocol.UserSendMailTypeReg));
        // The registered name holds a comma, which the page shows as a space.
        call(new UserRegProtocol("ann@example.com", "secret1", server.mailCode("ann@example.com"), "Ann,Lee"));
    }

    private void openMyPage() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home = controller.get();
        home.tabHost.setCurrentTab(3); // Robolectric's TabHost keeps no tab views to click
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the page (list header included, once laid out). */
    private View view(int id) {
        View root = home.getWindow().getDecorView();
        // Measuring and laying out at 1080 by 1920 makes the list build its header and rows, so
        // findViewById can reach them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return home.mTabsAdapter.getItem(3).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int rows() {
        ListView list = (ListView) view(R.id.lv_email);
        // Header views count in the adapter, so they are taken off to give the number of recipient
        // rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Leaves and comes back to the page, waiting until the login check has shown the user again. */
    private void reopen() throws InterruptedException {
        ((TextView) view(R.id.tv_username)).setText("");
        // The username was cleared first, so the wait passes only after resume has run the login
        // check again and refilled it.
        controller.pause().resume();
        TestSupport.waitFor(() -> text(R.id.tv_username).equals("Ann Lee"));
    }

    private void addEmail(String address) {
        view(R.id.li_email_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_add_email)).setText(address);
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedInPageAddsAndDeletesRecipients() throws Exception {
        user(SN);
        openMyPage();
        TestSupport.waitFor(() -> text(R.id.tv_username).equals("Ann Lee"));
        // Registration set no sex or age, so the page shows its defaults.
        assertEquals("Male  |  0", text(R.id.tv_user_sex_age));
        assertEquals(View.GONE, view(R.id.bt_nologged).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.li_bmc_info).getVisibility());

        addEmail("bob@example.com");
        // The recipient is added through the server, so the row appears only after the reply.
        TestSupport.waitFor(() -> rows() == 1);
        assertEquals("bob@example.com", text(R.id.tv_email_name));
        assertEquals(new SimpleDateFormat("MM-dd-yyyy").format(new Date()), text(R.id.tv_create_date));

        // The row's delete icon asks for a confirmation naming the address before removing the
        // row.
        view(R.id.image_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Delete bob@example.com?", ((TextView) confirm.findViewById(R.id.tv_delete_message)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> rows() == 0);

        view(R.id.tv_user_edit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(MyInformationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(BaseActivity.TYPE_EDIT_INFORMATION, edit.getIntExtra(BaseActivity.KEY_ENTER, 0));
    }

    @Test
    public void addingRefusesBadAddressesAndSerials() throws Exception {
        user(null);
        openMyPage();
        TestSupport.waitFor(() -> text(R.id.tv_username).equals("Ann Lee"));

        addEmail("not-an-address");
        assertEquals(home.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
        // A bad address keeps the dialog open; cancel closes it before the next try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        addEmail("bob@example.com");
        // A valid address with no serial saved on the device is refused.
        assertEquals(home.getString(R.string.sn_is_null), ShadowToast.getTextOfLatestToast());

        // a serial the server has no scan of
        PreferenceManager.getDefaultSharedPreferences(Deeper.context).edit().putString("uMachineID", SN).commit();
        reopen();
        addEmail("bob@example.com");
        // user(null) uploaded no scan, so adding for this serial ends in the upload failure toast
        // and adds no row.
        TestSupport.waitFor(() -> home.getString(R.string.upload_data_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows());
    }

    @Test
    public void avatarFromAlbumIsUploaded() throws Exception {
        user(SN);
        openMyPage();
        TestSupport.waitFor(() -> text(R.id.tv_username).equals("Ann Lee"));

        view(R.id.rl_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_from_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("face", ".png");
        // The bytes begin like a PNG file; the test only needs them back unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        // Delivers the temp file as the album's result.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The stored icon becomes a link on the test server once the upload finishes; reading it
        // back must give the same bytes.
        TestSupport.waitFor(() -> UserModelDao.findByKey(UserModelDao.getUserKey()).getIcon().startsWith(server.base() + "icons/"));
        try (InputStream in = new URL(UserModelDao.findByKey(UserModelDao.getUserKey()).getIcon()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void loggedOutPageLeadsToLoginSettingsAndWeb() throws Exception {
        openMyPage();
        assertEquals(View.VISIBLE, view(R.id.bt_nologged).getVisibility());
        assertEquals(View.GONE, view(R.id.li_bmc_info).getVisibility());
        view(R.id.rl_icon).performClick();
        // While logged out, tapping the icon offers no album choice: either no dialog shows, or
        // one shows without that option.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.dialog_from_album) == null);

        view(R.id.bt_nologged).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        view(R.id.bt_set).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        view(R.id.li_bmc).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The web entry opens its page through ACTION_VIEW.
        assertEquals("http://en.devicemaker.example/", web.getDataString());

        // logging in shows the user on return; a token the server no longer knows shows logged out
        user(null);
        reopen();
        UserModel model = UserModelDao.findByKey(UserModelDao.getUserKey());
        // The stored token is replaced with one the server never issued, so the next login check
        // fails; resume then shows the logged-out view and hides the name.
        model.setToken("expired");
        UserModelDao.updateById(model);
        controller.pause().resume();
        TestSupport.waitFor(() -> view(R.id.bt_nologged).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.tv_username).getVisibility());
    }
}
