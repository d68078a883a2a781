/*
 * Pairs each TabHost tab with a ViewPager page, so choosing either one moves the other. The
 * constructor installs this object as the pager's adapter, as the tab host's listener and as a
 * page listener. Replacing the tab host's listener afterwards would cut the link from tab to page.
 * addTab creates each fragment up front and stores it in order, so tab i and page i name the same
 * fragment. Callers can also hear about tab changes by tag and about the pager's scroll-state
 * changes.
 */
package com.belroria.qrdecoder.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a TabHost and a ViewPager in step: each tab owns one fragment page, made once in addTab
 * and returned by getItem.
 */
public class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private final Context mContext;
    private final TabHost mTabHost;
    private final ViewPager mViewPager;
    /**
     * Kept index-aligned with the tabs of mTabHost; only addTab appends to it.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private OnTabChangeListener onTabChangeListener;
    private OnPageScrollStateChangedListener onPageScrollStateChangedListener;

    public interface OnTabChangeListener {
        /**
         * id is the tag of the tab's spec.
         */
        void onTabChanged(String id);
    }

    public interface OnPageScrollStateChangedListener {
        void OnPageScrollStateChanged(int position);
    }

    /**
     * Empty tab content; the pager shows the pages.
     */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            // A zero-sized view, so the tab host's own content area takes up no room.
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public TabsAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager) {
        super(activity.getSupportFragmentManager());
        mContext = activity;
        mTabHost = tabHost;
        mViewPager = pager;
        mTabHost.setOnTabChangedListener(this);
        mViewPager.setAdapter(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * notify is passed true with the last tab, so the pager learns the page count once.
     */
    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args, boolean notify) {
        // The spec gets its empty content before TabHost.addTab, which refuses a spec that has no
        // content set.
        tabSpec.setContent(new DummyTabFactory(mContext));
        // Builds the page now, with args as its arguments. clss must be a Fragment subclass that
        // has a public no-argument constructor.
        mFragments.add(Fragment.instantiate(mContext, clss.getName(), args));
        mTabHost.addTab(tabSpec);
        // If notify were false for every tab, the pager would keep its old page count and never
        // show the new pages.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public void setOnPageScrollStateChangedListener(OnPageScrollStateChangedListener listener) {
        this.onPageScrollStateChangedListener = listener;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance made in addTab. FragmentPagerAdapter asks for it only when it has
        // no fragment attached for that position yet.
        return mFragments.get(position);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Uses the tab host's current index rather than the tag, because pages are addressed by
        // position. The pager's onPageSelected then asks for the same tab, and the tab host
        // ignores a request for the tab it already shows, so the two listeners do not loop.
        mViewPager.setCurrentItem(mTabHost.getCurrentTab());
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab would move focus into the tab strip; blocking it keeps focus on the
        // page.
        TabWidget widget = mTabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // A swipe moves the tab to match the page. The onTabChanged that follows sets the pager to
        // the page it already shows.
        mTabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The value passed on is the pager's scroll state (idle, dragging or settling), even
        // though the parameter is named position.
        if (onPageScrollStateChangedListener != null) {
            onPageScrollStateChangedListener.OnPageScrollStateChanged(state);
        }
    }
}
