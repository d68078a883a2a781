/*
 * Butter Knife binding that fills the four view fields of a MypageEmailAdapter.ViewHolder from a
 * source view and clears them again on unbind.
 */
package com.belroria.qrdecoder.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belroria.tbgeneral.R;

public class MypageEmailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MypageEmailAdapter.ViewHolder target;

  public MypageEmailAdapter$ViewHolder_ViewBinding(MypageEmailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the item layout must hold all four ids.
    target.tv_email_name = Utils.findRequiredViewAsType(source, R.id.tv_email_name, "field 'tv_email_name'", TextView.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", TextView.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    MypageEmailAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_email_name = null;
    target.tv_create_date = null;
    target.image_delete = null;
    target.view_line = null;
  }
}
