/*
 * Binds only LoadingDialog's li_all view, sending its taps to viewClick through a debouncing
 * listener, and removes that listener in unbind. The one-argument constructor searches the dialog
 * window's decor view. unbind may run once; a second call throws IllegalStateException.
 */
package com.belroria.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  private View liAllView;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no li_all view.
    view = Utils.findRequiredView(source, R.id.li_all, "method 'viewClick'");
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
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    liAllView.setOnClickListener(null);
    liAllView = null;
  }
}
