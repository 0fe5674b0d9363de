/*
 * Lets the agent pick one sub-agent and returns it to the caller. The list is loaded once in
 * onCreate, wrapped in a SubAgentListModel that filters on the search text, and shown through a
 * SelectSubAgentAdapter. The model reports changes through onFinished and onDiffResult, and the
 * adapter reports picks through onSubAgentSelected. The confirm button is enabled only while a
 * sub-agent is selected.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ResultCallback;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SubAgent;
import com.nordavio.prosoft.nordavio.model.SubAgentsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.SelectSubAgentAdapter;

/**
 * Picks one of the agent's sub-agents, searched by name. Confirm returns RESULT_OK with the
 * sub-agent under SubAgent.TAG ("sub_agent").
 */
public class SelectSubActivity extends BaseActivity implements SubAgentView, ResultCallback,
        SelectSubAgentAdapter.SubAgentSelectionListener {

    private Toolbar toolbar;
    private EditText editTextSearch;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Button buttonConfirm;

    private SubAgentPresenter presenter;
    private SubAgentListModel listModel;
    private SelectSubAgentAdapter adapter;
    /**
     * Null until a row is picked, and null again after any list change; confirm is enabled only
     * while this is set.
     */
    private SubAgent selectedSubAgent;
    private Context context;

    /**
     * Callers start it for a result and read SubAgent.TAG from the returned intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SelectSubActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sub);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        editTextSearch = findViewById(R.id.editTextSearch);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        buttonConfirm = findViewById(R.id.buttonConfirm);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts disabled, so confirm cannot return a null sub-agent before anything is chosen.
        buttonConfirm.setEnabled(false);
        buttonConfirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(SubAgent.TAG, selectedSubAgent));
            finish();
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no model before the list loads, so typing before then is ignored.
                if (listModel != null)
                    listModel.filter(s.toString(), 1);
            }
        });
        presenter = new SubAgentPresenterImpl(this, ApiClient.getService());
        // Loaded only here and not on resume, so a selection survives leaving the screen and
        // coming back.
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadSubAgents(App.getPreferences().getString("access_token"), false);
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

    @Override
    public void onSubAgentsLoaded(SubAgentsResponse response) {
        progressBar.setVisibility(View.GONE);
        if (!response.success || response.subAgents == null) {
            Toast.makeText(context, response.msg, Toast.LENGTH_LONG).show();
            return;
        }
        listModel = new SubAgentListModel(this, response.subAgents);
        adapter = new SelectSubAgentAdapter(this, listModel, 0);
        recyclerView.setAdapter(adapter);
        // Attached after the adapter is set, because both onFinished and onDiffResult use the
        // adapter.
        listModel.attach(this);
    }

    @Override
    public void onSubAgentSelected(SubAgent subAgent, int oldSelectedPosition, int newSelectedPosition, int viewMode) {
        selectedSubAgent = subAgent;
        // A negative position means there is no row on that side, for example when nothing was
        // selected before; only the affected rows are rebound.
        if (oldSelectedPosition >= 0)
            adapter.notifyItemChanged(oldSelectedPosition);
        if (newSelectedPosition >= 0)
            adapter.notifyItemChanged(newSelectedPosition);
        buttonConfirm.setEnabled(subAgent != null);
    }

    @Override
    public void onFinished() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult diffResult) {
        // The rows move, so the selection is dropped.
        adapter.clearSelection();
        selectedSubAgent = null;
        buttonConfirm.setEnabled(false);
        // Dispatched after the clear, so rows rebound by the dispatch show no selection and the
        // confirm button is already off.
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void setLoading(boolean loading) {
        // Drives the same bar that onCreate shows and onSubAgentsLoaded hides.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int message) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteStarted() {
    }

    @Override
    public void onSubAgentDeleted(SuccessResponse response) {
    }

    @Override
    public void onDeleteFailed() {
    }
}
