/*
 * Wires SignUpActivity to its layout. It assigns imageView and attaches debounced click listeners
 * to the back link, the phone and email buttons and the login link, each calling the activity
 * method that its description string names. Every clicked view is remembered in its own field so
 * unbind can detach its listener later. unbind nulls the target first, so calling it twice throws,
 * and then it clears imageView and all four listeners.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * The four views below are kept only for unbind; SignUpActivity holds no fields for them.
   */
  private View backView;
  private View phoneButton;
  private View emailButton;
  private View loginView;

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    View view;
    // The description string names the handler, so a layout without this id fails with a message
    // pointing at onTextViewBackClicked.
    view = Utils.findRequiredView(source, R.id.textViewBack, "method 'onTextViewBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewBackClicked();
      }
    });
    // The phone button reaches onButtonSignUpPhoneClicked, which opens the form with registration
    // method 2.
    view = Utils.findRequiredView(source, R.id.buttonSignUpPhone, "method 'onButtonSignUpPhoneClicked'");
    phoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSignUpPhoneClicked();
      }
    });
    // The email button reaches onButtonSignUpEmailClicked, which opens the form with registration
    // method 1.
    view = Utils.findRequiredView(source, R.id.buttonSignUpEmail, "method 'onButtonSignUpEmailClicked'");
    emailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSignUpEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLogin, "method 'onTextViewLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A null target means the bindings were already released, so the listener fields are no longer
    // valid to touch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Clearing each listener breaks the view-to-activity reference held by the anonymous listener,
    // so the activity is not retained through its views.
    backView.setOnClickListener(null);
    backView = null;
    phoneButton.setOnClickListener(null);
    phoneButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
