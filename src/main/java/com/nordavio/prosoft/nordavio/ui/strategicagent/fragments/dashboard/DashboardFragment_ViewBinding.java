/*
 * Connects DashboardFragment's annotated view fields and click handlers to the views of an
 * inflated layout, and disconnects them again. The constructor looks up each view by id in the
 * given root, assigns it to the matching fragment field, and installs debouncing click listeners
 * that forward to the three @OnClick methods. unbind reverses every step: it nulls the fields,
 * removes the listeners and forgets the fragment, after which a second call fails. The fragment
 * gets its instance from ButterKnife.bind in setupViews and calls unbind in onDestroyView.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class DashboardFragment_ViewBinding implements Unbinder {

  /**
   * Non-null while the bindings are active; unbind sets it to null and checks it to detect a
   * repeated call.
   */
  private DashboardFragment target;

  /**
   * The three clickable rows are kept so that unbind can remove the listeners it installed on
   * them.
   */
  private View viewLinearLayoutFiles;

  private View viewLinearLayoutPoints;

  private View viewLinearLayoutRanking;

  /**
   * source is the root view inflated in onCreateView, and every id looked up below must be present
   * in it.
   */
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", RoundedImageView.class);
    target.progressBarProfile = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBarProfile'", ProgressBar.class);
    target.linearLayoutSubAgents = Utils.findRequiredViewAsType(source, R.id.linearLayoutSubAgents, "field 'linearLayoutSubAgents'", LinearLayout.class);
    target.linearLayoutServiceProviders = Utils.findRequiredViewAsType(source, R.id.linearLayoutServiceProviders, "field 'linearLayoutServiceProviders'", LinearLayout.class);
    target.linearLayoutSales = Utils.findRequiredViewAsType(source, R.id.linearLayoutSales, "field 'linearLayoutSales'", LinearLayout.class);
    target.linearLayoutCards = Utils.findRequiredViewAsType(source, R.id.linearLayoutCards, "field 'linearLayoutCards'", LinearLayout.class);
    target.linearLayoutStacks = Utils.findRequiredViewAsType(source, R.id.linearLayoutStacks, "field 'linearLayoutStacks'", LinearLayout.class);
    target.linearLayoutBonus = Utils.findRequiredViewAsType(source, R.id.linearLayoutBonus, "field 'linearLayoutBonus'", LinearLayout.class);
    target.textViewTotalCards = Utils.findRequiredViewAsType(source, R.id.textViewTotalCards, "field 'textViewTotalCards'", TextView.class);
    target.textViewCardGoldCount = Utils.findRequiredViewAsType(source, R.id.textViewCardGoldCount, "field 'textViewCardGoldCount'", TextView.class);
    target.textViewCardSilverCount = Utils.findRequiredViewAsType(source, R.id.textViewCardSilverCount, "field 'textViewCardSilverCount'", TextView.class);
    target.textViewCardDiamondCount = Utils.findRequiredViewAsType(source, R.id.textViewCardDiamondCount, "field 'textViewCardDiamondCount'", TextView.class);
    target.textViewCardStudentCount = Utils.findRequiredViewAsType(source, R.id.textViewCardStudentCount, "field 'textViewCardStudentCount'", TextView.class);
    target.textViewSP = Utils.findRequiredViewAsType(source, R.id.textViewSP, "field 'textViewSP'", TextView.class);
    target.textViewServiceProviders = Utils.findRequiredViewAsType(source, R.id.textViewServiceProviders, "field 'textViewServiceProviders'", TextView.class);
    target.textViewSubAgent = Utils.findRequiredViewAsType(source, R.id.textViewSubAgent, "field 'textViewSubAgent'", TextView.class);
    target.textViewStacksNumber = Utils.findRequiredViewAsType(source, R.id.textViewStacksNumber, "field 'textViewStacksNumber'", TextView.class);
    target.textViewStackUnitPrice = Utils.findRequiredViewAsType(source, R.id.textViewStackUnitPrice, "field 'textViewStackUnitPrice'", TextView.class);
    target.textViewSeatsNumber = Utils.findRequiredViewAsType(source, R.id.textViewSeatsNumber, "field 'textViewSeatsNumber'", TextView.class);
    target.textViewFreePacks = Utils.findRequiredViewAsType(source, R.id.textViewFreePacks, "field 'textViewFreePacks'", TextView.class);
    target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.textViewPoints, "field 'textViewPoints'", TextView.class);
    target.textViewRanking = Utils.findRequiredViewAsType(source, R.id.textViewRanking, "field 'textViewRanking'", TextView.class);
    // findRequiredView needs no cast because only setOnClickListener is used on this view; the
    // quoted text names the handler in the error if the row is missing.
    view = Utils.findRequiredView(source, R.id.linearLayoutFiles, "method 'onLinearLayoutMyFilesClicked'");
    viewLinearLayoutFiles = view;
    // DebouncingOnClickListener filters out clicks that come in too quick succession before it
    // forwards one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment's package-private handler directly from this class in the same
        // package, so the @OnClick methods cannot be made private.
        target.onLinearLayoutMyFilesClicked();
      }
    });
    // Same wiring for the points row, which opens the miles web page.
    view = Utils.findRequiredView(source, R.id.linearLayoutPoints, "method 'onLinearLayoutPointsClicked'");
    viewLinearLayoutPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutPointsClicked();
      }
    });
    // Same wiring for the ranking row, which opens the ranking web page.
    view = Utils.findRequiredView(source, R.id.linearLayoutRanking, "method 'onLinearLayoutRankingClicked'");
    viewLinearLayoutRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutRankingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released; the local copy is used for the resets
    // below.
    this.target = null;

    // Nulling the fields releases the destroyed layout while the fragment instance itself may be
    // kept.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.textViewName = null;
    target.imageViewProfile = null;
    target.progressBarProfile = null;
    target.linearLayoutSubAgents = null;
    target.linearLayoutServiceProviders = null;
    target.linearLayoutSales = null;
    target.linearLayoutCards = null;
    target.linearLayoutStacks = null;
    target.linearLayoutBonus = null;
    target.textViewTotalCards = null;
    target.textViewCardGoldCount = null;
    target.textViewCardSilverCount = null;
    target.textViewCardDiamondCount = null;
    target.textViewCardStudentCount = null;
    target.textViewSP = null;
    target.textViewServiceProviders = null;
    target.textViewSubAgent = null;
    target.textViewStacksNumber = null;
    target.textViewStackUnitPrice = null;
    target.textViewSeatsNumber = null;
    target.textViewFreePacks = null;
    target.textViewPoints = null;
    target.textViewRanking = null;

    // Removing the listeners stops the rows from holding the anonymous listeners, which reference
    // the fragment.
    viewLinearLayoutFiles.setOnClickListener(null);
    viewLinearLayoutFiles = null;
    viewLinearLayoutPoints.setOnClickListener(null);
    viewLinearLayoutPoints = null;
    viewLinearLayoutRanking.setOnClickListener(null);
    viewLinearLayoutRanking = null;
  }
}
