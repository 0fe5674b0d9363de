/*
 * Assigns TermsAndConditionsActivity's toolbar and webView from the source view, checking that
 * each is the expected type, and nulls both fields in unbind. The target reference is cleared on
 * the first unbind, so a repeated call throws.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
  private TermsAndConditionsActivity target;

  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view found is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsActivity target = this.target;
    // A second unbind would find target already null, so it fails here before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
