/*
 * Binds the about screen for ButterKnife. It looks up the title text and header layout into the
 * activity's fields and gives each of the three click targets a debouncing listener that forwards
 * to viewClick. unbind undoes this exactly once, clearing the fields and listeners so the views
 * stop holding the activity.
 */
package com.belroria.qrdecoder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View viewEmail;
    private View viewWeb;
    private View viewBack;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // The window's decor view is the lookup root, so the search covers all the content the
        // activity set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted description names the field in that error.
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
        viewEmail = Utils.findRequiredView(source, R.id.li_email, "method 'viewClick'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still pending, so a quick double tap runs viewClick once.
        viewEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        viewWeb = Utils.findRequiredView(source, R.id.li_web, "method 'viewClick'");
        viewWeb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.li_back, "method 'viewClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.rl_top_title = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity.
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewWeb.setOnClickListener(null);
        viewWeb = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
