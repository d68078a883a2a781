/*
 * Checks ScanData, the holder of one scan's pages. plusPage and january build JSON plus pages
 * shaped like decoder output, and the tests feed them through addData, buildData with loadData,
 * loadJSONData and scoreCompute. A second ScanData rebuilt from the first one's stored JSON and
 * source strings must give back the same pages, now ordered by page number. The iCode case passes
 * the serial and two codes as a quoted key-value string and reads the seven-span table that
 * results.
 */
package com.belroria.entity;

import static com.belroria.icode.ICodeParserTest.code13;
import static com.belroria.icode.ICodeParserTest.code15;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvalio.util.DateUtil;

import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanDataTest {

    /** A plus page (AbbrDaySum) of whole pages, one row per "date=hh:mm". */
    public static String plusPage(int current, int whole, String... days) throws Exception {
        JSONArray rows = new JSONArray();
        for (String day : days) {
            String[] d = day.split("=");
            rows.put(new JSONObject().put("Date", d[0]).put("Compliance", d[1]).put("Mean P", "8.0hPa"));
        }
        // The head varies with current, so page 2 carries machine ID Y2D20997002 and time
        // 2023-02-02, which lets a test tell which page's head was read.
        return new JSONObject()
                .put("QRCodeHead", new JSONObject().put("uWholeNum", whole).put("uCurrentNum", current)
                        .put("uMachineID[16]", "Y2D2099700" + current).put("uMachineTime", "2023-02-0" + current))
                .put("AbbrDaySum", new JSONObject().put("uData", rows)).toString();
    }

    /** 2023-01-01 to 31, the first `unused` days under 4 h, the rest not. */
    public static String[] january(int unused) {
        String[] days = new String[31];
        for (int i = 0; i < 31; i++) {
            // With unused 1, Jan 1 gets 03:59 and Jan 2 to 31 get 04:00, one minute either side of
            // the 4 h mark.
            days[i] = String.format("2023-01-%02d=%s", i + 1, i < unused ? "03:59" : "04:00");
        }
        return days;
    }

    @Test
    public void pagesAddUntilAllAreInAndSurviveBuildAndLoad() throws Exception {
        ScanData scan = new ScanData();
        String page2 = plusPage(2, 2, "2023-01-03=05:00");
        assertTrue(scan.addData(page2, "qr2"));
        assertFalse(scan.scanDone());
        // A page number already in is refused, and so is page 0 of 2, which leaves page 1 as the
        // only missing page.
        assertFalse(scan.addData(page2, "qr2"));
        assertFalse(scan.addData(plusPage(0, 2, "2023-01-09=05:00"), "qr0"));
        assertTrue(scan.addData(plusPage(1, 2, "2023-01-01=05:00", "2023-01-02=01:00"), "qr1"));
        assertTrue(scan.scanDone());
        assertEquals(ScanData.TYPE_QR_PLUS, scan.getType());
        // The head still comes from page 2, the first page accepted, although page 1 came last;
        // udatas holds three rows, one from page 2 and two from page 1.
        assertEquals("Y2D20997002", scan.getUmachineid());
        assertEquals("2023-02-02", scan.getUmachinetime());
        assertEquals(3, scan.udatas.size());

        scan.buildData();
        ScanData stored = new ScanData();
        stored.setJsonData(scan.getJsonData());
        stored.setSourceData(scan.getSourceData());
        // loadData restores the source strings in arrival order, while loadJSONData below orders
        // pages by number: the head becomes page 1's, "01:00" reads as ComplianceOfInt 100, and
        // page 2's Jan 3 row follows page 1's two rows.
        stored.loadData();
        assertEquals(Arrays.asList("qr2", "qr1"), stored.sourcePage);
        assertEquals(scan.jsonPage, stored.jsonPage);
        stored.loadJSONData();
        assertEquals("Y2D20997001", stored.getUmachineid());
        assertEquals(20230102, stored.udatas.get(1).DateOfInt);
        assertEquals(100, stored.udatas.get(1).ComplianceOfInt);
        assertEquals("2023-01-03", stored.udatas.get(2).Date);

        // pages load by number, page 10 last
        ScanData ten = new ScanData();
        // Pages go in from 10 down to 1; ordering them as text would put page 10 right after page
        // 1 and make the second row Jan 10 instead of Jan 2.
        for (int page = 10; page >= 1; page--) {
            ten.addData(plusPage(page, 10, String.format("2023-01-%02d=05:00", page)), "qr" + page);
        }
        ten.loadJSONData();
        assertEquals("2023-01-02", ten.udatas.get(1).Date);
    }

    @Test
    public void plusScoreIsTheBest30DayWindowWithinTheBounds() throws Exception {
        ScanData scan = new ScanData();
        scan.addData(plusPage(1, 1, january(1)), "qr");
        // Jan 1 is under 4 h, so the best 30-day window is Jan 2 to 31 with 30 of 30 days; start
        // and end report the bounds of the data, not of the window.
        ScoreData all = scan.scoreCompute(null, null);
        assertEquals("100%", all.percent); // the last window, Jan 2..31
        assertEquals("30/30", all.countDesc);
        assertEquals("2023-01-01", all.startTime);
        assertEquals("2023-01-31", all.endTime);

        // Bounded to Jan 1 to 11, only Jan 2 to 11 count, 10 days over a base that stays 30, so
        // 10/30 shows as 33%.
        ScoreData some = scan.scoreCompute("2023-01-01", "2023-01-11");
        assertEquals("33%", some.percent); // Jan 2..11, both bounds inclusive
        assertEquals("10/30", some.countDesc);
        assertEquals("2023-01-11", some.endTime);
    }

    @Test
    public void passedOnICodesDecodeIntoTheSevenSpans() throws Exception {
        String sn = "A1B2C3D4";
        String code30 = code13(sn, 30, 25);
        String code90 = code15("8835024570325", sn); // type 16: leak 3 is the days since the best window
        ScanData scan = new ScanData();
        // The source name is empty; sourcePage gets seven slots, with the 30-day code in slot 2,
        // the 90-day code in slot 4 and empty strings elsewhere.
        assertTrue(scan.addData("\"SN\":\"" + sn + "\",\"icode30\":\"" + code30 + "\",\"icode90\":\"" + code90 + "\"", ""));
        assertTrue(scan.scanDone());
        assertEquals(ScanData.TYPE_ICODE, scan.getType());
        assertEquals(sn, scan.getUpin());
        assertEquals(Arrays.asList("", "", code30, "", code90, "", ""), scan.sourcePage);
        assertEquals(7, scan.udatas.size());

        UData d30 = scan.udatas.get(2);
        assertEquals(30, d30.DayCountOfInt);
        // 25 valid days of 30 give 83.3%, and code13's best window of 21 days gives 70% (21/30).
        assertEquals("83.3%", d30.DaysofTherapyPer);
        assertEquals("70% (21/30)", d30.Best30DayAdherenceScore);
        UData d90 = scan.udatas.get(4);
        assertEquals(90, d90.DayCountOfInt);
        assertEquals("83% (25/30)", d90.Best30DayAdherenceScore);
        assertEquals("--", d90.HighLeakTime);
        // The best window ends as many days before today as the code's leak digit (3), and starts
        // 30 days before that end.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, -3);
        assertEquals(DateUtil.getStringYMD(end.getTime()), d90.Best30DayEndDate);
        end.add(Calendar.DATE, -30);
        assertEquals(DateUtil.getStringYMD(end.getTime()), d90.Best30DayStartDate);
        assertEquals(0, scan.udatas.get(0).DayCountOfInt);
        assertEquals("--", scan.udatas.get(0).Best30DayAdherenceScore);

        // The overall score follows the 90-day code's window of 25/30, not the 30-day code's
        // 21/30.
        ScoreData score = scan.scoreCompute(null, null);
        assertEquals("83%", score.percent);
        assertEquals("25/30", score.countDesc);
    }
}
