/*
 * Gathers the pages of one scanned device record, parses them into rows and derives scores from
 * them. addData parses each page with QRData, files it in jsonPage under its page number, and sets
 * finished once the distinct pages reach the head's uWholeNum. Text holding an "SN" key is instead
 * decoded as icode strings and rebuilt as a one-page record. buildData folds the @Transient page
 * collections into jsonData and sourceData. On the way back, loadData restores them and
 * loadJSONData parses the pages again into datas and udatas. scoreCompute and exportDayData read
 * udatas, and type chooses the layout they expect.
 */
package com.belroria.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.shizhefei.db.annotations.Id;
import com.shizhefei.db.annotations.Transient;
import com.belroria.deeper.Deeper;
import com.belroria.icode.ICodeParser;
import com.belroria.icode.VtltICode;
import com.torvalio.util.DateUtil;
import com.torvalio.entity.BaseEntity;
import com.torvalio.util.CheckUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanData extends BaseEntity {
    /**
     * 未完成
     */
    @Transient
    public final static int STATUS_WAITING = 0;
    /**
     * 正确
     */
    @Transient
    public final static int STATUS_SUCCESS = 1;
    /**
     * 错误
     */
    @Transient
    public final static int STATUS_FAIL = 2;

    /**
     * Page JSON keyed by the page's uCurrentNum as a decimal string. Keys are unique, so the map
     * size is the number of distinct pages received.
     */
    @Transient
    public HashMap<String, String> jsonPage = new HashMap<String, String>();
    /**
     * Raw scanned strings in arrival order, one for each accepted page with a non-empty source.
     * decodeSaveALL replaces the list with seven entries, using an empty string wherever an icode
     * was absent.
     */
    @Transient
    public List<String> sourcePage = new ArrayList<String>();
    /**
     * Parsed pages, with all of their rows joined in page order in udatas. loadJSONData rebuilds
     * both lists, and addData appends to them.
     */
    @Transient
    public List<QRData> datas = new ArrayList<QRData>();
    @Transient
    public List<UData> udatas = new ArrayList<UData>();
    /**
     * Filled by exportDayData, with one entry per row of a QR plus record.
     */
    @Transient
    public List<DayData> dayList = new ArrayList<DayData>();
    /**
     * icode
     */
    @Transient
    public final static int TYPE_ICODE = 0;
    /**
     * qr
     */
    @Transient
    public final static int TYPE_QR = 1;
    /**
     * qr plus
     */
    @Transient
    public final static int TYPE_QR_PLUS = 2;
    /**
     * qr ver2
     */
    @Transient
    public final static int TYPE_QR_V_TWO = 3;

    @Id(autoIncrement = true)
    public long id;
    /**
     * 记录标题
     */
    private String title;
    /**
     * 机器ID
     */
    private String umachineid;
    /**
     * 测量时间
     */
    private String umachinetime;
    /**
     * 与服务器帐号关联用的pin（type=0 的icode用,为机器上的SN号）
     */
    private String upin;
    /**
     * scan result list data (json)
     */
    private String jsonData;
    /**
     * 是否完成
     */
    @Transient
    private boolean finished;
    /**
     * 扫描后分析的结果类型
     */
    private int type;
    /**
     * 扫描后分析的结果状态
     */
    private int status;
    /**
     * 原始数据json
     */
    private String sourceData;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 过滤数据范围
     */
    private List<UData> filterData(String startTime, String endTime) {
        // With both bounds null the live udatas list itself is returned, not a copy.
        if (startTime == null && endTime == null) {
            return udatas;
        }
        // Dashes are removed and the remainder is parsed as an int, so a yyyy-MM-dd bound becomes
        // yyyyMMdd and is compared inclusively with each row's DateOfInt.
        String fromDate = startTime.replace("-", "");
        String toDate = endTime.replace("-", "");
        int beginId = Integer.parseInt(fromDate);
        int endId = Integer.parseInt(toDate);
        List<UData> tempList = new ArrayList<UData>();
        for (UData data : udatas) {
            if (data.DateOfInt >= beginId && data.DateOfInt <= endId) {
                tempList.add(data);
            }
        }

        return tempList;
    }

    /**
     * 计算 最佳分数
     */
    public ScoreData scoreCompute(String startTime, String endTime) {
        ScoreData scoreData = new ScoreData();
        scoreData.percent = "0%";
        scoreData.countDesc = "0/30";
        // For non-plus types, the first row with DayCountOfInt 90 supplies a preformatted score.
        // For example, "83% (25/30)" drops ")" and splits on " (" into percent "83%" and countDesc
        // "25/30". QR ver2 rows give the period and the best-30 day count as uPeriod and ubest30.
        if (type != TYPE_QR_PLUS) {
            // Only the first row whose period is 90 is used, even when its score text is null.
            // startTime and endTime are ignored on this path, and the result's dates stay null.
            for (UData data : udatas) {
                if ((type == TYPE_QR_V_TWO ? data.uPeriod : data.DayCountOfInt) == 90) {
                    // For QR ver2, integer division gives 25 * 100 / 30 = 83, so ubest30 of 25
                    // builds "83% (25/30)".
                    String score = type == TYPE_QR_V_TWO ? data.ubest30 * 100 / 30 + "% (" + data.ubest30 + "/30)" : data.Best30DayAdherenceScore;
                    if (score != null) {
                        String[] items = score.replace(")", "").split(" \\(");
                        if (items.length > 0) {
                            scoreData.percent = items[0];
                        }
                        if (items.length > 1) {
                            scoreData.countDesc = items[1];
                        }

                    }
                    break;
                }
            }
            return scoreData;
        }

        // QR plus path: the rows inside the bounds are tallied per Date string.
        List<UData> tempList = filterData(startTime, endTime);
        final int windowDays = 30;
        // The TreeMap orders dates as strings, which matches date order for a fixed-width,
        // year-first format. Rows that share a Date add together, so a date with two rows of 400
        // or more adds 2 to a window.
        SortedMap<String, Integer> is400Map = new TreeMap<String, Integer>();
        Integer count;
        for (UData item : tempList) {
            int hasUse = item.ComplianceOfInt >= 400 ? 1 : 0;
            count = is400Map.get(item.Date);
            if (count == null) {
                is400Map.put(item.Date, new Integer(hasUse));
            } else {
                is400Map.put(item.Date, new Integer(count + hasUse));
            }
        }

        // Each window is 30 dates long. Up to 30 dates give a single window starting at the first
        // date.
        int maxPeriod = is400Map.size() - windowDays + 1;
        if (maxPeriod < 1) {
            maxPeriod = 1;
        }
        int maxDays = 0;
        int toIndex;
        int hasUseDays;
        List<String> dates = new ArrayList<String>(is400Map.keySet());
        // Slides the 30-date window one date at a time and keeps the largest sum. With 35 dates,
        // maxPeriod is 6 and the windows start at indexes 0 to 5. The window counts dates present
        // in the data, not calendar days.
        for (int i = 0; i < maxPeriod; i++) {
            toIndex = i + windowDays;
            // Caps the end of the window when there are fewer than 30 dates, so the single window
            // covers all of them.
            if (toIndex > is400Map.size()) {
                toIndex = is400Map.size();
            }
            hasUseDays = 0;
            for (String date : dates.subList(i, toIndex)) {
                hasUseDays += is400Map.get(date);
            }
            if (hasUseDays > maxDays) {
                maxDays = hasUseDays;
            }
        }
        // startTime and endTime report the first and last dates in the filtered rows, not the
        // bounds of the best window. With no rows they stay null.
        int size = dates.size();
        if (size != 0) {
            scoreData.startTime = dates.get(0);
            scoreData.endTime = dates.get(size - 1);
        }

        // The percent is truncated: 25 use days gives 25 / 30f * 100 = 83.33, shown as "83%", with
        // countDesc "25/30".
        scoreData.percent = (int) (maxDays / (float) windowDays * 100) + "%";
        scoreData.countDesc = maxDays + "/" + windowDays;

        return scoreData;
    }

    /**
     * 导出天信息
     */
    public void exportDayData() {
        // Only QR plus records are exported; for other types dayList is left unchanged.
        if (type != TYPE_QR_PLUS) {
            return;
        }
        List<DayData> lDayList = new ArrayList<DayData>();
        // Makes one DayData per row, not per calendar day; rows that share a Date are not merged.
        for (UData udata : udatas) {
            DayData dayData = new DayData();
            dayData.Date = udata.Date;
            // ComplianceOfInt is split as hhmm, so 725 gives 7 hours and 25 minutes. A minute part
            // of 60 or more carries into the hours, so 790 becomes 8 hours and 30 minutes.
            int compHour = udata.ComplianceOfInt / 100;
            int compMinter = udata.ComplianceOfInt % 100;
            dayData.ComplianceOfInt += compHour;
            if (dayData.ComplianceMinOfInt + compMinter >= 60) {
                dayData.ComplianceOfInt++;
                dayData.ComplianceMinOfInt += compMinter;
                dayData.ComplianceMinOfInt -= 60;
            } else {
                dayData.ComplianceMinOfInt += compMinter;
            }
            dayData.MeanPOfFloat += udata.MeanPOfFloat;

            dayData.uDataList.add(udata);
            lDayList.add(dayData);
        }
        // Cleared only after the new list is fully built, then refilled from it.
        dayList.clear();
        dayList.addAll(lDayList);
    }

    /**
     * load jsonPage data into datas
     */
    public void loadJSONData() {
        // Pages are replayed in page number order. A page that fails to parse stops the loop, and
        // the pages before it stay loaded.
        try {
            // Both lists are cleared first, so a reload does not duplicate rows. umachineid and
            // umachinetime are filled from a page head only while they are still empty, so the
            // lowest-numbered page that has them wins.
            datas.clear();
            udatas.clear();
            List<String> indexs = new ArrayList<String>();
            for (String index : jsonPage.keySet()) {
                indexs.add(index);
            }
            // Keys are compared as integers, so page 10 sorts after page 9. A non-numeric key
            // throws here, the exception is caught below, and both lists stay empty.
            Collections.sort(indexs, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
            for (String index : indexs) {
                JSONObject dataJson = new JSONObject(jsonPage.get(index));
                QRData qrData = QRData.fromJson(dataJson);
                QRCodeHead head = qrData.qrCodeHead;
                if (getUmachineid() == null || getUmachineid().length() == 0) {
                    setUmachineid(head.uMachineID);
                }
                if (getUmachinetime() == null || getUmachinetime().length() == 0) {
                    setUmachinetime(head.uMachineTime);
                }
                datas.add(qrData);
                udatas.addAll(qrData.uDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * load  data
     */
    public void loadData() {
        try {
            // Reverses buildData by rebuilding the transient page collections from the stored
            // strings. If sourceData fails to parse, the exception skips the code below, and
            // jsonPage keeps its earlier contents.
            sourcePage.clear();

            if (sourceData != null) {
                JSONArray dataJsons = new JSONArray(sourceData);
                for (int j = 0; j < dataJsons.length(); j++) {
                    // Each element of the stored array is cast to String, matching the strings
                    // that buildData wrote.
                    sourcePage.add((String) dataJsons.opt(j));
                }
            }

            jsonPage.clear();
            if (jsonData != null) {
                JSONObject JsonDatas = new JSONObject(jsonData);
                Iterator itor = JsonDatas.keys();
                // Each key of jsonData is a page number, and each value is read back with
                // getString as that page's JSON text.
                for (String index; itor.hasNext(); ) {
                    index = (String) itor.next();
                    jsonPage.put(index, JsonDatas.getString(index));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * build data
     */
    public void buildData() {
        // Call this before storing: it folds sourcePage into a JSON array string and jsonPage into
        // a JSON object string keyed by page number.
        try {
            if (sourcePage != null) {
                sourceData = new JSONArray(sourcePage).toString();
            }
            if (jsonPage != null) {
                jsonData = new JSONObject(jsonPage).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理icode透传过来的数据(正则表达式)
     */
    public Map dataRex(String json) {
        // Splits on every comma. For each piece with a colon, it drops one character on either
        // side of the key, and takes the value from two characters past the colon up to but not
        // including the last character. "SN":"A1" gives key SN and value A1. This assumes quoted
        // keys and values with no spaces, and a value containing a comma is cut apart. A piece
        // that fails is printed and skipped.
        Map map = new HashMap();
        for (String item : json.split(",")) {
            try {
                int start = item.indexOf(":");
                if (start != -1) {
                    String key = item.substring(1, start - 1);
                    String value = item.substring(start + 2, item.length() - 1);
                    Log.d("", "key:" + key + "  value:" + value);
                    map.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /**
     * 处理icode透传过来的数据
     */
    public JSONObject loadUData(String icode, String sn, ICodeParser parser) throws Exception {
        // Starts from a row of "--" placeholders with a Day Count of 0. This row is returned
        // unchanged when decoding fails or yields null, so every icode slot still produces a row.
        JSONObject object = new JSONObject();
        object.put("Device SN", sn);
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
        VtltICode vtlt = null;
        try {
            if (sn.length() == 1) {
                sn = sn.substring(2);
            }
            // An exception from parser.decode is printed and handled the same way as a null
            // result.
            vtlt = parser.decode(icode, sn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vtlt == null) {
            return object;
        }
        // Once decoding succeeds, Device SN and org both take sn.
        object.put("Device SN", sn);
        object.put("org", sn);
        object.put("Day Count", vtlt.getPeriod());
        // The therapy day count depends on getiCodeType. For types 15 and 16 it is rebuilt from
        // the percent, so 83 percent of a 30-day period gives (int)(83 * 30 / 100 + 0.5) = 25.
        // Type 0 uses getValidDays directly, and other types show 0.
        if (vtlt.getiCodeType() == 15 || vtlt.getiCodeType() == 16) {
            object.put("Days of Therapy(>=4hrs)", (int) (vtlt.getTheraPercent() * (float) vtlt.getPeriod() / 100 + 0.5f));
        } else if (vtlt.getiCodeType() == 0) {
            object.put("Days of Therapy(>=4hrs)", vtlt.getValidDays());
        } else {
            object.put("Days of Therapy(>=4hrs)", 0);
        }


        if (vtlt.getiCodeType() == 15 || vtlt.getiCodeType() == 16) {
            object.put("Days of Therapy(%)", String.format("%d%s", vtlt.getTheraPercent(), "%"));
        } else if (vtlt.getiCodeType() == 0) {
            // Type 0 shows the percent with one decimal: 24 valid days out of 30 gives "80.0%".
            object.put("Days of Therapy(%)", String.format("%.1f%s", vtlt.getValidDays() * 100 / (float) vtlt.getPeriod(), "%"));
        } else {
            object.put("Days of Therapy(%)", "--");
        }


        // Minutes are shown as h:mm, so 425 gives "7:05". P95 and mean pressure are scaled by 0.5
        // with one decimal, so 20 gives "10.0hPa". AHI is scaled by 0.1, so 35 gives "3.5".
        object.put("Avg.Daily Compliance (hh:mm)", String.format("%d:%02d", vtlt.getComplMinute() / 60, vtlt.getComplMinute() % 60));
        object.put("Average P95(cmH2O)", String.format("%.1fhPa", vtlt.getP95() * 0.5));
        object.put("Avg.Mean Pressure(cmH2O)", String.format("%.1fhPa", vtlt.getMeanP() * 0.5));
        object.put("Avg.AHI", String.format("%.1f", vtlt.getAhi() * 0.1));
        // For type 16, getLeak is not shown as a percent; it is used below as a day offset.
        if (vtlt.getiCodeType() != 16) {
            object.put("High Leak (>90LPM) Time(%)", String.format("%d%s", vtlt.getLeak(), "%"));
        } else {
            object.put("High Leak (>90LPM) Time(%)", "--");
        }
        // Adds 0.15 before scaling: 25 best days gives 25.15 * 100 / 30 = 83.83, truncated to "83%
        // (25/30)".
        object.put("Best 30-Day Adherence Score", String.format("%d%s%d%s", (int) ((vtlt.getBest30() + 0.15) * 100 / 30), "% (", vtlt.getBest30(), "/30)"));
        if (vtlt.getiCodeType() == 16) {
            // Type 16 counts the best window back from getCollected: the end date is getLeak days
            // before it, and the start date is 30 days before that end.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(vtlt.getCollected());
            calendar.add(Calendar.DATE, -vtlt.getLeak());
            Date endDate = calendar.getTime();
            calendar.add(Calendar.DATE, -30);
            object.put("Best 30-Day Start Date", DateUtil.getStringYMD(calendar.getTime()));
            object.put("Best 30-Day End Date", DateUtil.getStringYMD(endDate));
        } else {
            object.put("Best 30-Day Start Date", "--");
            object.put("Best 30-Day End Date", "--");
        }

        return object;
    }

    /**
     * 处理icode透传过来的数据
     */
    public boolean decodeSaveALL(Map map) {
        try {
            // Wraps the decoded icodes as a one-page record in the layout that QRData.fromJson
            // reads as plain QR. The head has uWholeNum and uCurrentNum both set to 1, and the
            // uData rows of the iCodeData block come from loadUData.
            JSONObject root = new JSONObject();
            String sn = (String) map.get("SN");
            JSONObject head = new JSONObject();
            head.put("uWholeNum", 1);
            head.put("uCurrentNum", 1);
            // The head uses the SN for the machine ID, the machine type and the GUID, and the
            // current date as the machine time.
            head.put("uMachineID[16]", sn);
            head.put("uMachineTime", DateUtil.getStringYMD(new Date()));
            head.put("uMachineType", sn);
            head.put("uGUID[16]", sn);
            root.put("QRCodeHead", head);
            JSONObject iCodeData = new JSONObject();
            iCodeData.put("uDataType", 1);
            iCodeData.put("uTypeLen", 1);
            iCodeData.put("uParameter", 1);
            iCodeData.put("uDataNum", 1);
            root.put("iCodeData", iCodeData);
            JSONArray uDataJsons = new JSONArray();
            iCodeData.put("uData", uDataJsons);
            ICodeParser parser = new ICodeParser();
            List<String> sources = new ArrayList<String>();

            // Seven slots are decoded in a fixed order: icode1, 7, 30, 60, 90, 182 and 365. A
            // missing icode still gets a placeholder row from loadUData and an empty source
            // string, so rows and sources stay aligned by index.
            int index = 0;
            String icode1 = (String) map.get("icode1");
            if (!CheckUtil.isEmpty(icode1)) {
                sources.add(icode1);
            } else {
                sources.add("");
            }
            uDataJsons.put(index++, loadUData(icode1, sn, parser));

            String icode7 = (String) map.get("icode7");
            if (!CheckUtil.isEmpty(icode7)) {
                sources.add(icode7);
            } else {
                sources.add("");
            }
            uDataJsons.put(index++, loadUData(icode7, sn, parser));

            String icode30 = (String) map.get("icode30");
            if (!CheckUtil.isEmpty(icode30)) {
                sources.add(icode30);
            } else {
                sources.add("");
            }
            uDataJsons.put(index++, loadUData(icode30, sn, parser));

            String icode60 = (String) map.get("icode60");
            if (!CheckUtil.isEmpty(icode60)) {
                sources.add(icode60);
            } else {
                sources.add("");
            }
            uDataJsons.put(index++, loadUData(icode60, sn, parser));

            String icode90 = (String) map.get("icode90");
            if (!CheckUtil.isEmpty(icode90)) {
                sources.add(icode90);
            } else {
                sources.add("");
            }
            uDataJsons.put(index++, loadUData(icode90, sn, parser));

            String icode182 = (String) map.get("icode182");
            if (!CheckUtil.isEmpty(icode182)) {
                sources.add(icode182);
            }else {
                sources.add("");
            }
            uDataJsons.put(index++, loadUData(icode182, sn, parser));

            String icode365 = (String) map.get("icode365");
            if (!CheckUtil.isEmpty(icode365)) {
                sources.add(icode365);
            }else {
                sources.add("");
            }
            uDataJsons.put(index++, loadUData(icode365, sn, parser));
            // root has no "SN" key, so addData parses it as a normal page instead of coming back
            // here. addData sets the type from QRData, and the next line replaces it with
            // TYPE_ICODE.
            addData(root.toString(), "");
            setType(ScanData.TYPE_ICODE);
            setUpin(sn);
            // addData skipped the empty source, so sourcePage is replaced here with the seven
            // collected sources.
            sourcePage.clear();
            sourcePage.addAll(sources);
            setFinished(true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds one scanned page. Text containing the quoted key "SN" is handled as icode data instead.
     * Returns false for a repeated page number or a head with uCurrentNum or uWholeNum of 0, and
     * true when the page is kept. Throws JSONException if json is not a JSON object.
     */
    public boolean addData(String json, String source) throws JSONException {
        //处理icode透传过来的数据
        if (json.indexOf("\"SN\"") != -1) {
            Map map = dataRex(json);
            return decodeSaveALL(map);
        }

        JSONObject object = new JSONObject(json);
        Log.d("扫描后 ScanData addData", "jsonObject:" + object.toString());
        QRData qrData = QRData.fromJson(object);
        QRCodeHead head = qrData.qrCodeHead;
        // The type, the machine fields and the saved preferences are updated before the page
        // checks below, so they change even when the page is then rejected.
        setType(qrData.type);
        // umachineid and umachinetime keep the first non-empty values seen; later pages do not
        // overwrite them.
        if (getUmachineid() == null || getUmachineid().length() == 0) {
            setUmachineid(head.uMachineID);
        }
        if (getUmachinetime() == null || getUmachinetime().length() == 0) {
            setUmachinetime(head.uMachineTime);
        }
        Context context = Deeper.context;
        // The preferences always take this page's head values, replacing earlier ones. commit
        // writes them synchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("uMachineID", head.uMachineID);
        editor.putString("uMachineTime", head.uMachineTime);
        editor.commit();

        int uWholeNum = head.uWholeNum;
        int uCurrentNum = head.uCurrentNum;

        String index = uCurrentNum + "";
        // The duplicate check comes first, so a rescanned page returns false without touching the
        // lists.
        if (jsonPage.containsKey(index)) {
            return false;
        }

        if (uCurrentNum == 0 || uWholeNum == 0) {
            return false;
        }

        jsonPage.put(index, json);
        // An empty source is not recorded, so sourcePage can hold fewer entries than jsonPage.
        if (source.length() > 0) {
            sourcePage.add(source);
        }
        datas.add(qrData);
        udatas.addAll(qrData.uDataList);
        // Becomes true once the number of distinct pages equals uWholeNum. With uWholeNum 3, it
        // turns true on the third distinct page, whatever order the pages arrive in.
        setFinished(uWholeNum == jsonPage.size());

        return true;
    }


    public boolean scanDone() {
        return isFinished();
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public String getUmachineid() {
        return umachineid;
    }

    public void setUmachineid(String umachineid) {
        this.umachineid = umachineid;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * finished is set only by addData, decodeSaveALL and setFinished; loadData and loadJSONData
     * leave it unchanged.
     */
    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUmachinetime() {
        return umachinetime;
    }

    public void setUmachinetime(String umachinetime) {
        this.umachinetime = umachinetime;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public String getUpin() {
        return upin;
    }

    public void setUpin(String upin) {
        this.upin = upin;
    }

}
