/*
 * Inflates a layout that holds a CardView and a row of dot indicators, and fills both from a list
 * of UDataCom. reloadData builds one ImageView dot per item and marks the current one. It then
 * registers this view as the card listener and gives CardView a CardAdapter over the same list.
 * Each swipe calls change with CardView's growing position, which this view wraps by the list size
 * to pick the highlighted dot. Each card shows a background picked by the item's DayCountOfInt and
 * a ListView of the item's rows filled by SetAdapter.
 */
package com.belroria.qrdecoder.widgets.cardviewv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belroria.entity.model.UDataCom;
import com.belroria.qrdecoder.adapters.SetAdapter;
import com.belroria.qrdecoder.widgets.cardview.CardView;
import com.belroria.tbgeneral.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Second report page: one card per period of the list built by ComUtils.getDataCom, each listing
 * its SetData rows, with the same dot row as ReportPageView.
 */
public class ReportPageV2View extends LinearLayout implements CardView.ChangeListener {
    CardView cardView;
    LinearLayout li_prints;
    Context context;
    /**
     * One dot per card, in card order; rebuilt on every reloadData.
     */
    List<ImageView> printlist = new ArrayList<>();
    int print_width = 0;
    /**
     * Wrapped index of the shown card, kept across reloads so the highlight starts where it was.
     */
    int currentPostion = 0;
    List<UDataCom> cards = new ArrayList<>();

    public ReportPageV2View(Context context) {
        super(context);
        init(context);
    }

    public ReportPageV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportPageV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.fragment_report_page, this);
        li_prints = view.findViewById(R.id.li_prints);
        print_width = (int) context.getResources().getDimension(R.dimen.print_width);
        cardView = view.findViewById(R.id.cardView1);
    }

    public void reloadData(List<UDataCom> datas) {
        cards = datas;
        // An empty list returns before the dots or the cards are touched, so the previous ones
        // stay on screen.
        if (cards.size() == 0) return;
        li_prints.removeAllViews();
        printlist = new ArrayList<>();
        // All dots share one LayoutParams object: print_width square, with 5px margins on each
        // side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(print_width, print_width);
        params.setMargins(5, 0, 5, 0);
        for (int i = 0; i < cards.size(); i++) {
            ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            li_prints.addView(img);
            printlist.add(img);
        }
        // Highlights a dot before the adapter is set; with a shorter new list, the stored index is
        // wrapped again here.
        change(currentPostion);
        cardView.setChangeListener(this);
        cardView.setAdapter(new CardAdapter(context, cards));
    }

    @Override
    public void change(int position) {
        // CardView's position only grows, so with 3 cards a position of 7 highlights dot 1.
        currentPostion = position % cards.size();
        for (int i = 0; i < printlist.size(); i++) {
            printlist.get(i).setImageResource(i == currentPostion ? R.drawable.print_page_choose : R.drawable.print_page);
        }
    }

    /**
     * A card per UDataCom: the period's background and its rows through SetAdapter.
     */
    static class CardAdapter extends BaseAdapter {
        Context ctx;
        List<UDataCom> mData;

        CardAdapter(Context ctx, List<UDataCom> mData) {
            this.ctx = ctx;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new card frame is built on every call and convertView is never reused, which
            // matches CardView passing null.
            FrameLayout cardLayout = new FrameLayout(ctx);
            cardLayout.setBackgroundResource(R.drawable.cardview_bg);
            View view = LayoutInflater.from(ctx).inflate(R.layout.report_card_item_layout, cardLayout, false);
            cardLayout.addView(view);
            UDataCom data = mData.get(position);
            ImageView bg = view.findViewById(R.id.icodereport_bg);
            // Only these day counts have a matching background; any other count leaves the
            // layout's own image.
            switch (data.DayCountOfInt) {
                case 1: bg.setImageResource(R.drawable.icodereport_1); break;
                case 7: bg.setImageResource(R.drawable.icodereport_7); break;
                case 30: bg.setImageResource(R.drawable.icodereport_30); break;
                case 60: bg.setImageResource(R.drawable.icodereport_60); break;
                case 90: bg.setImageResource(R.drawable.icodereport_90); break;
                case 182: bg.setImageResource(R.drawable.icodereport_182); break;
                case 365: bg.setImageResource(R.drawable.icodereport_365); break;
                default: break;
            }
            // Each card gets its own SetAdapter, filled with that period's rows.
            SetAdapter adapter = new SetAdapter(ctx);
            adapter.reData(data.getList());
            ((ListView) view.findViewById(R.id.listview)).setAdapter(adapter);
            return cardLayout;
        }
    }
}
