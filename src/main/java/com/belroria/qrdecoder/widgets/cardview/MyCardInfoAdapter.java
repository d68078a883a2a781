/*
 * Supplies the rows of one report card's inner list from a single UData, each row being a label
 * and a value with alternating colours. isSingle chooses one of two row layouts from the device
 * serial number. getCount and getView both ask isSingle, which keeps the row count and the
 * position-to-field mapping in step. Pressure and leakage values have their unit text removed, and
 * pressure labels pass through ComUtils.getXJBcmH2O.
 */
package com.belroria.qrdecoder.widgets.cardview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.entity.UData;
import com.belroria.qrdecoder.util.ComUtils;
import com.belroria.tbgeneral.R;
import com.torvalio.util.StringUtils;

public class MyCardInfoAdapter extends BaseAdapter {

    Context ctx;
    /**
     * bean may be null, in which case isSingle answers false. getView, however, reads its fields
     * directly and so needs it set.
     */
    UData bean;

    public MyCardInfoAdapter(Context context, UData bean) {
        ctx = context;
        this.bean = bean;

    }

    @Override
    public int getCount() {
        // Single mode has 11 rows: it adds an HI row but drops the daily-compliance and high-leak
        // rows. The other mode has 12 rows. These counts must match the positions getView handles.
        if (isSingle()){
            return 11;
        }else {
            return 12;
        }
    }

    public boolean isSingle() {
        if (bean == null) {
            return false;
        }
        if (bean.DeviceSN == null) {
            return false;
        }
        // Example: any 8-character serial counts as single. "C1234567890" (11 characters, leading
        // C) also counts as single. An 11-character serial starting with another letter, or a
        // serial of any other length, does not.
        if (bean.DeviceSN.length() == 8) {
            return true;
        } else if (bean.DeviceSN.length() == 11) {
            if (bean.DeviceSN.startsWith("C") || bean.DeviceSN.startsWith("c")
                    || bean.DeviceSN.startsWith("E")
                    || bean.DeviceSN.startsWith("e")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getItem(int position) {
        // No row object is exposed; getView reads everything directly from bean.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled row is reused when given. Every position within getCount resets both the
        // label and the value, so no stale text survives.
        View localView = convertView;
        if (localView == null) {
            localView = LayoutInflater.from(ctx).inflate(
                    R.layout.report_cardinfo_item_layout, parent, false);
        }
        TextView tv_content = localView.findViewById(R.id.tv_content);
        ImageView icon = localView.findViewById(R.id.img_icon);
        LinearLayout li_item_all = localView.findViewById(R.id.li_item_all);
        TextView tv_name = localView.findViewById(R.id.tv_name);
        if (position == 0) {
            tv_name.setText(StringUtils.getStringByKey(
                    R.string.Device_SN, ctx));
            tv_content.setText(bean.DeviceSN);
        } else if (position == 1) {
            tv_name.setText(StringUtils.getStringByKey(
                    R.string.Day_Count, ctx));
            tv_content.setText(bean.DayCount);
        } else if (position == 2) {
            tv_name.setText(StringUtils.getStringByKey(
                    R.string.Days_of_Therapy_D_4hrs, ctx));
            tv_content.setText(bean.DaysofTherapy);
        } else if (position == 3) {
            tv_name.setText(StringUtils.getStringByKey(
                    R.string.Days_of_Therapy_B, ctx));
            tv_content.setText(bean.DaysofTherapyPer);
        } else if (position == 4) {
            // From position 4 onward the two modes diverge. Single mode has no daily-compliance
            // row, so the fields shared with the other mode (P95 through AHI, CAI, leakage and
            // SpO2) sit one position earlier: for example, P95 is at 4 in single mode and at 5
            // otherwise.
            if (isSingle()) {
                tv_name.setText(ComUtils.getXJBcmH2O( StringUtils.getStringByKey(R.string.Average_P95, ctx)));
                // replace strips the unit suffix, so "12.3hPa" becomes "12.3".
                tv_content.setText(bean.AverageP95.replace("hPa", ""));
            }else{
                tv_name.setText(StringUtils.getStringByKey(
                        R.string.Avg_Daily_Compliance, ctx));
                tv_content.setText(bean.AvgDailyCompliance);
            }
        } else if (position == 5) {
            if (isSingle()) {
                tv_name.setText(ComUtils.getXJBcmH2O(StringUtils
                        .getStringByKey(R.string.Avg_Mean_Pressure, ctx)));
                tv_content.setText(bean.AvgMeanPressure.replace("hPa", ""));
            }else{
                tv_name.setText(ComUtils.getXJBcmH2O(StringUtils
                        .getStringByKey(R.string.Average_P95, ctx)));
                tv_content.setText(bean.AverageP95.replace("hPa", ""));
            }

        } else if (position == 6) {
            if (isSingle()) {
                tv_name.setText(StringUtils.getStringByKey(R.string.Avg_AHI, ctx));
                tv_content.setText(bean.AvgAHI);
            }else{
                tv_name.setText(ComUtils.getXJBcmH2O(StringUtils
                        .getStringByKey(R.string.Avg_Mean_Pressure, ctx)));
                tv_content.setText(bean.AvgMeanPressure.replace("hPa", ""));
            }

        } else if (position == 7) {
            if (isSingle()) {
                tv_name.setText(StringUtils.getStringByKey(R.string.hi, ctx));
                // In single mode, position 7 is an HI row whose value is always the placeholder
                // "--". The other mode shows AHI at this position.
                tv_content.setText("--");
            }else{
                tv_name.setText(StringUtils.getStringByKey(R.string.Avg_AHI, ctx));
                tv_content.setText(bean.AvgAHI);
            }
        } else if (position == 8) {

            if (isSingle()) {
                tv_name.setText(StringUtils.getStringByKey(R.string.cai, ctx));
                tv_content.setText(bean.CAI);
            }else{
                tv_name.setText(StringUtils.getStringByKey(R.string.B_Large_Leak_D_90_Time, ctx));
                //大于90%泄漏时间缺失（"--"）时显示为0.0%
                if ("--".equals(bean.HighLeakTime)){
                    tv_content.setText("0.0%");
                }else{
                    tv_content.setText(bean.HighLeakTime);
                }
            }
        } else if (position == 9) {
            if (isSingle()) {
                tv_name.setText(StringUtils.getStringByKey(
                        R.string.Average_Leakage, ctx));
                // The leakage unit suffix is removed the same way, so "20LPM" becomes "20".
                tv_content.setText(bean.AverageLeakage.replace("LPM", ""));
            }else{
                tv_name.setText(StringUtils.getStringByKey(
                        R.string.cai, ctx));
                tv_content.setText(bean.CAI);
            }

        } else if (position == 10) {

            if (isSingle()) {
                String sp02 = "SpO2 (%)";
                SpannableStringBuilder builder = new SpannableStringBuilder(sp02);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
                // The span covers index 3 up to 4, which is the "2" of "SpO2", and draws that
                // digit at half size.
                builder.setSpan(sizeSpan, 3,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_name.setText(builder);
                tv_content.setText(bean.uMeanSpO2);

            }else{
                tv_name.setText(StringUtils.getStringByKey(
                        R.string.Average_Leakage, ctx));
                tv_content.setText(bean.AverageLeakage.replace("LPM", ""));
            }

        } else if (position == 11 && !isSingle()) {
            String sp02 = "SpO2 (%)";
            SpannableStringBuilder builder = new SpannableStringBuilder(sp02);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            builder.setSpan(sizeSpan, 3,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(builder);
            tv_content.setText(bean.uMeanSpO2);
        }

        // Colour depends only on position parity. Odd rows (1, 3, ...) use card_item1_color and
        // the odd left-strip colour, even rows the other pair. Both are set on every call, so
        // recycled rows get repainted.
        if (position % 2 != 0) {
            li_item_all.setBackgroundResource(R.color.card_item1_color);
            icon.setBackgroundResource(R.color.card_item_left_odd);
        } else {
            li_item_all.setBackgroundResource(R.color.card_item2_color);
            icon.setBackgroundResource(R.color.card_item_left_even);
        }
        return localView;
    }

}
