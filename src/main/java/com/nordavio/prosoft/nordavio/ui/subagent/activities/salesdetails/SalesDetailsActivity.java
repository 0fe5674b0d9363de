/*
 * Shows one sale record passed in through the launching intent. The header (seller name, sale ID,
 * date, card count, total) is filled straight from the SaleRecord, and Picasso loads the avatar.
 * The per-card list is fetched through SalesDetailsPresenter, which calls onSaleDetailsLoaded back
 * on the main thread. onCreate builds the presenter before initViews because initViews starts the
 * load. onDestroy detaches the presenter so a late response is dropped instead of reaching a
 * destroyed activity.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.DetailsResponse;
import com.nordavio.prosoft.nordavio.model.SaleRecord;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.SaleDetailsAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class SalesDetailsActivity extends BaseActivity implements SalesDetailsView {

    private SalesDetailsPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageViewAvatar)
    RoundedImageView imageViewAvatar;
    @BindView(R.id.textViewSubAgent)
    TextView textViewSubAgent;
    @BindView(R.id.textViewId)
    TextView textViewId;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewCardsCount)
    TextView textViewCardsCount;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from the "subAgent" extra in initViews and stays null when the intent has no extras;
     * the card count given to the adapter comes from this record, not from the response.
     */
    private SaleRecord subAgentSale;

    /** Opens the details of one sale (the sub-agent's or, for a strategic agent, a sub-agent's). */
    public static Intent newIntent(Context context, SaleRecord sale) {
        Intent intent = new Intent(context, SalesDetailsActivity.class);
        intent.putExtra("subAgent", sale);
        return intent;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSaleDetailsLoaded(DetailsResponse response) {
        // When success is false the server's msg goes to showMessage. When success is true but the
        // card list is null or empty, no adapter is set and the list stays blank.
        if (response.success) {
            List cards = response.cards;
            if (AppUtils.isListNotEmpty(cards)) {
                // The adapter gets both the response's cards and the card count taken from the
                // sale record passed in the intent.
                SaleDetailsAdapter saleDetailsAdapter = new SaleDetailsAdapter(cards, subAgentSale.getCardsCount());
                recyclerView.setAdapter(saleDetailsAdapter);
            }
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_details);
        // Must run before initViews, which calls presenter.loadSaleDetails.
        initPresenter();
        initViews();
    }

    private void initPresenter() {
        presenter = new SalesDetailsPresenterImpl(this, ApiClient.getService());
    }

    private void initViews() {
        // Fills every @BindView field through SalesDetailsActivity_ViewBinding; until this runs
        // those fields are null, so all view access comes after it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without extras no header text is set and no request is made; only the layout manager
        // below is applied.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subAgentSale = (SaleRecord) bundle.getSerializable("subAgent");
            // The token saved under "access_token" in app preferences is sent with the details
            // request.
            String accessToken = App.getPreferences().getString("access_token");

            // Example: sale ID 17 with 3 cards and total 250 gives "ID: 17", "<number_of_cards>:
            // 3" and "<total>: 250 <coin>", where the bracketed parts come from string resources.
            final String id = "ID: " + subAgentSale.getIdSale(),
                    cardsCount = getString(R.string.number_of_cards) + ": " + subAgentSale.getCardsCount(),
                    total = getString(R.string.total) + ": " + subAgentSale.getTotalSum() + " " + getString(R.string.coin);

            textViewSubAgent.setText(subAgentSale.getSubAgent());
            textViewId.setText(id);
            textViewDate.setText(String.valueOf(subAgentSale.getDate()));
            textViewCardsCount.setText(cardsCount);
            textViewTotal.setText(total);

            // The avatar address puts the seller's idSub into the path and adds the 128x128_
            // prefix to the avatar file name.
            final String avatarBaseRoute = "https://media.example/images/users/" + subAgentSale.getIdSub() + "/profil/128x128_";
            RequestCreator requestCreator = Picasso.get()
                    .load(avatarBaseRoute + subAgentSale.getAvatar());
            // If the image fails to load, Picasso shows icon_no_photo instead.
            requestCreator.error(R.drawable.icon_no_photo);
            requestCreator.into(imageViewAvatar);

            // Issued after the header is filled; the card list arrives later through
            // onSaleDetailsLoaded.
            presenter.loadSaleDetails(accessToken, subAgentSale.getIdSale());
        }

        // Set whether or not extras were present, so the adapter added later in
        // onSaleDetailsLoaded has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request and clears the presenter's reference to this activity.
        presenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's Up arrow act like Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int messageResId) {

    }
}
