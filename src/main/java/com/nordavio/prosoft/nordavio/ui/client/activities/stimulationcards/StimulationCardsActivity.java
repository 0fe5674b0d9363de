/*
 * Shows the quote cards in a vertical list. onCreate builds the toolbar and list, then asks the
 * presenter for the cards with the saved access token. The presenter calls onRequestStarted and
 * onFailure to show and hide the loading layout. It then calls showCards with the server's answer,
 * which either fills a new CardsAdapter or toasts the server's message. onDestroy detaches the
 * presenter so a late answer never reaches this activity.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.QuoteCardsResponse;
import com.nordavio.prosoft.nordavio.ui.client.adapters.CardsAdapter;

/**
 * The stimulation cards: one quote per card, which a tap opens in full and the share button sends
 * through the chooser (see CardsAdapter).
 */
public class StimulationCardsActivity extends BaseActivity implements StimulationCardsView {

    Toolbar toolbar;
    View linearLayoutLoading;
    RecyclerView recyclerView;

    private StimulationCardsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stimulation_cards);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        recyclerView = findViewById(R.id.recyclerViewCards);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.stimulation_cards);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter = new StimulationCardsPresenterImpl(this, ApiClient.getService());
        // The token is read from App preferences under "access_token" on each creation, so a
        // re-created activity requests the cards again.
        presenter.loadCards(App.getPreferences().getString("access_token"));
    }

    @Override
    public void showCards(QuoteCardsResponse response) {
        // success is a boxed Boolean: the null check keeps a missing flag from unboxing into a
        // NullPointerException. A successful answer without cards is handled like a failure.
        if (response.success != null && response.success && response.cards != null) {
            recyclerView.setAdapter(new CardsAdapter(response.cards));
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        // Called on success and on error alike, so the loading layout is hidden whatever the
        // outcome.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaching disposes the pending request and clears the presenter's view reference, so its
        // callbacks skip this activity.
        presenter.detach();
        super.onDestroy();
    }
}
