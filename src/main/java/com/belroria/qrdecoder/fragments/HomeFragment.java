/*
 * Home screen fragment showing a scrolling banner, the device's machine ID and time, and two
 * buttons that open a result screen and the capture screen. onCreateView shows three bundled
 * banner images at once and then asks the server for the banner list, replacing the local ones
 * only on success. Banner scrolling follows resume, pause and the visibility hint, and becoming
 * visible reloads the device info from default SharedPreferences. When no machine ID is stored, a
 * bind dialog appears, at most once per fragment instance.
 */
package com.belroria.qrdecoder.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belroria.deeper.Deeper;
import com.belroria.dialog.DialogUtil;
import com.belroria.dialog.UnBindDialog;
import com.belroria.qrdecoder.BaseActivity;
import com.belroria.qrdecoder.ScanResultActivity;
import com.belroria.qrdecoder.entity.ADEntity;
import com.belroria.qrdecoder.net.AdAddressListProtocol;
import com.belroria.qrdecoder.net.protocol.callback.HttpCallback;
import com.torvalio.util.DateUtil;
import com.belroria.qrdecoder.widgets.HomeAdView;
import com.belroria.tbgeneral.R;
import com.zbar.lib.CaptureActivity;

import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    TextView device_number, device_time;
    Button bt_iconde, bt_icodeqr;
    BaseActivity context;


    HomeAdView avView;
    HomeAdView.MyOnClickListener myOnClickListener = new HomeAdView.MyOnClickListener() {
        @Override
        public void avOnClick(int currentPos) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The cast assumes the host is a BaseActivity; clicks use it to start activities through
        // its animation helper, and it is the context for the bind dialog.
        context = (BaseActivity) getActivity();
        initView(view);
        return view;
    }

    /**
     * 初始化相关控件
     *
     * @param view 根布局
     */
    public void initView(View view) {

        avView = view.findViewById(R.id.avView);
        device_number = view.findViewById(R.id.device_number);
        device_time = view.findViewById(R.id.device_time);
        bt_iconde = view.findViewById(R.id.bt_iconde);
        bt_icodeqr = view.findViewById(R.id.bt_icodeqr);
        bt_iconde.setOnClickListener(this);
        bt_icodeqr.setOnClickListener(this);
        //view的后期处理
        isPrepared = true;

        // Empty addresses with drawable ids give the banner something to show before a server
        // reply, or when none arrives.
        List<ADEntity> lists = Arrays.asList(new ADEntity("", R.drawable.banner_img_1),
                new ADEntity("", R.drawable.banner_img_2),
                new ADEntity("", R.drawable.banner_img_3));

        fillData(lists);
        getData();
    }

    /**
     * 更新广告地址列表
     */
    private void getData() {
        AdAddressListProtocol adAddressListProtocol = new AdAddressListProtocol(Deeper.getVersionName());
        adAddressListProtocol.executeAsync(new HttpCallback<List<ADEntity>>() {
            @Override
            public void success(boolean isSuccess, String desc, List<ADEntity> entity) {
                // On failure the local banners stay in place; on success the server list replaces
                // them through the same fillData path.
                if (!isSuccess) {
                    return;
                }
                fillData(entity);
            }
        });
    }

    private void fillData(List<ADEntity> lists) {
        // banner_img_1 is passed as the fallback image, and scrolling is started again once the
        // new data is set.
        avView.initData(lists, R.drawable.banner_img_1, myOnClickListener);
        avView.beginScroll();
    }

    /**
     * 更新相关的显示信息
     */
    public void showInfo() {
        //数据加载
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
        device_number.setText(settings.getString("uMachineID", "--"));
        String time = settings.getString("uMachineTime", "--");
        // Only a real stored value is reformatted; the -- placeholder is shown as is.
        if (!time.equals("--")) {
            time = DateUtil.covertAmerican(time);
        }
        device_time.setText(time);
        // The ID text still being the placeholder means no machine ID is saved, which brings up
        // the bind prompt.
        if (device_number.getText().equals("--")) {
            showBindDialog();
        }
    }

    @Override
    public void onResume() {
        avView.beginScroll();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping the scroll while paused keeps the banner from advancing while the screen is not
        // shown.
        avView.endScroll();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //控件尚未初始化时不处理
        if (!isPrepared) {
            // This hint can arrive before onCreateView, while the view fields are still null, so
            // it is ignored until initView has run.
            return;
        }
        if (isVisibleToUser) {
            avView.beginScroll();
            //显示用户信息
            showInfo();
        } else {
            avView.endScroll();
        }
    }

    /**
     * A per-instance flag, so a newly created fragment instance may prompt again.
     */
    boolean isFirstShowBindDialog = true;
    /**
     * 绑定指示弹窗
     */
    public void showBindDialog() {
        //每次进来只去弹窗一次
        if (!isFirstShowBindDialog)
            return;
        isFirstShowBindDialog = false;
        // The finished callback is empty, so closing the dialog has no effect on this screen.
        DialogUtil.getInstance().showUnBindDialog(context, new UnBindDialog.FinishedListener() {
            @Override
            public void finishedCallBack() {

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_iconde:
                context.startActivityWithAnimation(new Intent(context, ScanResultActivity.class));
                break;
            case R.id.bt_icodeqr:
                context.startActivityWithAnimation(new Intent(context, CaptureActivity.class));
                break;
        }
    }

}
