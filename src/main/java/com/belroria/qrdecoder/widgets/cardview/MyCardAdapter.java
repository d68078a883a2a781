/*
 * Shows a list of report cards, one per UData entry, each inflated from report_card_item_layout
 * and held in a FrameLayout with a card background. fillData replaces the entries, getView creates
 * or reuses the holder, and getCardView sets the card's background image from the entry's day
 * count. getCardView also gives the card's inner ListView a new MyCardInfoAdapter for that entry's
 * rows.
 */
package com.belroria.qrdecoder.widgets.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.belroria.entity.UData;
import com.belroria.tbgeneral.R;
import com.torvalio.util.LogUtil;

import java.util.ArrayList;

public class MyCardAdapter extends BaseAdapter {

    Context ctx;
    /**
     * This stays the same list object for the adapter's lifetime. fillData copies elements into
     * it, so the caller's list reference is never stored.
     */
    public ArrayList<UData> mData;

    public MyCardAdapter(Context context) {
        ctx = context;
        mData = new ArrayList<>();

    }

    /**
     * Clears and refills the existing list rather than replacing it. datas must not be null.
     */
    public void fillData(ArrayList<UData> datas) {
        mData.clear();
        mData.addAll(datas);
    }

    @Override
    public int getCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    protected View getCardView(int position, final View convertView,
                               ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(
                    R.layout.report_card_item_layout, parent, false);
        } else
            ((FrameLayout) view).getChildAt(1).setVisibility(View.VISIBLE);

        ImageView bg = view.findViewById(R.id.icodereport_bg);
        UData uData = (UData) getItem(position);
        // Only the day counts 1, 7, 30, 60, 90, 182 and 365 pick a background. Any other count
        // leaves the ImageView showing what it already held, which on a reused card is the
        // previous entry's image.
        if (uData.DayCountOfInt == 1) {
            bg.setImageResource(R.drawable.icodereport_1);
        } else if (uData.DayCountOfInt == 7) {
            bg.setImageResource(R.drawable.icodereport_7);
        } else if (uData.DayCountOfInt == 30) {
            bg.setImageResource(R.drawable.icodereport_30);
        } else if (uData.DayCountOfInt == 60) {
            bg.setImageResource(R.drawable.icodereport_60);
        }
        else if (uData.DayCountOfInt == 90) {
            bg.setImageResource(R.drawable.icodereport_90);
        }
        else if (uData.DayCountOfInt == 182) {
            bg.setImageResource(R.drawable.icodereport_182);
        }
        else if (uData.DayCountOfInt == 365) {
            bg.setImageResource(R.drawable.icodereport_365);
        }

        ListView listView = view.findViewById(R.id.listview);
        // A new inner adapter is made on every bind, so the inner list always shows the rows of
        // the entry at this position.
        MyCardInfoAdapter adapter = new MyCardInfoAdapter(ctx, uData);

        LogUtil.d("position:", position + ";");

        listView.setAdapter(adapter);


        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cardLayout = (FrameLayout) convertView;
        if (cardLayout == null) {
            cardLayout = new FrameLayout(ctx);
            View childView = getCardView(position, null, cardLayout);
            cardLayout.addView(childView);
            cardLayout.setBackgroundResource(R.drawable.cardview_bg);
        } else {
            View childView = cardLayout.getChildAt(0);
            View cardView = getCardView(position, childView, cardLayout);
            cardLayout.removeView(childView);
            cardLayout.addView(cardView);
        }
        return cardLayout;
    }

}
