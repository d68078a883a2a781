/*
 * Binds PopCountryWindow to its layout: the constructor finds each required view in source, stores
 * it in the target's fields and wires li_back to the target's OnClick. unbind clears those fields
 * and the click listener, and throws if called a second time.
 */
package com.belroria.qrdecoder.widgets.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.qrdecoder.widgets.SideIndexBar;
import com.belroria.tbgeneral.R;

public class PopCountryWindow_ViewBinding implements Unbinder {
    private PopCountryWindow target;

    private View liBackView;

    public PopCountryWindow_ViewBinding(PopCountryWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout change fails here rather than later.
        target.cp_overlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cp_overlay'", TextView.class);
        target.top_title_title = Utils.findRequiredViewAsType(source, R.id.top_title_title, "field 'top_title_title'", TextView.class);
        target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.cp_search_box, "field 'mSearchBox'", EditText.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'mIndexBar'", SideIndexBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.li_back, "method 'OnClick'");
        liBackView = view;
        // The debouncing listener ignores a click that arrives just after another, so a double tap
        // runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PopCountryWindow target = this.target;
        // Guards against unbinding twice, since target is nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cp_overlay = null;
        target.top_title_title = null;
        target.mSearchBox = null;
        target.mIndexBar = null;
        target.mRecyclerView = null;
        // Removes the listener so the view no longer holds the target.
        liBackView.setOnClickListener(null);
        liBackView = null;
    }
}
