/*
 * Lists settings in a BaseAdapter with two row kinds taken from each SetData's type: 0 is a
 * setting row with a name, content and alternating colours, and 1 is a section header showing the
 * name. Rows are recycled through holders stored as the view tag. Because getItemViewType is keyed
 * by type, a recycled view matches its kind. The colour alternation uses isOddRow, which is shared
 * across getView calls and reset by each header, so it follows the order in which rows are first
 * bound. reData replaces the list and refreshes the view.
 */
package com.belroria.qrdecoder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belroria.entity.model.CompanyViewHolder;
import com.belroria.entity.model.HeadViewHolder;
import com.belroria.entity.model.SetData;
import com.torvalio.util.CheckUtil;
import com.belroria.tbgeneral.R;

import java.util.ArrayList;
import java.util.List;

public class SetAdapter extends BaseAdapter {
    Context ctx;
    private List<SetData> setDataList;
    /**
     * Flips after every setting row and resets to false at each header.
     */
    private boolean isOddRow;

    public SetAdapter(Context context) {
        this.ctx = context;
        setDataList = new ArrayList<>();
        isOddRow = false;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds, matching the type values 0 and 1 that getView handles.
        return 2;
    }

    @Override
    public int getCount() {
        return setDataList.size();
    }

    @Override
    public SetData getItem(int position) {
        return setDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        SetData cardData = getItem(position);
        // type is used directly as the view type index, so it must lie in 0..getViewTypeCount()-1.
        return cardData.type;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        int viewType = getItemViewType(position);
        final SetData cardData = getItem(position);
        // type 0: setting row, type 1: section header
        if (viewType == 0) {
            CompanyViewHolder viewHolder = null;
            // A null convertView means no recycled view exists; recycled views come only from the
            // same type, so the tag cast in the else branch matches.
            if (convertView == null) {
                convertView = LayoutInflater.from(ctx).inflate(R.layout.report_cardinfo_item_layout, parent, false);
                viewHolder = new CompanyViewHolder();
                viewHolder.li_item_all = convertView.findViewById(R.id.li_item_all);
                viewHolder.img_icon = convertView.findViewById(R.id.img_icon);
                viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CompanyViewHolder) convertView.getTag();
            }
            // A non-empty stringBuilder takes precedence over the plain name.
            if (!CheckUtil.isEmpty(cardData.getStringBuilder())) {
                viewHolder.tv_name.setText(cardData.getStringBuilder());
            } else {
                viewHolder.tv_name.setText(cardData.getName());
            }

            viewHolder.tv_content.setText(cardData.centent);
            // The colour scheme is chosen on the first bind and stored in what, so later binds
            // reuse it and scrolling back does not recolour rows; isOddRow true gives "0", false
            // gives "1".
            if (cardData.what == null) {
                if (isOddRow) {
                    cardData.what = "0";
                    viewHolder.li_item_all.setBackgroundResource(R.color.card_item1_color);
                    viewHolder.img_icon.setBackgroundResource(R.color.card_item_left_odd);
                } else {
                    cardData.what = "1";
                    viewHolder.li_item_all.setBackgroundResource(R.color.card_item2_color);
                    viewHolder.img_icon.setBackgroundResource(R.color.card_item_left_even);
                }
            } else {
                if ("0".equals(cardData.what)) {
                    viewHolder.li_item_all.setBackgroundResource(R.color.card_item1_color);
                    viewHolder.img_icon.setBackgroundResource(R.color.card_item_left_odd);
                } else {
                    viewHolder.li_item_all.setBackgroundResource(R.color.card_item2_color);
                    viewHolder.img_icon.setBackgroundResource(R.color.card_item_left_even);
                }
            }
            // With a header, then row A, then row B: A finds false and stores "1", and B finds
            // true and stores "0".
            isOddRow = !isOddRow;
        } else if (viewType == 1) {
            // Resets the alternation, so the first row after every header starts on the "1"
            // scheme.
            isOddRow = false;
            HeadViewHolder headViewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ctx).inflate(R.layout.report_head_item_layout, parent, false);
                headViewHolder = new HeadViewHolder();
                headViewHolder.title = convertView.findViewById(R.id.tv_title);
                convertView.setTag(headViewHolder);
            } else {
                headViewHolder = (HeadViewHolder) convertView.getTag();
            }
            headViewHolder.title.setText(cardData.name);
        }
        return convertView;
    }

    /**
     * A list that CheckUtil reports as empty is ignored, and the current rows stay shown.
     */
    public void reData(List<SetData> setDatas) {
        if (!CheckUtil.isEmpty(setDatas)) {
            setDataList.clear();
            setDataList.addAll(setDatas);
            notifyDataSetChanged();
        }
    }
}
