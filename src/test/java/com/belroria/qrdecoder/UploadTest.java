/*
 * Tests the upload tab's failed list inside a running HomeActivity against a local AppServer.
 * Scans are stored as failed through DaoTest and ScanDataDao, and the tab is opened and switched
 * to its history list. The tests then delete, retry and open rows, checking the list, the tab
 * badge, the stored fail count and the uploads the server received.
 */
package com.belroria.qrdecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belroria.TestSupport;
import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.dao.DaoTest;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.fragments.UploadFragment;
import com.belroria.tbgeneral.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private AppServer server;
    /**
     * Set by openFailedList and wound down in tearDown.
     */
    private ActivityController<HomeActivity> home;
    private final ScanDataDao dao = new ScanDataDao();
    /**
     * The UploadFragment's view, kept so tests can reach its radio buttons after the list is open.
     */
    private View root;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        if (home != null) {
            // Runs the rest of the activity lifecycle in order before the server stops, and only
            // when a test built a home screen.
            home.pause().stop().destroy();
        }
        TestSupport.stop(server);
    }

    /** A stored iCode scan whose earlier upload failed. */
    private ScanData failedScan(String serial) throws Exception {
        ScanData scan = DaoTest.storeICodeScan(serial, "ABCDEFGHJKLMNPQR");
        // The stored scan is marked failed and written back by id, so the fail count and the
        // history list both include it.
        scan.setStatus(ScanData.STATUS_FAIL);
        dao.updateById(scan);
        return scan;
    }

    /** Opens the upload tab and its failed list; returns the list once it shows count rows. */
    private ListView openFailedList(int count) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home.get().tabHost.setCurrentTab(2); // Robolectric's TabHost keeps no tab views to click
        shadowOf(Looper.getMainLooper()).idle();
        // Searches the fragment manager's fragments for the UploadFragment; if more than one
        // matched, the last would be kept.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof UploadFragment) {
                root = f.getView();
            }
        }
        root.findViewById(R.id.rb_history).performClick();
        ListView list = root.findViewById(R.id.listview);
        // Both counts are awaited because the adapter can hold the rows before the ListView has
        // laid out that many children for getChildAt.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == count && list.getChildCount() == count);
        return list;
    }

    private String sn(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_upload_sn)).getText().toString();
    }

    @Test
    public void failedScansAreDeletedRetriedAndOpened() throws Exception {
        ScanData a = failedScan("A1B2C3D4");
        failedScan("A1B2C3D5");
        ListView list = openFailedList(2);
        TextView badge = home.get().tab_upload_hint_iv;
        assertEquals("2", badge.getText().toString());
        // The scan stored second sits in the top row.
        assertEquals("A1B2C3D5", sn(list, 0));

        list.getChildAt(0).findViewById(R.id.bt_upload_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("A1B2C3D4", sn(list, 0));
        assertEquals("1", badge.getText().toString());

        list.getChildAt(0).findViewById(R.id.bt_upload_retry).performClick();
        // A successful retry leaves no failed scan, so the badge is hidden rather than showing 0.
        TestSupport.waitFor(() -> server.uploads().size() == 1 && badge.getVisibility() == View.GONE);
        assertEquals("A1B2C3D4", server.uploads().get(0).getString("sn"));
        assertEquals(0, dao.getFailCount());
        // the tab and the list switch to the uploaded scans, which have no buttons
        TestSupport.waitFor(() -> list.getChildCount() == 1 && ((RadioButton) root.findViewById(R.id.rb_uploaded)).isChecked());
        assertEquals("A1B2C3D4", sn(list, 0));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.bt_upload_retry).getVisibility());

        list.getChildAt(0).performClick();
        // Row taps open ReportActivity with the scan as "scan_result". The scan is compared by id,
        // not by identity.
        Intent report = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(a.getId(), ((ScanData) report.getSerializableExtra("scan_result")).getId());
    }

    @Test
    public void refusedRetryStaysFailedAndCancelKeepsIt() throws Exception {
        failedScan(""); // no serial: the server refuses it
        ListView list = openFailedList(1);
        list.getChildAt(0).findViewById(R.id.bt_upload_delete).performClick();
        // Cancel leaves the row in place, so the retry below still finds it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        list.getChildAt(0).findViewById(R.id.bt_upload_retry).performClick();
        TestSupport.waitFor(() -> "Network Connection Exception， upload failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.uploads().isEmpty());
        // The refused retry records nothing on the server and leaves the scan failed. The badge
        // stays at 1, and the row reappears when the history list is shown again.
        assertEquals(1, dao.getFailCount());
        assertEquals("1", home.get().tab_upload_hint_iv.getText().toString());
        root.findViewById(R.id.rb_history).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
    }
}
