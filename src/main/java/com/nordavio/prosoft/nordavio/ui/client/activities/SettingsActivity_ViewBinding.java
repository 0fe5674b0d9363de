/*
 * Connects SettingsActivity to its layout. It assigns the version text and toolbar fields, and
 * attaches debounced click listeners to four text views; each listener calls the handler of the
 * same name on the activity. The clicked views are kept in fields only so unbind can remove their
 * listeners later. unbind clears the target first, so a second call throws, and then it nulls the
 * activity's fields and detaches each listener.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * These four views are held only so unbind can detach their listeners; SettingsActivity keeps no
   * field for them.
   */
  private View languageView;
  private View aboutView;
  private View termsView;
  private View rateUsView;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local is reused for all four lookups, and each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.textViewLanguage, "method 'onTextViewLanguageClicked'");
    languageView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it has re-enabled
    // itself, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAbout, "method 'onTextViewAboutClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewAboutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTermsAndConditions, "method 'onTextViewTermsAndConditionsClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewTermsAndConditionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRateUs, "method 'onTextViewRateUsClicked'");
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewRateUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A cleared target means unbind already ran; throwing here stops the listener fields from
    // being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersion = null;
    target.toolbar = null;

    // Removing each listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep after unbind.
    languageView.setOnClickListener(null);
    languageView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
  }
}
