/*
 * Wires SexRadioGroupView to its layout by looking up the two indicator views and the two option
 * rows. It attaches debounced click listeners that call viewClick, and unbind releases all of
 * them.
 */
package com.belroria.qrdecoder.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class SexRadioGroupView_ViewBinding implements Unbinder {
  private SexRadioGroupView target;

  private View liMaleView;
  private View liFemaleView;

  public SexRadioGroupView_ViewBinding(SexRadioGroupView target) {
    this(target, target);
  }

  public SexRadioGroupView_ViewBinding(final SexRadioGroupView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the inflated layout, so the layout must
    // contain all four ids.
    target.viewMale = Utils.findRequiredView(source, R.id.view_male, "field 'viewMale'");
    target.viewFemale = Utils.findRequiredView(source, R.id.view_female, "field 'viewFemale'");
    view = Utils.findRequiredView(source, R.id.li_male, "method 'viewClick'");
    liMaleView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_female, "method 'viewClick'");
    liFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SexRadioGroupView target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMale = null;
    target.viewFemale = null;

    liMaleView.setOnClickListener(null);
    liMaleView = null;
    liFemaleView.setOnClickListener(null);
    liFemaleView = null;
  }
}
