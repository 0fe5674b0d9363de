/*
 * Lets the user build a list of card rows, each with a chosen card type and quantity, and sends
 * the result to checkout. onCreate binds the views and asks PerUnitsPresenterImpl for card types
 * using the stored access token. The presenter's callbacks switch between the loading, no-internet
 * and content panels and install a PerUnitsAdapterNew over the loaded list. The adapter reports
 * row changes through the UnitsListener methods, and onTotalsChanged rebuilds three parallel
 * arrays from the row holders, which onClickAddToCart packs into the checkout intent.
 * presenter.detach() in onDestroy stops callbacks to the destroyed screen.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request;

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
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout.CheckoutActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.PerUnitsAdapterNew;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PerUnitsActivity extends BaseActivity implements PerUnitsView,
        PerUnitsAdapterNew.UnitsListener {

    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;

    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.relativeLayoutAddToCart)
    RelativeLayout relativeLayoutAddToCart;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textViewTotal)
    TextView textViewTotal;

    @BindView(R.id.buttonAddToCart)
    Button buttonAddToCart;

    @BindView(R.id.buttonAdd)
    Button buttonAdd;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context context;
    private PerUnitsPresenter presenter;
    private PerUnitsAdapterNew adapter;
    /**
     * selectedCards, numberOfCards and prices are parallel: entry i of each comes from the same
     * row in onTotalsChanged, and all three are rebuilt together on every call.
     */
    private ArrayList<CardType> selectedCards = new ArrayList<>();

    /**
     * Null until the first onTotalsChanged; onClickAddToCart reads these only when selectedCards
     * is non-empty, which requires that call to have run.
     */
    private int[] numberOfCards;
    private double[] prices;
    /**
     * Set only after a successful load; its size caps how many rows may exist.
     */
    private List<CardType> cards;

    public static Intent createIntent(Context context) {
        return new Intent(context, PerUnitsActivity.class);
    }

    private void initPresenter() {
        context = this;
        presenter = new PerUnitsPresenterImpl(this, ApiClient.getService());
    }

    private void setupToolbar() {
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // The token is read and the load started only after bind(), because the presenter's first
        // callback, onRequestStarted, touches bound views.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String accessToken = App.getPreferences().getString("access_token");

        presenter.loadCards(accessToken);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_units);
        initPresenter();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRowRemoved() {

        // After a removal, asks each attached row holder to refresh its position.
        for (int index = 0; index < recyclerView.getChildCount(); ++index) {
            final View childView = recyclerView.getChildAt(index);

            final PerUnitsAdapterNew.MyViewHolder holder =
                    (PerUnitsAdapterNew.MyViewHolder) recyclerView.getChildViewHolder(childView);

            holder.updatePosition();
        }
    }

    @Override
    public void onTotalsChanged() {

        // Walks the RecyclerView's attached child views, not the adapter's items, and sums each
        // holder's total; for example, two rows with totals 30 and 12.5 give 42.5 and arrays of
        // length 2.
        final int nChildren = recyclerView.getChildCount();
        double total = 0;

        selectedCards.clear();
        numberOfCards = new int[nChildren];
        prices = new double[nChildren];

        for (int index = 0; index < nChildren; ++index) {
            final View childView = recyclerView.getChildAt(index);

            final PerUnitsAdapterNew.MyViewHolder holder =
                    (PerUnitsAdapterNew.MyViewHolder) recyclerView.getChildViewHolder(childView);

            total += holder.getTotal();

            selectedCards.add(holder.getSelectedCard());
            numberOfCards[index] = holder.getQuantity();
            prices[index] = holder.getUnitPrice();
        }

        textViewTotal.setText(getString(R.string.total) + ": " + AppUtils.formatNumber(total) + " " + getString(R.string.coin));

        // Checkout needs a positive total, and the add button is disabled once there are as many
        // rows as card types.
        buttonAddToCart.setEnabled(total > 0);

        buttonAdd.setEnabled(adapter.getItemCount() < cards.size());
    }

    @Override
    public void onCardTaken(int index) {
        // Closes the row at index; any exception from the lookup or the close is printed and
        // ignored, so the screen stays up.
        try {
            final View childView = recyclerView.getChildAt(index);
            PerUnitsAdapterNew.MyViewHolder holder =
                    (PerUnitsAdapterNew.MyViewHolder) recyclerView.getChildViewHolder(childView);
            holder.onClickClose();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStatus(int statusId) {
        Toast.makeText(context, statusId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        relativeLayoutAddToCart.setVisibility(View.GONE);
    }

    @Override
    public void onCardsLoaded(CardListResponse response) {
        // When success is false nothing changes here, so the loading panel stays visible.
        if (response.success) {
            this.cards = response.cards;
            adapter = new PerUnitsAdapterNew(this.cards, this);
            recyclerView.setAdapter(adapter);

            linearLayoutLoading.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            relativeLayoutAddToCart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        relativeLayoutAddToCart.setVisibility(View.GONE);
    }

    @OnClick
    void onClickAddItem() {

        // Same limit as buttonAdd's enabled state: no more rows than card types.
        if (adapter.getItemCount() == cards.size()) return;

        adapter.addRow();
    }

    @OnClick
    void onClickAddToCart() {
        Intent intent = new Intent(context, CheckoutActivity.class);
        // With no rows counted, checkout starts with no extras; otherwise the three parallel
        // values go in under the keys "selectedCards", "numberOfCards" and "prices".
        if (!selectedCards.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedCards", selectedCards);       // selected cards
            bundle.putIntArray("numberOfCards", numberOfCards);          // quantities
            bundle.putDoubleArray("prices", prices);                    // prices
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
