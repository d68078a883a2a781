/*
 * Connects MyRadioGroupOne's rg and rblist fields to views found by id, and unbind sets them back
 * to null. The one-argument constructor searches the widget itself, while the two-argument one
 * searches a given source view, as ButterKnife.bind(this, view) does with the inflated layout.
 */
package com.belroria.qrdecoder.widgets;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class MyRadioGroupOne_ViewBinding implements Unbinder {
  private MyRadioGroupOne target;

  public MyRadioGroupOne_ViewBinding(MyRadioGroupOne target) {
    this(target, target);
  }

  public MyRadioGroupOne_ViewBinding(MyRadioGroupOne target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // A required lookup throws if an id is missing or has the wrong type, so the list holds both
    // buttons in this order, and that order sets the reported indexes.
    target.rblist = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.rb_uploaded, "field 'rblist'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rblist'", RadioButton.class));
  }

  @Override
  public void unbind() {
    MyRadioGroupOne target = this.target;
    // A second unbind throws, and the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rblist = null;
  }
}
