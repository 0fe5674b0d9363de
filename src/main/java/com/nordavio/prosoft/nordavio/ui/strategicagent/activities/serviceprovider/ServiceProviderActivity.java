/*
 * Lists the agent's service providers and narrows the list by typed text and a chosen domain, both
 * applied together through the adapter's filter. onResume asks the presenter for the list, and
 * showServiceProviders then builds a fresh list adapter and a fresh row of domain options. Deletes
 * are sent with the tapped row's position stored in deletedPosition, and that row is removed only
 * when the server reports success.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.CityFilter;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;
import com.nordavio.prosoft.nordavio.model.ServiceProvidersResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.RadioButtonsCountAdapter;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.ServiceProvidersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's service providers: search by institution, filter by domain (first option "all"),
 * delete a row, or open one in ServiceProviderDetailsActivity (extra "service_provider"). The list
 * is reloaded on every return to the screen.
 */
public class ServiceProviderActivity extends BaseActivity implements ServiceProviderView,
        ServiceProvidersAdapter.ServiceProviderListener, ItemClickListener<String> {

    private Toolbar toolbar;
    private EditText editTextSearch;
    private RecyclerView recyclerViewDomains;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private ServiceProviderPresenter presenter;
    private ServiceProvidersAdapter adapter;
    private String accessToken;
    /**
     * Empty means no domain filter; otherwise it holds the chosen domain name, passed to the
     * adapter together with the search text.
     */
    private String domain = "";
    /**
     * Position of the row whose delete is in flight, read back when the reply arrives.
     */
    private int deletedPosition = -1;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        editTextSearch = findViewById(R.id.editTextSearch);
        recyclerViewDomains = findViewById(R.id.recyclerViewDomains);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDomains.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        presenter = new ServiceProviderPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, so the first load and later refreshes share
        // this call.
        presenter.loadServiceProviders(accessToken, false);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void filter() {
        // There is no adapter before the first load, so typing does nothing until the list
        // arrives, when filter is applied again.
        if (adapter != null)
            adapter.filter(editTextSearch.getText().toString(), domain);
    }

    @Override
    public void showServiceProviders(ServiceProvidersResponse response) {
        progressBar.setVisibility(View.GONE);
        // A failed reply, or one with no list, leaves any earlier adapter on screen.
        if (!response.success || response.serviceProviders == null) {
            showMessage(response.msg);
            return;
        }
        adapter = new ServiceProvidersAdapter(this, response.serviceProviders);
        recyclerView.setAdapter(adapter);
        // One name per provider, repeats included; CityFilter.withCounts receives them after the
        // "all" label.
        List<String> domains = new ArrayList<>();
        for (ServiceProvider provider : response.serviceProviders)
            domains.add(provider.getNameDomain());
        // Reset because a new option list is built; the search text is kept and applied again by
        // the filter call below.
        domain = "";
        recyclerViewDomains.setAdapter(new RadioButtonsCountAdapter(this, CityFilter.withCounts(getString(R.string.all), domains)));
        filter();
    }

    @Override
    public void onItemClick(View view, int position, String item) {
    }

    /** A domain option was picked (the adapter reports taps here); position 0 is "all". */
    @Override
    public void onItemLongClick(View view, int position, String domainName) {
        domain = position == 0 ? "" : domainName;
        filter();
    }

    @Override
    public void onServiceProviderClick(ServiceProvider serviceProvider) {
        // The tapped provider is passed as the "service_provider" extra.
        Intent intent = new Intent(context, ServiceProviderDetailsActivity.class);
        intent.putExtra("service_provider", serviceProvider);
        startActivity(intent);
    }

    @Override
    public void onServiceProviderDelete(int serviceProviderId, int adapterPosition) {
        deletedPosition = adapterPosition;
        // The reply goes to onServiceProviderDeleted, which removes the row at deletedPosition.
        presenter.deleteServiceProvider(accessToken, serviceProviderId);
    }

    @Override
    public void onServiceProviderDeleted(SuccessResponse response) {
        // Hides the bar that onRequestStarted showed.
        progressBar.setVisibility(View.GONE);
        if (response.success) {
            // Removes the row stored by onServiceProviderDelete instead of reloading the whole
            // list.
            adapter.removeAt(deletedPosition);
            Toast.makeText(context, R.string.deleted_successfully, Toast.LENGTH_SHORT).show();
        } else
            showMessage(response.msg);
    }

    @Override
    public void onDocumentUploaded(UploadDocumentResponse response) {
    }

    @Override
    public void onDocumentDeleted(UploadDocumentResponse response) {
    }

    @Override
    public void showUpdatedServiceProvider(SuccessResponse response) {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        progressBar.setVisibility(View.GONE);
    }
}
