/*
 * Connects two views of an UnBindDialog to its viewClick method and detaches them again. The
 * constructor looks up each view, keeps a reference to it and installs a debounced click listener
 * that passes the clicked view to viewClick. unbind removes both listeners and drops every
 * reference. unbind works once per binding.
 */
package com.belroria.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class UnBindDialog_ViewBinding implements Unbinder {
  private UnBindDialog target;

  /**
   * Kept so that unbind can remove this view's listener; it is set in the constructor and cleared
   * to null by unbind.
   */
  private View view7f0801e6;

  private View view7f0800fe;

  public UnBindDialog_ViewBinding(UnBindDialog target) {
    // Uses the dialog window's decor view as the search root, so both ids are looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UnBindDialog_ViewBinding(final UnBindDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source, so a layout without either
    // view fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewClick'");
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // li_all comes from com.torvalio.R, not the app's R. Both views send their clicks to viewClick.
    view = Utils.findRequiredView(source, com.torvalio.R.id.li_all, "method 'viewClick'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindDialog target = this.target;
    // The target is nulled first, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
