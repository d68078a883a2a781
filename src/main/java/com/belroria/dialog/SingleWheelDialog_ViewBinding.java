/*
 * Wires SingleWheelDialog's fields li_wheels, tv_confirm and li_dialog_all to views found in a
 * source view, and sends taps on tv_confirm and li_all to the dialog's viewClick. Without an
 * explicit source, lookups run against the dialog window's decor view. unbind nulls the three
 * fields, detaches both click listeners and clears the target. It may run once; a second call
 * throws IllegalStateException.
 */
package com.belroria.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class SingleWheelDialog_ViewBinding implements Unbinder {
  private SingleWheelDialog target;

  private View tvConfirmView;

  private View liAllView;

  public SingleWheelDialog_ViewBinding(SingleWheelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleWheelDialog_ViewBinding(final SingleWheelDialog target, View source) {
    this.target = target;

    View view;
    target.li_wheels = Utils.findRequiredViewAsType(source, R.id.li_wheels, "field 'li_wheels'", LinearLayout.class);
    // One lookup serves both the tv_confirm field and its click handler; the description names
    // both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'viewClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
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
    // Debounced so rapid repeat taps on li_all do not reach viewClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleWheelDialog target = this.target;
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
