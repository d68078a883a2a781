/*
 * Shows a report for a ScanData handed over in the launching intent. onCreate reads the extra,
 * finds the views, then asks DataHMessage to fill initial data; on success a message goes to the
 * handler, which picks the layout by scan type. Type 2 shows a markman view and a chart toggled by
 * the top-right icon, type 3 shows a two-page pager driven by a radio group, and any other type
 * shows the page view. The chart calls back into changeScreen to move itself between the content
 * layout and the root layout for landscape full screen or portrait, and a back press while the
 * landscape chart is visible returns it to portrait instead of leaving.
 */
package com.belroria.qrdecoder;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.adapters.ComFragmentAdater;
import com.belroria.qrdecoder.fragments.ReportNewFragment;
import com.belroria.qrdecoder.fragments.SetFragment;
import com.belroria.qrdecoder.util.Extra;
import com.belroria.qrdecoder.widgets.CustomViewPager;
import com.belroria.qrdecoder.widgets.DataHMessage;
import com.belroria.qrdecoder.widgets.MyRadioGroupOne;
import com.belroria.qrdecoder.widgets.ReportChartView;
import com.belroria.qrdecoder.widgets.ReportMarkManView;
import com.belroria.qrdecoder.widgets.ReportPageView;
import com.belroria.qrdecoder.widgets.ReportViewCallback;
import com.belroria.tbgeneral.R;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements View.OnClickListener, ReportViewCallback {
    ReportPageView reportpageview;
    ReportMarkManView repormarkman;
    ReportChartView reporchart;
    ImageView top_title_right;
    RelativeLayout ri_all, rl_content;
    BaseActivity context;
    ScanData scanData;
    LinearLayout new_layout;
    CustomViewPager pager;
    private ComFragmentAdater comFragmentAdater;

    MyRadioGroupOne my_cheeck_use;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.customSetContentView(R.layout.activity_new_reality);
        Bundle b = getIntent().getExtras();
        // Without extras scanData stays null and is still passed on to fillInitData below.
        if (null != b)
            scanData = (ScanData) b.get(Extra.SCAN_RESULT);
        context = this;
        initView();
        // Must follow initView, because the handler writes to the views that initView looks up.
        setAsaesData();
    }

    private static final int MSG_DATA_LOAD = 1;
    /**
     * Created on the thread that builds the activity, so handleMessage runs on that thread's
     * looper and can touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DATA_LOAD) {
                // msg.obj is the activity's own scanData field, posted from setAsaesData.
                ScanData scanData = (ScanData) msg.obj;
                // Type 2 does not change new_layout's visibility; it shows the content area and
                // opens in the markman scene with the chart toggle icon visible.
                if(scanData.getType()==2){
                    rl_content.setVisibility(View.VISIBLE);
                    repormarkman.reloadData(scanData);
                    reporchart.reloadData(scanData);
                    top_title_right.setVisibility(View.VISIBLE);
                    changeScene(ViewScene.VIEWSCENE_MARKMAN);
                }else if(scanData.getType()==3){
                    // Type 3 hides the content area and the toggle icon and builds the
                    // two-fragment pager.
                    rl_content.setVisibility(View.GONE);
                    new_layout.setVisibility(View.VISIBLE);
                    top_title_right.setVisibility(View.GONE);
                    setNew_layout_init();
                }else{
                    rl_content.setVisibility(View.VISIBLE);
                    new_layout.setVisibility(View.GONE);
                    reportpageview.reloadData(scanData);
                    reportpageview.setVisibility(View.VISIBLE);
                    top_title_right.setVisibility(View.GONE);
                }

            }
            super.handleMessage(msg);
        }
    };

    private void setAsaesData() {
        DataHMessage.getInstance().fillInitData(scanData, new DataHMessage.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The result string is ignored; the message carries the scanData field for the
                // handler to render.
                Message message = handler.obtainMessage(MSG_DATA_LOAD, scanData);
                handler.sendMessage(message);
            }

            // On failure nothing is posted, so the three report views stay hidden as initView left
            // them.
            @Override
            public void onFail(String errorMssage) {
            }
        });
    }


    public void initView() {
        findViewById(R.id.li_back).setVisibility(View.VISIBLE);
        reportpageview = findViewById(R.id.reportpageview);
        repormarkman = findViewById(R.id.repormarkman);
        reporchart = findViewById(R.id.reporchart);
        top_title_right = findViewById(R.id.top_title_right);
        ri_all = findViewById(R.id.ri_all);
        rl_content = findViewById(R.id.rl_content);
        new_layout = findViewById(R.id.new_layout);
        my_cheeck_use = findViewById(R.id.my_cheeck_use);
        pager = findViewById(R.id.pager);
        repormarkman.setCallback(this);
        reporchart.setCallback(this);
        // All three report views start hidden until the handler picks the one that matches the
        // scan type.
        reportpageview.setVisibility(View.GONE);
        repormarkman.setVisibility(View.GONE);
        reporchart.setVisibility(View.GONE);
        top_title_right.setOnClickListener(this);
        findViewById(R.id.li_back).setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_right:
                // The icon toggles: a hidden chart means the markman scene is shown, so switch to
                // the chart, and the other way round.
                if(reporchart.getVisibility()== View.GONE){
                    changeScene(ViewScene.VIEWSCENE_CHART);
                }else{
                    changeScene(ViewScene.VIEWSCENE_MARKMAN);
                }
                break;
            case R.id.li_back:
                finishWithAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void changeScreen(final int mode) {
        // Mode 0 moves the chart into the root layout in landscape full screen; mode 1 moves it
        // back into the content layout in portrait.
        switch (mode) {
            // landscape, full screen
            case 0:
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // The chart must be removed from its current parent before addView, because
                // Android rejects adding a view that already has a parent.
                rl_content.removeView(reporchart);
                ri_all.addView(reporchart);
                reporchart.bringToFront();
                // Called after each move so the chart redraws its graph in the new container.
                reporchart.initLineGraphicView();
                break;
            // portrait
            case 1:
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clearing the full-screen bit through the attributes undoes the flag set in mode
                // 0.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ri_all.removeView(reporchart);
                rl_content.addView(reporchart);
                reporchart.bringToFront();
                reporchart.initLineGraphicView();
                break;
            default:
                break;
        }
    }

    @Override
    public void changeScene(ViewScene type) {
        switch (type) {
            case VIEWSCENE_MARKMAN:
                repormarkman.setVisibility(View.VISIBLE);
                reporchart.setVisibility(View.GONE);
                top_title_right.setImageResource(R.drawable.markman_icon_bg);
                break;
            case VIEWSCENE_CHART:
                repormarkman.setVisibility(View.GONE);
                reporchart.setVisibility(View.VISIBLE);
                top_title_right.setImageResource(R.drawable.chart_icon_bg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (reporchart.getVisibility() == View.VISIBLE) {

            // The first back press in landscape only returns the chart to portrait; a later press
            // then reaches finishWithAnimation.
            if (reporchart.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                reporchart.tochangeScreen(1, true);
                return;
            }
        }
        finishWithAnimation();
    }
    private void setNew_layout_init(){
        // A new adapter is set on each call, so the pager always shows fragments built from the
        // current scanData.
        comFragmentAdater=new ComFragmentAdater(getSupportFragmentManager());
        pager.setAdapter(comFragmentAdater);
        List<Fragment> titles=new ArrayList<>();

        // The first page is SetFragment and the second ReportNewFragment, matching positions 0 and
        // 1 of the radio group.
        titles.add(new SetFragment().setPreScanData(scanData));
        titles.add(new ReportNewFragment().setPreScanData(scanData));
        comFragmentAdater.setTitles(titles);
        // Starts on position 0, and each checked change in the radio group moves the pager to that
        // position.
        my_cheeck_use.initPostion(0, new MyRadioGroupOne.ChangeListener() {
            @Override
            public void onCheckedChanged(int tothePosition) {
                pager.setCurrentItem(tothePosition);
            }
        });
    }

}
