/*
 * Collects up to six scanned code strings, one per period row (1, 7, 30, 90, 182 and 365 days),
 * plus a device serial, and turns them into one stored scan record. On Next, decodeSaveALL calls
 * loadUData for each non-empty row. loadUData decodes the code against the serial with the shared
 * ICodeParser and returns a JSON object of formatted values. A period mismatch, a failed decode or
 * an exception stops the save with a toast. Otherwise the record is inserted, an upload starts and
 * ReportActivity opens with it.
 */
package com.belroria.qrdecoder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belroria.entity.ScanData;
import com.belroria.icode.ICodeParser;
import com.belroria.icode.VtltICode;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.util.Extra;
import com.torvalio.util.DateUtil;
import com.belroria.qrdecoder.util.UploadUtil;
import com.belroria.qrdecoder.widgets.ResultItemView;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScanResultActivity extends BaseActivity implements View.OnClickListener {

    Button bt_next;
    /**
     * This is the only view bound by ButterKnife; the others are looked up in initView.
     */
    @BindView(R.id.tv_back)
    TextView tv_back;
    LinearLayout li_all;
    /**
     * These are the periods each row must decode to, as checked in decodeSaveALL: item1 is 1 day,
     * item2 is 7, item3 is 30, item5 is 90, item6 is 182 and item7 is 365. item8 holds the device
     * serial.
     */
    ResultItemView rv_item1;
    ResultItemView rv_item2;
    ResultItemView rv_item3;
    ResultItemView rv_item5;
    ResultItemView rv_item6;
    ResultItemView rv_item7;
    ResultItemView rv_item8;
    ImageView image_desc_info;
    InputMethodManager inputMethodManager;
    /**
     * The parser is created once in onCreate and reused for every decode in loadUData.
     */
    ICodeParser iCodeParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customSetContentView(R.layout.activity_scan_result);
        // Binding must come before initView, which calls setText on tv_back; before binding that
        // field is null.
        ButterKnife.bind(this);
        iCodeParser = new ICodeParser();
        initView();
    }

    public void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        findViewById(R.id.li_back).setOnClickListener(this);
        li_all = findViewById(com.torvalio.R.id.li_all);
        image_desc_info = findViewById(R.id.image_desc_info);
        // The help image appears from the serial row's info icon and hides again when tapped.
        image_desc_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_desc_info.setVisibility(View.INVISIBLE);
            }
        });
        li_all.setOnClickListener(this);
        tv_back.setText(R.string.scanresult_back_hint);

        rv_item1 = findViewById(R.id.rv_item1);
        rv_item2 = findViewById(R.id.rv_item2);
        rv_item3 = findViewById(R.id.rv_item3);
        rv_item5 = findViewById(R.id.rv_item5);
        rv_item6 = findViewById(R.id.rv_item6);
        rv_item7 = findViewById(R.id.rv_item7);
        rv_item8 = findViewById(R.id.rv_item8);

        rv_item1.initView(R.drawable.icodereport_1);
        rv_item2.initView(R.drawable.icodereport_7);
        rv_item3.initView(R.drawable.icodereport_30);
        rv_item5.initView(R.drawable.icodereport_90);
        rv_item6.initView(R.drawable.icodereport_182);
        rv_item7.initView(R.drawable.icodereport_365);
        rv_item8.initView(R.drawable.devicesn_ico);

        bt_next = findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        rv_item8.showInfo(true);
        rv_item8.setListener(new ResultItemView.ResultItemViewListener() {
            @Override
            public void infoClick() {
                image_desc_info.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Returns a JSON object of report values for one code. Every key starts as a placeholder
     * ("--", or 0 for Day Count). An empty code or a null decode therefore returns a complete
     * object whose Day Count of 0 matches no period in decodeSaveALL. Keys not set below keep
     * their placeholder.
     */
    public JSONObject loadUData(String code) throws Exception {

        JSONObject object = new JSONObject();
        object.put("Device SN", "--");
        object.put("org", "--");
        object.put("Day Count", 0);
        object.put("Days of Therapy(>=4hrs)", "--");
        object.put("Days of Therapy(%)", "--");
        object.put("Avg.Daily Compliance (hh:mm)", "--");
        object.put("Average P95(cmH2O)", "--");
        object.put("Avg.Mean Pressure(cmH2O)", "--");
        object.put("Avg.AHI", "--");
        object.put("High Leak (>90LPM) Time(%)", "--");
        object.put("Best 30-Day Adherence Score", "--");
        object.put("Best 30-Day Start Date", "--");
        object.put("Best 30-Day End Date", "--");
        object.put("meanSpO2", "--");


        // An 11-character serial loses its first three characters before it is used to decode and
        // stored as Device SN; other lengths pass unchanged.
        String sn = rv_item8.getContent();
        if (!CheckUtil.isEmpty(sn) && sn.length() == 11) {
            sn = sn.substring(3);
        }


        if (CheckUtil.isEmpty(code))
            return object;


        VtltICode iCode = iCodeParser.decode(code, sn);
        if (iCode == null)
            return object;
        object.put("Device SN", sn);
        // org takes the 1-day row's content, whichever row is being decoded.
        object.put("org", rv_item1.getContent());
        object.put("Day Count", iCode.getPeriod());
        int thera_days = 0;
        // Types 15 and 16 derive the days from a percentage, rounded half up: 85% of 7 is 5.95,
        // plus 0.5 gives 6.45, truncated to 6. Type 0 uses getValidDays directly, and other types
        // keep 0.
        if (iCode.getiCodeType() == 15 || iCode.getiCodeType() == 16) {
            thera_days = (int) ((float) iCode.getTheraPercent() * iCode.getPeriod() / 100.0f + 0.5f);
        } else if (iCode.getiCodeType() == 0) {
            thera_days = iCode.getValidDays();
        }
        object.put("Days of Therapy(>=4hrs)", thera_days);
        String thera_days_percent = "--";
        // Types 15 and 16 print the stored percentage. Type 0 computes it with one decimal, so 20
        // of 30 days gives "66.7%". Other types keep "--".
        if (iCode.getiCodeType() == 15 || iCode.getiCodeType() == 16) {
            thera_days_percent = String.format("%d%s", iCode.getTheraPercent(), "%");
        } else if (iCode.getiCodeType() == 0) {
            float theratemp = (float) iCode.getValidDays() * 100 / iCode.getPeriod();
            thera_days_percent = String.format("%.1f%s", theratemp, "%");
        }
        object.put("Days of Therapy(%)", thera_days_percent);
        // For example, 425 minutes prints as "7:05".
        object.put("Avg.Daily Compliance (hh:mm)", String.format("%d:%02d", iCode.getComplMinute() / 60, iCode.getComplMinute() % 60));


        // Pressures are stored in half units, so 21 prints as "10.5hPa".
        object.put("Average P95(cmH2O)", String.format("%.1fhPa", iCode.getP95() * 0.5));
        object.put("Avg.Mean Pressure(cmH2O)", String.format("%.1fhPa", iCode.getMeanP() * 0.5));

        // AHI is stored in tenths, so 37 prints as "3.7".
        object.put("Avg.AHI", String.format("%.1f", iCode.getAhi() * 0.1));
        String hightLeak = "--";
        // Type 16 shows no leak value and keeps "--".
        if (iCode.getiCodeType() != 16) {
            hightLeak = String.format("%d%s", iCode.getLeak(), "%");
        }
        object.put("High Leak (>90LPM) Time(%)", hightLeak);
        // 0.15 is added before scaling and the result is truncated. best30 of 24 gives 24.15 * 100
        // / 30 = 80.5, cast to 80, so "80% (24/30)". best30 of 30 gives 100.5, so "100% (30/30)".
        object.put("Best 30-Day Adherence Score", String.format("%d%s%d%s", (int) ((iCode.getBest30() + 0.15) * 100 / 30.0), "% (", iCode.getBest30(), "/30)"));


        return object;
    }


    /**
     * Decodes the non-empty rows in period order and checks each Day Count against that row's
     * period. Returns the stored ScanData, or null after a toast. Null comes back on a mismatch
     * (including a code that failed to decode), when all rows are empty, or on any exception.
     * Nothing is stored unless every non-empty row passes.
     */
    public ScanData decodeSaveALL() {
        try {
            JSONObject data = new JSONObject();
            JSONObject QRCodeHead = new JSONObject();
            int wholeNum = 1;
            int curentWholeNum = 1;
            // Header counts are fixed at 1 of 1. The three identity fields take the raw serial
            // text, not the trimmed serial that loadUData uses.
            QRCodeHead.put("uWholeNum", wholeNum);
            QRCodeHead.put("uCurrentNum", curentWholeNum);
            QRCodeHead.put("uMachineID[16]", rv_item8.et_item.getText().toString());
            QRCodeHead.put("uMachineTime", DateUtil.getStringYMD(new Date()));
            QRCodeHead.put("uMachineType", rv_item8.et_item.getText().toString());
            QRCodeHead.put("uGUID[16]", rv_item8.et_item.getText().toString());
            data.put("QRCodeHead", QRCodeHead);


            JSONObject iCodeData = new JSONObject();
            iCodeData.put("uDataType", 1);
            iCodeData.put("uTypeLen", 1);
            iCodeData.put("uParameter", 1);
            iCodeData.put("uDataNum", 1);

            List<String> sourcePage = new ArrayList<>();

            data.put("iCodeData", iCodeData);

            JSONArray jsuData = new JSONArray();
            // The array is attached before it is filled. Later entries still appear in
            // data.toString() because the same array object is held.
            iCodeData.put("uData", jsuData);
            //判断日期是否存在的同时，判断icode内的日期和对应日期是否符合
            if (rv_item1.getContent().length() > 0) {
                sourcePage.add(rv_item1.getContent());
                JSONObject iData = loadUData(rv_item1.getContent());
                int count = iData.optInt("Day Count");
                // A wrong period or an undecoded code (Day Count 0) aborts the whole save.
                if (count != 1) {
                    ToastUtil.showStringToast(getString(R.string.iCode_Day_Count_Data_Error_1));
                    return null;
                }

                jsuData.put(iData);
            }

            if (rv_item2.getContent().length() > 0) {
                sourcePage.add(rv_item2.getContent());
                JSONObject iData = loadUData(rv_item2.getContent());
                int count = iData.optInt("Day Count");
                if (count != 7) {
                    ToastUtil.showStringToast(getString(R.string.iCode_Day_Count_Data_Error_7));
                    return null;
                }
                jsuData.put(iData);
            }

            if (rv_item3.getContent().length() > 0) {
                sourcePage.add(rv_item3.getContent());
                JSONObject iData = loadUData(rv_item3.getContent());
                int count = iData.optInt("Day Count");
                if (count != 30) {
                    ToastUtil.showStringToast(getString(R.string.iCode_Day_Count_Data_Error_30));
                    return null;
                }
                jsuData.put(iData);
            }

            if (rv_item5.getContent().length() > 0) {
                sourcePage.add(rv_item5.getContent());
                JSONObject iData = loadUData(rv_item5.getContent());
                int count = iData.optInt("Day Count");
                if (count != 90) {
                    ToastUtil.showStringToast(getString(R.string.iCode_Day_Count_Data_Error_90));
                    return null;
                }
                jsuData.put(iData);
            }

            if (rv_item6.getContent().length() > 0) {
                sourcePage.add(rv_item6.getContent());
                JSONObject iData = loadUData(rv_item6.getContent());
                int count = iData.optInt("Day Count");
                if (count != 182) {
                    ToastUtil.showStringToast(getString(R.string.iCode_Day_Count_Data_Error_182));
                    return null;
                }
                jsuData.put(iData);
            }


            if (rv_item7.getContent().length() > 0) {
                sourcePage.add(rv_item7.getContent());
                JSONObject iData = loadUData(rv_item7.getContent());
                int count = iData.optInt("Day Count");
                if (count != 365) {
                    ToastUtil.showStringToast(getString(R.string.iCode_Day_Count_Data_Error_365));
                    return null;
                }
                jsuData.put(iData);
            }
            if (jsuData.length() == 0) {
                ToastUtil.showStringToast(getString(R.string.sx_scan_hint));
                return null;
            }
            ScanData scanData = new ScanData();
            scanData.addData(data.toString(), "");
            scanData.setType(0);
            // sourcePage is replaced with the raw codes, in the same order as their decoded
            // entries.
            scanData.sourcePage.clear();
            scanData.sourcePage.addAll(sourcePage);
            ScanDataDao scanDataDao = new ScanDataDao();
            // buildData runs after data and sourcePage are set and before insert.
            scanData.buildData();
            scanDataDao.insert(scanData);
            UploadUtil.startUpload();
            return scanData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.showStringToast(getString(R.string.sx_scan_Decode_Error));
        return null;
    }


    /**
     * Returns true when any of the six code rows has text. The serial row is ignored and nothing
     * is decoded.
     */
    public boolean validateCode() {
        return rv_item1.et_item.getText().toString().length() != 0 ||
                rv_item2.et_item.getText().toString().length() != 0 ||
                rv_item3.et_item.getText().toString().length() != 0 ||
                rv_item5.et_item.getText().toString().length() != 0 ||
                rv_item6.et_item.getText().toString().length() != 0 ||
                rv_item7.et_item.getText().toString().length() != 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // decodeSaveALL has already shown a toast on failure, so a null result just stays
                // on this screen.
                ScanData model = decodeSaveALL();
                if (model != null) {
                    UploadUtil.startUpload();
                    Intent intent = new Intent(this, ReportActivity.class);
                    intent.putExtra(Extra.SCAN_RESULT, model);
                    startActivityWithAnimation(intent);
                }

                break;
            case R.id.li_back:
                finishWithAnimation();
                break;
            default:
                // li_all comes from the library's resources
                if (v.getId() == com.torvalio.R.id.li_all) {
                    // Tapping the background hides the keyboard of the focused view, if there is
                    // one.
                    View focus = getCurrentFocus();
                    if (focus != null) {
                        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
        }
    }
}
