/*
 * Holds therapy summary values decoded from one JSON object. There is one static parser for each
 * of three key layouts, plus two factories that build placeholder records. The aggregate parser
 * fills the summary strings and device serial, the daily parser fills the date, usage and index
 * strings, and the V2 parser fills the int fields. Each parser leaves every other field at its
 * Java default. Where a string is also needed as a number, the parser stores a numeric copy beside
 * it, but skips that parse when the value is the "--" marker that createEmptyData also writes.
 */
package com.belroria.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class UData implements Serializable {

    /**
     * Summary fields filled by fromQRJson from keys whose names carry spaces and units;
     * createEmptyData sets each of them to "--".
     */
    public String CAI;
    public String AvgMeanPressure;
    public String Best30DayStartDate;
    public String AverageP95;
    public String Best30DayAdherenceScore;
    public String AvgDailyCompliance;
    public String AvgAHI;
    public String DaysofTherapy;
    public String DaysofTherapyPer;

    public String HighLeakTime;
    public String org;


    public String AverageLeakage;
    public String Best30DayEndDate;
    public String uMeanSpO2;
    public String DeviceSN;
    public String DayCount;

    /**
     * Numeric copy of DayCount; it stays 0 when DayCount is "--".
     */
    public int DayCountOfInt;


    /**
     * Per-day fields filled by fromQRPlusJson; their int and float copies below stay 0 when the
     * source string is "--".
     */
    public String Date;
    public String Compliance;
    public String AHI;
    public String AI;
    public String HI;


    public String P95;
    public String MeanP;
    public float MeanPOfFloat;
    public int DateOfInt;


    public int ComplianceOfInt;


    //QrV2
    public int ubest30;
    /**
     * Filled by fromQRV2Json, where optInt gives 0 for a missing or non-numeric key;
     * createEmptyNewData sets -1 instead, so -1 marks a record built without any JSON.
     */
    public int uUseDays;
    public int uMeanITime;
    public int AvgResRate;
    public int uSpontaneousInspRatio;
    public int uAvgMinuteVent;
    public int uValidDays;
    public int uSpontaneousExpRatio;
    public int uAvgTidalVolume;
    public int uMeanP;
    public int uMeanPR;
    public int uCAI;
    public int uComplMinute;
    public int uLowSpo2;
    public int uLeak95;
    public int uLeakMinutes;
    public int uP95;
    public int uLeakPercent;
    public int uSNI;
    public int uODI;
    public int uPeriod;
    public int uLeak;
    /**
     * Read from the "org" key by the V2 parser and kept apart from org, which the other two
     * parsers fill.
     */
    public String orgX;
    public int uAI;
    public int uVt95;
    public int uAHI;
    /**
     * Receives the "uMeanSpO2" key, because the name uMeanSpO2 already belongs to the string field
     * set from "meanSpO2".
     */
    public int uMeanSpO2X;



    /**
     * Copies each V2 key into the int field of the same name; only uMeanSpO2 and org go to
     * differently named fields. No key is required: a missing one gives 0, or an empty string for
     * org.
     */
    public static UData fromQRV2Json(JSONObject object) {
        UData uData = new UData();

        uData.AvgResRate = object.optInt("AvgResRate");
        uData.orgX = object.optString("org");
        uData.uAHI = object.optInt("uAHI");
        uData.uAI = object.optInt("uAI");
        uData.uAvgMinuteVent = object.optInt("uAvgMinuteVent");
        uData.uAvgTidalVolume = object.optInt("uAvgTidalVolume");
        uData.uCAI = object.optInt("uCAI");
        uData.uComplMinute = object.optInt("uComplMinute");
        uData.uLeak = object.optInt("uLeak");
        uData.uLeak95 = object.optInt("uLeak95");
        uData.uLeakMinutes = object.optInt("uLeakMinutes");
        uData.uLeakPercent = object.optInt("uLeakPercent");
        uData.uLowSpo2 = object.optInt("uLowSpo2");
        uData.uMeanITime = object.optInt("uMeanITime");
        uData.uMeanP = object.optInt("uMeanP");
        uData.uMeanPR = object.optInt("uMeanPR");
        uData.uMeanSpO2X = object.optInt("uMeanSpO2");
        uData.uODI = object.optInt("uODI");
        uData.uP95 = object.optInt("uP95");
        uData.uPeriod = object.optInt("uPeriod");
        uData.uSNI = object.optInt("uSNI");
        uData.uSpontaneousExpRatio = object.optInt("uSpontaneousExpRatio");
        uData.uSpontaneousInspRatio = object.optInt("uSpontaneousInspRatio");
        uData.uUseDays = object.optInt("uUseDays");
        uData.uValidDays = object.optInt("uValidDays");
        uData.uVt95 = object.optInt("uVt95");
        uData.ubest30 = object.optInt("ubest30");

        return uData;
    }

    /**
     * Builds a V2-style record with every int metric at -1; orgX and all string fields stay null.
     */
    public static UData createEmptyNewData() {
        UData uData = new UData();
        uData.AvgResRate = -1;
        uData.uAHI = -1;
        uData.uAI = -1;
        uData.uAvgMinuteVent = -1;
        uData.uAvgTidalVolume = -1;
        uData.uCAI = -1;
        uData.uComplMinute = -1;
        uData.uLeak = -1;
        uData.uLeak95 = -1;
        uData.uLeakMinutes = -1;
        uData.uLeakPercent = -1;
        uData.uLowSpo2 = -1;
        uData.uMeanITime = -1;
        uData.uMeanP = -1;
        uData.uMeanPR = -1;
        uData.uMeanSpO2X = -1;
        uData.uODI = -1;
        uData.uP95 = -1;
        uData.uPeriod = -1;
        uData.uSNI = -1;
        uData.uSpontaneousExpRatio = -1;
        uData.uSpontaneousInspRatio = -1;
        uData.uUseDays = -1;
        uData.uValidDays = -1;
        uData.uVt95 = -1;
        uData.ubest30 = -1;
        return uData;
    }

    /**
     * Builds an aggregate-style placeholder in which every summary string is "--" and the serial
     * and day count come from the arguments, e.g. daycount 30 gives DayCount "30" and
     * DayCountOfInt 30. The per-day fields stay null.
     */
    public static UData createEmptyData(String sn, int daycount) {
        UData emptyUData = new UData();
        emptyUData.CAI = "--";
        emptyUData.AvgMeanPressure = "--";
        emptyUData.Best30DayStartDate = "--";
        emptyUData.AverageP95 = "--";
        emptyUData.Best30DayAdherenceScore = "--";
        emptyUData.AvgDailyCompliance = "--";
        emptyUData.AvgAHI = "--";
        emptyUData.DaysofTherapy = "--";
        emptyUData.DaysofTherapyPer = "--";
        emptyUData.HighLeakTime = "--";
        emptyUData.org = "--";
        emptyUData.AverageLeakage = "--";
        emptyUData.Best30DayEndDate = "--";
        emptyUData.uMeanSpO2 = "--";

        emptyUData.DeviceSN = sn;
        emptyUData.DayCount = "" + daycount;
        emptyUData.DayCountOfInt = daycount;

        return emptyUData;
    }

    /**
     * Parses one daily record. optString returns an empty string for a missing key, and that is
     * not "--", so a missing Date, Compliance or Mean P reaches the number parse and throws
     * NumberFormatException.
     */
    public static UData fromQRPlusJson(JSONObject object) {
        UData uData = new UData();

        uData.HighLeakTime = object.optString("High Leak Time");
        uData.HI = object.optString("HI");
        uData.Date = object.optString("Date");
        if (!uData.Date.equals("--")) {
            // Removes every dash and parses what is left, e.g. "12-34" becomes 1234; any other
            // non-digit character makes parseInt throw.
            uData.DateOfInt = Integer.parseInt(uData.Date.replace("-", ""));
        }
        uData.Compliance = object.optString("Compliance");
        if (!uData.Compliance.equals("--")) {
            // Drops the colon of an hh:mm value, e.g. "07:30" becomes 730, so the number keeps
            // hours and minutes as digits rather than counting minutes.
            uData.ComplianceOfInt = Integer.parseInt(uData.Compliance.replace(":", ""));
        }
        uData.CAI = object.optString("CAI");
        uData.AHI = object.optString("AHI");
        uData.AI = object.optString("AI");
        uData.MeanP = object.optString("Mean P");
        if (!uData.MeanP.equals("--")) {
            // Strips only the "hPa" suffix before parsing, e.g. "8.5hPa" becomes 8.5f; any other
            // unit text makes parseFloat throw.
            uData.MeanPOfFloat = Float.parseFloat(uData.MeanP.replace("hPa", ""));
        }
        uData.org = object.optString("org");
        uData.P95 = object.optString("P95");
        uData.uMeanSpO2 = object.optString("meanSpO2");

        return uData;

    }

    /**
     * Parses the aggregate record; apart from Day Count, every value is kept as the string given.
     */
    public static UData fromQRJson(JSONObject object) {
        UData uData = new UData();
        uData.DaysofTherapy = object.optString("Days of Therapy(>=4hrs)");
        uData.AvgMeanPressure = object.optString("Avg.Mean Pressure(cmH2O)");
        uData.AvgAHI = object.optString("Avg.AHI");
        uData.DayCount = object.optString("Day Count");
        if (!uData.DayCount.equals("--")) {
            // Parses Day Count unless it is "--"; an empty or non-integer value throws
            // NumberFormatException.
            uData.DayCountOfInt = Integer.parseInt(uData.DayCount);
        }
        uData.CAI = object.optString("CAI");
        uData.Best30DayAdherenceScore = object.optString("Best 30-Day Adherence Score");
        uData.org = object.optString("org");
        uData.DaysofTherapyPer = object.optString("Days of Therapy(%)");
        uData.Best30DayStartDate = object.optString("Best 30-Day Start Date");
        uData.DeviceSN = object.optString("Device SN");
        uData.Best30DayEndDate = object.optString("Best 30-Day End Date");
        uData.HighLeakTime = object.optString("High Leak (>90LPM) Time(%)");
        uData.AverageLeakage = object.optString("Average Leakage");
        uData.AvgDailyCompliance = object.optString("Avg.Daily Compliance (hh:mm)");
        uData.AverageP95 = object.optString("Average P95(cmH2O)");
        uData.uMeanSpO2 = object.optString("meanSpO2");

        return uData;
    }

}
