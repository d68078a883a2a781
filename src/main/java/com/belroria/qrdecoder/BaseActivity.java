/*
 * Common base for the app's screens. It applies the stored language before inflation and restarts
 * a screen whose language changed while it was in the background. It routes a single-permission
 * request to one callback, shows and closes a blocking spinner dialog, hides the soft keyboard on
 * presses outside the focused text field, and supplies slide transitions for opening and closing
 * screens. In the permission flow, requestPermission stores the callback and then either answers
 * at once or waits for onRequestPermissionsResult with request code CODE. Subclasses must call
 * super.onCreate so the language and the activity field are set.
 */
package com.belroria.qrdecoder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.belroria.qrdecoder.util.MultiLanguageUtils;
import com.belroria.tbgeneral.R;

public class BaseActivity extends FragmentActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    public static final String KEY_ENTER = "key_enter";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_MAIL = "key_mail";
    public static final String KEY_CODE = "key_code";
    public static final int TYPE_REGISTER_MODE = 10000;
    public static final int TYPE_PASSWORD_RETRIEVE = 10001;
    public static final int TYPE_EDIT_INFORMATION = 10002;
    public int enter_type = TYPE_REGISTER_MODE;
    public static final int CODE = 22222;
    public Activity activity;
    /**
     * Holds only the latest callback: a second request made before the first result replaces it,
     * and any later result goes to the newer one.
     */
    public PermissionCallback permissionCallback;

    public interface PermissionCallback {
        void requestP(boolean isSuccess);
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(String permission, PermissionCallback callback) {
        permissionCallback = callback;
        if (checkPermission(permission)) {
            // The permission is already granted, so the callback runs synchronously and no system
            // dialog appears.
            permissionCallback.requestP(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case CODE:
                // An empty grantResults counts as denied. Only the first entry is checked, because
                // requestPermission asks for exactly one permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionCallback != null)
                        permissionCallback.requestP(true);
                } else {
                    if (permissionCallback != null)
                        permissionCallback.requestP(false);
                }

                break;

            default:
                break;
        }

    }

    /**
     * The language this screen was built in.
     */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // before any view inflates
        MultiLanguageUtils.applyStoredLanguage(this);
        // Recorded after the stored language is applied, so it is the language this screen's views
        // inflate in; restartInStoredLanguage compares against this value.
        language = MultiLanguageUtils.getAppLocale(this).getLanguage();
        super.onCreate(savedInstanceState);
        activity = this;
    }

    /**
     * Applies the chosen language; when this screen was built in another one, starts it again in
     * the chosen one and returns true.
     */
    public boolean restartInStoredLanguage() {
        MultiLanguageUtils.applyStoredLanguage(this);
        // Example: a screen built in English, with another language chosen on a later screen. On
        // return, applyStoredLanguage switches the locale, the comparison fails, and the screen is
        // finished and relaunched.
        if (language.equals(MultiLanguageUtils.getAppLocale(this).getLanguage())) {
            return false;
        }
        // Finishing and then starting getIntent() relaunches the same screen with its original
        // extras in place of this instance.
        finish();
        startActivity(getIntent());
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The language may have been chosen on a later screen.
        restartInStoredLanguage();
    }

    protected View customSetContentView(int layoutResID, int colorResID) {
        // With a null parent the root's layout params are not applied; the background color is set
        // on the root before it becomes the content view.
        View view = getLayoutInflater().inflate(layoutResID, null);
        view.setBackgroundColor(getResources().getColor(colorResID));
        setContentView(view);
        return view;
    }

    protected View customSetContentView(int layoutResID) {
        // Defaults the background to the base_gray_bg color.
        return customSetContentView(layoutResID, R.color.base_gray_bg);
    }

    protected <T extends View> T findById(int id) {
        // The cast is unchecked: if the caller's target type does not match the view, a
        // ClassCastException is thrown at the assignment.
        return (T) findViewById(id);
    }

    protected ProgressDialog progressDialog;
    boolean isPrepared = false;

    @Override
    protected void onDestroy() {
        Log.e(TAG, "on destory");
        // The spinner is dismissed before super.onDestroy, so it does not outlive its window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;

        }
        super.onDestroy();
    }

    public void startProgressBar(int resId) {
        // Each call builds a new dialog and replaces the field, so closeProgressBar and onDestroy
        // reach only the most recent spinner.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(resId));
        progressDialog.show();
        // Not cancelable, so back presses and outside touches leave the spinner up until
        // closeProgressBar runs.
        progressDialog.setCancelable(false);
    }

    public void startProgressBar(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    public synchronized void closeProgressBar() {
        // Does nothing when no spinner was ever started; the reference is kept after dismissing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the decision is made once per touch, when it starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(view, event)) {
                //隐藏键盘
                hideSoftInput(view.getWindowToken());
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the press falls outside its rectangle
        // in the window.
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            //获取当前View的位置
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: a field at (40,200) sized 300x60 covers x 41..339 and y 201..259 strictly.
            // A press at (100,300) is below it, so the keyboard hides. A press exactly on an edge
            // counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with the forced flag.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 带动画的界面跳转
    public void startActivityForResultWithAnimation(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        // overridePendingTransition must follow the start call directly to apply to this
        // transition; the new screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public void startActivityWithAnimation(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public void finishWithAnimation() {
        finish();
        // The reverse of the opening slide, so the closing screen leaves to the right.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }
}
