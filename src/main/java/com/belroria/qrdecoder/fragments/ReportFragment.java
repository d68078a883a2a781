/*
 * Shows the latest successfully decoded scan record as a report and keeps it current. Each resume
 * and each UploadedEvent starts a DataThread that reads the record through ScanDataDao, loads its
 * data and posts it to the main-thread handler. The handler picks a layout from the record type:
 * type 2 shows repormarkman or reporchart, toggled by the title button; type 3 shows a two-page
 * pager; any other type shows reportpageview. preScanData holds the record last posted, so a
 * reload of the same id sends nothing, and it is cleared whenever the views are made again.
 * changeScreen moves reporchart between containers for landscape and portrait.
 */
package com.belroria.qrdecoder.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.HomeActivity;
import com.belroria.qrdecoder.adapters.ComFragmentAdater;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.event.UploadedEvent;
import com.belroria.qrdecoder.widgets.CustomViewPager;
import com.belroria.qrdecoder.widgets.MyRadioGroupOne;
import com.belroria.qrdecoder.widgets.ReportChartView;
import com.belroria.qrdecoder.widgets.ReportMarkManView;
import com.belroria.qrdecoder.widgets.ReportPageView;
import com.belroria.qrdecoder.widgets.ReportViewCallback;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the ReportViewCallback to repormarkman and reporchart in initView, so those
 * views can call changeScene and changeScreen.
 */
public class ReportFragment extends BaseFragment implements View.OnClickListener, ReportViewCallback {

    HomeActivity context;
    ReportPageView reportpageview;
    ReportMarkManView repormarkman;
    ReportChartView reporchart;
    ImageView top_title_right;
    RelativeLayout ri_all;
    RelativeLayout rl_content;
    LinearLayout new_layout;
    CustomViewPager pager;
    MyRadioGroupOne my_cheeck_use;
    private ComFragmentAdater comFragmentAdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so upload events keep arriving while the
        // fragment is paused or stopped, and a view made again does not register twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container,
                false);
        // The cast throws ClassCastException unless the host activity is a HomeActivity;
        // changeScreen relies on this field for the tab widget and the window.
        context = (HomeActivity) getActivity();
        // New views show nothing yet, so the next load fills them even for the same record.
        preScanData = null;
        initView(view);
        return view;
    }

    public void initView(View view) {
        Log.d("initView", "initView...........");

        view.findViewById(R.id.li_back).setVisibility(View.GONE);
        TextView top_title_title = view
                .findViewById(R.id.top_title_title);
        top_title_title.setText(R.string.home_icode_title);
        reportpageview = view
                .findViewById(R.id.reportpageview);
        repormarkman = view
                .findViewById(R.id.repormarkman);
        reporchart = view
                .findViewById(R.id.reporchart);
        top_title_right = view
                .findViewById(R.id.top_title_right);
        ri_all = view.findViewById(R.id.ri_all);
        rl_content = view.findViewById(R.id.rl_content);
        new_layout = view.findViewById(R.id.new_layout);
        my_cheeck_use = view.findViewById(R.id.my_cheeck_use);
        pager = view.findViewById(R.id.pager);
        repormarkman.setCallback(this);
        reporchart.setCallback(this);
        // All three report views start hidden, so nothing shows until the handler has a result and
        // picks which one to show.
        reportpageview.setVisibility(View.GONE);
        repormarkman.setVisibility(View.GONE);
        reporchart.setVisibility(View.GONE);

        top_title_right.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a fresh load on every resume; when the latest record has the same id as the one
        // shown, the thread posts nothing and the current views stay as they are.
        new DataThread().start();


    }
    /**
     * EventBus delivers this on the main thread by its method-name convention; the reload lets a
     * newly uploaded record replace the one shown.
     */
    public void onEventMainThread(UploadedEvent event){

       new DataThread().start();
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
    public void onDestroyView() {
        // Loads still queued are for the views now gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // A hidden chart means the mark-man view is up, so the chart is shown; any other state
        // goes back to mark-man.
        if (v.getId() == R.id.top_title_right) {
            if (reporchart.getVisibility() == View.GONE) {
                changeScene(ViewScene.VIEWSCENE_CHART);
            } else {
                changeScene(ViewScene.VIEWSCENE_MARKMAN);
            }
        }
    }

    @Override
    public void changeScreen(int screen) {
        // Landscape hides the tab widget, sets fullscreen and moves reporchart out of rl_content
        // into ri_all; portrait reverses each step. The view is removed from one parent before it
        // is added to the other because Android throws IllegalStateException when a view that
        // already has a parent is added again.
        switch (screen) {
            case 0: // landscape
                context.hideTabWidget();
                context.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_content.removeView(reporchart);
                ri_all.addView(reporchart);
                reporchart.bringToFront();
                reporchart.initLineGraphicView();
                break;
            case 1: // portrait
                WindowManager.LayoutParams attrs = context.getWindow()
                        .getAttributes();
                // Clears only the fullscreen bit with a mask, leaving the window's other flags as
                // they were.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                context.getWindow().setAttributes(attrs);
                context.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                context.showTabWidget();
                ri_all.removeView(reporchart);
                rl_content.addView(reporchart);
                reporchart.bringToFront();
                reporchart.initLineGraphicView();
                break;
            default:
                break;
        }

    }

    /**
     * Written on the DataThread and read on the main thread by setNew_layout_init; null means no
     * record has been posted to the current views.
     */
    ScanData preScanData = null;
    class DataThread extends Thread {

        @Override
        public void run() {
            try {
                ScanDataDao scanDataDao = new ScanDataDao();
                ScanData data = scanDataDao.loadLastSuccessData();
                // With no successful record, a MSG_DATA_NULL message tells the handler to hide
                // every content view; preScanData keeps its value.
                if(data == null){
                    Message message = handler.obtainMessage(MSG_DATA_NULL, data);
                    handler.sendMessage(message);
                    return;
                }
                // skip reloading when the latest record is already shown
                if(CheckUtil.isEmpty(preScanData) || preScanData.getId() != data.getId()) {
                    // These loads run before preScanData is set, so if one throws, the record is
                    // not remembered and the next run tries it again. For example, with id 5
                    // shown, a latest id of 5 sends nothing, while id 6 is loaded and posted.
                    data.loadData();
                    data.loadJSONData();
                    data.exportDayData();
                    preScanData = data;
                    Message message = handler.obtainMessage(MSG_DATA_LOAD, data);
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final int MSG_DATA_LOAD=1;
    private static final int MSG_DATA_NULL=2;
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // A load that ends after the view is gone has nothing to show.
            if (getView() == null) {
                return;
            }
            if (msg.what == MSG_DATA_LOAD) {
                ScanData data = (ScanData) msg.obj;
                if (data.getType() == 2) {
                    rl_content.setVisibility(View.VISIBLE);
                    new_layout.setVisibility(View.GONE);
                    repormarkman.reloadData(data);
                    reporchart.reloadData(data);
                    reportpageview.setVisibility(View.GONE);
                    top_title_right.setVisibility(View.VISIBLE);
                    // Each new type-2 record opens on the mark-man scene, whichever scene was
                    // shown before.
                    changeScene(ViewScene.VIEWSCENE_MARKMAN);

                } else if(data.getType() == 3){
                    rl_content.setVisibility(View.GONE);
                    new_layout.setVisibility(View.VISIBLE);
                    top_title_right.setVisibility(View.GONE);
                    // Builds a new adapter and new child fragments on every type-3 load, so the
                    // pages hold the record just posted.
                    setNew_layout_init();
                }else {
                    rl_content.setVisibility(View.VISIBLE);
                    new_layout.setVisibility(View.GONE);
                    reportpageview.reloadData(data);
                    repormarkman.setVisibility(View.GONE);
                    reporchart.setVisibility(View.GONE);
                    reportpageview.setVisibility(View.VISIBLE);
                    top_title_right.setVisibility(View.GONE);
                }
            }else if(msg.what == MSG_DATA_NULL){
                repormarkman.setVisibility(View.GONE);
                reporchart.setVisibility(View.GONE);
                reportpageview.setVisibility(View.GONE);
                new_layout.setVisibility(View.GONE);
                rl_content.setVisibility(View.GONE);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Called by the title button and, through ReportViewCallback, by the report views; it changes
     * only the visibility of the two views and the button icon.
     */
    @Override
    public void changeScene(ViewScene scene) {
        switch (scene) {
            case VIEWSCENE_MARKMAN:
                repormarkman.setVisibility(View.VISIBLE);
                reporchart.setVisibility(View.GONE);
                top_title_right
                        .setImageResource(R.drawable.markman_icon_bg);
                break;
            case VIEWSCENE_CHART:
                repormarkman.setVisibility(View.GONE);
                reporchart.setVisibility(View.VISIBLE);
                top_title_right
                        .setImageResource(R.drawable.chart_icon_bg);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the chart is visible and in landscape, after asking the chart to
     * switch back to portrait; otherwise nothing changes and it returns false.
     */
    public boolean isLandscapeScreen() {
        if (reporchart.getVisibility()==View.VISIBLE&& reporchart.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            reporchart.tochangeScreen(1,true);
            return true;
        }
    return false;
    }
    /**
     * List order sets the pager pages: SetFragment at position 0 and ReportNewFragment at 1,
     * matching the radio group positions passed to setCurrentItem, and the group starts at 0. Both
     * children take preScanData when they are built, and it already holds this record because the
     * thread sets it before posting.
     */
    private void setNew_layout_init(){
        comFragmentAdater = new ComFragmentAdater(getChildFragmentManager());
        pager.setAdapter(comFragmentAdater);

        List<Fragment> classicViewsList = new ArrayList<Fragment>();
        classicViewsList.add(new SetFragment().setPreScanData(preScanData));
        classicViewsList.add(new ReportNewFragment().setPreScanData(preScanData));
        comFragmentAdater.setTitles(classicViewsList);
        my_cheeck_use.initPostion(0,new MyRadioGroupOne.ChangeListener(){

            @Override
            public void onCheckedChanged(int position) {
               pager.setCurrentItem(position);
            }

        });
    }
}
