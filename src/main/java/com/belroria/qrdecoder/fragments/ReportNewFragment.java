/*
 * Shows one record's day data in a ReportPageV2View. setPreScanData stores the record, and when
 * the view is made, initView asks DataHMessage for the record's use-day data and hands the result
 * list to the page view.
 */
package com.belroria.qrdecoder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belroria.entity.ScanData;
import com.belroria.entity.model.UDataCom;
import com.belroria.qrdecoder.widgets.DataHMessage;
import com.belroria.qrdecoder.widgets.cardviewv2.ReportPageV2View;
import com.belroria.tbgeneral.R;

import java.util.List;

public class ReportNewFragment extends BaseFragment {


    ReportPageV2View reportpageview;

    /**
     * Returns this so a caller can chain it onto the constructor; it must be called before the
     * view is made, because only initView reads the record.
     */
    public ReportNewFragment setPreScanData(ScanData preScanData) {
        this.preScanData = preScanData;
        return this;
    }

    ScanData preScanData = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myContext = getActivity();
        View view = inflater.inflate( R.layout.fragment_report_v2, container,
                false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        reportpageview = view
                .findViewById(R.id.reportpageview);
        // With no record nothing is requested, and onFail does nothing, so in both cases the page
        // keeps its empty layout.
        if(preScanData != null){
            DataHMessage.getInstance().fillUseDayData(preScanData, myContext,
                    new DataHMessage.ResultCallback<List<UDataCom>>() {

                        @Override
                        public void onSuccess(List<UDataCom> datas) {
                            reportpageview.reloadData(datas);
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });

        }
    }
}
