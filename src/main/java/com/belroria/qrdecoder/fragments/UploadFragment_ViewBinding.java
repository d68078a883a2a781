/*
 * Binds UploadFragment's myrg field to the R.id.myrg view of the given root, throwing when that
 * view is missing or of another type. unbind clears the field once, and a second call throws
 * IllegalStateException.
 */
package com.belroria.qrdecoder.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belroria.qrdecoder.widgets.MyRadioGroup;
import com.belroria.tbgeneral.R;

public class UploadFragment_ViewBinding implements Unbinder {
  private UploadFragment target;

  public UploadFragment_ViewBinding(UploadFragment target, View source) {
    this.target = target;

    target.myrg = Utils.findRequiredViewAsType(source, R.id.myrg, "field 'myrg'", MyRadioGroup.class);
  }

  @Override
  public void unbind() {
    UploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrg = null;
  }
}
