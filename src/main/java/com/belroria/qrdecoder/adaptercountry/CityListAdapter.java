/*
 * Feeds a RecyclerView with country names and tracks which one is saved as the pick. The pick is
 * read from the default preferences in the constructor and again in refreshLocationItem, which
 * redraws only the rows that changed. scrollToSection does nothing until setLayoutManager has been
 * called with the list's manager. A row tap reports its position and name to InnerListener; while
 * no listener is set, taps do nothing.
 */
package com.belroria.qrdecoder.adaptercountry;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroria.qrdecoder.util.UrlsMakeUtil;
import com.belroria.tbgeneral.R;

import java.util.List;

/**
 * Country names, one row each; the country picked last ("countrySelectName") is highlighted. A
 * tap reports the row through InnerListener.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.DefaultViewHolder> {
    private Context mContext;
    private List<String> mData;
    private InnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;
    /**
     * Cached copy of the saved country. onBindViewHolder compares it with equals to pick each
     * row's colour.
     */
    private String mSelected;

    public CityListAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
        mSelected = readSelected();
    }

    private String readSelected() {
        // Returns the empty string when no country has been saved.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(UrlsMakeUtil.COUNTRYSELECTNAME, "");
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.mLayoutManager = manager;
    }

    /**
     * Replaces the list and redraws every row. The saved pick is not read again here.
     */
    public void updateData(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Scrolls the first row whose section (see UrlsMakeUtil.getSection) or whole name equals
     * section to the top.
     */
    public void scrollToSection(String section) {
        // Quietly does nothing until both the data and the layout manager are set.
        if (mData == null || mLayoutManager == null) return;
        for (int i = 0; i < mData.size(); i++) {
            String name = mData.get(i);
            // The whole name is matched as well as the section, so passing a full country name
            // also finds its row. When nothing matches, the scroll stays where it is.
            if (section.equals(UrlsMakeUtil.getSection(name)) || section.equals(name)) {
                // An offset of 0 puts the row at the very top, rather than merely scrolling it
                // into view.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Reads the saved pick again and redraws the rows of the old and the new one.
     */
    public void refreshLocationItem() {
        String selected = readSelected();
        // The pick has not changed, so there is nothing to redraw.
        if (selected.equals(mSelected)) return;
        // Looked up before mSelected is replaced. indexOf gives -1 for a name that is not in the
        // list, which skips that redraw. Example: moving the pick from the row at 3 to the row at
        // 7 redraws only rows 3 and 7.
        int old = mData.indexOf(mSelected);
        mSelected = selected;
        if (old >= 0) notifyItemChanged(old);
        int now = mData.indexOf(mSelected);
        if (now >= 0) notifyItemChanged(now);
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // pos and name are captured for the click listener. A new listener is set at every bind,
        // so a recycled row always reports its current content.
        final int pos = holder.getAdapterPosition();
        final String name = mData.get(pos);
        holder.name.setText(name);
        // The picked row is drawn in the login button's colour and every other row in black.
        holder.name.setTextColor(name.equals(mSelected) ? mContext.getResources().getColor(R.color.login_bt_bg_color) : Color.BLACK);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInnerListener != null) {
                    mInnerListener.dismiss(pos, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.cp_list_item_name);
        }
    }
}
