/*
 * Shows a line chart of daily compliance hours, with a button that toggles between portrait and
 * landscape. reloadData stores the scan data and rebuilds the chart series. The chart's vertical
 * scale depends on the orientation held in requestedOrientation. tochangeScreen updates that
 * orientation and the toggle icon, and can tell the ReportViewCallback. Changing orientation does
 * not redraw the chart by itself, so the new division count only takes effect on the next
 * initLineGraphicView call.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.entity.DayData;
import com.belroria.entity.ScanData;
import com.torvalio.util.DateUtil;
import com.belroria.qrdecoder.util.MultiLanguageUtils;
import com.belroria.tbgeneral.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ReportChartView extends LinearLayout implements View.OnClickListener {
    Context context;
    LinearLayout li_screen;
    TextView tv_screen;
    LineGraphicView lineGraphicView;
    /**
     * Starts in portrait; init also sets portrait explicitly.
     */
    int requestedOrientation =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    ScanData scanData;

    public int getRequestedOrientation() {
        return requestedOrientation;
    }

    /**
     * This must run before initLineGraphicView, which reads scanData.dayList without a null check.
     */
    public void reloadData(ScanData scanData){
        this.scanData= scanData;
        initLineGraphicView();
    }

    public ReportChartView(Context context) {
        super(context);
        init(context);
    }

    public ReportChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Builds one y value and one date label per DayData, then derives the axis step and the axis
     * top. The bound starts at 8 and rises to the largest whole-hour value plus one. Minutes raise
     * the point but not the bound, so 8 h 59 min plots at about 8.98 under a bound of 9. Example:
     * a largest value of 10 h gives a bound of 11. In portrait, 11/8 rounds up to a step of 2,
     * giving a top of 2*9 = 18. In landscape the default bound of 8 gives a step of 2 and a top of
     * 2*6 = 12.
     */
    public void initLineGraphicView()
    {
        ArrayList<Double> Datas=new ArrayList<>();
        ArrayList<String> dates=new ArrayList<>();
        int maxcompliance=8;//曲线最大值，默认为8
        SimpleDateFormat simpleDataFormat = new SimpleDateFormat( "MMMM dd", MultiLanguageUtils.getAppLocale( context ) );
        for (DayData dayData : scanData.dayList){
            Datas.add(dayData.ComplianceOfInt+ dayData.ComplianceMinOfInt/60.0);// 把分钟转成小时 约定一天24小时 ，1 分钟约为0.017小时
                dates.add(simpleDataFormat.format( DateUtil.getYMDDate(dayData.Date)));
            if(maxcompliance<dayData.ComplianceOfInt+1)
            {
                maxcompliance=dayData.ComplianceOfInt+1;
            }
        }
        // Portrait splits the axis into 8 divisions and landscape into 5.
        int bottomCount=8;
        if(requestedOrientation==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            bottomCount = 5;
        }
        int averageCount=getChartAverageValue(maxcompliance, bottomCount);
        int maxCount=getChartMaxValue(maxcompliance,averageCount,bottomCount);
        lineGraphicView.setData(Datas,dates,maxCount,averageCount);
    }
    public void init(Context context){
        this.context = context;
        View view = View.inflate(context,R.layout.report_chart, this);
        li_screen = view.findViewById(R.id.li_screen);
        tv_screen = view.findViewById(R.id.tv_screen);
        li_screen.setOnClickListener(this);

        lineGraphicView=findViewById(R.id.line_graphic);
        tochangeScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,false);
    }
    /**
     * Ceiling division, so bootomCount steps reach MaxValue: 8/8 gives 1, and 11/8 gives 2.
     */
    public int getChartAverageValue(int MaxValue,int bootomCount)
    {
        int averageCount,value,leftValue;
        value=MaxValue/bootomCount;
        leftValue=MaxValue%bootomCount;
        averageCount= leftValue == 0 ? value : value + 1;
        return averageCount;
    }
    /**
     * The top is averageCount times bootomCount, or times bootomCount+1 when MaxValue is not a
     * multiple of it: 8 over 8 gives 1*8 = 8, and 11 over 8 gives 2*9 = 18.
     */
    public int getChartMaxValue(int MaxValue,int averageCount,int bootomCount)
    {
        int maxCount,left;
        left=MaxValue%bootomCount;
        maxCount=averageCount*(left== 0 ? bootomCount : bootomCount+1);
        return maxCount;
    }
    private ReportViewCallback callback;
    public void setCallback(ReportViewCallback callback){
        this.callback=callback;
    }

    /**
     * The orientation is recorded first, so the next toggle in onClick and the next chart rebuild
     * both see it. Only landscape and portrait change the icon; other values are stored but leave
     * the icon as it is. The callback fires only when isNeedNoti is true, and init passes false.
     */
    public void tochangeScreen(int screen,boolean isNeedNoti)
    {
        requestedOrientation=screen;
        switch (screen) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: {
                tv_screen.setBackgroundResource(R.drawable.screen_portrait_xxhdpi);
                screen=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
                tv_screen.setBackgroundResource(R.drawable.screen_landscape_xxhdpi);
                screen=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            default:
                break;
        }

        if(callback!=null&&isNeedNoti) {
            callback.changeScreen(screen);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap flips between the two orientations and always notifies the callback; any other
        // stored orientation is left alone.
        switch (v.getId()) {

            case R.id.li_screen: {
                switch (requestedOrientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: {
                        tochangeScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,true);
                    }
                    break;
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
                        tochangeScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,true);
                    }
                    default:
                        break;
                }
            }
            break;

            default:
                break;
        }
    }
}
