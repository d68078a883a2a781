/*
 * Binds MyInformationActivity's view fields and callbacks to views found under a root view, and
 * undoes that wiring in unbind. The constructor looks up each required view, casts it to its
 * field's type and assigns it to the target. It attaches a TextWatcher that calls target.edChange
 * to six text views, and debounced click listeners that call viewClick or viewSkipClick to five
 * views. Each view that gets a listener, and each watcher, is kept in a field so unbind can detach
 * exactly those listeners. unbind must run at most once; a second call throws.
 */
package com.belroria.qrdecoder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belroria.qrdecoder.widgets.ClearEditText;
import com.belroria.qrdecoder.widgets.SexRadioGroupView;
import com.belroria.tbgeneral.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private MyInformationActivity target;

  /**
   * Each text-watched view is kept together with its watcher in the next field, because unbind
   * needs both to remove the listener.
   */
  private View view2131230866;

  private TextWatcher view2131230866TextWatcher;

  private View view2131230870;

  private TextWatcher view2131230870TextWatcher;

  private View view2131231201;

  private TextWatcher view2131231201TextWatcher;

  private View view2131231202;

  private TextWatcher view2131231202TextWatcher;

  private View view2131231203;

  private TextWatcher view2131231203TextWatcher;

  private View view2131231204;

  private TextWatcher view2131231204TextWatcher;

  /**
   * Views with only a click listener keep just the View, since unbind clears their listener by
   * setting it to null.
   */
  private View view2131230763;

  private View view2131230811;

  private View view2131230806;

  private View view2131230808;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout;
   * the content view must already be set or the required lookups fail.
   */
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, and its description string names the field and method in the error
   * raised when the view is absent. Any one missing id aborts binding part way through.
   */
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.top_title_title = Utils.findRequiredViewAsType(source, R.id.top_title_title, "field 'top_title_title'", TextView.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    // Lookup and cast are separate steps because the uncast View is also stored below for
    // attaching and later removing the watcher.
    view = Utils.findRequiredView(source, R.id.tv_grven, "field 'tvGrven' and method 'edChange'");
    target.tvGrven = Utils.castView(view, R.id.tv_grven, "field 'tvGrven'", ClearEditText.class);
    view2131230866 = view;
    // Only onTextChanged forwards. edChange takes no arguments, so it must reread the fields
    // itself, and it runs on every edit, including text set from code.
    view2131230866TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131230866TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_fir, "field 'tvFirst' and method 'edChange'");
    target.tvFirst = Utils.castView(view, R.id.tv_fir, "field 'tvFirst'", ClearEditText.class);
    view2131230870 = view;
    view2131230870TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131230870TextWatcher);
    // tvAge gets both a click listener and a text watcher on the same view, so unbind must clear
    // both.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge', method 'viewClick', and method 'edChange'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", ClearEditText.class);
    view2131231201 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view2131231201TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231201TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'edChange'");
    target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", ClearEditText.class);
    view2131231202 = view;
    view2131231202TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231202TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'edChange'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", ClearEditText.class);
    view2131231203 = view;
    view2131231203TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231203TextWatcher);
    // tvCountry is cast as a plain TextView rather than a ClearEditText, yet it is watched the
    // same way, so setting its text from code also triggers edChange.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'edChange'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view2131231204 = view;
    view2131231204TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231204TextWatcher);
    // Bound as a field only; it has no listener, so unbind has nothing to detach from it.
    target.sexRadiogroup = Utils.findRequiredViewAsType(source, R.id.sex_radiogroup, "field 'sexRadiogroup'", SexRadioGroupView.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'viewClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // This is the only view routed to viewSkipClick; every other clickable view goes to viewClick.
    view = Utils.findRequiredView(source, R.id.bt_skip, "field 'bt_skip' and method 'viewSkipClick'");
    target.bt_skip = Utils.castView(view, R.id.bt_skip, "field 'bt_skip'", Button.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSkipClick(p0);
      }
    });
    target.new_name_layout = Utils.findRequiredViewAsType(source, R.id.new_name_layout, "field 'new_name_layout'", LinearLayout.class);
    // li_back and li_country are not assigned to any target field; the stored View is the only
    // reference to them, and it is used solely to clear the listener.
    view = Utils.findRequiredView(source, R.id.li_back, "method 'viewClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_country, "method 'viewClick'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled before anything else, so a repeated call hits
    // the null check and throws instead of detaching twice.
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to these views, and any later use of these
    // fields gets null.
    target.tv_back = null;
    target.top_title_title = null;
    target.rl_top_title = null;
    target.tvGrven = null;
    target.tvFirst = null;
    target.tvAge = null;
    target.tvWeight = null;
    target.tvHeight = null;
    target.tvCountry = null;
    target.sexRadiogroup = null;
    target.btComplete = null;
    target.bt_skip = null;
    target.new_name_layout = null;

    ((TextView) view2131230866).removeTextChangedListener(view2131230866TextWatcher);
    view2131230866TextWatcher = null;
    view2131230866 = null;
    ((TextView) view2131230870).removeTextChangedListener(view2131230870TextWatcher);
    view2131230870TextWatcher = null;
    view2131230870 = null;
    // tvAge has both kinds of listener, so its click listener is cleared here and its watcher is
    // removed on the next line.
    view2131231201.setOnClickListener(null);
    ((TextView) view2131231201).removeTextChangedListener(view2131231201TextWatcher);
    view2131231201TextWatcher = null;
    view2131231201 = null;
    ((TextView) view2131231202).removeTextChangedListener(view2131231202TextWatcher);
    view2131231202TextWatcher = null;
    view2131231202 = null;
    ((TextView) view2131231203).removeTextChangedListener(view2131231203TextWatcher);
    view2131231203TextWatcher = null;
    view2131231203 = null;
    ((TextView) view2131231204).removeTextChangedListener(view2131231204TextWatcher);
    view2131231204TextWatcher = null;
    view2131231204 = null;
    // The remaining views had only click listeners, so clearing the listener and dropping the
    // reference is enough.
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
