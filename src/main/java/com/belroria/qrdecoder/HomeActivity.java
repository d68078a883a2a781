/*
 * Hosts the main screen: a tab host tied to a paging view through TabsAdapter, with four tabs for
 * the home, report, upload and about fragments. Each tab is tagged with its label's string
 * resource id written as text, which the tab-change listener parses back to choose the highlighted
 * icon and currentTab. The upload tab shows a badge with the failed-scan count from ScanDataDao,
 * refreshed on resume and on each RefreshEvent while the activity is registered with EventBus
 * between onResume and onPause. On window focus a clause popup may be shown before the home
 * fragment's info, and the location code stores one fix's latitude and longitude in default shared
 * preferences, which onCreate clears.
 */
package com.belroria.qrdecoder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.adapters.TabsAdapter;
import com.belroria.qrdecoder.dao.ScanDataDao;
import com.belroria.qrdecoder.event.PickerImageEvent;
import com.belroria.qrdecoder.event.RefreshEvent;
import com.belroria.qrdecoder.fragments.HomeFragment;
import com.belroria.qrdecoder.fragments.MyPageFragment;
import com.belroria.qrdecoder.fragments.ReportFragment;
import com.belroria.qrdecoder.fragments.UploadFragment;
import com.belroria.qrdecoder.widgets.CustomViewPager;
import com.belroria.qrdecoder.widgets.pop.PopClauseWindow;
import com.belroria.qrdecoder.widgets.pop.PopFactory;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomeActivity extends BaseActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();
    private LocationManager locationManager;
    private String locationProvider;

    FragmentManager mManager;
    TabsAdapter mTabsAdapter;
    public TabHost tabHost;
    View anchorView;
    CustomViewPager mViewPager;
    TextView tab_upload_hint_iv;
    int currentTab = 0;

    public static final int SCAN_REQUEST_CODE = 100;
    public static final int SCAN_RESULT_CODE = SCAN_REQUEST_CODE + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the Lan string resolves in the language BaseActivity has
        // just applied.
        Deeper.Lan = getString(R.string.Lan);
        mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The layout must be inflated before initVariables, which looks up the tab host, anchor
        // and pager in it. The white background comes from the picture library's color resource.
        customSetContentView(R.layout.activity_home, com.luck.picture.lib.R.color.white);
        initVariables();
        Log.e(TAG, "onCreate");

        tabHost.setCurrentTab(0);
        // 初始化fragment
        mManager = getSupportFragmentManager();
        // The fragment manager is assigned before initTab builds the tabs.
        initTab();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
        preferences.getString("uMachineTime", "--");
        SharedPreferences.Editor edit = preferences.edit();
        // Clears coordinates saved by an earlier run, so only a fix that showLocation stores
        // during this run is present.
        edit.remove("latitude");
        edit.remove("longitude");
        edit.commit();

    }

    private void openGPSSettings() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // With GPS on, location starts at once. Otherwise a toast appears and security settings
        // open with request code 1000, and onActivityResult calls initLocation on return.
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            initLocation();
        } else {
            Toast.makeText(this, "请开启GPS！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            startActivityForResult(intent, 1000);
        }
    }

    public void initLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // Asks for fine accuracy and low power, with no altitude or bearing, and cost allowed.
        // Passing false lets getBestProvider return a provider that is currently disabled.
        locationProvider = locationManager.getBestProvider(criteria, false);

        // If a cached fix exists, showLocation stores it and stopLocation sets locationManager to
        // null, so the check below skips requesting updates.
        Location location = locationManager.getLastKnownLocation(locationProvider);

        if (location != null) {
            showLocation(location);
        }
        if (locationManager != null)
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
    }

    public void stopLocation() {
        if (locationManager != null) {
            // A null manager marks location as stopped, and initLocation must run again to restart
            // it.
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
    }

    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // The status and provider callbacks fall back to the provider's last known fix;
            // showLocation ignores a null one.
            Location location = locationManager.getLastKnownLocation(provider);
            showLocation(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Location location = locationManager.getLastKnownLocation(provider);
            showLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Location location = locationManager.getLastKnownLocation(provider);
            showLocation(location);
        }

        @Override
        public void onLocationChanged(Location location) {
            showLocation(location);
        }
    };

    private void showLocation(Location location) {
        // 无已知位置时不保存
        if (location == null) return;
        String currentPosition = "维度：" + location.getLatitude() + "\n"
                + "经度：" + location.getLongitude();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Deeper.context);
        SharedPreferences.Editor edit = preferences.edit();
        // Coordinates are saved as decimal strings under the latitude and longitude keys. commit
        // writes synchronously, and one stored fix is enough because updates stop right after.
        edit.putString("latitude", "" + location.getLatitude());
        edit.putString("longitude", "" + location.getLongitude());
        edit.commit();
        stopLocation();
    }

    ConnectivityManager mConnectivityManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1000 is the return from GPS settings, and location start is retried whatever the
        // user chose there.
        if (requestCode == 1000) {
            initLocation();
        }
        // Only the first picked image's path is posted as a PickerImageEvent; a cancelled or empty
        // pick posts nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!CheckUtil.isEmpty(selectList))
                EventBus.getDefault().post(new PickerImageEvent(selectList.get(0).getPath()));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When no popup is needed, setPopClauseWindow resets the field to null, so each later
        // focus change repeats the check and calls showInfo again.
        if (popClauseWindow == null)
            setPopClauseWindow();
    }

    private PopClauseWindow popClauseWindow;

    private void setPopClauseWindow() {
        if (popClauseWindow == null)
            popClauseWindow = PopFactory.getPopClauseWindow(this);
        // The popup appears while a language choice or the statement is still pending; otherwise
        // the home fragment's info shows at once.
        if (popClauseWindow.isSelectLanguage() || popClauseWindow.isStatement()) {
            popClauseWindow.setStatementListener(new PopClauseWindow.StatementListener() {
                @Override
                public void statementConfirmClick() {
                    // Confirming the statement leads to the same showInfo step that the else
                    // branch takes without a popup.
                    if (mTabsAdapter != null && mTabsAdapter.getItem(0) instanceof HomeFragment) {
                        ((HomeFragment) mTabsAdapter.getItem(0)).showInfo();
                    }

                }
            });
            popClauseWindow.show(anchorView, 100);
        } else {
            if (mTabsAdapter != null && mTabsAdapter.getItem(0) instanceof HomeFragment) {
                ((HomeFragment) mTabsAdapter.getItem(0)).showInfo();
            }
            popClauseWindow = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the clause popup is open closes the screen with animation and dismisses
            // the popup, and the default back handling still runs afterwards.
            if (popClauseWindow != null && popClauseWindow.isShowing()) {
                finishWithAnimation();
                popClauseWindow.dismiss();
            }

            return super.onKeyDown(KeyEvent.KEYCODE_BACK, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events posted while another screen is in front are not received; the failed-scan recount
        // here on resume covers them.
        EventBus.getDefault().register(this);
        setHintNum(new ScanDataDao().getFailCount());
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void initVariables() {
        tabHost = findViewById(R.id.home_tabhost);
        anchorView = findViewById(R.id.anchorView);
        // findById infers CustomViewPager from the field's type.
        mViewPager = findById(R.id.pager);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initTab() {
        // setup must run before any tab is added.
        tabHost.setup();
        View tab1 = getTabIndicator(R.drawable.home_ico);
        mTabsAdapter = new TabsAdapter(this, tabHost, mViewPager);
        // The tag is the string resource id as text, not the label itself; onTabChanged turns it
        // back into an int with Integer.valueOf. Only the about tab is added with true as the last
        // argument.
        mTabsAdapter.addTab(tabHost.newTabSpec(String.valueOf(R.string.home_tab_home)).setIndicator(tab1), HomeFragment.class, null, false);

        View tab2 = getTabIndicator(R.drawable.report_ico);
        mTabsAdapter.addTab(tabHost.newTabSpec(String.valueOf(R.string.home_tab_report)).setIndicator(tab2), ReportFragment.class, null, false);

        View tab3 = getTabIndicator(R.drawable.upload_ico);
        mTabsAdapter.addTab(tabHost.newTabSpec(String.valueOf(R.string.home_tab_upload)).setIndicator(tab3), UploadFragment.class, null, false);

        View tab4 = getTabIndicator(R.drawable.about);
        mTabsAdapter.addTab(tabHost.newTabSpec(String.valueOf(R.string.home_tab_about)).setIndicator(tab4), MyPageFragment.class, null, true);

        mTabsAdapter.setOnTabChangeListener(new TabsAdapter.OnTabChangeListener() {

            @Override
            public void onTabChanged(String id) {
                // Example: choosing the report tab gives the id of home_tab_report, so only
                // tab2Ret becomes the selected icon and currentTab becomes 1. Any id that matches
                // none of the first three cases counts as the about tab.
                int tabId = Integer.valueOf(id);
                int tab1Ret = R.drawable.home_ico;
                int tab2Ret = R.drawable.report_ico;
                int tab3Ret = R.drawable.upload_ico;
                int tab4Ret = R.drawable.about;
                currentTab = 0;
                switch (tabId) {
                    case R.string.home_tab_home:
                        tab1Ret = R.drawable.home_ico_select;
                        currentTab = 0;
                        break;

                    case R.string.home_tab_report:
                        tab2Ret = R.drawable.report_ico_select;

                        currentTab = 1;
                        break;

                    case R.string.home_tab_upload:
                        tab3Ret = R.drawable.upload_ico_select;

                        currentTab = 2;
                        break;
                    default:
                        tab4Ret = R.drawable.about_select;
                        currentTab = 3;
                        break;
                }
                setTabOnClickAppearance(tab1Ret, tab2Ret, tab3Ret, tab4Ret, currentTab);
            }
        });
        mTabsAdapter.setOnPageScrollStateChangedListener(new TabsAdapter.OnPageScrollStateChangedListener() {

            @Override
            public void OnPageScrollStateChanged(int position) {
            }
        });
        TabWidget tabWidget = tabHost.getTabWidget();
        tabWidget.setDividerDrawable(null);
        // The starting look has the home icon selected with index 0, so the report toasts are
        // skipped at startup.
        int tab1Ret = R.drawable.home_ico_select;
        int tab2Ret = R.drawable.report_ico;
        int tab3Ret = R.drawable.upload_ico;
        int tab4Ret = R.drawable.about;
        setTabOnClickAppearance(tab1Ret, tab2Ret, tab3Ret, tab4Ret, 0);

    }

    public void showTabWidget() {
        tabHost.getTabWidget().setVisibility(View.VISIBLE);
    }

    public void hideTabWidget() {
        tabHost.getTabWidget().setVisibility(View.GONE);
    }

    private void setTabOnClickAppearance(int tab1Ret, int tab2Ret, int tab3Ret, int tab4Ret, int index) {
        int[] imageRet = new int[]
                {
                        tab1Ret, tab2Ret, tab3Ret, tab4Ret
                };
        // imageRet has four entries, so at most four tabs fit; index i matches the order in which
        // addTab was called.
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            View tabView = tabHost.getTabWidget().getChildTabViewAt(i);
            ImageView iconView = tabView.findViewById(R.id.tab_indicator_iv);
            iconView.setImageResource(imageRet[i]);
        }

        // Index 1 is the report tab. A toast appears when no scan is stored or none is uploaded.
        if (index == 1) {
            ScanDataDao dao = new ScanDataDao();
            if (dao.loadLastData() == null) {
                ToastUtil.showStringToast(StringUtils.getStringByKey(R.string.no_report, this));
            } else {
                // The success lookup runs only when some scan exists, so at most one toast appears
                // for each switch to the report tab.
                if (dao.loadLastSuccessData() == null) {
                    ToastUtil.showStringToast(StringUtils.getStringByKey(R.string.no_net_upload, this));
                }
            }
        }

    }

    private View getTabIndicator(int iconRet) {
        View ret = getLayoutInflater().inflate(R.layout.tab_indicator_view, null);
        ImageView iconView = ret.findViewById(R.id.tab_indicator_iv);
        iconView.setImageResource(iconRet);
        TextView hintView = ret.findViewById(R.id.tab_hint_iv);
        // The upload tab is recognized by its icon resource, and only its hint view is kept for
        // the badge. setHintNum runs here, so the badge is already set when the tabs appear.
        if (R.drawable.upload_ico == iconRet) {
            tab_upload_hint_iv = hintView;
            setHintNum(new ScanDataDao().getFailCount());
        } else
            hintView.setVisibility(View.GONE);
        return ret;
    }

    /**
     * The onEventMainThread name follows EventBus's convention for handlers run on the UI thread,
     * so the badge can be updated directly.
     */
    public void onEventMainThread(RefreshEvent event) {
        setHintNum(new ScanDataDao().getFailCount());
    }

    public void setHintNum(int count) {
        // Null until the upload tab's indicator is built, so calls made before initTab are
        // ignored.
        if (tab_upload_hint_iv == null) return;
        if (count > 0) {
            // The count is capped at 99, so 150 shows 99 and 5 shows 5; zero or a negative count
            // hides the badge.
            tab_upload_hint_iv.setText("" + (count > 99 ? 99 : count));
            tab_upload_hint_iv.setVisibility(View.VISIBLE);
        } else
            tab_upload_hint_iv.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // On the report tab, back is swallowed while ReportFragment reports landscape.
        if (currentTab == 1) {
            Fragment fragment = mTabsAdapter.getItem(currentTab);
            if (!CheckUtil.isEmpty(fragment) && fragment instanceof ReportFragment) {
                if (((ReportFragment) fragment).isLandscapeScreen())
                    return;
            }
        }
        // super.onBackPressed is not called; back otherwise always closes this screen with the
        // slide animation.
        finishWithAnimation();
    }
}
