/*
 * Connects SuccessDialog's li_all view to its viewClick method through a debouncing click
 * listener, searching the window's decor view when no source view is passed. unbind detaches that
 * listener and clears the target. It throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.belroria.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.R;

public class SuccessDialog_ViewBinding implements Unbinder {
  private SuccessDialog target;

  private View liAllView;

  public SuccessDialog_ViewBinding(SuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessDialog_ViewBinding(final SuccessDialog target, View source) {
    this.target = target;

    View view;
    // The layout must contain li_all; a missing view fails the bind at once.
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
    SuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    liAllView.setOnClickListener(null);
    liAllView = null;
  }
}
