/*
 * Second registration step, also used to set a new password, with the mode chosen by the KEY_ENTER
 * extra. onCreate binds the views, then initView reads mail, code and mode and configures titles
 * and masking checkboxes for that mode. Each text change calls edChange, which enables Next only
 * when the required fields are non-empty. Pressing Next runs toNext to validate, then toNextPage
 * sends an asynchronous request whose callback posts messages to Registration2ActivityHandler; the
 * handler dismisses the loading dialog and either shows the error or calls gotoFinished. A
 * RegistSuccessEvent closes the screen.
 */
package com.belroria.qrdecoder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belroria.dialog.DialogUtil;
import com.belroria.dialog.LoadingDialog;
import com.belroria.qrdecoder.event.RegistSuccessEvent;
import com.belroria.qrdecoder.event.ResetPasswordSuccessEvent;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserRegProtocol;
import com.belroria.qrdecoder.net.user.UserRestPwdProtocol;
import com.belroria.qrdecoder.util.WeakReferenceHandler;
import com.belroria.qrdecoder.widgets.ClearEditText;
import com.belroria.tbgeneral.R;
import com.torvalio.util.BundleUtil;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;

import java.util.regex.Pattern;

public class Registration2Activity extends BaseEventActivity {
    /**
     * The request callbacks post their results as messages to this handler rather than changing
     * the dialog or views directly.
     */
    Registration2ActivityHandler handler = new Registration2ActivityHandler(this);


    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(com.torvalio.R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_Given_name)
    ClearEditText givenEtName;
    @BindView(R.id.checkbox_name)
    CheckBox checkbox_name;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.et_name_title)
    TextView et_name_title;
    @BindView(R.id.et_password_title)
    TextView et_password_title;
    @BindView(R.id.checkbox_Given_name)
    CheckBox givenCheckbox;
    @BindView(R.id.layout_given_name)
    RelativeLayout layoutGivenName;
    /**
     * Carried over from the previous step through extras and sent unchanged with the request.
     */
    String mail;
    String code;
    LoadingDialog loadingDialog;

    /**
     * On success the callback posts HIDE_LOADING then FINISHED; on failure HIDE_LOADING then
     * SHOW_ERROR, with errorMsg in obj.
     */
    public static final int MESSAGE_HIDE_LOADING = 1;
    public static final int MESSAGE_SHOW_ERROR = 2;
    public static final int MESSAGE_FINISHED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration2);
        // Must come after setContentView so the views exist, and before initView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        final Bundle bundle = getIntent().getExtras();
        // TYPE_REGISTER_MODE is passed as the fallback value for the mode.
        enter_type = BundleUtil.getIntFormBundle(bundle, KEY_ENTER, TYPE_REGISTER_MODE);
        mail = BundleUtil.getStringFormBundle(bundle, KEY_MAIL);
        code = BundleUtil.getStringFormBundle(bundle, KEY_CODE);
        // Reads enter_type, so it must run after the mode is read above.
        initTopTitle();
        rl_top_title.setBackgroundDrawable(null);
        etPassword.setShowClearBox(false);
        // Checked before the listener is attached, so the listener does not fire for this starting
        // state.
        checkbox.setChecked(true);
        checkbox.setOnCheckedChangeListener(passwordMaskListener);
        checkbox_name.setChecked(true);
        checkbox_name.setOnCheckedChangeListener(nameMaskListener);
        givenCheckbox.setChecked(true);
        givenCheckbox.setOnCheckedChangeListener(givenNameMaskListener);
    }


    /**
     * One layout serves both modes; in password retrieval etName becomes the new password,
     * etPassword the confirmation, and the given-name row is removed.
     */
    private void initTopTitle() {
        switch (enter_type) {
            case TYPE_REGISTER_MODE:
                tv_back.setText(R.string.registration_title);
                btNext.setText(R.string.next_title);
                // INVISIBLE rather than GONE keeps the space these checkboxes take, so the rows
                // stay aligned.
                checkbox_name.setVisibility(View.INVISIBLE);
                givenCheckbox.setVisibility(View.INVISIBLE);

                break;
            case TYPE_PASSWORD_RETRIEVE:
                layoutGivenName.setVisibility(View.GONE);
                et_name_title.setText(R.string.password);
                et_password_title.setText(R.string.Confirm);
                tv_back.setText(R.string.password_title);
                // TYPE_CLASS_TEXT combined with the password variation makes the name field a
                // masked password input.
                etName.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                btNext.setText(R.string.complete_title);
                break;

            default:
                break;
        }
    }

    /**
     * Closes this screen when a RegistSuccessEvent is delivered.
     */
    public void onEventMainThread(RegistSuccessEvent e) {
        finish();
    }

    /**
     * Checked means masked (PasswordTransformationMethod); unchecked shows the text as typed.
     */
    CompoundButton.OnCheckedChangeListener passwordMaskListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    };

    /**
     * In password retrieval etName holds the new password, so this checkbox masks that field.
     */
    CompoundButton.OnCheckedChangeListener nameMaskListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                etName.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                etName.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    };

    CompoundButton.OnCheckedChangeListener givenNameMaskListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                givenEtName.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                givenEtName.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    };

    /**
     * Checks run in order; the first failure shows a hint and returns with no request sent, while
     * passing every check clears the hint.
     */
    private void toNext() {
        //用户名
        String given_name = StringUtils.getEditTextText(givenEtName);
        String name = StringUtils.getEditTextText(etName);
        //密码
        String psd = StringUtils.getEditTextText(etPassword);

        switch (enter_type) {
            case TYPE_REGISTER_MODE:
                if (CheckUtil.isEmpty(given_name)) {
                    setHintText(StringUtils.getStringByKey(R.string.registration_username_is_empty, this));
                    return;
                }
                if (CheckUtil.isEmpty((name))) {
                    setHintText(StringUtils.getStringByKey(R.string.registration_username_is_empty, this));
                    return;
                }
                // Allows 6 to 16 ASCII letters or digits: "abc123" passes, while "abc12" (five
                // characters) and "abc 123" (space) fail.
                if (!Pattern.compile("^[a-zA-Z0-9]{6,16}$").matcher(psd).matches()) {
                    setHintText(StringUtils.getStringByKey(R.string.registration_password_is_error, this));
                    return;
                }
                break;

            case TYPE_PASSWORD_RETRIEVE:
                // name holds the new password and psd the confirmation; both must match the format
                // before equality is checked, so "abcdef" against "abcdeg" passes the format
                // checks and fails here.
                if (!Pattern.compile("^[a-zA-Z0-9]{6,16}$").matcher(name).matches()) {
                    setHintText(StringUtils.getStringByKey(R.string.registration_password_is_error, this));
                    return;
                }
                if (!Pattern.compile("^[a-zA-Z0-9]{6,16}$").matcher(psd).matches()) {
                    setHintText(StringUtils.getStringByKey(R.string.registration_password_is_error, this));
                    return;
                }
                if (!name.equals(psd)) {
                    setHintText(StringUtils.getStringByKey(R.string.registration_password_not_same, this));
                    return;
                }
                break;

            // Other modes skip validation and still reach toNextPage, which does nothing for them.
            default:
                break;
        }

        setHintText(null);
        toNextPage();
    }

    public void toNextPage() {
        switch (enter_type) {
            case TYPE_REGISTER_MODE:
                // Stored so the handler can dismiss it when the callback reports back.
                loadingDialog = DialogUtil.getInstance().showLoadingDialog(activity);
                String psd = StringUtils.getEditTextText(etPassword);
                // The name is sent as given name, a comma, then family name, so "Ann" and "Lee"
                // become "Ann,Lee".
                new UserRegProtocol(mail, psd, code, givenEtName.getText().toString() + "," + etName.getText().toString()).executeAsync(new HttpCallback() {
                    @Override
                    public void success(boolean isSuccess, String errorMsg, Object body) {
                        // Posted before the result message, so the dialog is dismissed before the
                        // next screen or the error toast appears.
                        handler.sendEmptyMessage(MESSAGE_HIDE_LOADING);
                        if (isSuccess) {
                            handler.sendEmptyMessage(MESSAGE_FINISHED);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = MESSAGE_SHOW_ERROR;
                            msg.obj = errorMsg;
                            handler.sendMessage(msg);
                        }
                    }
                });
                break;
            case TYPE_PASSWORD_RETRIEVE:
                loadingDialog = DialogUtil.getInstance().showLoadingDialog(activity);
                // After validation the confirmation equals the new password, so sending
                // etPassword's text gives the same value.
                String psd2 = StringUtils.getEditTextText(etPassword);
                new UserRestPwdProtocol(mail, psd2, code).executeAsync(new HttpCallback() {
                    @Override
                    public void success(boolean isSuccess, String errorMsg, Object body) {
                        handler.sendEmptyMessage(MESSAGE_HIDE_LOADING);
                        if (isSuccess) {
                            handler.sendEmptyMessage(MESSAGE_FINISHED);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = MESSAGE_SHOW_ERROR;
                            msg.obj = errorMsg;
                            handler.sendMessage(msg);
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Reached only through MESSAGE_FINISHED after a successful request.
     */
    public void gotoFinished() {
        switch (enter_type) {
            case TYPE_REGISTER_MODE:
                Intent intent = new Intent(activity, MyInformationActivity.class);
                intent.putExtra(KEY_ENTER, TYPE_REGISTER_MODE);
                // Passes on the same comma-joined name that was sent during registration.
                intent.putExtra(KEY_NAME, givenEtName.getText().toString() + "," + etName.getText().toString());
                startActivityWithAnimation(intent);
                break;
            case TYPE_PASSWORD_RETRIEVE:
                ToastUtil.showStringToast(StringUtils.getStringByKey(R.string.success_hint, this));
                // Posts ResetPasswordSuccessEvent before this screen closes.
                eventBus.post(new ResetPasswordSuccessEvent());
                finishWithAnimation();
                break;

            default:
                break;
        }
    }

    /**
     * Null or empty text hides the hint with GONE, so it takes no space.
     */
    private void setHintText(String text) {
        if (CheckUtil.isEmpty(text)) {
            tvHint.setText("");
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setText(text);
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 输入框监听事件
     */
    @OnTextChanged(value = {R.id.et_password, R.id.et_name, R.id.et_Given_name})
    public void edChange() {
        // Only emptiness is checked here; format and matching rules wait until toNext.
        String userName = StringUtils.getEditTextText(etName);
        String password = StringUtils.getEditTextText(etPassword);
        if (TYPE_REGISTER_MODE == enter_type) {
            // Registration needs all three fields; the other branch checks two, because the
            // given-name row is removed in password retrieval.
            if (CheckUtil.isEmpty(StringUtils.getEditTextText(givenEtName)) || CheckUtil.isEmpty(userName) || CheckUtil.isEmpty(password)) {
                btNext.setBackgroundResource(R.drawable.login_bt_shape_bg);
                // The grey background and unclickable state go together, so Next looks and acts
                // disabled until every field has text.
                btNext.setClickable(false);
            } else {
                btNext.setBackgroundResource(R.drawable.result_bt_bg);
                btNext.setClickable(true);
            }
        } else {
            if (CheckUtil.isEmpty(userName) || CheckUtil.isEmpty(password)) {
                btNext.setBackgroundResource(R.drawable.login_bt_shape_bg);
                btNext.setClickable(false);
            } else {
                btNext.setBackgroundResource(R.drawable.result_bt_bg);
                btNext.setClickable(true);
            }
        }

    }

    @OnClick(value = {R.id.li_back, R.id.bt_next})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                toNext();
                break;
            case R.id.li_back:
                finishWithAnimation();
                break;

            default:
                break;
        }
    }

    /**
     * A static nested class; the activity reaches handleMessage as a parameter instead of being
     * held by an implicit outer reference.
     */
    static class Registration2ActivityHandler extends WeakReferenceHandler<Registration2Activity> {

        public Registration2ActivityHandler(Registration2Activity reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(Message msg, Registration2Activity registration2Activity) {
            switch (msg.what) {
                case MESSAGE_HIDE_LOADING:
                    // Guards the case where no dialog has been stored yet.
                    if (!CheckUtil.isEmpty(registration2Activity.loadingDialog)) {
                        registration2Activity.loadingDialog.dismiss();
                    }
                    break;
                case MESSAGE_SHOW_ERROR:
                    // The server's errorMsg is shown as given, with no local text added.
                    ToastUtil.showStringToast((String) msg.obj);
                    break;
                case MESSAGE_FINISHED:
                    registration2Activity.gotoFinished();
                    break;

                default:
                    break;
            }
        }
    }
}
