/*
 * Base fragment that releases a ButterKnife binding on destroy and offers a one-permission request
 * helper. requestPermission stores the callback, answers at once when the permission is already
 * held, and otherwise asks through the host activity with request code CODE;
 * onRequestPermissionsResult then reports the first grant result to the stored callback.
 */
package com.belroria.qrdecoder.fragments;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

public class BaseFragment extends Fragment {

    public Unbinder unbinder;
    /**
     * False until a subclass marks its views ready; lets visibility callbacks that arrive before
     * onCreateView skip work on views that do not exist yet.
     */
    boolean isPrepared;
    public Context myContext;

    public BaseFragment() {
        isPrepared = false;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 检查是否已经有了该权限
     */
    public boolean checkPermission(String permission) {
        // getActivity() must be non-null here, so call this only while the fragment is attached.
        int ret = ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), permission);
        if (ret == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 请求权限回调
     */
    public interface PermissionCallback {
        /**
         * 权限请求回调
         *
         * @param permissionGrand true：授权通过；false：授权失败
         */
        void requestP(boolean permissionGrand);
    }

    public PermissionCallback permissionCallback;

    public void requestPermission(String permission, PermissionCallback permissionCallback) {
        // Only one callback is kept, so a second request made before the first is answered
        // replaces it.
        this.permissionCallback = permissionCallback;
        if (checkPermission(permission)) {
            this.permissionCallback.requestP(true);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, CODE);
        }
    }

    public static final int CODE = 22222;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE: {
                // An empty result array, which the platform gives when a request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionCallback != null) {
                        permissionCallback.requestP(true);
                    }
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.requestP(false);
                    }
                }
                break;
            }
        }
    }
}
