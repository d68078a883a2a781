/*
 * Runs the login screen. The country row shows the saved pick and opens a popup to change it. The
 * login button checks both fields and then runs UserLoginProtocol, and the two text links open
 * Registration1Activity in register or password-retrieve mode. A loading dialog covers the screen
 * while the request runs, and the callback dismisses it on success and on failure alike. Because
 * this is a BaseEventActivity, it also receives RegistSuccessEvent, so finishing a registration
 * started here closes this screen too.
 */
package com.belroria.qrdecoder;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belroria.deeper.Deeper;
import com.belroria.dialog.DialogUtil;
import com.belroria.dialog.LoadingDialog;
import com.belroria.qrdecoder.event.RegistSuccessEvent;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserLoginProtocol;
import com.belroria.qrdecoder.util.UrlsMakeUtil;
import com.belroria.qrdecoder.widgets.pop.PopFactory;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.EmailUtil;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;

/**
 * Logs in with e-mail and password; UserLoginProtocol stores the user and its token, with the
 * country picked here, which also picks the server. Also leads to registration and to the password
 * reset.
 */
public class LoginActivity extends BaseEventActivity implements View.OnClickListener {
    EditText etEmail;
    EditText etPassword;
    TextView tvCountry;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etEmail = findById(R.id.et_email);
        etPassword = findById(R.id.et_password);
        tvCountry = findById(R.id.tv_country);
        // Starts with the country saved under COUNTRYSELECTNAME, or with a blank label when no
        // country has been saved yet.
        tvCountry.setText(PreferenceManager.getDefaultSharedPreferences(Deeper.context).getString(UrlsMakeUtil.COUNTRYSELECTNAME, ""));
        findViewById(R.id.li_country).setOnClickListener(this);
        findViewById(R.id.li_back).setOnClickListener(this);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
    }

    /**
     * A registration logs the new user in, so this screen is no longer needed.
     */
    public void onEventMainThread(RegistSuccessEvent event) {
        finish();
    }

    private void login() {
        String email = StringUtils.getEditTextText(etEmail);
        String password = StringUtils.getEditTextText(etPassword);
        // Checks run in order and stop at the first failure: a malformed address shows
        // email_error, and an empty password shows registration_password_is_error. In both cases
        // no request is sent.
        if (!EmailUtil.isEmail(email)) {
            ToastUtil.showToast(R.string.email_error, this);
            return;
        }
        if (CheckUtil.isEmpty(password)) {
            ToastUtil.showToast(R.string.registration_password_is_error, this);
            return;
        }
        // Kept in a field so the callback below can dismiss it.
        loadingDialog = DialogUtil.getInstance().showLoadingDialog(activity);
        // The async client calls back on the main thread.
        new UserLoginProtocol(email, password).executeAsync(new HttpCallback() {
            @Override
            public void success(boolean isSuccess, String errorMsg, Object body) {
                loadingDialog.dismiss();
                // Success closes the screen with the usual animation. A failure shows the message
                // returned with the reply and leaves both fields as typed, ready for another try.
                if (isSuccess) {
                    finishWithAnimation();
                } else {
                    ToastUtil.showStringToast(errorMsg);
                }
            }
        });
    }

    /**
     * enterType goes to Registration1Activity under KEY_ENTER. The callers pass TYPE_REGISTER_MODE
     * for a new account or TYPE_PASSWORD_RETRIEVE for a forgotten password.
     */
    private void toRegistration(int enterType) {
        Intent intent = new Intent(activity, Registration1Activity.class);
        intent.putExtra(KEY_ENTER, enterType);
        startActivityWithAnimation(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_back:
                finishWithAnimation();
                break;
            case R.id.li_country:
                // The popup is given this activity and the country label it was opened from.
                PopFactory.showPopCountryWindow(this, tvCountry);
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_register:
                toRegistration(TYPE_REGISTER_MODE);
                break;
            case R.id.tv_forget_password:
                toRegistration(TYPE_PASSWORD_RETRIEVE);
                break;
            default:
                break;
        }
    }
}
