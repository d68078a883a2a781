/*
 * Checks the rules under the report: ScanData of each scan type is loaded by DataHMessage,
 * ComUtils turns a QR scan into settings rows and period rows, and MachineModelUtils maps serials
 * to model names and kinds. Bodies come from helpers in DecodeQRTest and ICodeParserTest, patched
 * byte by byte where a case needs other values. filled turns the asynchronous load into a blocking
 * one by waiting on a flag set in onSuccess.
 */
package com.belroria.qrdecoder.util;

import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.SAMPLE;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.page;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.plus;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.sampleBody;
import static com.belroria.qrdecoder.ReportTest.qrScan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belroria.TestSupport;
import com.belroria.entity.DayData;
import com.belroria.entity.ScanData;
import com.belroria.entity.UData;
import com.belroria.entity.model.SetData;
import com.belroria.entity.model.UDataCom;
import com.belroria.icode.ICodeParserTest;
import com.belroria.qrdecoder.widgets.DataHMessage;
import com.belroria.tbgeneral.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the report: loading each scan type, the settings and period rows, the models. */
@RunWith(RobolectricTestRunner.class)
public class ComUtilsTest {
    /**
     * Day counts of the seven report periods, in order; qr01Body writes them and the asserts
     * compare against them.
     */
    private static final int[] PERIODS = {1, 7, 30, 60, 90, 182, 365};
    private final Context context = RuntimeEnvironment.getApplication();

    /** The scan as the report gets it: loaded by DataHMessage, delivered on the main thread. */
    private static ScanData filled(ScanData scan) throws InterruptedException {
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read.
        boolean[] done = {false};
        DataHMessage.getInstance().fillInitData(scan, new DataHMessage.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }

            @Override
            public void onFail(String error) {
            }
        });
        TestSupport.waitFor(() -> done[0]);
        return scan;
    }

    /**
     * QR 0x01: the sample's setup cut to 36 bytes, then 7 periods of 5:00 a day on 5 of 6 days, 30 min
     * of high leak, best 30 days 25 that began 200 days before the scan.
     */
    private static byte[] qr01Body() {
        // The size is 8 + 36 + 8 + 7 * 32 = 276 bytes; copyOf cuts the sample to that length or
        // pads it with zeros.
        byte[] body = Arrays.copyOf(sampleBody(), 8 + 36 + 8 + 7 * 32);
        // Byte 2 holds the setup length, now 36, so what follows the setup starts at 8 + 36 = 44.
        body[2] = 36;
        // Everything after the setup is zeroed so any field not written below reads as 0.
        Arrays.fill(body, 44, body.length, (byte) 0);
        // The eight bytes at 44 come before the period records, which start at 52.
        System.arraycopy(new byte[] {1, 1, 32, 7, -1, -1, -1, -1}, 0, body, 44, 8);
        for (int i = 0; i < 7; i++) {
            // Record i starts at 52 + 32 * i; valid days are 5/6 of the period in integer
            // division, so 90 gives 75 and 182 gives 151.
            int r = 52 + 32 * i, valid = PERIODS[i] * 5 / 6;
            // Day count and valid days are written low byte first, at record offsets 0 and 4.
            System.arraycopy(new byte[] {(byte) PERIODS[i], (byte) (PERIODS[i] >> 8), 0, 0, (byte) valid, (byte) (valid >> 8)}, 0, body, r, 6);
            // 300 is written low byte first at offset 14; it is the daily average shown as 05:00
            // for the 90-day row.
            body[r + 14] = (byte) 300;
            body[r + 15] = (byte) (300 >> 8);
            // 30 at offset 18 against 300 gives the 10% high-leak figure.
            body[r + 18] = 30;
            // 25 at offset 20 is the best-30-day score, shown as 83% (25/30).
            body[r + 20] = 25;
            // 200 at offset 31 is how many days before the scan the best 30 days began, from which
            // the start and end dates are derived.
            body[r + 31] = (byte) 200;
        }
        return body;
    }

    @Test
    public void eachScanTypeLoadsForTheReport() throws Exception {
        Map<String, String> codes = new HashMap<>();
        codes.put("SN", "A1B2C3D4");
        // code13 builds an iCode for the serial with a day count of 30 and 25 therapy days, read
        // back from the 30-day row.
        codes.put("icode30", ICodeParserTest.code13("A1B2C3D4", 30, 25));
        ScanData icode = new ScanData();
        icode.decodeSaveALL(codes);
        icode.buildData();
        filled(icode);
        assertEquals(ScanData.TYPE_ICODE, icode.getType());
        // There are seven period rows, and the 30-day one is the third, at index 2.
        assertEquals(7, icode.udatas.size());
        UData d30 = icode.udatas.get(2);
        assertEquals("30 25", d30.DayCount + " " + d30.DaysofTherapy);

        ScanData qr01 = filled(qrScan(page(1, 1, 1, qr01Body())));
        assertEquals(ScanData.TYPE_QR, qr01.getType());
        assertEquals(7, qr01.udatas.size());
        UData d90 = qr01.udatas.get(4);
        // For the 90-day record: 75 of 90 days gives 83.3%, 300 minutes shows as 05:00, and 25 of
        // 30 as 83%.
        assertEquals("90 75 83.3% 05:00 83% (25/30)", d90.DayCount + " " + d90.DaysofTherapy + " " + d90.DaysofTherapyPer
                + " " + d90.AvgDailyCompliance + " " + d90.Best30DayAdherenceScore);
        assertEquals("10% 2023-05-04 2023-06-02", d90.HighLeakTime + " " + d90.Best30DayStartDate + " " + d90.Best30DayEndDate);

        ScanData qr02 = filled(qrScan(SAMPLE));
        assertEquals(ScanData.TYPE_QR_V_TWO, qr02.getType());
        assertEquals(7, qr02.udatas.size());
        // Index 1 is the 7-day period; its stored 45 is shown as 4.5 in the settings test below.
        assertEquals(7, qr02.udatas.get(1).uPeriod);
        assertEquals(45, qr02.udatas.get(1).uAHI);

        ScanData plusScan = filled(qrScan(page(2, 1, plus(2023, 11, 15, 0, 300, 1, 200)), page(2, 2, plus(2023, 11, 17, 0, 480))));
        assertEquals(ScanData.TYPE_QR_PLUS, plusScan.getType());
        // The two pages together give three entries in dayList; index 1 is the middle day.
        assertEquals(3, plusScan.dayList.size());
        DayData day = plusScan.dayList.get(1);
        assertEquals("2023-11-16 3:20", day.Date + " " + day.ComplianceOfInt + ":" + day.ComplianceMinOfInt);
    }

    @Test
    public void settingsAndPeriodRowsFollowTheMode() throws Exception {
        String[] modes = {"CPAP", "AutoCPAP", "S", "S/T", "T", null, "AutoS"};
        for (int mode = 0; mode < modes.length; mode++) {
            byte[] body = sampleBody();
            // The low nibble 4 stays the same for each mode, so only the mode differs between
            // passes.
            body[21] = (byte) (mode << 4 | 4); // uAutoMode, mode in the high nibble
            ScanData scan = qrScan(page(1, 1, body));
            List<SetData> rows = ComUtils.getData(scan, context);
            List<UDataCom> periods = ComUtils.getDataCom(scan, context);
            // Rows 0 and 1, model and serial, are the same for every mode since only byte 21
            // changes.
            assertEquals("Y-30AT", rows.get(0).centent);
            assertEquals("Y2D20997001", rows.get(1).centent);
            if (modes[mode] == null) { // Titrate
                // Titrate keeps only the model and serial rows and gives no period rows.
                assertEquals(2, rows.size());
                assertTrue(periods.isEmpty());
                continue;
            }
            assertEquals(modes[mode], rows.get(3).centent);
            assertEquals(7, periods.size());
            for (int i = 0; i < 7; i++) {
                assertEquals(PERIODS[i], periods.get(i).DayCountOfInt);
            }
            String ahi = null;
            // The AHI row is found by its localized label, so the check follows the app's string
            // resources.
            for (SetData row : periods.get(1).getList()) {
                if (context.getString(R.string.Apnea_Hypopnea_Index).equals(row.name)) ahi = row.centent;
            }
            // The message names the mode so a failing pass can be told apart.
            assertEquals("mode " + mode, "4.5", ahi);
        }
    }

    @Test
    public void modelsAndKindsBySerial() {
        // The 11-character lookup ignores case, as the lower-case serial shows.
        assertEquals("Y-30AT", MachineModelUtils.getModelBy11("y2d20997001"));
        assertEquals("U-30T", MachineModelUtils.getModelBy11("U2C00000000"));
        assertEquals("G2S B25VT", MachineModelUtils.getModelBy11("YSB00000000"));
        assertEquals("G3 B30SV", MachineModelUtils.getModelBy11("B3H00000000"));
        assertEquals("E5 A20 SE", MachineModelUtils.getModelBy11("E5300000000"));
        assertEquals("BMC-680A", MachineModelUtils.getModelBy11("AB00000J000"));
        // An unknown prefix gives the fixed unknown-type text, and an empty serial gives an empty
        // string.
        assertEquals("未知类型", MachineModelUtils.getModelBy11("A100000J000"));
        assertEquals("", MachineModelUtils.getModelBy11(""));
        // The 8-character lookup also accepts lower case, and a three-character string is unknown.
        assertEquals("BMC-630C", MachineModelUtils.getModelBy8("abcdc123"));
        assertEquals("未知类型", MachineModelUtils.getModelBy8("ABC"));

        String[][] kinds = {{"A100000E000", "1", "OSA"}, {"A100000N000", "1", "COPD"}, {"E2100000000", "2", "OSA"},
                {"Y2900000000", "2", "OSA"}, {"Y2D20997001", "2", "COPD"}, {"B3900000000", "3", "OSA"},
                {"B3H00000000", "3", "COPD"}, {"US300000000", "25", "OSA"}, {"YSB00000000", "25", "COPD"}};
        for (String[] kind : kinds) {
            Map<String, Object> type = MachineModelUtils.checkMachineType(kind[0]);
            // The serial is the failure message, and model code and subtype are compared as one
            // string.
            assertEquals(kind[0], kind[1] + " " + kind[2], type.get("machineModel") + " " + type.get("subType"));
        }
        // An unrecognized serial gives an empty map, not null.
        assertTrue(MachineModelUtils.checkMachineType("A5B00000000").isEmpty());
    }
}
