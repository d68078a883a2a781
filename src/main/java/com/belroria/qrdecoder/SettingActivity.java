/*
 * Runs the settings screen. It shows the app version, and shows the logout and delete rows only
 * when a positive user key is stored. Deleting an account takes two steps: sendMail asks the
 * server for a cancel mail behind a loading dialog, and on success showInputDialog opens a dialog
 * built in code, whose confirm button sends the typed code through UserCancelProtocol. viewClick
 * routes every row click by view id. loadingDialog is shared between sendMail and its callback,
 * and popClauseWindow is created once and reused.
 */
package com.belroria.qrdecoder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroria.dialog.DialogUtil;
import com.belroria.dialog.LoadingDialog;
import com.belroria.qrdecoder.dao.UserModelDao;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.belroria.qrdecoder.net.user.UserCancelProtocol;
import com.belroria.qrdecoder.net.user.UserLogoutProtocol;
import com.belroria.qrdecoder.net.user.UserSendCancelMailProtocol;
import com.belroria.qrdecoder.widgets.pop.PopClauseWindow;
import com.belroria.qrdecoder.widgets.pop.PopFactory;
import com.belroria.tbgeneral.R;
import com.torvalio.util.ToastUtil;

public class SettingActivity extends BaseActivity {

    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.li_logout)
    LinearLayout li_logout;

    @BindView(R.id.li_delete)
    View li_delete;

    @BindView(R.id.setting_version)
    TextView setting_version;

    @BindView(R.id.li_logout_sp)
    View li_logout_sp;
    @BindView(R.id.li_delete_sp)
    View li_delete_sp;

    @BindView(R.id.tv_back)
    TextView tv_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initView and the visibility checks, because both read bound
        // fields that are null until this call.
        ButterKnife.bind(this);
        initView();

        // A key above zero counts as signed in. Zero or a negative key hides the logout and delete
        // rows and their separators. INVISIBLE keeps their space in the layout.
        if(UserModelDao.getUserKey()>0) {
            li_logout.setVisibility(View.VISIBLE);
            li_logout_sp.setVisibility(View.VISIBLE);
            li_delete.setVisibility(View.VISIBLE);
            li_delete_sp.setVisibility(View.VISIBLE);
        }
        else{
            li_logout.setVisibility(View.INVISIBLE);
            li_logout_sp.setVisibility(View.INVISIBLE);
            li_delete.setVisibility(View.INVISIBLE);
            li_delete_sp.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Reads versionName for this app's own package from PackageManager. Any exception is printed
     * and yields an empty string, so the label then reads just "V".
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void initView(){

        tv_back.setText(R.string.setting_top_title);


        // For example, a versionName of 1.2.0 shows as V1.2.0.
        setting_version.setText("V"+getVersion());

    }
    /**
     * Builds the delete-confirmation dialog by hand in a RelativeLayout: a label at the left, a
     * text field to its right, a resend button at the bottom right, and a 20 px spacer above the
     * button. Confirming sends the typed code to delete the account.
     */
    private void showInputDialog(){
        AlertDialog.Builder builder= new  AlertDialog.Builder(this);
        RelativeLayout rl = new RelativeLayout(this);
        // Padding values are raw pixels, not dp, so the dialog's spacing changes with screen
        // density.
        rl.setPadding(100,100,100,16);

        TextView tv = new TextView(this);
        tv.setText("code");
        tv.setTextSize(16);
        tv.setTextColor(Color.BLUE);
        // The label needs a generated id so the text field's RIGHT_OF rule can refer to it.
        tv.setId(View.generateViewId());

        RelativeLayout.LayoutParams tv_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tv_params.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.addView(tv,tv_params);

        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setBackgroundResource(R.drawable.edit_text_bg);
        RelativeLayout.LayoutParams edit_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        edit_params.addRule(RelativeLayout.RIGHT_OF,tv.getId());
        // Passing 0 as the subject turns ALIGN_PARENT_LEFT off, so only RIGHT_OF sets the field's
        // horizontal position.
        edit_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
        edit_params.setMargins(10,0,0,0);
        rl.addView(editText,edit_params);

        Button btn_reset = new Button(this);
        btn_reset.setId(View.generateViewId());
        btn_reset.setText(getString(R.string.bmc_mypage_resend));
        btn_reset.setBackgroundColor(Color.TRANSPARENT);
        btn_reset.setTextColor(Color.BLUE);
        RelativeLayout.LayoutParams btn_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btn_params.setMargins(0,0,0,100);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend uses the same argument, 3, as sendMail. A successful resend shows
                // nothing, and only a failure shows the server message.
                new UserSendCancelMailProtocol(3).executeAsync(new HttpCallback() {
                    @Override
                    public void success(boolean result, String message, Object o) {
                        if (!result){
                            ToastUtil.showStringToast(message);
                        }
                    }
                });
            }
        });

        rl.addView(btn_reset,btn_params);

        View view = new View(this);
        // The spacer is 20 px tall and is placed above the button through the button's generated
        // id.
        RelativeLayout.LayoutParams vi_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,20);
        vi_params.addRule(RelativeLayout.ABOVE,btn_reset.getId());
        vi_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        vi_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.addView(view,vi_params);


        builder.setView(rl);

        //set up button
        builder.setPositiveButton(getString(R.string.CONFIRM), (dialogInterface, i) -> {

            // The text is read only when confirm is pressed and is sent without any check, so an
            // empty field sends an empty code.
            String vcsCode = editText.getText().toString();

            new UserCancelProtocol(vcsCode).executeAsync(new HttpCallback() {
                @Override
                public void success(boolean result, String message, Object o) {
                    // On success the stored user key is removed and the screen closes. On failure
                    // the dialog is already gone and the server message is shown.
                    if(result){
                        UserModelDao.removeUserKey();
                        finish();
                    }
                    else
                        ToastUtil.showStringToast(message);
                }
            });

        });
        // Cancel only closes the dialog; no request is sent.
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
            dialogInterface.cancel();
        });

        //create dialog
        AlertDialog dialog = builder.create();

        //set up window height and show
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                // The height is set to 550 px once the dialog is showing, which overrides the
                // height the window would otherwise wrap to. The width is left unchanged.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.height = 550;
                dialog.getWindow().setAttributes(params);
            }
        });
        dialog.show();
    }

    /**
     * Holds the loading dialog from the latest sendMail call so that its callback can dismiss it.
     * Each call replaces it.
     */
    LoadingDialog loadingDialog;

    private void sendMail(){
        UserSendCancelMailProtocol protocol = new UserSendCancelMailProtocol(3);

        // The loading dialog appears before the request starts. Both branches of the callback
        // dismiss it.
        loadingDialog = DialogUtil.getInstance().showLoadingDialog(activity);

        protocol.executeAsync(new HttpCallback() {
            @Override
            public void success(boolean result, String message, Object o) {
                // Only after the mail request succeeds does the user get the code-entry dialog; a
                // failure shows the server message instead.
                if(result){
                    loadingDialog.dismiss();
                    showInputDialog();
                }
                else{
                    loadingDialog.dismiss();
                    ToastUtil.showStringToast(message);
                }
            }
        });
    }

    /**
     * The window is created on first use and reused after that. Its confirm listener is empty, so
     * a selection triggers nothing on this screen.
     */
    private PopClauseWindow popClauseWindow;
    private void setPopClauseWindow() {
        if (popClauseWindow == null) {
            popClauseWindow = PopFactory.getPopClauseWindow(this);
            popClauseWindow.setSelectListener(new PopClauseWindow.LanguageSelectListener() {
                @Override
                public void confirmClick(String type) {

                }
            });
        }
        // The window is shown anchored to the version label.
        popClauseWindow.show(setting_version, 200);
    }


    @OnClick({R.id.li_about, R.id.li_back, R.id.li_logout, R.id.li_delete, R.id.li_language})
    public void viewClick(View v) {
        switch (v.getId()){
            case R.id.li_about:

                startActivityWithAnimation(new Intent(this, AboutActivity.class));
                break;
            case R.id.li_back:
                finishWithAnimation();
                break;
            case R.id.li_language:
                setPopClauseWindow();
                break;
            case R.id.li_logout: {
                // Logout closes the screen only on success. A failed logout gives no feedback.
                new UserLogoutProtocol().executeAsync(new HttpCallback() {
                    @Override
                    public void success(boolean result, String message, Object o) {
                        if (result)
                            finishWithAnimation();
                    }
                });
                break;
            }

            case R.id.li_delete:{

                // Deletion starts with the mail request; the code dialog opens from its success
                // callback.
                sendMail();

                break;
            }
            default:
                break;
        }
    }
}
