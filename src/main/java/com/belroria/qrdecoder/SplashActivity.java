/*
 * Shows a splash screen, then continues either after 3 seconds in the foreground or at the first
 * touch. It asks for the camera permission and then the storage-write permission, showing a toast
 * for each one denied, and then opens HomeActivity. The delayed message is posted in onResume and
 * removed in onPause, so the countdown restarts in full after every resume. isStartMain ensures
 * navigation happens once, even if the timer and a touch both finish their permission chains.
 */
package com.belroria.qrdecoder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.belroria.tbgeneral.R;
import com.torvalio.util.ToastUtil;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * The delay in milliseconds, so 3000 means 3 seconds.
     */
    private static final int SPLASH_TIME = 3000;
    private static final int MSG_ID_STARTMAIN = 0x1;

    public static final String SPLASHACTIVITY_IMAGE_NAME = "splash.png";

    /**
     * Set only by the first permission chain to finish. Later chains see it set and do not
     * navigate.
     */
    private boolean isStartMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initView();
    }

    private void initView() {
    }

    @Override
    protected void onResume() {
        // Each resume schedules a fresh 3 s delay.
        handler.sendEmptyMessageDelayed(MSG_ID_STARTMAIN, SPLASH_TIME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the pending message stops the timer from navigating while the screen is not in
        // the foreground.
        handler.removeMessages(MSG_ID_STARTMAIN);
        super.onPause();
    }


    /**
     * The storage request starts only inside the camera callback, so the two prompts come one
     * after the other. A denied permission only shows a toast and does not stop the move to
     * HomeActivity.
     */
    private void enterMain() {


        requestPermission(Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void requestP(boolean isGranted) {
                if (!isGranted) {
                    ToastUtil.showStringToast("没有照相机权限，请更改手机权限设置");
                }

                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                    @Override
                    public void requestP(boolean isGranted) {
                        if (!isGranted) {
                            ToastUtil.showStringToast("没有设备读写权限，请更改手机权限设置");
                        }

                        if (!isStartMain) {
                            isStartMain = true;
                            // finish is called before the next screen starts, so the splash is not
                            // left in the back stack.
                            finish();
                            startActivityWithAnimation(new Intent(SplashActivity.this, HomeActivity.class));
                        }
                    }
                });
            }
        });

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap asks once: only its first event, the finger going down, calls enterMain; only the
        // first completed chain navigates.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            enterMain();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Created during field setup on the main thread, so it uses the main looper, and enterMain
     * runs there when the delayed message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {

            switch (msg.what) {
                case MSG_ID_STARTMAIN:
                    enterMain();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
