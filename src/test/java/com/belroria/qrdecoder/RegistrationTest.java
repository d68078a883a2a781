/*
 * Walks the sign-up, password-reset and login screens through Robolectric, against a local app
 * server started and stopped around each test. The helpers tap only clickable views and run the
 * main looper after each tap, type into text fields, and build the next started activity once its
 * class is checked. startStep1 goes from a login screen link to the first registration screen,
 * picks China, points the app's host at the local server and asks for a mail code. step1 then
 * types the code the server holds for the address and opens the second screen. Results are read
 * from UserModelDao, toasts, hints and which screens are finishing.
 */
package com.belroria.qrdecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroria.TestSupport;
import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.belroria.tbgeneral.R;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Every test registers or resets this address; server.mailCode looks up the code by it.
     */
    private static final String MAIL = "bob@example.com";

    private AppServer server;
    /**
     * Kept in fields because later steps check that these screens have finished.
     */
    private LoginActivity login;
    private Registration1Activity reg1;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** A tap as a user makes it: only on a clickable view. */
    private static void tap(View view) {
        // Fails the test on a view a user could not tap, which a bare performClick would let
        // through.
        assertTrue(view.isClickable());
        view.performClick();
        // Runs the posted work so the tap's effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Takes the intent the screen started, checks its target class, then builds and sets up that
     * activity from it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The one country that the search finds, picked in the screen's country row. */
    static void pickCountry(Activity activity, String search) {
        // The tap opens the country picker as a popup window.
        tap(activity.findViewById(R.id.li_country));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) pop.getContentView().findViewById(R.id.cp_search_box)).setText(search);
        RecyclerView list = pop.getContentView().findViewById(R.id.cp_city_recyclerview);
        // The list is measured and laid out by hand at 1080×1600 so the RecyclerView creates row
        // children to count and tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        // The search must narrow the list to exactly one row.
        assertEquals(1, list.getChildCount());
        tap(list.getChildAt(0));
        // Picking the row closes the popup.
        assertFalse(pop.isShowing());
    }

    /** From the login screen's link: country picked, mail code sent; leaves the code to type. */
    private void startStep1(int link) throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link chooses the flow: tv_register starts sign-up and tv_forget_password starts a
        // reset, both through the same screens.
        login.findViewById(link).performClick();
        reg1 = next(login, Registration1Activity.class);
        pickCountry(reg1, "Chin");
        assertEquals("China", text(reg1, R.id.tv_country));
        // China is server 1 in raw/urls
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.urls)[0],
                Deeper.getUserHost() + "/");
        // The host is switched to the local server only after the country check, so the requests
        // that follow reach that server.
        Deeper.setBaseHost(true, server.base());
        type(reg1, R.id.et_email, MAIL);
        tap(reg1.findViewById(R.id.bt_send_code));
        // Sending the code is asynchronous; once the loading dialog closes, the request has
        // finished.
        TestSupport.waitFor(() -> !reg1.loadingDialog.isShowing());
    }

    private Registration2Activity step1(int link) throws Exception {
        startStep1(link);
        // Types the code the server holds for MAIL.
        type(reg1, R.id.et_code, server.mailCode(MAIL));
        tap(reg1.findViewById(R.id.bt_next));
        return next(reg1, Registration2Activity.class);
    }

    @Test
    public void registrationStoresTheUserAndItsInformation() throws Exception {
        Registration2Activity reg2 = step1(R.id.tv_register);
        type(reg2, R.id.et_Given_name, "Bob");
        type(reg2, R.id.et_name, "Ray");
        type(reg2, R.id.et_password, "abc123");
        tap(reg2.findViewById(R.id.bt_next));
        TestSupport.waitFor(() -> shadowOf(reg2).peekNextStartedActivity() != null);
        UserModel user = UserModelDao.findByKey(UserModelDao.getUserKey());
        assertEquals(MAIL, user.getMail());
        // Given name and name are stored joined by a comma.
        assertEquals("Bob,Ray", user.getName());
        assertEquals("China", user.getCountry());

        MyInformationActivity info = next(reg2, MyInformationActivity.class);
        tap(info.findViewById(R.id.li_country));
        // Confirming the dialog unchanged takes the entry it starts on, which is Beijing under
        // China here.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("China\nBeijing", text(info, R.id.tv_country));
        tap(info.findViewById(R.id.tv_age));
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        // the picker's wheels sit under its custom layout
        ((DatePicker) ((ViewGroup) confirm.getParent().getParent()).getChildAt(1)).updateDate(1980, 4, 17);
        tap(confirm);
        assertEquals("1980-05-17", text(info, R.id.tv_age));
        type(info, R.id.tv_height, "170");
        type(info, R.id.tv_weight, "65");
        // The female row gives gender 1, checked below.
        tap(info.findViewById(R.id.li_female));
        tap(info.findViewById(R.id.bt_complete));
        // Completing saves the information and finishes the screen; the wait covers the
        // asynchronous save.
        TestSupport.waitFor(info::isFinishing);
        user = UserModelDao.findByKey(UserModelDao.getUserKey());
        assertEquals(1, user.getGender());
        assertEquals("1980-05-17", user.getBirthday());
        assertEquals("Beijing", user.getProvince());
        assertEquals("170", user.getHeight());
        // A finished registration closes every screen of the flow, login included.
        assertTrue(login.isFinishing() && reg1.isFinishing() && reg2.isFinishing());
    }

    @Test
    public void wrongCodeTermsAndPasswordRulesStopTheRegistration() throws Exception {
        startStep1(R.id.tv_register);
        String code = server.mailCode(MAIL);
        // the server, not the app, checks the code
        type(reg1, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        // The first tap unchecks the terms box, so Next is refused with the privacy toast. The
        // second tap below checks it again.
        tap(reg1.findViewById(R.id.checkedtextview));
        tap(reg1.findViewById(R.id.bt_next));
        assertEquals(string(R.string.disagress_privacy), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reg1).getNextStartedActivity());
        tap(reg1.findViewById(R.id.checkedtextview));
        tap(reg1.findViewById(R.id.bt_next));
        // Step 1 moves on even though the code is wrong.
        Registration2Activity reg2 = next(reg1, Registration2Activity.class);
        type(reg2, R.id.et_Given_name, "Bob");
        type(reg2, R.id.et_name, "Ray");
        // "abc12" is refused on this screen with a hint before any request; "abc123" passes this
        // check.
        type(reg2, R.id.et_password, "abc12");
        tap(reg2.findViewById(R.id.bt_next));
        assertEquals(string(R.string.registration_password_is_error), text(reg2, R.id.tv_hint));
        type(reg2, R.id.et_password, "abc123");
        tap(reg2.findViewById(R.id.bt_next));
        // The server's reply text is shown as the toast.
        TestSupport.waitFor(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        // A failed attempt leaves the server's code for the address unchanged.
        assertEquals(code, server.mailCode(MAIL));
        assertNull(shadowOf(reg2).getNextStartedActivity());
    }

    @Test
    public void passwordResetLetsTheUserLogInWithTheNewPassword() throws Exception {
        // Creates the account to be reset through the server's HTTP API: it asks for a mail code,
        // then registers with that code and old123.
        HttpClient http = HttpClient.newHttpClient();
        http.send(HttpRequest.newBuilder(URI.create(server.base() + "pub/v1/sendMail/" + MAIL + "?type=1")).build(),
                HttpResponse.BodyHandlers.ofString());
        String body = new JSONObject().put("mail", MAIL).put("password", "old123").put("code", server.mailCode(MAIL)).toString();
        http.send(HttpRequest.newBuilder(URI.create(server.base() + "pub/v1/reg"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());

        // The reset reuses both registration screens; on the second one, et_name holds the new
        // password and et_password its repeat.
        Registration2Activity reg2 = step1(R.id.tv_forget_password);
        type(reg2, R.id.et_name, "new123");
        type(reg2, R.id.et_password, "new124");
        tap(reg2.findViewById(R.id.bt_next));
        // Two different entries give the not-same hint and go no further.
        assertEquals(string(R.string.registration_password_not_same), text(reg2, R.id.tv_hint));
        type(reg2, R.id.et_password, "new123");
        tap(reg2.findViewById(R.id.bt_next));
        TestSupport.waitFor(reg2::isFinishing);
        assertEquals(string(R.string.success_hint), ShadowToast.getTextOfLatestToast());
        // A reset finishes both reset screens but leaves login open for the login below.
        assertTrue(reg1.isFinishing());

        type(login, R.id.et_email, MAIL);
        type(login, R.id.et_password, "new123");
        tap(login.findViewById(R.id.bt_login));
        // Login finishes the screen once the server accepts new123, and the user's key then finds
        // the stored user with this mail.
        TestSupport.waitFor(login::isFinishing);
        assertEquals(MAIL, UserModelDao.findByKey(UserModelDao.getUserKey()).getMail());
    }
}
