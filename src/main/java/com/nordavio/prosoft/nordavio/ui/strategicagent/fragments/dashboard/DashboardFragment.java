/*
 * Displays an agent's dashboard: the name and profile picture from stored preferences, a sales
 * list, card counts and partner statistics, plus rows that open other screens. onCreateView runs
 * initFields, setupViews, setupListeners and loadData in that order, because the views must be
 * bound and the presenter built before anything touches them. loadData starts three presenter
 * requests, and the presenter answers through showSales, showCards and showStats, each of which
 * fills its section only when the response reports success. onDestroyView detaches the presenter
 * and then unbinds the views, so pending responses are dropped rather than written into a
 * destroyed layout.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.dashboard;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.DomainSalesResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.UserStats;
import com.nordavio.prosoft.nordavio.ui.client.activities.CustomWebViewActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files.PartnerFilesActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider.ServiceProviderActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent.SubAgentActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.SalesAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class DashboardFragment extends Fragment implements DashboardView {

    /**
     * The view fields below are filled by ButterKnife.bind in setupViews and set back to null by
     * unbind in onDestroyView, so they can only be used between those two calls.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.imageViewProfile)
    RoundedImageView imageViewProfile;
    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;
    @BindView(R.id.linearLayoutSubAgents)
    LinearLayout linearLayoutSubAgents;
    @BindView(R.id.linearLayoutServiceProviders)
    LinearLayout linearLayoutServiceProviders;
    @BindView(R.id.linearLayoutSales)
    LinearLayout linearLayoutSales;
    @BindView(R.id.linearLayoutCards)
    LinearLayout linearLayoutCards;
    @BindView(R.id.linearLayoutStacks)
    LinearLayout linearLayoutStacks;
    @BindView(R.id.linearLayoutBonus)
    LinearLayout linearLayoutBonus;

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

    @BindView(R.id.textViewSP)
    TextView textViewSP;
    @BindView(R.id.textViewServiceProviders)
    TextView textViewServiceProviders;
    @BindView(R.id.textViewSubAgent)
    TextView textViewSubAgent;
    @BindView(R.id.textViewStacksNumber)
    TextView textViewStacksNumber;
    @BindView(R.id.textViewStackUnitPrice)
    TextView textViewStackUnitPrice;
    @BindView(R.id.textViewSeatsNumber)
    TextView textViewSeatsNumber;
    @BindView(R.id.textViewFreePacks)
    TextView textViewFreePacks;
    @BindView(R.id.textViewPoints)
    TextView textViewPoints;
    @BindView(R.id.textViewRanking)
    TextView textViewRanking;

    /**
     * Taken from getContext() in initFields and used as the origin of every navigation Intent.
     */
    private Context context;
    private Unbinder unbinder;
    private DashboardPresenter presenter;
    /**
     * Read once in initFields and appended to the web page addresses opened by the points and
     * ranking rows; loadData reads the same preference again on every call instead of using this
     * field.
     */
    private String accessToken;

    /**
     * Runs before setupViews and loadData, which need the presenter and context set here. A fresh
     * presenter is made every time, because detach() in onDestroyView leaves the old one with no
     * view and no service.
     */
    private void initFields() {
        context = getContext();
        presenter = new DashboardPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    private void setupViews(View view) {

        // Binds every @BindView field and @OnClick method to this layout; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        textViewName.setText(App.getPreferences().getString("first_name"));
        // The picture address is built from the stored user id and avatar file name.
        RequestCreator creator = Picasso.get()
                .load("https://app.example/images/users/" + App.getPreferences().getInt("id") + "/profil/128x128_" + App.getPreferences().getString("avatar"));
        // The placeholder colour shows while loading, and the no-photo icon replaces it if the
        // load fails.
        creator.placeholder(R.color.bluwishgray);
        creator.error(R.drawable.icon_no_photo);
        // The progress bar is hidden on both error and success, so it disappears whichever way the
        // load ends.
        creator.into(imageViewProfile, new Callback() {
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

    private void setupListeners() {

        // The refresh indicator is switched off right after the requests start, not when they
        // finish, because loadData only subscribes and returns; results arrive later through the
        // show callbacks.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
            swipeRefreshLayout.setRefreshing(false);
        });
        // Only these two rows are wired here; the files, points and ranking rows are wired through
        // @OnClick.
        linearLayoutSubAgents.setOnClickListener((v) -> startActivity(new Intent(context, SubAgentActivity.class)));
        linearLayoutServiceProviders.setOnClickListener((v) -> startActivity(new Intent(context, ServiceProviderActivity.class)));
    }

    /**
     * Starts three independent requests; their responses may arrive in any order, and each updates
     * only its own section.
     */
    private void loadData() {
        String accessToken = App.getPreferences().getString("access_token");
        presenter.loadSales(accessToken);
        presenter.loadCards(accessToken);
        presenter.loadStats(accessToken);
    }

    @Override
    public void showSales(DomainSalesResponse response) {
        // When success is false or AppUtils.isListNotEmpty rejects the list, nothing changes, so
        // the sales section keeps whatever visibility and adapter it already had.
        if (response.success) {
            List sales = response.sales;
            if (AppUtils.isListNotEmpty(sales)) {
                // A new adapter replaces the old one on each successful load, so a pull to refresh
                // rebuilds the whole list.
                SalesAdapter adapter = new SalesAdapter(sales);
                recyclerView.setAdapter(adapter);
                linearLayoutSales.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The presenter calls this when a sales or cards request subscribes; it is left empty, so no
     * loading state is shown.
     */
    @Override
    public void onRequestStarted() {
    }

    /**
     * The presenter calls this when a sales or cards request fails; it is left empty, so
     * showStatus is the only failure feedback.
     */
    @Override
    public void onFailure() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        initFields();
        setupViews(view);
        setupListeners();
        loadData();
        return view;
    }

    @Override
    public void showStats(PartnersStatsResponse response) {
        // Nothing is updated when success is false, so the previous figures stay on screen.
        if (response.success) {
            UserStats stats = response.stats;
            UserStats.StackInfo stacks = stats.getStacks();
            UserStats.BonusInfo bonus = stats.getBonus();
            // The total stack value is the stack count times the unit price; for example, 4 stacks
            // at 250 give formatNumber(1000) followed by a space and the coin label.
            String format = AppUtils.formatNumber(stacks.getNumber() * stacks.getUnit()) + " " + getString(R.string.coin);
            textViewSP.setText(format);
            textViewSubAgent.setText(String.valueOf(stats.getSubAgent()));
            textViewServiceProviders.setText(String.valueOf(stats.getProviders()));
            textViewStacksNumber.setText(String.valueOf(stacks.getNumber()));
            // The same variable is reused for the unit price alone, for example formatNumber(250)
            // plus the coin label.
            format = AppUtils.formatNumber(stacks.getUnit()) + " " + getString(R.string.coin);
            textViewStackUnitPrice.setText(format);
            textViewSeatsNumber.setText(String.valueOf(bonus.getSeats()));
            textViewFreePacks.setText(String.valueOf(bonus.getPacks()));
            String points = String.valueOf(stats.getPoints());
            textViewPoints.setText(points);
            String ranking = String.valueOf(stats.getRanking());
            textViewRanking.setText(ranking);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first disposes in-flight requests and clears the presenter's view, so no
        // callback writes into the views that unbind is about to null.
        presenter.detach();
        // Stops a pending avatar load, so Picasso neither delivers into nor keeps holding an image
        // view that is leaving.
        Picasso.get().cancelRequest(imageViewProfile);
        // The null check covers the case where binding never happened; calling unbind a second
        // time on the same Unbinder would throw.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick(R.id.linearLayoutFiles)
    void onLinearLayoutMyFilesClicked() {
        startActivity(new Intent(context, PartnerFilesActivity.class));
    }

    @OnClick(R.id.linearLayoutPoints)
    void onLinearLayoutPointsClicked() {
        // The address ends with the access token from initFields; it is passed with a title to the
        // web view screen as the url and title extras.
        String url = "https://app.example/miles/" + accessToken;
        String title = getString(R.string.nordavio_miles);

        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.linearLayoutRanking)
    void onLinearLayoutRankingClicked() {
        // Same pattern as the points row, with the ranking page and the ranking title.
        String url = "https://app.example/agent/rank/" + accessToken;
        String title = getString(R.string.ranking);

        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void showStatus(int messageResId) {
        Toast.makeText(getContext(), messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCards(CardsResponse response) {
        if (response.success) {
            CardCounts cards = response.myCards;
            // A successful response without card counts leaves the section unchanged.
            if (cards != null) {
                // The total counts silver, gold and diamond only, and student cards are shown on
                // their own; for example, 2 silver, 3 gold, 1 diamond and 5 student give a total
                // of 6.
                int total = cards.getSilver() + cards.getGold() + cards.getDiamond();
                String string = String.valueOf(total);
                textViewTotalCards.setText(string);
                string = String.valueOf(cards.getGold());
                textViewCardGoldCount.setText(string);
                string = String.valueOf(cards.getSilver());
                textViewCardSilverCount.setText(string);
                string = String.valueOf(cards.getDiamond());
                textViewCardDiamondCount.setText(string);
                string = String.valueOf(cards.getStudent());
                textViewCardStudentCount.setText(string);
            }
        }
    }
}
