/*
 * Covers login, its field checks and the country picker of LoginActivity against the local test
 * server. setUp registers one account directly over HTTP: it asks the server to send a mail code,
 * then posts the registration with that code, so each test starts with a known account and no
 * stored user. login fills and submits the form and runs the main looper once. The server's answer
 * arrives later, hence the waits on isFinishing or on a toast. The stored user is found through
 * UserModelDao.getUserKey, which is 0 while nobody is logged in.
 */
package com.belroria.qrdecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroria.TestSupport;
import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.entity.UserModel;
import com.belroria.qrdecoder.widgets.pop.PopCountryWindow;
import com.belroria.qrdecoder.widgets.pop.PopFactory;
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
public class LoginTest {
    private static final String MAIL = "ann@example.com";
    private static final String PASSWORD = "abc123";

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        HttpClient http = HttpClient.newHttpClient();
        // The code sent with the registration below is the one this request made the server issue,
        // read back through mailCode.
        http.send(HttpRequest.newBuilder(URI.create(server.base() + "pub/v1/sendMail/" + MAIL + "?type=1")).build(),
                HttpResponse.BodyHandlers.ofString());
        String body = new JSONObject().put("mail", MAIL).put("password", PASSWORD).put("name", "Ann,Lee")
                .put("code", server.mailCode(MAIL)).toString();
        http.send(HttpRequest.newBuilder(URI.create(server.base() + "pub/v1/reg"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private LoginActivity login(String mail, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_email)).setText(mail);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        // Runs the work posted so far; a server reply still needs a later wait.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loginStoresTheUserWithItsToken() throws Exception {
        LoginActivity activity = login(MAIL, PASSWORD);
        TestSupport.waitFor(activity::isFinishing);
        UserModel user = UserModelDao.findByKey(UserModelDao.getUserKey());
        assertEquals(MAIL, user.getMail());
        assertEquals("Ann,Lee", user.getName());
        // The server issues a 32-character token at login.
        assertEquals(32, user.getToken().length());

        // a second login updates the same row with the new token
        LoginActivity again = login(MAIL, PASSWORD);
        TestSupport.waitFor(again::isFinishing);
        // Looking up by the first user's key finds the same row id with a new token, so a repeat
        // login updates the row rather than adding one.
        UserModel updated = UserModelDao.findByKey(user.getKey());
        assertEquals(user.getId(), updated.getId());
        assertNotEquals(user.getToken(), updated.getToken());
    }

    @Test
    public void wrongPasswordOrMailIsRefusedAndNothingStored() throws Exception {
        LoginActivity activity = login(MAIL, "abc124");
        // The refusal text comes with the server's reply, so the test waits for it; the activity
        // stays open.
        TestSupport.waitFor(() -> "wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(UserModelDao.findByKey(UserModelDao.getUserKey()));

        // Clearing the toasts keeps the server's message from answering the checks that follow.
        ShadowToast.reset();
        login("ann.example.com", PASSWORD);
        // A malformed address and an empty password are refused with resource strings, and each
        // toast can be checked right after login returns; the user key stays 0.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
        login(MAIL, "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registration_password_is_error),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserModelDao.getUserKey());
    }

    @Test
    public void countryPickedAtLoginLetsTheProfileBeSaved() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistrationTest.pickCountry(activity, "Germ");
        assertEquals("Germany", ((TextView) activity.findViewById(R.id.tv_country)).getText().toString());
        // The country pick switches the user host to that country's entry in the urls array.
        assertEquals("http://localhost:18765", Deeper.getUserHost()); // Germany's server in R.array.urls
        // the list set up again keeps one section header and one divider
        PopCountryWindow window = PopFactory.getPopCountryWindow(activity);
        // Setting the data twice must not stack decorations: the count stays at two, one section
        // header and one divider.
        window.setData();
        window.setData();
        assertEquals(2, ((RecyclerView) window.getContentView().findViewById(R.id.cp_city_recyclerview)).getItemDecorationCount());
        // Points the app back at the test server, since the country pick moved the user host away
        // from it.
        Deeper.setBaseHost(true, server.base());
        ((EditText) activity.findViewById(R.id.et_email)).setText(MAIL);
        ((EditText) activity.findViewById(R.id.et_password)).setText(PASSWORD);
        activity.findViewById(R.id.bt_login).performClick();
        TestSupport.waitFor(activity::isFinishing);

        Intent edit = new Intent(activity, MyInformationActivity.class).putExtra(BaseActivity.KEY_ENTER, BaseActivity.TYPE_EDIT_INFORMATION);
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class, edit).setup().get();
        info.findViewById(R.id.li_country).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next tap
        // Confirming the picker keeps Germany and adds the region Bayern on a second line.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Germany\nBayern", ((TextView) info.findViewById(R.id.tv_country)).getText().toString());
        ((TextView) info.findViewById(R.id.tv_age)).setText("1980-05-17");
        ((TextView) info.findViewById(R.id.tv_height)).setText("170");
        ((TextView) info.findViewById(R.id.tv_weight)).setText("80");
        // Complete must be clickable once age, height and weight are filled.
        assertTrue(info.findViewById(R.id.bt_complete).isClickable());
        info.findViewById(R.id.bt_complete).performClick();
        TestSupport.waitFor(info::isFinishing);
        UserModel user = UserModelDao.findByKey(UserModelDao.getUserKey());
        // Reads the saved profile straight from the server with the stored token; the server keeps
        // the country without its region.
        HttpResponse<String> onServer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(server.base() + "api/v1/user/" + user.getKey())).header("Authorization", user.getToken()).build(),
                HttpResponse.BodyHandlers.ofString());
        JSONObject saved = new JSONObject(onServer.body()).getJSONObject("data");
        assertEquals("Germany 80", saved.getString("country") + " " + saved.getString("weight"));
    }

    @Test
    public void linksLeadToRegistrationAndPasswordReset() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_register).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Registration1Activity.class.getName(), next.getComponent().getClassName());
        // Both links open Registration1Activity and differ only in the KEY_ENTER mode; getIntExtra
        // gives 0 when the extra is missing.
        assertEquals(BaseActivity.TYPE_REGISTER_MODE, next.getIntExtra(BaseActivity.KEY_ENTER, 0));
        activity.findViewById(R.id.tv_forget_password).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Registration1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(BaseActivity.TYPE_PASSWORD_RETRIEVE, next.getIntExtra(BaseActivity.KEY_ENTER, 0));
    }
}
