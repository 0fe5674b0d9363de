/*
 * Connects each of the eight views in the news layout to the NewsFragment field of the same name,
 * and clears those fields again on unbind. Because it assigns the fields directly, they must stay
 * non-private and in this package.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null marks the bindings as already cleared.
   */
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view has another class; the
    // quoted field name appears in that error.
    target.imageBackgroundNotInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageBackgroundNotInternet, "field 'imageBackgroundNotInternet'", ImageView.class);
    target.imageIconNoInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageIconNoInternet, "field 'imageIconNoInternet'", ImageView.class);
    target.textWarningNoInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textWarningNoInternet, "field 'textWarningNoInternet'", TextView.class);
    target.textWarningMessageNoInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textWarningMessageNoInternet, "field 'textWarningMessageNoInternet'", TextView.class);
    target.linearLayoutNoInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
    target.linearLayoutLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.recyclerViewNews = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerViewNews, "field 'recyclerViewNews'", RecyclerView.class);
    target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding is marked as used before the fields are nulled.
    this.target = null;

    // Nulling the fields lets the fragment release its views after the view is destroyed.
    target.imageBackgroundNotInternet = null;
    target.imageIconNoInternet = null;
    target.textWarningNoInternet = null;
    target.textWarningMessageNoInternet = null;
    target.linearLayoutNoInternet = null;
    target.linearLayoutLoading = null;
    target.recyclerViewNews = null;
    target.swipeRefreshLayout = null;
  }
}
