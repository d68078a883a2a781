/*
 * Lists one record's set data. The adapter is attached to the list view first, then initData asks
 * DataHMessage for the record's set data and passes the result list to the adapter through reData.
 * The record comes from setPreScanData, which must be called before the view is made.
 */
package com.belroria.qrdecoder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.belroria.entity.ScanData;
import com.belroria.entity.model.SetData;
import com.belroria.qrdecoder.adapters.SetAdapter;
import com.belroria.qrdecoder.widgets.DataHMessage;
import com.belroria.tbgeneral.R;

import java.util.List;

public class SetFragment extends BaseFragment {
    private ListView setListView;
    private ExpandableListView expandableListView;
    private SetAdapter setAdapter;
    private ScanData preScanData = null;

    /**
     * Returns this so it can be chained onto the constructor when the fragment is built.
     */
    public SetFragment setPreScanData(ScanData preScanData) {
        this.preScanData = preScanData;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myContext = getActivity();
        View view = inflater.inflate( R.layout.fragment_set, container,
                false);
        setAdapter = new SetAdapter(getContext());
        setListView = view.findViewById(R.id.listview);
        setListView.setAdapter(setAdapter);
        initData();
        return view;
    }

    private void initData() {
        // Without a record the list stays empty; a failed request also leaves it empty, since
        // onFail does nothing.
        if (preScanData != null) {
            DataHMessage.getInstance().fillUseSetData(preScanData, myContext,
                    new DataHMessage.ResultCallback<List<SetData>>() {

                        @Override
                        public void onSuccess(List<SetData> datas) {
                            setAdapter.reData(datas);
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });

        }
    }
    int mLastTopIndex;
    int mLastTopPixel;

   int  SCROLL_STOP=0;
    int  SCROLL_UP=1;
    int SCROLL_DOWN=2;

}
