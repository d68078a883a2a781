/*
 * Drives the manual iCode form of ScanResultActivity against the local test server. type fills a
 * slot's text field. next taps Next, runs the main looper and returns the activity started, or
 * null when the form was refused. Valid codes must reach ReportActivity, the ScanDataDao store and
 * the server's sendBmcData upload. Each refused form must show its toast and store nothing.
 */
package com.belroria.qrdecoder;

import static com.belroria.icode.ICodeParserTest.code13;
import static com.belroria.icode.ICodeParserTest.code15;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belroria.TestSupport;
import com.belroria.entity.ScanData;
import com.belroria.entity.UData;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.widgets.ResultItemView;
import com.belroria.tbgeneral.R;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ICodeEntryTest {

    private static final String SN = "A1B2C3D4";
    /**
     * The codes are made for SN, so they decode only once the typed 11-char serial is cut to its
     * last 8; the stored machine ID keeps all 11 characters.
     */
    private static final String TYPED_SN = "Y2D" + SN; // an 11-char serial is cut to its last 8

    private AppServer server;
    private ScanResultActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private void type(int id, String text) {
        ((ResultItemView) activity.findViewById(id)).et_item.setText(text);
    }

    private Intent next() {
        activity.findViewById(R.id.bt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns null when Next started nothing, which the refusal checks
        // rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void codesAreStoredUploadedAndReported() throws Exception {
        String code30 = code13(SN, 30, 25);
        String code90 = code15("4835024570325", SN);
        type(R.id.rv_item8, TYPED_SN);
        type(R.id.rv_item3, code30);
        type(R.id.rv_item5, code90);

        Intent intent = next();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        ScanData shown = (ScanData) intent.getSerializableExtra("scan_result");
        // Only the filled slots appear, in slot order, unlike the seven-slot list of a passed-on
        // iCode.
        assertEquals(Arrays.asList(code30, code90), shown.sourcePage);

        ScanData stored = new ScanDataDao().loadLastData();
        assertEquals(ScanData.TYPE_ICODE, stored.getType());
        assertEquals(TYPED_SN, stored.getUmachineid());
        stored.loadData();
        assertEquals(Arrays.asList(code30, code90), stored.sourcePage);
        stored.loadJSONData();
        // Rows follow the filled slots, so index 0 is the 30-day code and index 1 the 90-day code.
        UData d30 = stored.udatas.get(0);
        UData d90 = stored.udatas.get(1);
        assertEquals(SN, d30.DeviceSN);
        assertEquals(30, d30.DayCountOfInt);
        assertEquals("25", d30.DaysofTherapy);
        assertEquals("83.3%", d30.DaysofTherapyPer);
        assertEquals("70% (21/30)", d30.Best30DayAdherenceScore);
        // The 30-day code's 275 minutes show as 4:35, that is 4 * 60 + 35.
        assertEquals("4:35", d30.AvgDailyCompliance);
        assertEquals(90, d90.DayCountOfInt);
        assertEquals("75", d90.DaysofTherapy);
        // The 90-day code shows its percent with no decimal, 83% against the 30-day code's 83.3%.
        assertEquals("83%", d90.DaysofTherapyPer);
        assertEquals("83% (25/30)", d90.Best30DayAdherenceScore);

        // The upload runs off the main thread, so the test waits until the server has recorded it.
        TestSupport.waitFor(() -> !server.uploads().isEmpty());
        JSONObject upload = server.uploads().get(0);
        assertEquals("sendBmcData", upload.getString("endpoint"));
        assertEquals(TYPED_SN, upload.getString("sn"));
        assertEquals(code30, upload.getJSONArray("icodes").getString(0));
        assertEquals(code90, upload.getJSONArray("icodes").getString(1));
    }

    @Test
    public void wrongSpanUndecodableOrEmptyFormStoresNothing() throws Exception {
        assertNull(next());
        assertEquals("Please enter an iCode", ShadowToast.getTextOfLatestToast());

        type(R.id.rv_item8, SN);
        type(R.id.rv_item1, code15("0835024570325", SN));
        // The 7-day check fires on rv_item2 although rv_item1 also holds a code, so one wrong span
        // blocks the whole form.
        type(R.id.rv_item2, code15("2835024570325", SN)); // a 30-day code in the 7-day slot
        assertNull(next());
        assertEquals("This is not a 7-day iCode", ShadowToast.getTextOfLatestToast());

        type(R.id.rv_item2, "");
        type(R.id.rv_item7, code15("2835024570325", SN));
        assertNull(next());
        assertEquals("This is not a 365-day iCode", ShadowToast.getTextOfLatestToast());

        type(R.id.rv_item7, "");
        // With a different serial, the code still in rv_item1 no longer matches its check, and
        // decoding fails.
        type(R.id.rv_item8, "A1B2C3D5"); // codes made for another serial
        assertNull(next());
        assertEquals("The code could not be decoded", ShadowToast.getTextOfLatestToast());
        // None of the four refused attempts left a stored scan.
        assertNull(new ScanDataDao().loadLastData());
    }
}
