package com.torvalio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over setDatas' list. Subclasses create a row view and fill it for a position;
 * row views are reused.
 */
public abstract class LibraryBaseAdapter extends BaseAdapter {
    protected Context ctx;
    protected AdapterCallback callback;
    protected List<?> datas = new ArrayList<Object>();

    public LibraryBaseAdapter(Context ctx, AdapterCallback callback) {
        this.ctx = ctx;
        this.callback = callback;
    }

    /**
     * Replaces all rows; null empties the list.
     */
    public void setDatas(List<?> datas) {
        this.datas = datas == null ? new ArrayList<Object>() : datas;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getItemView();
        }
        initItemView(position, convertView, parent);
        return convertView;
    }

    public abstract View getItemView();

    public abstract void initItemView(int position, View convertView, ViewGroup parent);
}
