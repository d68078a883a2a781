/*
 * Binds the views of a Registration2Activity layout onto the activity's fields, attaches
 * listeners, and undoes all of it in unbind. The constructor looks up each view by id in a source
 * view and assigns it to the matching target field. Three edit fields get text watchers that call
 * target.edChange on each text change, and the next button and the back layout get debounced click
 * listeners that call target.viewClick. The views and watchers are also kept in this object so
 * that unbind can detach exactly those listeners; unbind works only once and throws on a second
 * call.
 */
package com.belroria.qrdecoder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.qrdecoder.widgets.ClearEditText;
import com.belroria.tbgeneral.R;

public class Registration2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Registration2Activity target;

  /**
   * Kept only so unbind can remove the same listener instances from the same views they were added
   * to.
   */
  private View givenEtNameView;
  private TextWatcher givenEtNameWatcher;
  private View etNameView;
  private TextWatcher etNameWatcher;
  private View etPasswordView;
  private TextWatcher etPasswordWatcher;
  private View btNextView;
  private View liBackView;

  public Registration2Activity_ViewBinding(Registration2Activity target) {
    // Using the window's decor view as the source lets any id in the activity's whole view tree be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public Registration2Activity_ViewBinding(final Registration2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    target.layoutGivenName = Utils.findRequiredViewAsType(source, R.id.layout_given_name, "field 'layoutGivenName'", RelativeLayout.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method, and the cast below uses it in its error if the view has another type.
    view = Utils.findRequiredView(source, R.id.et_Given_name, "field 'givenEtName' and method 'edChange'");
    target.givenEtName = Utils.castView(view, R.id.et_Given_name, "field 'givenEtName'", ClearEditText.class);
    givenEtNameView = view;
    // Only onTextChanged forwards, so each edit of the given-name text triggers edChange once; the
    // other two callbacks do nothing.
    givenEtNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(givenEtNameWatcher);
    target.givenCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_Given_name, "field 'givenCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'edChange'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    etNameView = view;
    // Same pattern as the given-name field: each text change in the name field calls edChange.
    etNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'edChange'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    etPasswordView = view;
    // Each text change in the password field also calls edChange, so all three fields share one
    // change handler.
    etPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordWatcher);
    // This checkbox's id comes from the com.torvalio R class rather than the tbgeneral one used
    // for every other view here.
    target.checkbox = Utils.findRequiredViewAsType(source, com.torvalio.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'viewClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.et_name_title = Utils.findRequiredViewAsType(source, R.id.et_name_title, "field 'et_name_title'", TextView.class);
    target.et_password_title = Utils.findRequiredViewAsType(source, R.id.et_password_title, "field 'et_password_title'", TextView.class);
    target.checkbox_name = Utils.findRequiredViewAsType(source, R.id.checkbox_name, "field 'checkbox_name'", CheckBox.class);
    // The back layout gets no field on the target; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.li_back, "method 'viewClick'");
    liBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Registration2Activity target = this.target;
    // A second call finds the target already cleared and throws instead of detaching listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared so the activity no longer holds the bound
    // views.
    target.tv_back = null;
    target.rl_top_title = null;
    target.layoutGivenName = null;
    target.givenEtName = null;
    target.givenCheckbox = null;
    target.etName = null;
    target.etPassword = null;
    target.checkbox = null;
    target.btNext = null;
    target.tvHint = null;
    target.et_name_title = null;
    target.et_password_title = null;
    target.checkbox_name = null;

    ((TextView) givenEtNameView).removeTextChangedListener(givenEtNameWatcher);
    givenEtNameWatcher = null;
    givenEtNameView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordWatcher);
    etPasswordWatcher = null;
    etPasswordView = null;
    // Click listeners are cleared by setting null, since the anonymous listeners are not kept.
    btNextView.setOnClickListener(null);
    btNextView = null;
    liBackView.setOnClickListener(null);
    liBackView = null;
  }
}
