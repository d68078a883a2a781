/*
 * Builds a day-by-day usage list for a report and shows it as expandable rows. addDatas reverses
 * the incoming days and treats them as newest first. It fills dayList with placeholder days from
 * the end date back to the newest real day, then each real day followed by placeholders for any
 * calendar gap before the next. getView draws each day's summary, a tap toggles selectPostion and
 * redraws, and the selected row lists one detail line per UData in that day's list.
 */
package com.belroria.qrdecoder.widgets.cardview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.entity.DayData;
import com.belroria.entity.UData;
import com.belroria.qrdecoder.util.ComUtils;
import com.torvalio.util.DateUtil;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ReportMarkManAdapter extends BaseAdapter {
    public List<DayData> dayList;
    Context context;
    /**
     * Position of the single expanded row, or -1 when no row is expanded.
     */
    int selectPostion = -1;

    public ReportMarkManAdapter(Context context) {
        this.context = context;
        dayList = new ArrayList<>();
    }

    //添加源数据，并纠正日期，如果连续日期中缺失中间日期，则补充对应日期和数据
    public void addDatas(List<DayData> tempDayList, String endDateStr) {
        // The list is rebuilt from scratch and the adapter is not notified here, so callers call
        // notifyDataSetChanged afterwards. tempDayList itself is reversed in place. On a
        // ParseException, dayList keeps whatever was added before the failure.
        dayList.clear();
        try {
            int dayCount = 0;
            // An empty input leaves dayList empty and never reads endDateStr.
            if (tempDayList.size() > 0) {
                Collections.reverse(tempDayList); //反转列表顺序
                Date beginDate = DateUtil.parse(tempDayList.get(0).Date);
                endDateStr = endDateStr.replace(" ", "");
                Date endDate = DateUtil.parse(endDateStr);
                long diff = endDate.getTime() - beginDate.getTime();
                // Rounded, as a day across a daylight-saving change has 23 or 25 hours.
                int countDay = (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
                Calendar dayAfterEnd = Calendar.getInstance();
                dayAfterEnd.setTime(endDate);
                // Starting one day after the end date makes the end date itself the first
                // placeholder. Example: if the end date is three days after the newest entry,
                // countDay is 3 and placeholders are added for the end date and the two days
                // before it, then the real entry follows.
                dayAfterEnd.add(Calendar.DAY_OF_MONTH, 1);
                dayCount += addMissingDays(countDay, dayAfterEnd.getTimeInMillis(), dayCount, beginDate);
                int index = 0;
                for (; index < tempDayList.size(); index++) {
                    // The replacement keeps only the entry's date and drops its own uDataList and
                    // pressure.
                    if (tempDayList.get(index).ComplianceOfInt == 0 && tempDayList.get(index).ComplianceMinOfInt == 0) { //如果遍历到没有使用数据的日期，以空数据补充
                        DayData day = new DayData();
                        day.Date = tempDayList.get(index).Date;
                        day.ComplianceMinOfInt = 0;
                        day.ComplianceOfInt = 0;
                        day.MeanPOfFloat = 0;
                        UData uData = getuData();
                        List mUdata = new ArrayList();
                        mUdata.add(uData);
                        day.uDataList = mUdata;
                        dayList.add(day);
                    } else {
                        dayList.add(tempDayList.get(index));
                    }

                    if (index + 1 < tempDayList.size()) {
                        Date e1 = DateUtil.parse(tempDayList.get(index).Date);
                        Date d1 = DateUtil.parse(tempDayList.get(index + 1).Date);
                        long diff2 = e1.getTime() - d1.getTime();
                        int diffDay = (int) Math.round(diff2 / (24 * 60 * 60 * 1000.0));
                        // This fills the gap between neighbouring entries. Example: for entries
                        // three days apart, diffDay is 3, placeholders are added for the two days
                        // between them, and the third step reaches d1 and stops.
                        dayCount += addMissingDays(diffDay, e1.getTime(), dayCount, d1);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //补充缺失的天数，位置ListView最后面
    private int addMissingDays(int countDay, long beginTime, int exsitDay, Date endDate) {
        // Steps back one calendar day at a time from beginTime and adds a placeholder for each
        // step. It stops when countDay steps are taken, when endDate is reached, or when the
        // running total passes 512. The returned count includes a step that stopped on endDate or
        // on the cap, so it can be one more than the placeholders actually added.
        int dayCount = 0;
        for (; countDay > 0; countDay--) {
            dayCount++;
            // exsitDay carries the total from earlier calls, so the 512 limit applies across the
            // whole addDatas run rather than per gap.
            if (exsitDay + dayCount > 512)
                break;
            // Calendar days, so a daylight-saving change keeps dd at midnight.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(beginTime);
            calendar.add(Calendar.DAY_OF_MONTH, -dayCount);
            Date dd = calendar.getTime();
            if (dd.getTime() - endDate.getTime() == 0) {
                break;
            }
            String dateTemp = DateUtil.getStringYMD(dd);
            DayData day = new DayData();
            day.Date = dateTemp;
            day.ComplianceMinOfInt = 0;
            day.ComplianceOfInt = 0;
            day.MeanPOfFloat = 0;
            UData uData = getuData();
            List mUdata = new ArrayList();
            mUdata.add(uData);
            day.uDataList = mUdata;
            dayList.add(day);
        }
        return dayCount;
    }

    /**
     * Placeholder detail with dashes for every measure and "00:00" compliance. Its AHI of "-"
     * makes getView print "-" for HI.
     */
    private UData getuData() {
        UData uData = new UData();
        uData.HighLeakTime = "-";
        uData.HI = "-";
        uData.Compliance = "00:00";
        uData.CAI = "-";
        uData.AHI = "-";
        uData.AI = "-";
        uData.MeanP = "-";
        uData.org = "-";
        uData.P95 = "-";
        uData.uMeanSpO2 = "-";
        return uData;
    }


    @Override
    public int getCount() {
        return dayList.size();
    }

    @Override
    public Object getItem(int position) {
        return dayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no state carries
        // over between rows.
        convertView = View.inflate(context, R.layout.report_markman_list_item, null);
        LinearLayout li_detail = convertView.findViewById(R.id.li_detail); //第二层
        LinearLayout li_content = convertView.findViewById(R.id.li_content); //第一层内容布局
        LinearLayout li_day_detail = convertView.findViewById(R.id.day_detail); //第二层中的第三层
        final DayData data = dayList.get(position);

        final TextView date = convertView.findViewById(R.id.day_date_time);
        TextView compliance = convertView.findViewById(R.id.day_compliance);
        TextView pressure = convertView.findViewById(R.id.day_pressure);
        final TextView ivItemChoose = convertView.findViewById(R.id.tv_jt);
        String dayDate = data.Date;
        if (dayDate.equals("--")) {
        } else {
            dayDate = DateUtil.covertAmerican(dayDate);
        }
        date.setText(dayDate);
        // Hours and minutes are padded to two digits, so 7 and 5 give "07:05". Placeholder days
        // show "00:00".
        compliance.setText(String.format("%02d", data.ComplianceOfInt) + ":"
                + String.format("%02d", data.ComplianceMinOfInt));
        // The float is concatenated into text, so a placeholder's 0 shows as "0.0".
        pressure.setText(data.MeanPOfFloat + "");


        TextView report_markman_p = convertView.findViewById(R.id.report_markman_p);
        report_markman_p.setText(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.p5, context)));

        TextView report_markman_mean = convertView.findViewById(R.id.report_markman_mean);
        report_markman_mean.setText(ComUtils.getXJBcmH2O(StringUtils.getStringByKey(R.string.mean_pressure_, context)));
        li_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the expanded row collapses it, and tapping any other row moves the
                // expansion there, so at most one row is open. notifyDataSetChanged then redraws
                // every row with the new state.
                if (selectPostion == position) {
                    selectPostion = -1;
                } else {
                    selectPostion = position;
                }
                notifyDataSetChanged();
            }
        });

        //第三层，只在展开的前提加载
        if (li_day_detail.getChildCount() > 0)
            li_day_detail.removeAllViews();
        if (selectPostion == position) {

            ivItemChoose.setBackgroundResource(R.drawable.more_arrow_up);
            li_detail.setVisibility(View.VISIBLE);
            // One detail line is added per UData; placeholder days hold exactly one.
            for (UData bean : data.uDataList) {
                View itemView = View.inflate(context, R.layout.report_markman_second_item, null);
                TextView compliance_time_text = itemView.findViewById(R.id.compliance_time_text);
                TextView p_time_text = itemView.findViewById(R.id.p_time_text);
                TextView pressure_text = itemView.findViewById(R.id.pressure_text);
                TextView ai_text = itemView.findViewById(R.id.ai_text);
                TextView hi_text = itemView.findViewById(R.id.hi_text);
                TextView cai_text = itemView.findViewById(R.id.cai_text);
                TextView leak_time_text = itemView.findViewById(R.id.leak_time_text);

                compliance_time_text.setText(bean.Compliance);
                p_time_text.setText(bean.P95.replace("hPa", ""));
                pressure_text.setText(bean.MeanP.replace("hPa", ""));
                ai_text.setText(bean.AI);
                if (bean.AHI.equals("-")) {
                    hi_text.setText("-");
                } else {
                    hi_text.setText(getHI(bean.AHI, bean.AI));
                }
                cai_text.setText(bean.CAI);
                // When CheckUtil.isEmpty reports the high-leak time empty, the layout's own text
                // is kept.
                if (!CheckUtil.isEmpty(bean.HighLeakTime)) {
                    leak_time_text.setText(bean.HighLeakTime);
                }

                li_day_detail.addView(itemView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            ivItemChoose.setBackgroundResource(R.drawable.more_arrow_down);
            li_detail.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * HI is AHI minus AI, and text that does not parse counts as 0. Example: "5.5" and "2" give
     * "3.50", and "5.5" and "-" give "5.50". String.format uses the default locale, so the decimal
     * separator may be a comma.
     */
    public String getHI(String AHI, String AI) {
        float ahi = 0f, ai = 0f;
        try {
            ahi = Float.parseFloat(AHI);
        } catch (Exception e) {
        }
        try {
            ai = Float.parseFloat(AI);
        } catch (Exception e) {
        }
        float hi = ahi - ai;
        return String.format("%.02f", hi);
    }
}
