/*
 * Binds the six view fields of SalesFragment by id from the inflated layout and later clears them.
 * The constructor looks up each required view and casts it to the field's type, failing if a view
 * is missing or of another type. unbind() nulls each field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.R;

public class SalesFragment_ViewBinding implements Unbinder {
  private SalesFragment target;

  public SalesFragment_ViewBinding(SalesFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayoutNoInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.scrollViewSales = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollViewSales, "field 'scrollViewSales'", NestedScrollView.class);
    target.textViewCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesFragment target = this.target;
    // The stored target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment must not touch them again until a new
    // binding is made.
    target.swipeRefreshLayout = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutLoading = null;
    target.scrollViewSales = null;
    target.textViewCount = null;
    target.recyclerView = null;
  }
}
