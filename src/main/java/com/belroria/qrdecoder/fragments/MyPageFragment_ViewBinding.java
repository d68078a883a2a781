/*
 * Binds MyPageFragment's four annotated view fields to views in its inflated layout and clears
 * them again: ButterKnife.bind in onCreateView builds this object, and unbind nulls the fields.
 */
package com.belroria.qrdecoder.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class MyPageFragment_ViewBinding implements Unbinder {
  private MyPageFragment target;

  public MyPageFragment_ViewBinding(MyPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so no field is left silently null.
    target.li_back = Utils.findRequiredViewAsType(source, R.id.li_back, "field 'li_back'", LinearLayout.class);
    target.top_title_title = Utils.findRequiredViewAsType(source, R.id.top_title_title, "field 'top_title_title'", TextView.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    target.lv_email = Utils.findRequiredViewAsType(source, R.id.lv_email, "field 'lv_email'", ListView.class);
  }

  @Override
  public void unbind() {
    MyPageFragment target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_back = null;
    target.top_title_title = null;
    target.rl_top_title = null;
    target.lv_email = null;
  }
}
