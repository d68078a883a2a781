/*
 * Supplies a ListView with the stored scans and forwards each row's actions to UploadFragment or
 * UploadUtil. The fragment decides what to show and handles the deletion; this adapter only keeps
 * the list it was last given and builds rows from it. setDatas does not refresh the list, so the
 * caller has to notify it after a change.
 */
package com.belroria.qrdecoder.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.fragments.UploadFragment;
import com.belroria.qrdecoder.util.UploadUtil;
import com.belroria.tbgeneral.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of stored scans: device number and time. A tap opens the scan's report; failed scans also
 * get an upload button (retries every scan not yet uploaded) and a delete button.
 */
public class UploadAdapter extends BaseAdapter {
    private Context ctx;
    private UploadFragment fragment;
    private List<ScanData> datas = new ArrayList<>();

    public UploadAdapter(Context context, UploadFragment fragment) {
        this.ctx = context;
        this.fragment = fragment;
    }

    public void setDatas(List<ScanData> datas) {
        // A null list becomes an empty one, so getCount and getView never see null.
        this.datas = datas == null ? new ArrayList<ScanData>() : datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is the id of the stored scan.
        return datas.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Every text, visibility and listener below is set
        // again, so nothing from the row's previous scan is left behind.
        if (convertView == null) {
            convertView = View.inflate(ctx, R.layout.fragment_upload_list_item, null);
        }
        final ScanData data = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_upload_sn)).setText(data.getUmachineid());
        ((TextView) convertView.findViewById(R.id.tv_upload_time)).setText(data.getUmachinetime());
        View bt_upload = convertView.findViewById(R.id.bt_upload_retry);
        View bt_delete = convertView.findViewById(R.id.bt_upload_delete);
        // Only failed scans show the two buttons. GONE also removes the space they would take in
        // the row.
        int visibility = data.getStatus() == ScanData.STATUS_FAIL ? View.VISIBLE : View.GONE;
        bt_upload.setVisibility(visibility);
        bt_delete.setVisibility(visibility);
        bt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes no argument, so the retry is not limited to the scan in this row.
                UploadUtil.startUpload();
            }
        });
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at this bind; the fragment turns it into a scan
                // itself.
                fragment.showDeleteDialogByPostion(position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.clickData(data);
            }
        });
        return convertView;
    }
}
