/*
 * Handles the first registration or password-retrieval step: it collects an email address, asks
 * the server to mail a verification code, and forwards the email, code and mode to
 * Registration2Activity. The mode, enter_type, is read from the intent and selects the title text
 * and the kind of mail to send. edChange runs on every text change and enables or disables the
 * send and next buttons. The network callback reports back through a message handler, which
 * dismisses the loading dialog and, on failure, resets the countdown and the send button. The
 * activity finishes when a registration or password-reset success event arrives.
 */
package com.belroria.qrdecoder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belroria.deeper.Deeper;
import com.belroria.dialog.DialogUtil;
import com.belroria.dialog.LoadingDialog;
import com.belroria.dialog.SuccessDialog;
import com.belroria.qrdecoder.event.RegistSuccessEvent;
import com.belroria.qrdecoder.event.ResetPasswordSuccessEvent;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserSendMailProtocol;
import com.belroria.qrdecoder.util.TimeCount;
import com.belroria.qrdecoder.util.UrlsMakeUtil;
import com.belroria.qrdecoder.util.WeakReferenceHandler;
import com.belroria.qrdecoder.widgets.CheckedTextView;
import com.belroria.qrdecoder.widgets.ClearEditText;
import com.belroria.qrdecoder.widgets.pop.PopFactory;
import com.belroria.tbgeneral.R;
import com.torvalio.util.BundleUtil;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.EmailUtil;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;


public class Registration1Activity extends BaseEventActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.bt_send_code)
    Button btSendCode;
    @BindView(R.id.checkedtextview)
    CheckedTextView checkedtextview;
    /**
     * Countdown started when a code is requested. While it is non-null and unfinished, edChange
     * leaves the send button alone.
     */
    TimeCount timeCount;
    /**
     * Set only after the server confirms the mail was sent, and never reset; edChange keeps Next
     * disabled until it is true.
     */
    boolean sendMail = false;
    LoadingDialog loadingDialog;
    public static final int MESSAGE_HIDE_LOADING = 1;
    public static final  int MESSAGE_SHOW_ERROR = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration1);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The countdown holds btSendCode, so it is cancelled here to stop it ticking after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * KEY_ENTER is read from the intent extras, with TYPE_REGISTER_MODE passed as the fallback
     * value.
     */
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        enter_type = BundleUtil.getIntFormBundle(bundle,  KEY_ENTER,TYPE_REGISTER_MODE);
        initTopTitle();
        rl_top_title.setBackgroundDrawable(null);
        // ButterKnife.bind has already attached the text watchers, so this setText runs edChange.
        // A country never saved yields "", which keeps the send button disabled.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
        String countryName =preferences.getString(UrlsMakeUtil.COUNTRYSELECTNAME,"");
        tvCountry.setText(countryName);
    }

    /**
     * Any other enter_type value leaves the back text unchanged.
     */
    private void initTopTitle() {
        switch (enter_type){
            case TYPE_REGISTER_MODE:
                tv_back.setText(R.string.registration_title);

                break;
            case TYPE_PASSWORD_RETRIEVE:
                tv_back.setText(R.string.password_title);

                break;
            default:
                break;
        }
    }
    /**
     * Opens the second step with only the mode, without the email or code that toNextPage passes.
     */
    SuccessDialog.CancelListener cancelListener = new SuccessDialog.CancelListener() {
        @Override
        public void cancelCallBack() {
           Intent registration2 = new Intent(activity,Registration2Activity.class);
            registration2.putExtra(KEY_ENTER,enter_type);
            startActivityWithAnimation(registration2);
        }
    };

    /**
     * A later step posts these events on success, and this screen then finishes so it is not
     * returned to.
     */
    public void onEventMainThread(RegistSuccessEvent event) {
        finish();
    }

    public void onEventMainThread(ResetPasswordSuccessEvent event) {
        finish();
    }

    @OnClick({R.id.bt_next,R.id.li_back,R.id.li_country,R.id.bt_send_code})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.li_back:
                finishWithAnimation();
                break;
            case R.id.li_country:
                PopFactory.showPopCountryWindow(this, tvCountry);
                break;
            case R.id.bt_send_code:
                toGetCode();
                break;
            case R.id.bt_next:
                toNextPage();
                break;
            default:
                break;
        }

    }
    /**
     * Checks run in order: email format, then privacy checkbox, then empty fields. Each failure
     * returns without navigating, and only the first two show a toast. The code is not checked
     * here; it is passed on unchanged.
     */
    private void toNextPage() {
        String email = StringUtils.getEditTextText(etEmail);
        String code = StringUtils.getEditTextText(etCode);
        if (!EmailUtil.isEmail(email)){
            ToastUtil.showToast(R.string.email_error, this);
            return;
        }
        if (!checkedtextview.isChecked()){
            ToastUtil.showToast(R.string.disagress_privacy,this);
            return;
        }
        if (CheckUtil.isEmpty(email)||CheckUtil.isEmpty(code))
            return;
        Intent intent = new Intent(activity,Registration2Activity.class);
        intent.putExtra(KEY_ENTER,enter_type);
        intent.putExtra(KEY_MAIL,email);
        intent.putExtra(KEY_CODE,code);
        startActivityWithAnimation(intent);
    }

    /**
     * The countdown starts and the button is disabled before the request is sent, so a slow
     * response cannot allow a second request. 180000 ms in 1000 ms steps gives 180 one-second
     * ticks.
     */
    private void toGetCode() {
        String email = StringUtils.getEditTextText(etEmail);
        StringUtils.getEditTextText(etCode);
        if (!EmailUtil.isEmail(email)){
            ToastUtil.showToast(R.string.email_error, this);
            return;
        }
        if (CheckUtil.isEmpty(email))
            return;
        loadingDialog = DialogUtil.getInstance().showLoadingDialog(activity);
        //发送验证码时，需要传相应的发送类型：注册或忘记密码
        //第一个参数email地址
        //第二个参数时发送类型，从本地变量enter_type做了处理
        int type = UserSendMailProtocol.UserSendMailTypeReg;
        // The default type is registration; only password-retrieval mode switches it.
        if (enter_type == TYPE_PASSWORD_RETRIEVE){
            type = UserSendMailProtocol.UserSendMailTypeForgot;
        }
        timeCount = new TimeCount(180000, 1000, btSendCode);
        timeCount.start();
        btSendCode.setBackgroundResource(R.drawable.login_bt_shape_bg);
        btSendCode.setClickable(false);
        // The callback posts messages to handler instead of touching views, so the dialog and
        // button changes run on the thread that created handler.
        new UserSendMailProtocol(email, type).executeAsync(new HttpCallback() {
            @Override
            public void success(boolean isSuccess, String errorMsg, Object obj) {
                handler.sendEmptyMessage(MESSAGE_HIDE_LOADING);
                //成功时验证码已发到邮箱，由服务器在注册或重置密码时校验；失败时显示错误信息
                if (isSuccess){
                    // Setting the flag does not call edChange, so Next stays disabled until the
                    // next text change re-evaluates the buttons.
                    sendMail = true;
                }else {
                    Message m = handler.obtainMessage();
                    m.what = MESSAGE_SHOW_ERROR;
                    m.obj = errorMsg;
                    handler.sendMessage(m);
                }
            }
        });
    }
    @OnTextChanged({R.id.et_email,R.id.tv_country,R.id.et_code})
    public void edChange(){
        String country = StringUtils.getTextViewText(tvCountry);
        String email = StringUtils.getEditTextText(etEmail);
        String code = StringUtils.getEditTextText(etCode);
        if (timeCount == null || timeCount.isFinished()) {
            if (CheckUtil.isEmpty(country) || CheckUtil.isEmpty(email)) {
                btSendCode.setBackgroundResource(R.drawable.login_bt_shape_bg);
                btSendCode.setClickable(false);
            } else {
                btSendCode.setBackgroundResource(R.drawable.result_bt_bg);
                btSendCode.setClickable(true);
            }
        }
        if (CheckUtil.isEmpty(email) || CheckUtil.isEmpty(code) || !sendMail ){
            btNext.setBackgroundResource(R.drawable.login_bt_shape_bg);
            btNext.setClickable(false);
        }else {
            btNext.setBackgroundResource(R.drawable.result_bt_bg);
            btNext.setClickable(true);
        }

    }
    /**
     * Created together with the activity. The nested class is static, so it reaches the activity
     * only through the reference passed to handleMessage.
     */
    Registration1ActivityHandler handler = new Registration1ActivityHandler(this);
    static class Registration1ActivityHandler extends WeakReferenceHandler<Registration1Activity> {

        public Registration1ActivityHandler(Registration1Activity reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(Message msg, Registration1Activity reference) {
            switch (msg.what){
                case MESSAGE_HIDE_LOADING:
                    if (!CheckUtil.isEmpty(reference.loadingDialog))
                        reference.loadingDialog.dismiss();
                    break;
                case MESSAGE_SHOW_ERROR:
                    // The send button is restored only if the countdown is still running; the
                    // error toast is shown in either case.
                    if (reference.timeCount != null && !reference.timeCount.isFinished()) {
                        reference.timeCount.cancel();
                        reference.timeCount = null;
                        reference.btSendCode.setBackgroundResource(R.drawable.result_bt_bg);
                        reference.btSendCode.setClickable(true);
                        reference.btSendCode.setText(StringUtils.getStringByKey(R.string.Send_Verify_Code, reference));
                        reference.btSendCode.setEnabled(true);
                    }
                    ToastUtil.showStringToast((String)msg.obj);
                    break;
            }
        }
    }
}
