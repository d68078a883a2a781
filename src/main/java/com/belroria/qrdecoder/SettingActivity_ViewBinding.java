/*
 * Connects SettingActivity's fields and its viewClick handler to views looked up under a source
 * view, and detaches them again in unbind. The one-argument constructor searches the whole
 * window's decor view. Each clickable row's view is kept in its own field so that unbind can
 * remove its listener. unbind may run only once, because it clears target and a second call
 * throws.
 */
package com.belroria.qrdecoder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View liLogoutView;
  private View liDeleteView;
  private View liBackView;
  private View liAboutView;

  private View liLanguageView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the source, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails if the id is missing under source. The description string names the field in
    // that error.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.setting_version = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'setting_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_logout, "field 'li_logout' and method 'viewClick'");
    // castView checks that the row really is a LinearLayout before assigning it to the typed
    // field.
    target.li_logout = Utils.castView(view, R.id.li_logout, "field 'li_logout'", LinearLayout.class);
    liLogoutView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, then hands the clicked view to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.li_logout_sp = Utils.findRequiredView(source, R.id.li_logout_sp, "field 'li_logout_sp'");

    view = Utils.findRequiredView(source, R.id.li_delete, "field 'li_delete' and method 'viewClick'");
    // li_delete is declared as a plain View, so it is assigned without a cast.
    target.li_delete = view;
    liDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.li_delete_sp = Utils.findRequiredView(source, R.id.li_delete_sp, "field 'li_delete_sp'");

    // The back, about and language rows have no field on the activity; only their views are kept
    // here, so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.li_back, "method 'viewClick'");
    liBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.li_about, "method 'viewClick'");
    liAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.li_language, "method 'viewClick'");
    liLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.tv_back = null;
    target.setting_version = null;
    target.li_logout = null;
    target.li_logout_sp = null;
    target.li_delete = null;
    target.li_delete_sp = null;

    // Removing the listeners stops the views from holding callbacks that refer to the activity.
    liLogoutView.setOnClickListener(null);
    liLogoutView = null;
    liDeleteView.setOnClickListener(null);
    liDeleteView = null;
    liBackView.setOnClickListener(null);
    liBackView = null;
    liAboutView.setOnClickListener(null);
    liAboutView = null;

    liLanguageView.setOnClickListener(null);
    liLanguageView = null;

  }
}
