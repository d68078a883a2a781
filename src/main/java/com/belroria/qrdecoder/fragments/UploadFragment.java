/*
 * Lists stored scan records in two tabs, with successful records at position 0 and failed ones at
 * 1. A tab change or a reload calls fillData, which runs MyAsyncTask to query ScanDataDao off the
 * main thread and replaces the adapter's list with the result. refreshData and enterData together
 * decide whether a resume reloads the first tab, and EventBus registration lasts from each resume
 * to the next pause. Deleting a record reloads the failed tab and posts RefreshEvent, and an
 * UploadedEvent returns the list to the first tab.
 */
package com.belroria.qrdecoder.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belroria.dialog.DelDataDialog;
import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.HomeActivity;
import com.belroria.qrdecoder.ReportActivity;
import com.belroria.qrdecoder.adapters.UploadAdapter;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.event.RefreshEvent;
import com.belroria.qrdecoder.event.ScanDataEvent;
import com.belroria.qrdecoder.event.UploadedEvent;
import com.belroria.qrdecoder.util.Extra;
import com.belroria.qrdecoder.widgets.MyRadioGroup;
import com.belroria.tbgeneral.R;
import com.torvalio.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class UploadFragment extends BaseFragment implements View.OnClickListener,DelDataDialog.ClickListener {

    HomeActivity context;

    UploadAdapter adapter;
    ListView listview;
    /**
     * True once the first tab has been loaded on resume; onPause clears it unless a record was
     * just opened.
     */
    private boolean refreshData;
    /**
     * Set by clickData and cleared by the next onPause, so only a pause caused by opening a record
     * keeps refreshData.
     */
    private boolean enterData;



    MyRadioGroup.ChangeListener changeListener = new MyRadioGroup.ChangeListener() {
        @Override
        public void onCheckedChanged(int position) {
            fillData(position);
        }
    };

    /**
     * Set by UploadFragment_ViewBinding through ButterKnife.bind in onCreateView, and it must be
     * bound before initView uses it.
     */
    @BindView(R.id.myrg)
    MyRadioGroup myrg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_upload, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        context = (HomeActivity) getActivity();
        initView(view);
        return view;
    }

    @SuppressWarnings("deprecation")
    public void initView(View view) {
        TextView top_title_title = view
                .findViewById(R.id.top_title_title);
        top_title_title.setText(R.string.result_title_upload);
        view.findViewById(R.id.li_back).setVisibility(View.GONE);

        listview = view.findViewById(R.id.listview);
        adapter = new UploadAdapter(context, this);
        listview.setAdapter(adapter);
        myrg.initPostion(0, changeListener);

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so events arrive only while the fragment is
        // resumed.
        EventBus.getDefault().register(this);
        // For example, the first resume loads tab 0 and sets refreshData. Opening a record sets
        // enterData, the pause keeps refreshData, and coming back reloads nothing. Leaving any
        // other way clears refreshData, so the next resume reloads tab 0 and selects it.
        if (!refreshData) {
            fillData(0);
            myrg.setSelectpostion(0);
            refreshData = true;
        }
    }


    public void fillData(int position) {
        // Each call starts a new task, and its result replaces the whole adapter list on the main
        // thread.
        new MyAsyncTask().execute(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!enterData) {
            refreshData = false;
        }
        enterData = false;
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEventAsync(ScanDataEvent event) {

    }
    /**
     * The position indexes the adapter's current list; the dialog reports a confirmed delete back
     * through confirmClick.
     */
    public void showDeleteDialogByPostion(int position){
        ScanData data= (ScanData) adapter.getItem(position);
        DelDataDialog delDataDialog=new DelDataDialog(context,data,this);
        delDataDialog.show();

    }

    /**
     * Deletes by id on the calling thread, then reloads tab 1 whichever tab is selected, and posts
     * RefreshEvent for other subscribers.
     */
    public void deleteDateByPostion(int position){
        ScanData data= (ScanData) adapter.getItem(position);
        ScanDataDao scanDataDao=new ScanDataDao();
        scanDataDao.getDBExecutor().deleteById(ScanData.class,data.getId());
        fillData(1);
        EventBus.getDefault().post(new RefreshEvent());

    }
    /**
     * Delivered on the main thread; selects the first tab and reloads the successful records.
     */
    public void onEventMainThread(UploadedEvent event){
        myrg.setSelectpostion(0);
        fillData(0);
    }


    public void uploadDateSuccessByPostion(int position){
        ToastUtil.showStringToast("上传成功第"+position+"行");

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    /**
     * Sets enterData before opening ReportActivity with the record as an extra, so the pause that
     * follows keeps the current list.
     */
    public void clickData(ScanData data) {
        enterData = true;
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(Extra.SCAN_RESULT, data);
        context.startActivityWithAnimation(intent);
    }

    /**
     * Does the same delete as deleteDateByPostion, but for the record the dialog was opened with.
     */
    @Override
    public void confirmClick(ScanData data) {
        ScanDataDao scanDataDao=new ScanDataDao();
        scanDataDao.getDBExecutor().deleteById(ScanData.class,data.getId());
        fillData(1);
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Any tab value other than 1, including 0, loads the successful records.
     */
    public class MyAsyncTask extends AsyncTask<Integer, Void, List<ScanData>> {


        @Override
        protected List<ScanData> doInBackground(Integer... tabs) {
            int tab = tabs[0];
            ScanDataDao scanDataDao=new ScanDataDao();
            if (tab==1){
               return scanDataDao.getFailData();
            }else {
               return scanDataDao.getSuccessData();
            }
        }


        @Override
        protected void onPostExecute(List<ScanData> scanDatas) {
            // Runs on the main thread after doInBackground and passes the list to the adapter as
            // returned.
            adapter.setDatas(scanDatas);
            adapter.notifyDataSetChanged();
            super.onPostExecute(scanDatas);
        }
    }
    private static final int MSG_DATA_LIST=1;
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DATA_LIST) {
                List<ScanData> datas = (List<ScanData>) msg.obj;
                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };
}
