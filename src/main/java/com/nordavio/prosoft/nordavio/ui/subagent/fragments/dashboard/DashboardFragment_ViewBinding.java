/*
 * Connects DashboardFragment's bound fields and click handlers to views in the inflated layout.
 * The constructor looks up each required view by id and assigns it to the fragment's
 * package-visible field. It then attaches debouncing listeners to the ranking, points and files
 * areas, and each listener calls a fragment handler. Those three areas are kept so unbind can
 * remove their listeners; unbind also nulls every field it set and may run only once.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class DashboardFragment_ViewBinding implements Unbinder {

    private DashboardFragment target;

    /**
     * The three clickable areas are held here only so unbind can clear their listeners; they are
     * not fields of the fragment.
     */
    private View rankingView;

    private View pointsView;

    private View filesView;

    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name appears in that error. Ids and field names must match
        // the fragment's @BindView declarations.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", RoundedImageView.class);
        target.progressBarProfile = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBarProfile'", ProgressBar.class);
        target.linearLayoutSales = Utils.findRequiredViewAsType(source, R.id.linearLayoutSales, "field 'linearLayoutSales'", LinearLayout.class);
        target.getTextViewCardGoldSales = Utils.findRequiredViewAsType(source, R.id.textViewCardGoldSales, "field 'getTextViewCardGoldSales'", TextView.class);
        target.getTextViewCardSilverSales = Utils.findRequiredViewAsType(source, R.id.textViewCardSilverSales, "field 'getTextViewCardSilverSales'", TextView.class);
        target.getTextViewCardDiamondSales = Utils.findRequiredViewAsType(source, R.id.textViewCardDiamondSales, "field 'getTextViewCardDiamondSales'", TextView.class);
        target.textViewCardStudentSales = Utils.findRequiredViewAsType(source, R.id.textViewCardStudentSales, "field 'textViewCardStudentSales'", TextView.class);
        target.textViewTotalCards = Utils.findRequiredViewAsType(source, R.id.textViewTotalCards, "field 'textViewTotalCards'", TextView.class);
        target.textViewCardGoldCount = Utils.findRequiredViewAsType(source, R.id.textViewCardGoldCount, "field 'textViewCardGoldCount'", TextView.class);
        target.textViewCardSilverCount = Utils.findRequiredViewAsType(source, R.id.textViewCardSilverCount, "field 'textViewCardSilverCount'", TextView.class);
        target.textViewCardDiamondCount = Utils.findRequiredViewAsType(source, R.id.textViewCardDiamondCount, "field 'textViewCardDiamondCount'", TextView.class);
        target.textViewCardStudentCount = Utils.findRequiredViewAsType(source, R.id.textViewCardStudentCount, "field 'textViewCardStudentCount'", TextView.class);
        target.linearLayoutCards = Utils.findRequiredViewAsType(source, R.id.linearLayoutCards, "field 'linearLayoutCards'", LinearLayout.class);
        target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.textViewPoints, "field 'textViewPoints'", TextView.class);
        target.textViewRanking = Utils.findRequiredViewAsType(source, R.id.textViewRanking, "field 'textViewRanking'", TextView.class);

        // The click areas are found as plain views, since only setOnClickListener is needed on
        // them.
        View view = Utils.findRequiredView(source, R.id.linearLayoutRanking, "method 'onLinearLayoutRankingClicked'");
        this.rankingView = view;
        // Debouncing drops quick repeat taps, so one tap opens one web view; doClick calls the
        // fragment's handler directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutRankingClicked();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.linearLayoutPoints, "method 'onLinearLayoutPointsClicked'");
        this.pointsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutPointsClicked();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.linearLayoutFiles, "method 'onLinearLayoutMyFilesClicked'");
        this.filesView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutMyFilesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Once these fields are null, any fragment code that touches a view gets a
        // NullPointerException. This is why the fragment detaches its presenter and cancels its
        // Picasso load before calling unbind.
        target.swipeRefreshLayout = null;
        target.textViewName = null;
        target.imageViewProfile = null;
        target.progressBarProfile = null;
        target.linearLayoutSales = null;
        target.getTextViewCardGoldSales = null;
        target.getTextViewCardSilverSales = null;
        target.getTextViewCardDiamondSales = null;
        target.textViewCardStudentSales = null;
        target.textViewTotalCards = null;
        target.textViewCardGoldCount = null;
        target.textViewCardSilverCount = null;
        target.textViewCardDiamondCount = null;
        target.textViewCardStudentCount = null;
        target.linearLayoutCards = null;
        target.textViewPoints = null;
        target.textViewRanking = null;

        // Removing the listeners stops these areas from calling into a fragment whose fields are
        // now null.
        this.rankingView.setOnClickListener(null);
        this.rankingView = null;
        this.pointsView.setOnClickListener(null);
        this.pointsView = null;
        this.filesView.setOnClickListener(null);
        this.filesView = null;
    }
}
