/*
 * Drives the QR scanner screen through Robolectric, with a local app server started before each
 * test and stopped after it. Each test types a code's text into the capture screen and clicks
 * decode. It then checks the page counter, the scan saved through ScanDataDao, the score screen
 * the capture screen starts, and the upload the server records. Page texts come from the
 * DecodeQRTest builders, so the expected serial, pages and scores follow from what those builders
 * produce.
 */
package com.belroria.qrdecoder;

import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.SAMPLE;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.page;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.plus;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.sampleBody;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belroria.TestSupport;
import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.tbgeneral.R;
import com.zbar.lib.CaptureActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    /**
     * A new server for each test; the tests read its recorded uploads.
     */
    AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Feeds text in as a scan: the text goes into the capture screen's text field, and the decode
     * button handles it as it would a read code.
     */
    private static void scan(CaptureActivity capture, String text) {
        ((EditText) capture.findViewById(R.id.zbar_capture_text)).setText(text);
        capture.findViewById(R.id.zbar_capture_decode).performClick();
        // Runs the work the click posted to the main looper, so its effects are in place before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page counter as shown, for example "1/2" after the first of two pages, and empty before
     * any page is taken.
     */
    private static String pages(CaptureActivity capture) {
        return ((TextView) capture.findViewById(R.id.zbar_capture_pages)).getText().toString();
    }

    @Test
    public void twoPagePlusScanIsStoredUploadedAndScored() throws Exception {
        // Both texts carry 2 as their first argument and 1 or 2 as their second, which matches the
        // counter's "1/2" after the first one.
        String page1 = page(2, 1, plus(2023, 11, 15, 0, 300, 1, 200, 1, 480));
        String page2 = page(2, 2, plus(2023, 11, 18, 0, 150, 2, 420));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        scan(capture, page1);
        assertEquals("1/2", pages(capture));
        // With one of two pages taken, nothing is stored yet.
        assertNull(new ScanDataDao().loadLastData());
        // Scanning the same page again leaves the counter at 1/2, so a repeat does not count as
        // the second page.
        scan(capture, page1);
        assertEquals("1/2", pages(capture));
        scan(capture, page2);

        // Page 2 completes the scan, which then becomes the last stored ScanData.
        ScanData stored = new ScanDataDao().loadLastData();
        // The page lists are read only after loadData has been called on the loaded record.
        stored.loadData();
        assertEquals(ScanData.TYPE_QR_PLUS, stored.getType());
        assertEquals("Y2D20997001", stored.getUmachineid());
        // The pages are kept as their raw texts, in scan order.
        assertEquals(Arrays.asList(page1, page2), stored.sourcePage);
        assertEquals(2, stored.jsonPage.size());

        // A complete scan starts ScoreActivity and finishes the capture screen.
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(capture.isFinishing());
        // The score screen is built from the intent the capture screen started, so it scores the
        // scan that intent carries.
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, next).setup().get();
        // 5:00, 8:00 and 7:00 reach 4 h; 3:20 and 2:30 don't.
        assertEquals("10%", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        // Three of 30 days counted shows as 3/30, and 3 / 30 = 0.10 gives the 10% above.
        assertEquals("3/30", ((TextView) score.findViewById(R.id.tv_num_desc)).getText().toString());

        // The upload runs off the main thread; the server's log is read only once the DAO reports
        // a successfully sent scan.
        TestSupport.waitFor(() -> new ScanDataDao().loadLastSuccessData() != null);
        assertEquals(1, server.uploads().size());
        JSONObject upload = server.uploads().get(0);
        // A Plus scan goes to sendQRPlus with the serial and each page's raw text, in page order.
        assertEquals("sendQRPlus", upload.getString("endpoint"));
        assertEquals("Y2D20997001", upload.getString("sn"));
        assertEquals(page1, upload.getJSONArray("QRplus").getString(0));
        assertEquals(page2, upload.getJSONArray("QRplus").getString(1));
    }

    /** What the score screen shows after a one-page scan of text: score, days and alert. */
    private static String score(String text) {
        // Each call builds its own capture screen, so scans from earlier calls do not count here.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scan(capture, text);
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, shadowOf(capture).getNextStartedActivity()).setup().get();
        // Joins score, days in brackets and the alert text, for example "80% (24/30) " when the
        // alert is empty.
        return ((TextView) score.findViewById(R.id.tv_score)).getText() + " (" + ((TextView) score.findViewById(R.id.tv_num_desc)).getText()
                + ") " + ((TextView) score.findViewById(R.id.tv_alert_text)).getText();
    }

    @Test
    public void qrV2ScanScoresFromItsNinetyDayRow() {
        // 1 of 30 days is 3.3%, shown as 3%, and a score this low brings up the score alert.
        assertEquals("3% (1/30) " + RuntimeEnvironment.getApplication().getString(R.string.score_alert), score(SAMPLE));
        byte[] body = sampleBody();
        body[244] = 24; // ubest30 of the 90-day row
        // 24 / 30 gives 80%, and no alert shows, so the string ends after the space.
        assertEquals("80% (24/30) ", score(page(1, 1, body)));
    }

    @Test
    public void undecodableTextsAreReportedAndNotStored() {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A valid one-page text, used as the base for the altered copy.
        String good = page(1, 1, sampleBody());
        // wrong length, a changed byte (CRC), an unknown data type
        String[] bad = {"not a code", good.substring(0, 60) + (good.charAt(60) == 'B' ? 'C' : 'B') + good.substring(61),
                page(1, 1, new byte[] {1, 5, 8, 1, 0, 0, 0, 0})};
        // Each bad text must raise the decode error toast. The text itself is the assertion
        // message, so a failure names the input.
        for (String text : bad) {
            // Clears earlier toasts so the check sees only this text's toast.
            ShadowToast.reset();
            scan(capture, text);
            assertEquals(text, capture.getString(R.string.sx_scan_Decode_Error), ShadowToast.getTextOfLatestToast());
        }
        // None of the bad texts was counted as a page, stored, or passed on to the score screen.
        assertEquals("", pages(capture));
        assertNull(new ScanDataDao().loadLastData());
        assertNull(shadowOf(capture).getNextStartedActivity());
    }
}
