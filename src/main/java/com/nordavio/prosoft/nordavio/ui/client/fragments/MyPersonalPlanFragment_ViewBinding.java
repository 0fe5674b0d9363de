/*
 * Wires the get-started view to the fragment's onClickGetStarted through ButterKnife's debouncing
 * click listener. unbind removes that listener and drops both references.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class MyPersonalPlanFragment_ViewBinding implements Unbinder {
  private MyPersonalPlanFragment target;

  private View getStartedView;


  public MyPersonalPlanFragment_ViewBinding(MyPersonalPlanFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the source has no view with this id, and names the bound method
    // in its message.
    getStartedView = Utils.findRequiredView(source, R.id.viewGetStarted, "method 'onClickGetStarted'");
    getStartedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickGetStarted();
      }
    });
  }



  @Override
  public void unbind() {
    // target is cleared on the first unbind, so a second call throws IllegalStateException; each
    // binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    getStartedView.setOnClickListener(null);
    getStartedView = null;


  }
}
