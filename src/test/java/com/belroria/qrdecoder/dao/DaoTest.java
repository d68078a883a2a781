/*
 * Exercises ScanDataDao against a local AppServer that is started before each test and stopped
 * after it. Scans are built and inserted, read back with loadLastData and loadData, moved between
 * statuses with updateById, and finally sent with UploadUtil.startUpload. The static helper
 * storeICodeScan builds an iCode scan from JSON, while QR scans are built from the fixed QR text
 * through ExecuteDecoder. Assertions read the local database, through this DAO and
 * BmcDataStatusDao, and the server's log of uploads.
 */
package com.belroria.qrdecoder.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belroria.TestSupport;
import com.belroria.entity.ScanData;
import com.belroria.jsoncpp.decodeQR.utils.ExecuteDecoder;
import com.belroria.qrdecoder.util.UploadUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * The QR page text goes both to ExecuteDecoder and, unchanged, into the scan as its source
     * page, so the stored page and the upload's "QR" field can be compared with it.
     */
    static final String QR = "AgEBAVkyRDIwOTk3MDAxAAAAAACSQTYzNDUTAE4zNjQAAAAAhQF0L6oCLAH/////CBAKAAABAoE8LSgAHzQKQR4gAR4KPAgABlUAWTJEAAAAAAEAAAAAAAAAAIiqASkH/////wEAAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABwAHAAAACw8tABwACwAFAAAAAAAAAAAABwAiAAkXFgArAAAAAACnAAEeAA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBATwADgABABAQBQAEAAAASAAAAAAAAQAAABgA8gAKAgIAAgAAAAAAuwEBWgAOAAEAEBAFAAQAAABIAAAAAAABAAAAGADyAAoCAgACAAAAAAC7AQG2AA4AAQAQEAUABAAAAEgAAAAAAAAAAAAYAPIACgICAAIAAAAAALsBAW0BDgABABAQBQAEAAAASAAAAAAAAAAAABgA8gAKAgIAAgAAAAAAuwEBR54=";

    private AppServer server;
    /**
     * One DAO serves the tests' queries; storeICodeScan inserts through its own instance, and the
     * rows are still found here, so no shared instance is needed.
     */
    private final ScanDataDao dao = new ScanDataDao();

    @Before
    public void setUp() throws Exception {
        // The server has to be up before any upload, because startUpload and the checks on
        // server.uploads() both talk to it.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** An iCode scan stored the way ScanResultActivity.decodeSaveALL stores it (status 0). */
    public static ScanData storeICodeScan(String serial, String... codes) throws Exception {
        // The same serial fills the machine id, type and GUID fields, so a scan stored with no
        // serial carries none anywhere, which the upload test uses for its refused scan.
        JSONObject head = new JSONObject().put("uWholeNum", 1).put("uCurrentNum", 1).put("uMachineID[16]", serial)
                .put("uMachineTime", "2024-01-02").put("uMachineType", serial).put("uGUID[16]", serial);
        JSONObject iCodeData = new JSONObject().put("uDataType", 1).put("uTypeLen", 1).put("uParameter", 1).put("uDataNum", 1)
                .put("uData", new JSONArray().put(new JSONObject().put("Device SN", serial).put("Day Count", 30)));
        ScanData scan = new ScanData();
        scan.addData(new JSONObject().put("QRCodeHead", head).put("iCodeData", iCodeData).toString(), "");
        scan.setType(0);
        // sourcePage is emptied and refilled before buildData, so the stored pages are exactly the
        // given codes in their given order.
        scan.sourcePage.clear();
        scan.sourcePage.addAll(Arrays.asList(codes));
        scan.buildData();
        // buildData runs before insert because the tests compare the inserted object's jsonPage
        // with the one read back.
        new ScanDataDao().insert(scan);
        return scan;
    }

    @Test
    public void storedScansComeBackWithTheirPages() throws Exception {
        ScanData icode = storeICodeScan("A1B2C3D4", "ABCDEFGHJKLMNPQR");
        // loadLastData returns the newest row without its pages; sourcePage stays empty until
        // loadData fills it.
        ScanData found = dao.loadLastData();
        assertEquals(icode.getId(), found.getId());
        assertEquals(0, found.sourcePage.size());
        found.loadData();
        assertEquals(Arrays.asList("ABCDEFGHJKLMNPQR"), found.sourcePage);
        assertEquals("A1B2C3D4", found.getUmachineid());
        assertEquals(icode.jsonPage, found.jsonPage);

        // a QR page stored as CaptureActivity does
        ScanData qr = new ScanData();
        // The decoder output becomes the scan's JSON data and QR its source page, which is what
        // the asserts below expect back.
        qr.addData(new ExecuteDecoder().executeDecoder(QR), QR);
        qr.buildData();
        dao.insert(qr);
        found = dao.loadLastData();
        found.loadData();
        assertEquals(Arrays.asList(QR), found.sourcePage);
        assertEquals(qr.jsonPage, found.jsonPage);
        assertEquals("Y2D20997001", found.getUmachineid());
        assertEquals(qr.getType(), found.getType());
        // Neither scan has a success status yet, so there is no success row to load.
        assertNull(dao.loadLastSuccessData());
    }

    @Test
    public void failCountFollowsStatus() throws Exception {
        ScanData a = storeICodeScan("A1B2C3D4", "A");
        ScanData b = storeICodeScan("A1B2C3D5", "B");
        assertEquals(0, dao.getFailCount());
        assertEquals(2, dao.getUploadData().size());
        a.setStatus(ScanData.STATUS_FAIL);
        b.setStatus(ScanData.STATUS_FAIL);
        // Status changes reach the database only through updateById; setting the field alone is
        // not enough for getFailCount.
        dao.updateById(a);
        dao.updateById(b);
        assertEquals(2, dao.getFailCount());
        // With two failed rows, getFailData lists the one inserted later, b, first.
        assertEquals(b.getId(), dao.getFailData().get(0).getId());
        a.setStatus(ScanData.STATUS_SUCCESS);
        dao.updateById(a);
        assertEquals(1, dao.getFailCount());
        assertEquals(a.getId(), dao.loadLastSuccessData().getId());
        assertEquals(1, dao.getSuccessData().size());
        // Deleting the row directly through the executor also drops the count, so the count comes
        // from the stored rows.
        dao.getDBExecutor().deleteById(ScanData.class, b.getId());
        assertEquals(0, dao.getFailCount());
    }

    @Test
    public void uploadMarksSentScansAndRefusedOnes() throws Exception {
        ScanData sent = storeICodeScan("A1B2C3D4", "ABCDEFGHJKLMNPQR", "BCDEFGHJKLMNPQRS");
        ScanData refused = storeICodeScan("", "ABCDEFGHJKLMNPQR"); // no serial: the server refuses it
        ScanData qr = new ScanData(); // a QR scan as CaptureActivity stores it, sent page by page
        qr.addData(new ExecuteDecoder().executeDecoder(QR), QR);
        qr.buildData();
        dao.insert(qr);
        UploadUtil.startUpload();
        // The upload runs off the test thread; two successes and one failure mean that each of the
        // three scans has been answered.
        TestSupport.waitFor(() -> dao.getSuccessData().size() == 2 && dao.getFailCount() == 1);
        // Running the main looper lets the toast posted for the refused scan show before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(refused.getId(), dao.getFailData().get(0).getId());
        // A status row is kept only for the refused scan; the sent one has none.
        assertNotNull(new BmcDataStatusDao().loadDataByid(refused.getId()));
        assertNull(new BmcDataStatusDao().loadDataByid(sent.getId()));
        assertEquals("Network Connection Exception， upload failed", ShadowToast.getTextOfLatestToast());
        List<JSONObject> uploads = server.uploads();
        // Only the two accepted uploads are logged, in order: the iCode scan with both pages in
        // one array, then the QR scan with its page text.
        assertEquals(2, uploads.size());
        assertEquals("sendBmcData", uploads.get(0).getString("endpoint"));
        assertEquals("A1B2C3D4", uploads.get(0).getString("sn"));
        assertEquals(new JSONArray(Arrays.asList("ABCDEFGHJKLMNPQR", "BCDEFGHJKLMNPQRS")).toString(),
                uploads.get(0).getJSONArray("icodes").toString());
        assertEquals("Y2D20997001", uploads.get(1).getString("sn"));
        assertEquals(QR, uploads.get(1).getString("QR"));
    }
}
