/*
 * Drives a three-level partner browser in one RecyclerView, with the step field recording which
 * level is shown. A tap on a row asks the presenter for the next level. The show callbacks swap in
 * a new adapter and advance the step only when the answer succeeds. The countries and cities
 * adapters are kept, so back can show them again without a new request; the partners list is
 * rebuilt each time. The language preference is read once and sent with every request.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.partnerscountries;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.PartnerListResponse;
import com.nordavio.prosoft.nordavio.model.PartnersResponse;
import com.nordavio.prosoft.nordavio.ui.client.adapters.PartnerCountriesAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.PartnersAdapter;

/**
 * The partners, in three steps: the partner countries, then a country's cities, then the partners
 * of a city. Back goes up one step.
 */
public class PartnersCountriesActivity extends BaseActivity implements PartnersCountriesView,
        ItemClickListener<String> {

    /**
     * Step values compared in onItemLongClick and onBackPressed. STEP_PARTNERS is the last level,
     * where taps do nothing.
     */
    private static final int STEP_COUNTRIES = 1;
    private static final int STEP_CITIES = 2;
    private static final int STEP_PARTNERS = 3;

    Toolbar toolbar;
    View linearLayoutLoading;
    RecyclerView recyclerView;

    private PartnersCountriesPresenter presenter;
    private String language;

    private int step = STEP_COUNTRIES;
    private PartnerCountriesAdapter countriesAdapter;
    /**
     * Kept across steps so onBackPressed can restore the cities list without another request.
     */
    private PartnerCountriesAdapter citiesAdapter;
    /**
     * Set on a country tap, before the cities request. It is reused for the partners request, and
     * countryName is also passed to PartnersAdapter.
     */
    private String countryCode;
    private String countryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners_countries);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        recyclerView = findViewById(R.id.recyclerViewPartners);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.our_partners);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Read once here, with "en" when no language is stored. A change made while the screen is
        // open only applies the next time the screen is created.
        language = getSharedPreferences("language_settings", Context.MODE_PRIVATE)
                .getString("language", "en");
        presenter = new PartnersCountriesPresenterImpl(this, ApiClient.getService());
        presenter.loadCountries(language);
    }

    @Override
    public void showCountries(PartnersResponse response) {
        if (response.success != null && response.success && response.partners != null) {
            // The countries list needs no step change, since step starts at STEP_COUNTRIES.
            countriesAdapter = new PartnerCountriesAdapter(response.partners, 1, this);
            recyclerView.setAdapter(countriesAdapter);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void showCities(PartnersResponse response) {
        if (response.success != null && response.success && response.partners != null) {
            // The step advances only on a successful answer. A failed cities request leaves the
            // countries list and its step in place, so another tap retries.
            step = STEP_CITIES;
            // The title comes from countryName, which onItemLongClick set before the request.
            setTitle(countryName);
            citiesAdapter = new PartnerCountriesAdapter(response.partners, 2, this);
            recyclerView.setAdapter(citiesAdapter);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void showPartners(PartnerListResponse response) {
        if (response.success != null && response.success && response.partners != null) {
            // The title stays as the country name, which is still correct when back returns to the
            // cities.
            step = STEP_PARTNERS;
            recyclerView.setAdapter(new PartnersAdapter(response.partners, countryName));
        } else {
            showMessage(response.msg);
        }
    }

    /**
     * Plain clicks are ignored; navigation runs only through onItemLongClick.
     */
    @Override
    public void onItemClick(View view, int position, String code) {
    }

    /**
     * PartnerCountriesAdapter reports a tap here, with the row's country code.
     */
    @Override
    public void onItemLongClick(View view, int position, String code) {
        // At STEP_PARTNERS neither branch runs, so a tap on a partner row does nothing.
        if (step == STEP_COUNTRIES) {
            countryCode = code;
            // The name is read from the countries adapter at the tapped position, so position must
            // index the list that adapter holds.
            countryName = countriesAdapter.getItem(position).getName();
            presenter.loadCities(language, countryCode);
        } else if (step == STEP_CITIES) {
            // The city id comes from the cities adapter at the tapped position. countryCode is
            // still the one saved on the earlier country tap.
            presenter.loadPartners(language, countryCode, citiesAdapter.getItem(position).getId());
        }
    }

    @Override
    public void onBackPressed() {
        // Each press moves up one level and reuses the kept adapter. Only at the countries level
        // does the activity itself go back.
        if (step == STEP_PARTNERS) {
            step = STEP_CITIES;
            recyclerView.setAdapter(citiesAdapter);
        } else if (step == STEP_CITIES) {
            step = STEP_COUNTRIES;
            // Restores the title set in onCreate, replacing the country name.
            setTitle(R.string.our_partners);
            recyclerView.setAdapter(countriesAdapter);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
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
        // Routing the toolbar's up arrow through onBackPressed makes it step back through the
        // levels too, instead of leaving the screen.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
