/*
 * Shows report cards for the periods of 1, 7, 30, 90, 182 and 365 days in a CardView, with a row
 * of dot images marking the current card. reloadData turns ScanData.udatas into an ordered card
 * list via sortData. initPoints then rebuilds the dots and the card adapter. CardView reports page
 * changes through change, which moves the highlighted dot. cards, printlist and currentPostion are
 * shared between these steps.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belroria.entity.ScanData;
import com.belroria.entity.UData;
import com.belroria.qrdecoder.widgets.cardview.CardView;
import com.belroria.qrdecoder.widgets.cardview.MyCardAdapter;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ReportPageView extends LinearLayout implements CardView.ChangeListener {
    CardView cardView;
    LinearLayout li_prints;
    Context context;
    List<ImageView> printlist;
    int print_width =0;
    /**
     * Index of the highlighted card; it is kept across reloads and wrapped by the card count
     * wherever it is used.
     */
    int currentPostion = 0;
    ArrayList<UData> cards ;
    ScanData scanData;

    public void reloadData(ScanData _scanData){
        scanData=_scanData;
        cards.clear();
        cards=sortData(scanData.udatas, scanData.getUmachineid());
        // If the sorted list is empty, the dots and adapter are not rebuilt and keep their
        // previous content.
        if(cards.size()==0)return;
        initPoints();
    }

    /**
     * Keeps only the first UData whose DayCount string matches a listed period. Later duplicates
     * are ignored because a period is removed from the set once matched. Periods still in the set
     * afterwards get a placeholder from UData.createEmptyData.
     */
    public ArrayList<UData> sortData(List<UData> datas,String umachineId){
        HashSet<String> dateCounts= new HashSet<>();
        dateCounts.add("1");
        dateCounts.add("7");
        dateCounts.add("30");
        dateCounts.add("90");
        dateCounts.add("182");
        dateCounts.add("365");
        HashMap<String,UData> tmpDatas= new HashMap<>();
        for (UData uData:datas) {
            String dayCount= uData.DayCount;
            if(dateCounts.contains(dayCount)) {
                // Keys are zero-padded to five digits so that string sorting matches numeric
                // order: 7 becomes 00007 and sorts before 00030, while an unpadded 7 would sort
                // after 30.
                tmpDatas.put(String.format("%05d", uData.DayCountOfInt),uData);
                dateCounts.remove(dayCount);
            }
        }
        Iterator<String> iter=dateCounts.iterator();
        while (iter.hasNext()){
            String k= iter.next();
            int dataCount=Integer.parseInt(k);
            tmpDatas.put(String.format("%05d", dataCount), UData.createEmptyData(umachineId,dataCount));
        }
        List<String> keys= CollectionsUtil.coverToList(tmpDatas.keySet());
        Collections.sort(keys);
        ArrayList<UData> uDatas= new ArrayList<>();
        for (String key:keys){
            uDatas.add( tmpDatas.get(key));
        }
        return uDatas;
    }

    public ReportPageView(Context context) {
        super(context);
        init(context);
    }

    public ReportPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        this.context=context;
        cards= new ArrayList<>();
        View view = View.inflate(context, R.layout.fragment_report_page, this);

        li_prints = view.findViewById(R.id.li_prints);
        // The dimension in pixels, truncated to int, serves as both the width and the height of
        // each dot.
        print_width = (int)context.getResources().getDimension(R.dimen.print_width);
        currentPostion = 0;
        cardView = view.findViewById(R.id.cardView1);

    }

    public void initPoints() {
        li_prints.removeAllViews();
        printlist = new ArrayList<ImageView>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(print_width, print_width);
        // setMargins takes pixels, giving 5 px on each side of every dot.
        params.setMargins(5, 0, 5, 0);
        int size=cards.size();
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(context);
            img.setLayoutParams(params);
            img.setScaleType( ImageView.ScaleType.FIT_XY);
            img.setTag(i);
            // The modulo keeps a stale position inside the new card count; for example, 7 with 6
            // cards highlights dot 1.
            if (currentPostion % size== i) {
                img.setImageResource(R.drawable.print_page_choose);
            } else {
                img.setImageResource(R.drawable.print_page);
            }
            li_prints.addView(img);
            printlist.add(img);
        }


        // Each call registers this view as the page listener and sets a fresh adapter filled with
        // the current cards.
        cardView.setChangeListener(this);
        MyCardAdapter adapter  =new MyCardAdapter(context);
        adapter.fillData(cards);
        cardView.setAdapter(adapter);
    }

    @Override
    public void change(int position) {
        // Wraps the reported position into the card range, so 8 with 6 cards selects 2. This
        // relies on printlist holding one dot per card, as built by initPoints.
        currentPostion = position % cards.size();
        for (int i = 0; i < cards.size(); i++) {
            ImageView img = printlist.get(i);
            if (i == currentPostion) {
                img.setImageResource(R.drawable.print_page_choose);
            } else {
                img.setImageResource(R.drawable.print_page);
            }

        }

    }

}
