/*
 * Binds DoubleWheelDialog's three view fields and routes taps on the confirm view and the li_all
 * view to its viewClick method; unbind undoes all of it. Views are found in the given source view,
 * or in the dialog window's decor view when only the dialog is passed. A missing required view
 * makes the lookup fail at bind time. Clicks go through DebouncingOnClickListener, which
 * suppresses rapid repeat taps.
 */
package com.belroria.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class DoubleWheelDialog_ViewBinding implements Unbinder {
  private DoubleWheelDialog target;

  private View tvConfirmView;

  private View liAllView;

  public DoubleWheelDialog_ViewBinding(DoubleWheelDialog target) {
    // Searches the decor view, so the dialog's content must already be set on its window.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleWheelDialog_ViewBinding(final DoubleWheelDialog target, View source) {
    this.target = target;

    View view;
    target.li_wheels = Utils.findRequiredViewAsType(source, R.id.li_wheels, "field 'li_wheels'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'viewClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // Kept so unbind can remove its click listener after the target's field has been nulled.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.li_dialog_all = Utils.findRequiredViewAsType(source, R.id.li_dialog_all, "field 'li_dialog_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.torvalio.R.id.li_all, "method 'viewClick'");
    liAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleWheelDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_wheels = null;
    target.tv_confirm = null;
    target.li_dialog_all = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    liAllView.setOnClickListener(null);
    liAllView = null;
  }
}
