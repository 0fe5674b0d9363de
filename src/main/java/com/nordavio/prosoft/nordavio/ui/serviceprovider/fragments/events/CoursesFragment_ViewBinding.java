/*
 * Fills CoursesFragment's six view fields by finding each id in the inflated layout and casting it
 * to the field's type, and clears them again on unbind.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.R;

public class CoursesFragment_ViewBinding implements Unbinder {
  private CoursesFragment target;
  
  /**
   * Each lookup throws if the id is missing or has another view type, so the layout must contain
   * all six views.
   */
  public CoursesFragment_ViewBinding(CoursesFragment target, View source) {
    this.target = target;
    target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayoutNoInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutNoBookings = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutNoBookings, "field 'linearLayoutNoBookings'", LinearLayout.class);
    target.textView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.linearLayoutLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    CoursesFragment target = this.target;
    // A second unbind on the same binding throws. CoursesFragment gets a fresh binding from each
    // onCreateView and unbinds once per onDestroyView.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } 
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;
    target.swipeRefreshLayout = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutNoBookings = null;
    target.textView = null;
    target.linearLayoutLoading = null;
    target.recyclerView = null;
  }
}
