/*
 * Shows a bottom popup for picking a country or region from a list that UrlsMakeUtil supplies,
 * with a search box that filters the list and a side index bar that jumps between sections.
 * getView inflates and binds the layout, setData loads the names with their name-to-type map and
 * builds the RecyclerView, and show opens or closes the popup. setData must run before show,
 * typing or index touches, since those use the adapter and decorations it creates. A pick reaches
 * dismiss(int, String), which tells the CountryListener, closes the popup, points UrlsMakeUtil at
 * the host for the chosen type, and saves the type and name to default SharedPreferences, where
 * show reads the name back next time.
 */
package com.belroria.qrdecoder.widgets.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.BaseActivity;
import com.belroria.qrdecoder.adaptercountry.CityListAdapter;
import com.belroria.qrdecoder.adaptercountry.InnerListener;
import com.belroria.qrdecoder.adaptercountry.decoration.DividerItemDecoration;
import com.belroria.qrdecoder.adaptercountry.decoration.SectionItemDecoration;
import com.torvalio.util.CheckUtil;
import com.belroria.qrdecoder.util.UrlsMakeUtil;
import com.belroria.qrdecoder.widgets.SideIndexBar;
import com.belroria.tbgeneral.R;
import com.torvalio.util.LogUtil;
import com.torvalio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 国籍选择
 */
public class PopCountryWindow extends BasePopupWindow implements SideIndexBar.OnIndexTouchedChangedListener, InnerListener, TextWatcher {
    /**
     * Host activity, kept apart from the Context passed to getView; setData, UrlsMakeUtil and
     * dismiss all use this one.
     */
    private BaseActivity context;

    /**
     * Handed to the index bar in setData as the overlay it writes the touched letter into.
     */
    @BindView(R.id.cp_overlay)
    TextView cp_overlay;
    @BindView(R.id.top_title_title)
    TextView top_title_title;

    @BindView(R.id.cp_search_box)
    EditText mSearchBox;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar mIndexBar;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Both stay null until setData runs, so show() skips the scroll and the callbacks below rely
     * on setData having been called first.
     */
    private CityListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Full name list taken from UrlDataJH; mResults is the filtered list shown, and is this same
     * list object whenever the search box is empty.
     */
    private List<String> mAllCities;
    private List<String> mResults;

    /**
     * Maps each name to its type as a decimal string, which dismiss(int, String) parses to an int.
     */
    private Map<String, String> secondItemData;
    private int whatType;

    @OnClick(R.id.li_back)
    public void OnClick(View view) {
        // Only li_back is bound to this handler, so the check always passes today but keeps other
        // ids from closing the popup.
        if (view.getId() == R.id.li_back) {
            dismiss();
        }
    }


    public interface CountryListener {
        void dismiss(String s);
    }

    private CountryListener countryListener;
    private UrlDataJH urlDataJH;


    public void setCountryListener(final CountryListener countryListener) {
        this.countryListener = countryListener;
    }

    /**
     * Views are not bound yet; getView binds them, and setData touches them, so getView must have
     * run before setData.
     */
    public PopCountryWindow(CustomPopuWindConfig customPopuWindConfig, BaseActivity context) {
        super(customPopuWindConfig);
        this.context = context;
    }

    @Override
    public View getView(Context context) {
        // Inflated without a parent, so the popup window supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_country, null, false);
        ButterKnife.bind(this, view);
        top_title_title.setText(StringUtils.getStringByKey(R.string.Country_Province, context));
        // The window is its own TextWatcher; only afterTextChanged does any work.
        mSearchBox.addTextChangedListener(this);
        return view;
    }

    @Override
    public void show(View parent) {
        super.show(parent);
        // super.show runs first; if the popup is already showing, this call closes it instead, so
        // repeated calls toggle it.
        if (!isShowing()) {
            // Reads the name saved by a previous pick; with the empty default, or before setData
            // has made an adapter, no scroll happens.
            String shared = PreferenceManager.getDefaultSharedPreferences(Deeper.context).getString("countrySelectName", "");
            if (mAdapter != null && !CheckUtil.isEmpty(shared)) {
                mAdapter.scrollToSection(shared);
            }
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onDiss() {

    }

    @Override
    public void onIndexChanged(String s, int position) {
        // No null check, so an index touch before setData would throw.
        mAdapter.scrollToSection(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            // Clearing the search restores the full list without copying it.
            mResults = mAllCities;
            ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            mResults = new ArrayList<>();

            // Pattern.quote makes the keyword literal, so "." or "(" match only themselves; find()
            // is a case-sensitive substring test, so "an" keeps "Japan" but drops "Andorra".
            Pattern pattern = Pattern //对传入的参数正则表达式
                    .compile(Pattern.quote(keyword));
            for (int i = 0; i < mAllCities.size(); i++) {
                String city = mAllCities.get(i);
                if (pattern.matcher(city).find()) {
                    mResults.add(city);
                }
            }

            ((SectionItemDecoration) mRecyclerView.getItemDecorationAt(0)).setData(mResults);
            mAdapter.updateData(mResults);
        }
        // Jumps back to the top so the first match is in view after each change.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void dismiss(int position, String name) {
        // The listener gets the name before the popup closes and before the type is parsed, so it
        // is notified even if the parse below throws.
        if (countryListener != null) {
            countryListener.dismiss(name);
        }
        dismiss();
        LogUtil.e("选择的 城市-----》" + name);
        // A name missing from secondItemData yields null here, and parseInt then throws
        // NumberFormatException.
        int type = Integer.parseInt(secondItemData.get(name));
        LogUtil.e("选择的 url 标识 -----》" + type);
        UrlsMakeUtil.setBaseHost(context, type);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Deeper.context).edit();
        editor.putInt("countryUrlType", type);
        editor.putString("countrySelectName", name);
        // commit writes synchronously, so the next show already sees the new name.
        editor.commit();
    }

    /**
     * Carries the name list and its name-to-type map together, so setData loads both in one call.
     */
    public static class UrlDataJH {
        private List<String> mAllCities;
        private Map<String, String> secondItemData;

        public UrlDataJH(List<String> mAllCities, Map<String, String> secondItemData) {
            this.mAllCities = mAllCities;
            this.secondItemData = secondItemData;
        }

        public List<String> getmAllCities() {
            return mAllCities;
        }

        public void setmAllCities(List<String> mAllCities) {
            this.mAllCities = mAllCities;
        }

        public Map<String, String> getSecondItemData() {
            return secondItemData;
        }

        public void setSecondItemData(Map<String, String> secondItemData) {
            this.secondItemData = secondItemData;
        }
    }

    public void setData() {
        // Loads the data only once per window; later calls reuse the same lists and map.
        if (CheckUtil.isEmpty(urlDataJH)) {
            urlDataJH = UrlsMakeUtil.getUrlsData(context);
            mAllCities = urlDataJH.getmAllCities();
            secondItemData = urlDataJH.getSecondItemData();
        }

        // A new layout manager is made on each call and shared with the adapter, so its section
        // scrolling moves the same list the user sees.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // A later call replaces what an earlier one added, rather than drawing it twice.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        // Cleared before adding, so repeated setData calls do not stack scroll listeners.
        mRecyclerView.clearOnScrollListeners();
        // Must stay at index 0, since afterTextChanged fetches it by that index.
        mRecyclerView.addItemDecoration(new SectionItemDecoration(context, mAllCities), 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context), 1);

        mAdapter = new CityListAdapter(context, mAllCities);
        mAdapter.setInnerListener(this);

        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Refreshes only once scrolling stops, not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    mAdapter.refreshLocationItem();

                }
            }
        });
        // The bar is told the navigation bar height before it gets its overlay and listener.
        mIndexBar.setNavigationBarHeight(UrlsMakeUtil.getNavigationBarHeight(context));
        mIndexBar.setOverlayTextView(cp_overlay)
                .setOnIndexChangedListener(this);
    }

}
