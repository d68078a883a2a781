/*
 * Builds the app's popups through static methods: a full-screen clause window, a year-month-day
 * time picker shown as a dialog at the bottom, and the country popup. showPopCountryWindow wires
 * the country popup to a TextView, calls setData, then shows it, which is the order
 * PopCountryWindow needs.
 */
package com.belroria.qrdecoder.widgets.pop;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belroria.qrdecoder.BaseActivity;
import com.belroria.qrdecoder.util.DisplayUtils;
import com.belroria.tbgeneral.R;

import java.util.Calendar;
import java.util.Date;

public class PopFactory {
    public PopFactory() {
    }

    public static PopClauseWindow getPopClauseWindow(BaseActivity context) {

        // Outside touches do not close it and it takes no focus; width and height both come from
        // the screen size.
        CustomPopuWindConfig customPopuWindConfig = new CustomPopuWindConfig.Builder(context)
                .setOutSideTouchable(false).setFocusable(false).setTouMing(true)
                .setWith(DisplayUtils.getScreenWidth(context))
                .setHigh(DisplayUtils.getScreenHeight(context))
                .build();
        return new PopClauseWindow(customPopuWindConfig, context);
    }

    /**
     * 创建时间选择器
     */
    public static TimePickerView getTimePickerView(final BaseActivity context, Date timeData, final View.OnClickListener clickListener, OnTimeSelectListener timeSelectListener, OnTimeSelectChangeListener timeSelectChangeListener) {

        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        // Without a date, the picker starts on the current date.
        if (timeData != null) {
            selectedDate.setTime(timeData);
        }
        //创建时间范围Calendar对象
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day change; the time of day is kept from the current moment, which
        // the date-only wheels do not show.
        startDate.set(1920, Calendar.JANUARY, 23);
        // Left as the current moment, so no later date can be picked.
        Calendar endDate = Calendar.getInstance();

        // timeSelectListener receives the chosen date, and timeSelectChangeListener receives each
        // wheel change.
        TimePickerView pvTime = new TimePickerBuilder(context, timeSelectListener) //选择后回调
                .setLayoutRes(R.layout.dialog_threewheel, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's confirm button runs the caller's clickListener.
                        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                        tv_confirm.setOnClickListener(clickListener);
                    }
                })
                .setTimeSelectChangeListener(timeSelectChangeListener)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .setDividerColor(ContextCompat.getColor(context, R.color.result_bt_bg_color))
                .setTextColorCenter(ContextCompat.getColor(context, com.luck.picture.lib.R.color.black))
                .setTextColorOut(ContextCompat.getColor(context, R.color.login_bt_bg_color))
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
        // The back key cancels the picker.
        pvTime.setKeyBackCancelable(true);
        // getDialog returns a dialog only in dialog mode, so the null check covers the case where
        // none exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The picker content fills the width and sits at the bottom of its container with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Darkens the screen behind the dialog to half strength.
                dialogWindow.setDimAmount(0.5f);
            }
        }
        return pvTime;
    }

    /**
     * 创建国籍
     */
    public static PopCountryWindow getPopCountryWindow(BaseActivity context) {

        // Focusable is true so the search box can take keyboard input. Height is not set here,
        // unlike the clause window.
        CustomPopuWindConfig customPopuWindConfig = new CustomPopuWindConfig.Builder(context)
                .setOutSideTouchable(false).setFocusable(true).setTouMing(true)
                .setWith(DisplayUtils.getScreenWidth(context))
                .build();
        // Returns the window without data; callers must call setData before show.
        return new PopCountryWindow(customPopuWindConfig, context);
    }

    /**
     * Opens the country pick under tvCountry, which then shows the picked name.
     */
    public static void showPopCountryWindow(BaseActivity context, final TextView tvCountry) {
        // Each call builds a new popup, so its data is loaded again by setData.
        PopCountryWindow popCountryWindow = getPopCountryWindow(context);
        popCountryWindow.setCountryListener(new PopCountryWindow.CountryListener() {
            @Override
            public void dismiss(String cuntry) {
                tvCountry.setText(cuntry);
            }
        });
        popCountryWindow.setData();
        popCountryWindow.show(tvCountry);
    }
}
