/*
 * Lists the agent's sub-agents and narrows them by typed name and a chosen city, both applied
 * together through the adapter's filter. onResume asks the presenter for the list, and
 * onSubAgentsLoaded then builds a fresh list adapter and a fresh row of city options. A delete
 * stores the row's position in deletedPosition and removes that row only when the server reports
 * success. A transfer opens TransferCardsActivity for the chosen sub-agent.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent;

import android.content.Context;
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
import com.nordavio.prosoft.nordavio.model.SubAgent;
import com.nordavio.prosoft.nordavio.model.SubAgentsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer.TransferCardsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.RadioButtonsCountAdapter;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.SubAgentsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's sub-agents: search by name, filter by city (first option "all"), delete a row, or
 * open the transfer screen for one. The list is reloaded on every return to the screen.
 */
public class SubAgentActivity extends BaseActivity implements SubAgentView,
        SubAgentsAdapter.SubAgentListener, ItemClickListener<String> {

    private Toolbar toolbar;
    private EditText editTextSearch;
    private RecyclerView recyclerViewCities;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private SubAgentPresenter presenter;
    private SubAgentsAdapter adapter;
    private String accessToken;
    /**
     * Empty means no city filter; otherwise it holds the chosen city, passed to the adapter
     * together with the search text.
     */
    private String city = "";
    /**
     * Position of the row whose delete is in flight, read back by onSubAgentDeleted.
     */
    private int deletedPosition = -1;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_agent);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        editTextSearch = findViewById(R.id.editTextSearch);
        recyclerViewCities = findViewById(R.id.recyclerViewCities);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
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
        presenter = new SubAgentPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown here because loading starts at once; onSubAgentsLoaded and showError hide it.
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadSubAgents(accessToken, false);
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
            adapter.filter(editTextSearch.getText().toString(), city);
    }

    @Override
    public void onSubAgentsLoaded(SubAgentsResponse response) {
        progressBar.setVisibility(View.GONE);
        // A failed reply, or one with no list, leaves any earlier adapter on screen.
        if (!response.success || response.subAgents == null) {
            Toast.makeText(context, response.msg, Toast.LENGTH_LONG).show();
            return;
        }
        adapter = new SubAgentsAdapter(this, response.subAgents);
        recyclerView.setAdapter(adapter);
        // One city per sub-agent, repeats included; CityFilter.withCounts receives them after the
        // "all" label.
        List<String> cities = new ArrayList<>();
        for (SubAgent subAgent : response.subAgents)
            cities.add(subAgent.getCity());
        // Reset because a new option list is built; the search text is kept and applied again by
        // the filter call below.
        city = "";
        recyclerViewCities.setAdapter(new RadioButtonsCountAdapter(this, CityFilter.withCounts(getString(R.string.all), cities)));
        filter();
    }

    @Override
    public void onItemClick(View view, int position, String item) {
    }

    /** A city option was picked (the adapter reports taps here); position 0 is "all". */
    @Override
    public void onItemLongClick(View view, int position, String cityName) {
        city = position == 0 ? "" : cityName;
        filter();
    }

    @Override
    public void onSubAgentTransfer(SubAgent subAgent) {
        // TransferCardsActivity.newIntent builds the intent from the tapped sub-agent.
        startActivity(TransferCardsActivity.newIntent(context, subAgent));
    }

    @Override
    public void onSubAgentDelete(int subAgentId, int adapterPosition) {
        deletedPosition = adapterPosition;
        // The reply goes to onSubAgentDeleted, or to onDeleteFailed, and both hide the progress
        // bar.
        presenter.deleteSubAgent(accessToken, subAgentId);
    }

    @Override
    public void onDeleteStarted() {
        // Shown when the delete request starts, and hidden again by either reply.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubAgentDeleted(SuccessResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response.success) {
            // Removes the row stored by onSubAgentDelete instead of reloading the whole list.
            adapter.removeAt(deletedPosition);
            Toast.makeText(context, R.string.deleted_successfully, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(context, response.msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteFailed() {
        // Only hides the bar; the row stays and deletedPosition keeps its value until the next
        // delete.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(int message) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
