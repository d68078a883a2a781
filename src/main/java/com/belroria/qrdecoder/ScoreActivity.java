/*
 * Shows the score of one ScanData passed in through the intent and lets the user narrow the date
 * range it covers. onCreate picks the layout by record type and computes the score over the
 * default range. It then fills the percent, the count description and, when present, the start and
 * end date fields. Tapping a date field opens a picker bounded by the other date. Confirming
 * rewrites that field and recomputes the score from both dates as YMD strings. Next closes this
 * screen and opens ReportActivity with the same record.
 */
package com.belroria.qrdecoder;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belroria.entity.ScanData;
import com.belroria.entity.ScoreData;
import com.belroria.qrdecoder.util.Extra;
import com.torvalio.util.DateUtil;
import com.belroria.tbgeneral.R;
import com.torvalio.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class ScoreActivity extends BaseActivity implements View.OnClickListener {


    TextView tv_score;
    TextView et_item1;
    TextView et_item2;

    TextView tv_bestcore;
    TextView tv_num_desc;
    TextView tv_best_score_desc;
    Button bt_next;
    /**
     * This is the record from the intent extra; the initial score, both pickers and the Next
     * button all read it.
     */
    ScanData scanData;
    TextView tv_alert_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            scanData = (ScanData) bundle.get(Extra.SCAN_RESULT);

        // Type 2 records use the "plus" layout, the only one with the date fields, which is why
        // et_item1 and et_item2 are null-checked below.
        if (scanData != null && scanData.getType() == 2)
            customSetContentView(R.layout.activity_score_plus);
        else
            customSetContentView(R.layout.activity_score);
        initView();

        // compute the score
        ScoreData scoreData = scanData.scoreCompute(null, null);
        // Passing two nulls computes over the record's default range. The returned start and end
        // times then seed the date fields.
        tv_score.setText(scoreData.percent);
        tv_num_desc.setText(scoreData.countDesc);


        // Dates are written through covertAmerican and read back from the fields with getMDYDate
        // when a picker opens.
        if (et_item1 != null)
            et_item1.setText(DateUtil.covertAmerican(scoreData.startTime));
        if (et_item2 != null)
            et_item2.setText(DateUtil.covertAmerican(scoreData.endTime));

        tv_alert_text = findViewById(R.id.tv_alert_text);
        // The percent string is stripped of its % sign and parsed, so "75%" gives 75, which clears
        // the alert text. Below 70, the layout's alert text stays.
        int percentInt = Integer.parseInt(scoreData.percent.replace("%", ""));
        if (percentInt >= 70)
            tv_alert_text.setText("");
    }

    public void initView() {
        findViewById(R.id.li_back).setOnClickListener(this);
        et_item1 = findViewById(R.id.et_item1);
        et_item2 = findViewById(R.id.et_item2);
        tv_bestcore = findViewById(R.id.tv_bestcore);
        tv_score = findViewById(R.id.tv_score);
        tv_num_desc = findViewById(R.id.tv_num_desc);
        tv_best_score_desc = findViewById(R.id.tv_best_score_desc);

        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);

        tv_bestcore.setText(StringUtils.getStringByKey(R.string.result_title_score, this));
        tv_best_score_desc.setText(StringUtils.getStringByKey(R.string.result_title_score_desc, this));

        // Listeners are attached only when the fields exist, so the et_item cases in onClick only
        // run with the type-2 layout.
        if (et_item1 != null)
            et_item1.setOnClickListener(this);

        if (et_item2 != null)
            et_item2.setOnClickListener(this);

    }


    /**
     * Both date cases share this dialog and read it inside their confirm listeners, so each tap
     * replaces it with a new dialog.
     */
    DatePickerDialog pickerDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // This screen is finished before ReportActivity starts, so going back from the
                // report does not return here.
                finish();
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra(Extra.SCAN_RESULT, scanData);
                startActivityWithAnimation(intent);
                break;
            case R.id.et_item1:
                // Both dates are read from the fields. endDate is final because the confirm
                // listener uses it to rebuild the range.
                Date date = DateUtil.getMDYDate(et_item1.getText().toString());
                final Date endDate = DateUtil.getMDYDate(et_item2.getText().toString());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date.getTime());
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // No date-set listener is passed; the choice is read from the DatePicker when the
                // positive button is pressed.
                pickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        null, year, month, day);
                // A start date after the end date cannot be picked.
                pickerDialog.getDatePicker().setMaxDate(endDate.getTime());

                pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "CONFIRM",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                //通过DatePicker获得选择的日期
                                Calendar calendar = Calendar.getInstance();

                                // Calendar.getInstance keeps the current time of day; only the
                                // year, month and day come from the picker. DatePicker months are
                                // zero-based like Calendar's, so they pass straight through.
                                calendar.set(Calendar.YEAR, pickerDialog.getDatePicker().getYear());
                                calendar.set(Calendar.MONTH, pickerDialog.getDatePicker().getMonth());
                                calendar.set(Calendar.DAY_OF_MONTH, pickerDialog.getDatePicker().getDayOfMonth());

                                Date startDate = calendar.getTime();

                                String s = DateUtil.getMDY(startDate.getTime());
                                et_item1.setText(s);

                                // scoreCompute takes YMD strings, not the MDY text shown in the
                                // fields.
                                String start = DateUtil.getStringYMD(startDate);
                                String end = DateUtil.getStringYMD(endDate);

                                // compute the score
                                ScoreData scoreData = scanData.scoreCompute(start, end);
                                tv_score.setText(scoreData.percent);
                                tv_num_desc.setText(scoreData.countDesc);
                            }
                        });

                pickerDialog.show();
                break;
            case R.id.et_item2:
                Date enddate = DateUtil.getMDYDate(et_item2.getText().toString());
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(enddate.getTime());
                final Date startdate = DateUtil.getMDYDate(et_item1.getText().toString());

                int year2 = calendar2.get(Calendar.YEAR);
                int month2 = calendar2.get(Calendar.MONTH);
                int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

                pickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        null, year2, month2, day2);

                // The end date can range from the start date up to today.
                pickerDialog.getDatePicker().setMinDate(startdate.getTime());
                pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        "CONFIRM", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //通过DatePicker获得选择的日期
                                Calendar calendar = Calendar.getInstance();

                                calendar.set(Calendar.YEAR, pickerDialog.getDatePicker().getYear());
                                calendar.set(Calendar.MONTH, pickerDialog.getDatePicker().getMonth());
                                calendar.set(Calendar.DAY_OF_MONTH, pickerDialog.getDatePicker().getDayOfMonth());

                                Date enddate = calendar.getTime();

                                String s = DateUtil.getMDY(enddate.getTime());
                                et_item2.setText(s);
                                // startdate was read when the dialog opened, so the range pairs
                                // the shown start with the newly picked end.
                                String start = DateUtil.getStringYMD(startdate);
                                String end = DateUtil.getStringYMD(enddate);
                                // compute the score
                                ScoreData scoreData = scanData.scoreCompute(start, end);
                                tv_score.setText(scoreData.percent);
                                tv_num_desc.setText(scoreData.countDesc);
                            }
                        });

                pickerDialog.show();
                break;

            case R.id.li_back:
                finishWithAnimation();
                break;
        }
    }
}
