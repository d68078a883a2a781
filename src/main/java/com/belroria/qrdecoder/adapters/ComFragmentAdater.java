package com.belroria.qrdecoder.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvalio.util.CheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages come from an internal list that setTitles replaces as a whole.
 */
public class ComFragmentAdater extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String kind;

    public ComFragmentAdater(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    public ComFragmentAdater(FragmentManager fragmentManager, String tag) {
        super(fragmentManager);
        fragments = new ArrayList<>();
        this.kind = tag;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below getCount, otherwise the list throws.
        return fragments.get(position);
    }

    /**
     * Each page keeps its own id, so a new set of pages is added rather than the old ones, found
     * by their position's tag, being attached again.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    /**
     * Every shown page counts as changed, so the pages that setTitles brings take their places.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return CheckUtil.isEmpty(fragments) ? 0 : fragments.size();
    }


    /**
     * Replaces all pages and refreshes the pager; a null or empty list is ignored and the current
     * pages stay.
     */
    public void setTitles(List<Fragment> newFragments) {
        if (!CheckUtil.isEmpty(newFragments)) {
            fragments.clear();
            fragments.addAll(newFragments);
            notifyDataSetChanged();
        }
    }
}
