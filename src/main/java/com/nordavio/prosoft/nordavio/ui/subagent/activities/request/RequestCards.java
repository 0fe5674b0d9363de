/*
 * Screen that loads the available card types and lets the user build rows of card, quantity and
 * unit price, then sends the selection to checkout. onCreate runs initPresenter before setupViews,
 * because setupViews ends by calling presenter.loadCards. The presenter then calls
 * onRequestStarted, followed by showCards or onFailure, and these switch between the loading,
 * no-internet and content panels. The adapter reports row changes back through this activity as
 * its UnitsListener. onTotalsChanged rebuilds selectedCards, quantities and prices from the rows
 * on screen, and onClickAddToCart passes them to CheckoutActivity.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.request;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.CardType;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.PerUnitsAdapterNew;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout.CheckoutActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestCards extends BaseActivity implements RequestCardsView,
        PerUnitsAdapterNew.UnitsListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.linearLayoutNoInternet) LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutLoading) LinearLayout linearLayoutLoading;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.relativeLayoutAddToCart) RelativeLayout relativeLayoutAddToCart;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.textViewTotal) TextView textViewTotal;
    @BindView(R.id.buttonAddToCart) Button buttonAddToCart;
    @BindView(R.id.buttonAdd) Button buttonAdd;

    private PerUnitsAdapterNew adapter;
    private RequestCardsPresenter presenter;
    /**
     * Card chosen in each row, rebuilt by onTotalsChanged; entry i lines up with quantities[i] and
     * prices[i].
     */
    private ArrayList<CardType> selectedCards = new ArrayList<>();
    /**
     * Card types from the last successful load, null before it; their count caps how many rows the
     * adapter may hold.
     */
    private List<CardType> cards;
    /**
     * Replaced on every totals change with one slot per row on screen, so these stay null until
     * the first change.
     */
    private int[] quantities;
    private double[] prices;
    private Context context;

    /**
     * No new row is added once the rows equal the number of card types; onTotalsChanged disables
     * the button on the same condition.
     */
    @OnClick(R.id.buttonAdd) void onClickAddItem() {
        if (adapter.getItemCount() == cards.size()) return;
        adapter.addRow();
    }

    /**
     * If no card has been collected yet, the plain checkout screen opens; otherwise the cards and
     * both parallel arrays go along via createIntent.
     */
    @OnClick(R.id.buttonAddToCart) void onClickAddToCart() {
        Intent intent = selectedCards.isEmpty() ?
                new Intent(context, CheckoutActivity.class) :
                CheckoutActivity.createIntent(this, selectedCards, quantities, prices);
        startActivity(intent);
    }

    private void initPresenter() {
        // The Toast calls in showStatus and showMessage use this stored context.
        this.context = this;
        presenter = new RequestCardsPresenterImpl(this, ApiClient.getService());
    }

    private void setupViews() {
        // Binding has to come first, because every step below uses a bound field.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(R.string.request_cards);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            // The decline icon replaces the back arrow; SRC_ATOP paints only its opaque pixels
            // white, so its shape is kept.
            Drawable backIcon = getResources().getDrawable(R.drawable.ic_decline);
            backIcon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(backIcon);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The stored token is passed to the presenter as it is read.
        String accessToken = App.getPreferences().getString("access_token");
        presenter.loadCards(accessToken);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_units);
        initPresenter();
        setupViews();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Detaching cancels the pending load and clears the presenter's reference to this
        // activity.
        presenter.detach();
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override public void showStatus(int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }

    @Override public void showMessage(String error) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    @Override public void onRowRemoved() {
        // After a removal, every row still attached is asked to refresh its position, since rows
        // below the removed one have shifted.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            PerUnitsAdapterNew.MyViewHolder holder = (PerUnitsAdapterNew.MyViewHolder) recyclerView.getChildViewHolder(child);
            holder.updatePosition();
        }
    }

    @Override public void onTotalsChanged() {
        // Rebuild the selection and the total from the rows currently shown
        int rows = recyclerView.getChildCount();
        // getChildCount counts only the rows currently attached to the RecyclerView, and those are
        // the rows read here.
        double total = 0;
        selectedCards.clear();
        // New arrays are made each time, so their length always equals the row count. For example,
        // three rows give arrays of length 3, filled in display order.
        quantities = new int[rows];
        prices = new double[rows];
        for (int i = 0; i < rows; i++) {
            View child = recyclerView.getChildAt(i);
            PerUnitsAdapterNew.MyViewHolder holder = (PerUnitsAdapterNew.MyViewHolder) recyclerView.getChildViewHolder(child);
            total += holder.getTotal();
            selectedCards.add(holder.getSelectedCard());
            quantities[i] = holder.getQuantity();
            prices[i] = holder.getUnitPrice();
        }
        // For example, row totals of 100 and 50.5 add up to 150.5, shown as the total label,
        // formatNumber(150.5) and the coin label.
        textViewTotal.setText(getString(R.string.total) + ": " + AppUtils.formatNumber(total) + " " +
                getString(R.string.coin));
        // Checkout is enabled only for a total above zero.
        buttonAddToCart.setEnabled(total > 0);
        buttonAdd.setEnabled(adapter.getItemCount() < cards.size());
    }

    /**
     * Closes the row at the given child index; any exception raised while finding or closing that
     * row is printed and ignored.
     */
    @Override public void onCardTaken(int index) {
        try {
            View child = recyclerView.getChildAt(index);
            PerUnitsAdapterNew.MyViewHolder holder = (PerUnitsAdapterNew.MyViewHolder) recyclerView.getChildViewHolder(child);
            holder.onClickClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the loading panel stays visible; showCards or onFailure later decides what replaces it.
     */
    @Override public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        relativeLayoutAddToCart.setVisibility(View.GONE);
    }

    @Override public void showCards(CardListResponse cardListResponse) {
        // Only a successful response changes the screen; otherwise the panels stay as
        // onRequestStarted left them.
        if (cardListResponse.success) {
            cards = cardListResponse.cards;
            // A new adapter is built on the loaded list, with this activity as its UnitsListener.
            adapter = new PerUnitsAdapterNew(cards, this);
            recyclerView.setAdapter(adapter);
            linearLayoutLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            relativeLayoutAddToCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no-internet panel and hides the loading, content and add-to-cart panels.
     */
    @Override public void onFailure() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        relativeLayoutAddToCart.setVisibility(View.GONE);
    }
}
