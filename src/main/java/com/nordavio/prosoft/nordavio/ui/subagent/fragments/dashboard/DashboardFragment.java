/*
 * Shows a sub-agent dashboard with name and avatar, card sales per type, owned card counts, points
 * and ranking. onCreateView builds a DashboardPresenterImpl, binds the views, then asks the
 * presenter for sales, cards and stats using the token read from preferences. The presenter
 * answers through showSales, showCards and showStats, which write numbers into the bound
 * TextViews. Swipe-to-refresh repeats the same three loads. Three tappable areas open the partner
 * files screen or a web view for points or ranking. onDestroyView detaches the presenter and
 * cancels the avatar load before the views are unbound.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.CardCounts;
import com.nordavio.prosoft.nordavio.model.CardRecord;
import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.SalesResponse;
import com.nordavio.prosoft.nordavio.model.UserStats;
import com.nordavio.prosoft.nordavio.ui.client.activities.CustomWebViewActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files.PartnerFilesActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Fragment for the sub-agent dashboard statistics.
 *
 * @see Fragment
 * @see DashboardView
 */
public class DashboardFragment extends Fragment implements DashboardView {
    //region Views
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.textViewName)
    TextView textViewName;

    @BindView(R.id.imageViewProfile)
    RoundedImageView imageViewProfile;

    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;

    @BindView(R.id.linearLayoutSales)
    LinearLayout linearLayoutSales;

    @BindView(R.id.textViewCardGoldSales)
    TextView getTextViewCardGoldSales;

    @BindView(R.id.textViewCardSilverSales)
    TextView getTextViewCardSilverSales;

    @BindView(R.id.textViewCardDiamondSales)
    TextView getTextViewCardDiamondSales;

    @BindView(R.id.textViewCardStudentSales)
    TextView textViewCardStudentSales;

    @BindView(R.id.textViewTotalCards)
    TextView textViewTotalCards;

    @BindView(R.id.textViewCardGoldCount)
    TextView textViewCardGoldCount;

    @BindView(R.id.textViewCardSilverCount)
    TextView textViewCardSilverCount;

    @BindView(R.id.textViewCardDiamondCount)
    TextView textViewCardDiamondCount;

    @BindView(R.id.textViewCardStudentCount)
    TextView textViewCardStudentCount;

    @BindView(R.id.linearLayoutCards)
    LinearLayout linearLayoutCards;

    @BindView(R.id.textViewPoints)
    TextView textViewPoints;

    @BindView(R.id.textViewRanking)
    TextView textViewRanking;
    //endregion

    private String accessToken;

    private Unbinder unbinder;

    /**
     * Created in onCreateView and detached in onDestroyView, so a new one is built each time the
     * fragment creates its view.
     */
    private DashboardPresenter presenter;

    private Context context;

    /**
     * Reads the token again on every call, so a swipe after the stored token changes uses the new
     * value. The three loads run independently, and their callbacks may arrive in any order.
     */
    private void refreshData() {
        String token = App.getPreferences().getString("access_token");
        presenter.loadSales(token);
        presenter.loadCards(token);
        presenter.loadStats(token);
    }

    /**
     * The token kept in accessToken is read once here and feeds only the points and ranking web
     * links; refreshData reads its own copy.
     */
    private void initPresenter() {
        context = getContext();
        presenter = new DashboardPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The name comes from preferences, not from any of the three loads.
        textViewName.setText(App.getPreferences().getString("first_name"));

        String url = "https://travel-portal.example/images/users/";
        // The avatar path is the stored user id, then /profil/128x128_, then the stored avatar
        // name; for id 42 and avatar a.jpg the path ends in 42/profil/128x128_a.jpg.
        url += App.getPreferences().getInt("id") + "/profil/128x128_" + App.getPreferences().getString("avatar");

        // Picasso shows the placeholder colour while loading and the no-photo icon on failure.
        // Both callbacks hide the progress bar, so it disappears whether the image loads or fails.
        RequestCreator requestCreator = Picasso.get().load(url);
        requestCreator.placeholder(R.color.bluwishgray);
        requestCreator.error(R.drawable.icon_no_photo);
        requestCreator.into(imageViewProfile, new Callback() {
            @Override
            public void onError(Exception e) {
                progressBarProfile.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                progressBarProfile.setVisibility(View.GONE);
            }
        });

    }

    private void setupSwipeRefresh() {
        // setRefreshing(false) runs right after the loads are started, not when they finish, so
        // the spinner closes while requests may still be running.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void showStats(PartnersStatsResponse response) {
        // A response without success leaves the points and ranking texts as they were.
        if (response.success) {
            UserStats userStats = response.stats;
            textViewPoints.setText(String.valueOf(userStats.getPoints()));
            textViewRanking.setText(String.valueOf(userStats.getRanking()));
        }
    }

    @Override
    public void onFailure() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_subagent, container, false);
        // The presenter must exist before refreshData runs, and the views must be bound before
        // setupSwipeRefresh touches swipeRefreshLayout. refreshData comes last so callbacks find
        // bound views.
        initPresenter();
        bindViews(view);
        setupSwipeRefresh();
        refreshData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // After super, detach stops pending loads so no show callback writes into fields that
        // unbind is about to null.
        super.onDestroyView();
        //Clean
        presenter.detach();
        // This must run before unbind, because unbind nulls imageViewProfile, which cancelRequest
        // needs. A late Picasso callback would otherwise reach progressBarProfile after unbind had
        // nulled it.
        Picasso.get().cancelRequest(imageViewProfile);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick
    void onLinearLayoutMyFilesClicked() {
        // Uses the context stored in initPresenter; the binding attaches this to
        // linearLayoutFiles.
        startActivity(new Intent(context, PartnerFilesActivity.class));
    }

    @OnClick
    void onLinearLayoutPointsClicked() {
        // The token captured in initPresenter is appended to the path, and the result goes to the
        // web view activity as the url extra beside the title extra.
        String url = "https://travel-portal.example/miles_sub/" + accessToken;
        String title = getString(R.string.nordavio_miles);
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick
    void onLinearLayoutRankingClicked() {
        // Same pattern as the points link, with the ranking path and title.
        String url = "https://travel-portal.example/subagent/rank/" + accessToken;
        String title = getString(R.string.ranking);
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void showStatus(int res) {
        // res is a string resource id, such as the connection-error text the presenter sends.
        Toast.makeText(getContext(), res, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCards(CardsResponse response) {
        if (response.success) {
            CardCounts cardCounts = response.myCards;
            if (cardCounts != null) {
                // The total adds silver, gold and diamond only, while student is shown on its own.
                // For 2 silver, 3 gold and 1 diamond the total reads 6.
                int totalCards = cardCounts.getSilver().intValue() + cardCounts.getGold().intValue()
                        + cardCounts.getDiamond().intValue();
                textViewTotalCards.setText(String.valueOf(totalCards));
                textViewCardGoldCount.setText(String.valueOf(cardCounts.getGold()));
                textViewCardSilverCount.setText(String.valueOf(cardCounts.getSilver()));
                textViewCardDiamondCount.setText(String.valueOf(cardCounts.getDiamond()));
                textViewCardStudentCount.setText(String.valueOf(cardCounts.getStudent()));
            }
        }
    }

    @Override
    public void showSales(SalesResponse response) {
        if (response.success) {
            List<CardRecord> salesList = response.sales;
            // When AppUtils.isListNotEmpty rejects the list, all four sales texts stay unchanged.
            if (AppUtils.isListNotEmpty(salesList)) {
                try {
                    TextView view;
                    String s;
                    for (CardRecord record : salesList) {
                        String lowerCaseName = record.nameCard.toLowerCase();
                        // Names are matched by substring in this fixed order and the first match
                        // wins, so a record named Gold Student fills the gold text. Several
                        // records of one type overwrite each other, and the last one is shown.
                        if (lowerCaseName.contains("gold")) {

                            view = getTextViewCardGoldSales;
                            s = String.valueOf(record.number);
                        } else if (lowerCaseName.contains("silver")) {
                            view = getTextViewCardSilverSales;
                            s = String.valueOf(record.number);
                        } else if (lowerCaseName.contains("diamond")) {
                            view = getTextViewCardDiamondSales;
                            s = String.valueOf(record.number);
                        } else if (lowerCaseName.contains("student")) {
                            view = textViewCardStudentSales;
                            s = String.valueOf(record.number);
                        } else {
                            // Records whose name matches none of the four types are skipped.
                            continue;
                        }
                        view.setText(s);
                    }

                } catch (Exception e) {
                    // Any exception, such as a record with a null name, ends the loop, and texts
                    // already set for earlier records stay.
                    e.printStackTrace();
                }
            }

        }
    }

}
