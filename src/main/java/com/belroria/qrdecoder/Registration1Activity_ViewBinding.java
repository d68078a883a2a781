/*
 * Connects Registration1Activity's views to its fields and handlers, and later detaches them. The
 * constructor looks up each view by id under the given root, casts it and stores it on the
 * activity. The three text views each get a TextWatcher that forwards every change to edChange,
 * and four clickable views get debounced listeners that forward to viewClick. Each view and
 * watcher is also kept in a field here, so unbind can remove exactly those listener instances;
 * unbind works once and throws on a second call.
 */
package com.belroria.qrdecoder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.qrdecoder.widgets.CheckedTextView;
import com.belroria.qrdecoder.widgets.ClearEditText;
import com.belroria.tbgeneral.R;

public class Registration1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null as the "already unbound" signal.
   */
  private Registration1Activity target;

  private View view7f0800a9;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view7f0800a9TextWatcher;

  private View view7f080058;

  private View view7f0800a8;

  private TextWatcher view7f0800a8TextWatcher;

  private View view7f080056;

  private View view7f0801ea;

  private TextWatcher view7f0801eaTextWatcher;

  private View view7f080100;

  private View view7f080106;

  public Registration1Activity_ViewBinding(Registration1Activity target) {
    // Searches from the window's decor view, so every id is looked up across the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Registration1Activity_ViewBinding(final Registration1Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the quoted text names the field in that error.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    // The plain View is kept in a local so it can be cast for the field and also have a listener
    // attached.
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'edChange'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    view7f0800a9 = view;
    // Only onTextChanged forwards, so edChange runs on every edit, including text set from code.
    view7f0800a9TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a9TextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'viewClick'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    view7f080058 = view;
    // The debounce ignores repeat clicks that arrive in quick succession, so a fast double tap
    // reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'edChange'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view7f0800a8 = view;
    view7f0800a8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a8TextWatcher);
    // Bound as a field only; no listener is attached to it.
    target.checkedtextview = Utils.findRequiredViewAsType(source, R.id.checkedtextview, "field 'checkedtextview'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'viewClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tvCountry is a plain TextView, so this watcher fires when its text is set from code, such as
    // after a country is chosen.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'edChange'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view7f0801ea = view;
    view7f0801eaTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.edChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0801eaTextWatcher);
    // li_back and li_country get click handlers but no activity field, so they are tracked only
    // here.
    view = Utils.findRequiredView(source, R.id.li_back, "method 'viewClick'");
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_country, "method 'viewClick'");
    view7f080106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Registration1Activity target = this.target;
    // A second unbind ends here with an exception instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the activity is released even if a later step fails.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected after the activity is torn
    // down.
    target.tv_back = null;
    target.rl_top_title = null;
    target.etEmail = null;
    target.btSendCode = null;
    target.etCode = null;
    target.checkedtextview = null;
    target.btNext = null;
    target.tvCountry = null;

    ((TextView) view7f0800a9).removeTextChangedListener(view7f0800a9TextWatcher);
    view7f0800a9TextWatcher = null;
    view7f0800a9 = null;
    // Removing the listener drops the anonymous class, which holds a reference to the target.
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    ((TextView) view7f0800a8).removeTextChangedListener(view7f0800a8TextWatcher);
    view7f0800a8TextWatcher = null;
    view7f0800a8 = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    ((TextView) view7f0801ea).removeTextChangedListener(view7f0801eaTextWatcher);
    view7f0801eaTextWatcher = null;
    view7f0801ea = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f080106.setOnClickListener(null);
    view7f080106 = null;
  }
}
