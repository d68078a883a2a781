/*
 * Covers app start-up under Robolectric: SplashActivity's timed permission requests and its
 * hand-off to HomeActivity, then HomeActivity's four tabs, failed-upload badge, unbind prompt,
 * first-start popup and home-tab content. Time is advanced by idling the main looper, and popups
 * are found by searching the window manager's root views. Permission answers are fed back through
 * the activity-result path the system uses. started() reads launched screens off the shadow's
 * queue and asserts that at most one opened since the last read.
 */
package com.belroria.qrdecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belroria.TestSupport;
import com.belroria.deeper.Deeper;
import com.belroria.dialog.UnBindDialog;
import com.belroria.entity.ScanData;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.fragments.HomeFragment;
import com.belroria.qrdecoder.fragments.MyPageFragment;
import com.belroria.qrdecoder.fragments.ReportFragment;
import com.belroria.qrdecoder.fragments.UploadFragment;
import com.belroria.qrdecoder.util.Constants;
import com.belroria.qrdecoder.util.SPUtils;
import com.belroria.qrdecoder.util.UploadUtil;
import com.belroria.tbgeneral.R;
import com.zbar.lib.CaptureActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import appserver.AppServer;

/** Jobs 1 and 2: splash, home screen with its tabs, popup and badge, and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Advances the main looper's clock by ms and runs everything due by then; this is how the
     * splash timer and delayed popups are triggered.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static HomeActivity home() {
        // The window is made visible and given focus, then 200 ms of looper time runs, after which
        // the tests expect the popup and dialogs to be present.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().windowFocusChanged(true).get();
        idle(200);
        return home;
    }

    /** The root of the window that holds a view with this id, other than the activity's own. */
    private static View popupWith(HomeActivity home, int id) {
        for (View root : ((ShadowWindowManagerImpl) shadowOf(home.getWindowManager())).getViews()) {
            // The activity's own decor view is skipped because it could hold the id too. Returns
            // null when no other window holds the view.
            if (root != home.getWindow().getDecorView() && root.findViewById(id) != null) return root;
        }
        return null;
    }

    /** Answers the last permission request the way the system does. */
    private static void answer(SplashActivity splash, String permission, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Only the first permission of the request is checked and answered, and the results array
        // holds just the given result.
        assertEquals(permission, asked.requestedPermissions[0]);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        // "@android:requestPermissions:" is the result key Activity uses to route permission
        // answers to onRequestPermissionsResult, so this reaches the splash the way a real dialog
        // answer would.
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode,
                Activity.RESULT_OK, data);
    }

    /** The one screen started since the last call (permission requests aside), or null. */
    private static String started(Activity activity) {
        String name = null;
        // Drains the whole queue of started intents. Intents without a component, such as
        // permission requests, are skipped, and a second screen fails the assertNull.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                assertNull(name);
                name = i.getComponent().getClassName();
            }
        }
        return name;
    }

    @Test
    public void splashAsksPermissionsThenOpensHomeOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2900 ms nothing has been asked yet; 100 ms later, at 3000 ms, the camera request
        // appears.
        idle(2900);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        idle(100);
        answer(splash, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
        assertEquals("没有照相机权限，请更改手机权限设置", ShadowToast.getTextOfLatestToast());
        assertNull(started(splash));
        answer(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        // There is still only one toast, because granting storage adds none; only then is home
        // started and the splash finished.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(HomeActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        // a tap (down and up) before the 3 s asks each permission once; tap and timer start home once
        SplashActivity touched = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long now = SystemClock.uptimeMillis();
        // Both events carry the same time and point, forming a tap at (5,5) well before the 3 s
        // timer.
        touched.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        touched.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        answer(touched, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        answer(touched, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(HomeActivity.class.getName(), started(touched));
        // Both permissions are granted at app level first, so a timer-driven check would find them
        // held and need no new request. The null after 3000 ms then shows home is not started a
        // second time.
        shadowOf(touched.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idle(3000);
        assertNull(started(touched));
    }

    @Test
    public void homeHasFourTabsClausePopupUnbindPromptAndFailBadge() throws Exception {
        ScanData failed = new ScanData();
        // This one stored failed scan is what the badge counts. Stopping the server makes later
        // network calls fail.
        failed.setStatus(ScanData.STATUS_FAIL);
        ScanDataDao.insert(failed);
        server.stop();
        HomeActivity home = home();

        ViewPager pager = home.findViewById(R.id.pager);
        Class<?>[] tabs = {HomeFragment.class, ReportFragment.class, UploadFragment.class, MyPageFragment.class};
        assertEquals(4, pager.getAdapter().getCount());
        // Counts down from tab 3, so the first step moves off the starting tab and the last
        // returns to tab 0. Each tab must move the pager and map to its fragment type.
        for (int i = 3; i >= 0; i--) {
            home.tabHost.setCurrentTab(i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs[i].isInstance(home.mTabsAdapter.getItem(i)));
        }

        TextView badge = home.tab_upload_hint_iv;
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // no device known: the unbind prompt, once
        assertEquals("--", ((TextView) home.findViewById(R.id.device_number)).getText().toString());
        UnBindDialog unbind = (UnBindDialog) ShadowDialog.getLatestDialog();
        assertTrue(unbind.isShowing());
        unbind.findViewById(R.id.tv_cancel).performClick();
        assertFalse(unbind.isShowing());

        // first start: language page, then statement page
        View popup = popupWith(home, R.id.tv_language_confirm);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.li_language).getVisibility());
        // One popup window holds both pages: confirming the language switches the same view to the
        // statement page, and confirming that closes the window after the idle.
        popup.findViewById(R.id.tv_language_confirm).performClick();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.li_statement).getVisibility());
        popup.findViewById(R.id.tv_statement_confirm).performClick();
        idle(100);
        assertNull(popupWith(home, R.id.tv_language_confirm));
        // Only the unbind dialog was ever shown, so the prompt came once and the popup is a
        // separate window, not a dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // a scan whose upload fails raises the badge through the upload's refresh event
        ScanDataDao.insert(new ScanData());
        // The new scan's upload cannot reach the stopped server, so the failure count shown on the
        // badge goes from 1 to 2.
        UploadUtil.startUpload();
        TestSupport.waitFor(() -> "2".equals(badge.getText().toString()));
        // without the server the local banners stay
        assertEquals(3, ((ViewPager) home.findViewById(R.id.avView).findViewById(R.id.vp)).getAdapter().getCount());

        // choices kept: the next start shows no popup
        assertNull(popupWith(home(), R.id.tv_language_confirm));
    }

    @Test
    public void chineseChosenOnFirstStartShowsOnHomeAndOnTheNextStart() {
        HomeActivity home = home();
        View popup = popupWith(home, R.id.tv_language_confirm);
        ((RadioGroup) popup.findViewById(R.id.rg_language)).check(2);
        // check(2) selects the button whose view id is 2. Confirming then finishes home and starts
        // it again instead of moving on to the statement page.
        popup.findViewById(R.id.tv_language_confirm).performClick();
        // home starts again in Chinese and goes on to the statement
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), started(home));
        home = home();
        // The restarted home comes back in Chinese: both the app language value and the iCode
        // button label follow it. The popup opens straight on the statement page because the
        // language is already chosen.
        assertEquals("zh", Deeper.Lan);
        assertEquals("输入 iCode", ((TextView) home.findViewById(R.id.bt_iconde)).getText().toString());
        popup = popupWith(home, R.id.tv_statement_confirm);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.li_statement).getVisibility());
        assertEquals("声明", ((TextView) ((ViewGroup) popup.findViewById(R.id.li_statement)).getChildAt(0)).getText().toString());
    }

    @Test
    public void homeTabShowsLastScanServerBannerAndOpensEntries() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(Deeper.context).edit()
                .putString("uMachineID", "BM20240001").putString("uMachineTime", "2024-03-05").commit();
        SPUtils.put(Deeper.context, Constants.SP_LANGUAGE, "en");
        SPUtils.put(Deeper.context, "SP_STATEMENT", true);
        HomeActivity home = home();

        assertEquals("BM20240001", ((TextView) home.findViewById(R.id.device_number)).getText().toString());
        // The stored 2024-03-05 is shown as month/day/year, 03/05/2024.
        assertEquals("03/05/2024", ((TextView) home.findViewById(R.id.device_time)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        ViewPager banner = home.findViewById(R.id.avView).findViewById(R.id.vp);
        // Two banners from the server replace the three local ones seen when the server is down.
        TestSupport.waitFor(() -> banner.getAdapter().getCount() == 2);

        home.findViewById(R.id.bt_iconde).performClick();
        assertEquals(ScanResultActivity.class.getName(), started(home));
        home.findViewById(R.id.bt_icodeqr).performClick();
        assertEquals(CaptureActivity.class.getName(), started(home));
    }
}
