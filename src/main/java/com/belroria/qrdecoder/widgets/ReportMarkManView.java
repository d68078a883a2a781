/*
 * Lists per-day entries under a localized mean pressure title by feeding ScanData into a
 * ReportMarkManAdapter that backs the ListView. init inflates the layout and attaches the adapter
 * during construction, so reloadData can rely on the adapter existing.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.util.ComUtils;
import com.belroria.qrdecoder.widgets.cardview.ReportMarkManAdapter;
import com.belroria.tbgeneral.R;
import com.torvalio.util.StringUtils;

public class ReportMarkManView extends LinearLayout {

    ListView listview;
    Context context;
    private ReportViewCallback callback;
    Button bt_icon ;
    ReportMarkManAdapter adapter;
    ScanData scanData;
    public ReportMarkManView(Context context) {
        super(context);
        init(context);
    }

    public ReportMarkManView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportMarkManView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * scanData.datas needs at least one element, because the first entry's QR header machine time
     * is passed along with the day list. An empty list throws IndexOutOfBoundsException.
     */
    public void reloadData(ScanData _scanData){
        scanData= _scanData;
        adapter.addDatas(scanData.dayList,scanData.datas.get(0).qrCodeHead.uMachineTime);
        adapter.notifyDataSetChanged();
    }


    public void init(Context context)
    {
        this.context=context;
        View view = View.inflate(context, R.layout.report_markman, this);
        listview=view.findViewById(R.id.listview);
        TextView tv= view.findViewById(R.id.report_markman_title);
        // The title comes from the mean_pressure string resource passed through
        // ComUtils.getXJBcmH2O.
        tv.setText(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.mean_pressure_,context)));
        adapter=new ReportMarkManAdapter(context);
        listview.setAdapter(adapter);
    }
    public void setCallback(ReportViewCallback callback){
        this.callback=callback;
    }
}
