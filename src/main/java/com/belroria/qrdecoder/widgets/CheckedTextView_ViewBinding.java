/*
 * Finds the indicator view and the auto-scaling text view inside a source view and stores them in
 * a CheckedTextView's fields; unbind clears those fields once.
 */
package com.belroria.qrdecoder.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;
import com.torvalio.widget.textview.AutoScaleTextView;

public class CheckedTextView_ViewBinding implements Unbinder {
  private CheckedTextView target;

  public CheckedTextView_ViewBinding(CheckedTextView target) {
    // The view itself serves as the search root for its own child views.
    this(target, target);
  }

  public CheckedTextView_ViewBinding(CheckedTextView target, View source) {
    this.target = target;

    target.viewAgress = Utils.findRequiredView(source, R.id.view_agress, "field 'viewAgress'");
    target.tv = Utils.findRequiredViewAsType(source, com.torvalio.R.id.tv, "field 'tv'", AutoScaleTextView.class);
  }

  @Override
  public void unbind() {
    CheckedTextView target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAgress = null;
    target.tv = null;
  }
}
