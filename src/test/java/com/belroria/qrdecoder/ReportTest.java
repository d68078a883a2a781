/*
 * Checks the report screen and the home screen's report tab through Robolectric, with a local app
 * server running around each test. Scans are built the way the scanner builds them (decoded texts
 * added to a ScanData, then buildData) or from iCode texts. Some are handed to ReportActivity in
 * its "scan_result" extra; others are stored with ScanDataDao and sent by UploadUtil so the tab
 * can pick them up. The tests read adapters, view visibility, requested orientation and window
 * flags to follow the day list, chart, cards and settings pages. The last test drives
 * ReportMarkManAdapter directly in a fixed time zone.
 */
package com.belroria.qrdecoder;

import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.SAMPLE;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.page;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.plus;
import static com.belroria.jsoncpp.decodeQR.utils.DecodeQRTest.sampleBody;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belroria.TestSupport;
import com.belroria.entity.DayData;
import com.belroria.entity.ScanData;
import com.belroria.entity.model.SetData;
import com.belroria.icode.ICodeParserTest;
import com.belroria.jsoncpp.decodeQR.utils.ExecuteDecoder;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.util.UploadUtil;
import com.belroria.qrdecoder.widgets.DataHMessage;
import com.belroria.qrdecoder.widgets.cardview.ReportMarkManAdapter;
import com.belroria.tbgeneral.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** Job 6: the report screen and the report tab. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * A new server for each test; uploads sent by UploadUtil go to it.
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

    /** A scan of these QR texts, as the scanner builds it. */
    public static ScanData qrScan(String... texts) throws Exception {
        // Each text goes through ExecuteDecoder, and addData gets the decoded result together with
        // the raw text. buildData runs once, after the last page.
        ScanData scan = new ScanData();
        for (String text : texts) {
            scan.addData(new ExecuteDecoder().executeDecoder(text), text);
        }
        scan.buildData();
        return scan;
    }

    private static ReportActivity open(ScanData scan) throws Exception {
        // ReportActivity reads the scan from the "scan_result" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("scan_result", scan);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Content loads asynchronously; the wait ends when either of the two content layouts
        // becomes visible.
        TestSupport.waitFor(() -> report.rl_content.getVisibility() == View.VISIBLE || report.new_layout.getVisibility() == View.VISIBLE);
        return report;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each list read here, whether a card, the day list or a settings page, has the id listview.
     */
    private static Adapter rows(View parent) {
        return ((ListView) parent.findViewById(R.id.listview)).getAdapter();
    }

    /** Name=value of the second row (the day count) of a card. */
    private static String dayCount(View card) {
        // Builds the row view straight from the adapter, with no layout needed.
        View row = rows(card).getView(1, null, card.findViewById(R.id.listview));
        return text(row, R.id.tv_name) + "=" + text(row, R.id.tv_content);
    }

    @Test
    public void plusScanShowsDaysThenChartInLandscape() throws Exception {
        // Two Plus pages, dated 2023-11-15 and 2023-11-18 by their builders.
        ReportActivity report = open(qrScan(page(2, 1, plus(2023, 11, 15, 0, 300, 1, 200, 1, 480)),
                page(2, 2, plus(2023, 11, 18, 0, 150, 2, 420))));
        assertEquals(View.VISIBLE, report.repormarkman.getVisibility());
        assertEquals(View.GONE, report.reporchart.getVisibility());
        // newest first, up to the device date, with the day without use filled in
        Adapter days = rows(report.repormarkman);
        // 11-15 through 11-20 inclusive makes 6 rows, from 11-20 at index 0 down to 11-15 at index
        // 5.
        assertEquals(6, days.getCount());
        assertEquals("2023-11-20", ((DayData) days.getItem(0)).Date);
        DayData missing = (DayData) days.getItem(1);
        // A filled-in day shows 0 hours and 0 minutes of use.
        assertEquals("2023-11-19 0:0", missing.Date + " " + missing.ComplianceOfInt + ":" + missing.ComplianceMinOfInt);
        assertEquals("2023-11-15", ((DayData) days.getItem(5)).Date);
        // a tap on a day opens its details
        View day = days.getView(0, null, report.repormarkman);
        // The row shows its date as MM/dd/yyyy and its compliance as HH:mm.
        assertEquals("11/20/2023 07:00", text(day, R.id.day_date_time) + " " + text(day, R.id.day_compliance));
        day.findViewById(R.id.li_content).performClick();
        // The adapter is asked for the row again after the tap, and the fresh row shows the opened
        // details.
        day = days.getView(0, null, report.repormarkman);
        assertEquals(View.VISIBLE, day.findViewById(R.id.li_detail).getVisibility());
        assertEquals("10.0 1.00", text(day, R.id.p_time_text) + " " + text(day, R.id.hi_text));

        // top_title_right swaps the day list for the chart.
        report.top_title_right.performClick();
        assertEquals(View.VISIBLE, report.reporchart.getVisibility());
        assertEquals(View.GONE, report.repormarkman.getVisibility());

        // li_screen makes the chart full screen: landscape, FLAG_FULLSCREEN, and the chart moved
        // into ri_all.
        report.reporchart.findViewById(R.id.li_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, report.getRequestedOrientation());
        assertTrue((report.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(report.ri_all, report.reporchart.getParent());

        // The first back undoes full screen and puts the chart back into rl_content; only the
        // second back finishes the screen.
        report.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, report.getRequestedOrientation());
        assertSame(report.rl_content, report.reporchart.getParent());
        assertFalse(report.isFinishing());
        report.onBackPressed();
        assertTrue(report.isFinishing());
    }

    @Test
    public void iCodeScanShowsOneCardPerPeriod() throws Exception {
        // decodeSaveALL takes the serial under "SN" and a code under a period key. This code is
        // built by ICodeParserTest.code13 from the serial, 30 and 25, and 25 shows up in row 2 of
        // the 30-day card below.
        Map<String, String> codes = new HashMap<>();
        codes.put("SN", "A1B2C3D4");
        codes.put("icode30", ICodeParserTest.code13("A1B2C3D4", 30, 25));
        ScanData scan = new ScanData();
        assertTrue(scan.decodeSaveALL(codes));
        scan.buildData();
        ReportActivity report = open(scan);

        assertEquals(View.VISIBLE, report.reportpageview.getVisibility());
        // li_prints holds the page dots; after the swipe below, the dot at index 1 shows as
        // chosen.
        assertEquals(6, ((ViewGroup) report.reportpageview.findViewById(R.id.li_prints)).getChildCount());
        // three cards stacked, 1 day on top and 30 days at the back
        ViewGroup cards = report.reportpageview.findViewById(R.id.cardView1);
        assertEquals(3, cards.getChildCount());
        String dayCount = report.getString(R.string.Day_Count) + "=";
        // Child 0 is drawn first, so it is the back card, and the last child is the top card.
        assertEquals(dayCount + "30", dayCount(cards.getChildAt(0)));
        assertEquals("25", text(rows(cards.getChildAt(0)).getView(2, null, cards), R.id.tv_content));
        assertEquals(dayCount + "1", dayCount(cards.getChildAt(2)));

        // a swipe sends the top card to the back and moves the dot
        View window = report.getWindow().getDecorView();
        // The whole window is measured and laid out at 1080×1920 so the cards have real sizes when
        // the touch events arrive.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        float y = cards.getHeight() / 2f;
        // A right-to-left swipe at mid height: down at x 900, moves to 800 and then 300, up at
        // 300, 10 ms apart.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {900, 800, 300, 300};
        for (int i = 0; i < 4; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], y, 0));
        }
        // Half a second lets the card movement finish before the order is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The top card is now the 7-day one instead of the 1-day one.
        assertEquals(dayCount + "7", dayCount(cards.getChildAt(2)));
        ImageView dot = (ImageView) ((ViewGroup) report.reportpageview.findViewById(R.id.li_prints)).getChildAt(1);
        assertEquals(R.drawable.print_page_choose, shadowOf(dot.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void qrV2ScanShowsSettingsThenPeriods() throws Exception {
        DataHMessage.close(); // the next use starts the loader again
        ReportActivity report = open(qrScan(SAMPLE));
        assertEquals(View.VISIBLE, report.new_layout.getVisibility());
        assertEquals(View.GONE, report.rl_content.getVisibility());
        // settings first: model and serial, then the S/T therapy rows
        Fragment settings = ((FragmentPagerAdapter) report.pager.getAdapter()).getItem(0);
        // Rows arrive after the fragment's view exists; more than two rows means the therapy rows
        // are in.
        TestSupport.waitFor(() -> settings.getView() != null && rows(settings.getView()).getCount() > 2);
        Adapter rows = rows(settings.getView());
        assertEquals("Y-30AT", ((SetData) rows.getItem(0)).centent);
        assertEquals("Y2D20997001", ((SetData) rows.getItem(1)).centent);
        // Row 3 holds the mode; row 2 is not checked here.
        assertEquals("S/T", ((SetData) rows.getItem(3)).centent);

        // The history radio button turns the pager to page 1.
        report.findViewById(R.id.rb_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, report.pager.getCurrentItem());
        Fragment periods = ((FragmentPagerAdapter) report.pager.getAdapter()).getItem(1);
        // The periods page is ready once its li_prints row holds seven views.
        TestSupport.waitFor(() -> periods.getView() != null
                && ((ViewGroup) periods.getView().findViewById(R.id.li_prints)).getChildCount() == 7);
    }

    @Test
    public void reportTabToastsForNoUploadThenFollowsTheLatestUploadedQrV2Scan() throws Exception {
        // The only stored scan is marked STATUS_FAIL, so the tab finds nothing uploaded and shows
        // the no_net_upload toast.
        ScanData failed = qrScan(SAMPLE);
        failed.setStatus(ScanData.STATUS_FAIL);
        new ScanDataDao().insert(failed);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.no_net_upload), ShadowToast.getTextOfLatestToast());

        // each uploaded scan's settings page is the one shown
        ViewPager pager = home.mTabsAdapter.getItem(1).getView().findViewById(R.id.pager);
        for (String sn : new String[] {"Y2D20997001", "Y2D20997002"}) {
            // The first round uploads the stored SAMPLE scan, which carries Y2D20997001. Only the
            // second round adds a scan with the other serial.
            if (sn.endsWith("2")) {
                new ScanDataDao().insert(qrScan(page(sn, 2, 1, 1, sampleBody())));
            }
            UploadUtil.startUpload();
            // Waits for a settings fragment whose view sits in the pager and whose row 1 holds
            // this round's serial.
            TestSupport.waitFor(() -> {
                Fragment settings = pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
                return settings != null && settings.getView() != null && settings.getView().getParent() == pager
                        && rows(settings.getView()).getCount() > 1 && sn.equals(((SetData) rows(settings.getView()).getItem(1)).centent);
            });
        }
        // the choice set again on the same page still takes the next tap
        home.mTabsAdapter.getItem(1).getView().findViewById(R.id.rb_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap moved the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void reportTabToastsWithoutScanThenShowsUploadedOneInLandscape() throws Exception {
        // With no scan stored at all, the tab shows the no_report toast and hides rl_content.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tabHost.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.no_report), ShadowToast.getTextOfLatestToast());
        View content = home.findViewById(R.id.rl_content);
        // The tab fragment's root; in full screen the chart moves from rl_content to this root.
        View root = (View) content.getParent();
        TestSupport.waitFor(() -> content.getVisibility() == View.GONE);

        // the last of two uploaded scans is shown
        new ScanDataDao().insert(qrScan(page(1, 1, plus(2023, 11, 10, 0, 300))));
        new ScanDataDao().insert(qrScan(page(1, 1, plus(2023, 11, 19, 0, 300, 1, 420))));
        UploadUtil.startUpload();
        View markman = root.findViewById(R.id.repormarkman);
        TestSupport.waitFor(() -> markman.getVisibility() == View.VISIBLE);
        // The list holds two rows.
        assertEquals(2, rows(markman).getCount());

        View chart = root.findViewById(R.id.reporchart);
        root.findViewById(R.id.top_title_right).performClick();
        chart.findViewById(R.id.li_screen).performClick();
        // In the tab, full screen also hides the tab bar and moves the chart to the fragment root.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        assertEquals(View.GONE, home.tabHost.getTabWidget().getVisibility());
        assertSame(root, chart.getParent());
        // Back restores portrait and the tab bar and returns the chart to rl_content, without
        // finishing the home screen.
        home.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        assertEquals(View.VISIBLE, home.tabHost.getTabWidget().getVisibility());
        assertSame(content, chart.getParent());
        assertFalse(home.isFinishing());

        // its view made again after a visit to my page shows the scan again
        ViewPager tabs = home.findViewById(R.id.pager);
        // Moving to tab 3 and back to tab 1 lets the report tab's view be made again.
        for (int tab : new int[] {3, 1}) {
            home.tabHost.setCurrentTab(tab);
            // One second on the looper lets the tab change run its posted work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // nothing is drawn here: the page scroll's last step and its end, as drawing would
            tabs.computeScroll();
            tabs.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View again = home.mTabsAdapter.getItem(1).getView();
        // A different day-list view shows that the tab's view was rebuilt.
        assertFalse(again.findViewById(R.id.repormarkman) == markman);
        TestSupport.waitFor(() -> again.findViewById(R.id.repormarkman).getVisibility() == View.VISIBLE);
    }

    @Test
    public void markManFillsEachMissingDayAcrossDaylightSaving() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")); // clocks went forward on 2023-03-12
        try {
            ReportMarkManAdapter adapter = new ReportMarkManAdapter(RuntimeEnvironment.getApplication());
            // Two runs on one adapter: one with a used day after the switch and one without. Both
            // must list the nine days from 16 back to 8, none lost or doubled over the short day.
            // The second run's matching list also shows that addDatas replaces earlier days rather
            // than appending to them.
            for (String[] used : new String[][] {{"2023-03-08", "2023-03-10", "2023-03-14"}, {"2023-03-08", "2023-03-10"}}) {
                List<DayData> days = new ArrayList<>();
                for (String date : used) {
                    DayData day = new DayData();
                    day.Date = date;
                    day.ComplianceOfInt = 5;
                    days.add(day);
                }
                // The second argument is the last date to list; missing days up to it are filled
                // in, newest first.
                adapter.addDatas(days, "2023-03-16");
                List<String> shown = new ArrayList<>();
                for (DayData day : adapter.dayList) {
                    shown.add(day.Date);
                }
                assertEquals(Arrays.asList("2023-03-16", "2023-03-15", "2023-03-14", "2023-03-13", "2023-03-12",
                        "2023-03-11", "2023-03-10", "2023-03-09", "2023-03-08"), shown);
            }
        } finally {
            // Restores the default zone so later tests are not affected.
            TimeZone.setDefault(zone);
        }
    }
}
