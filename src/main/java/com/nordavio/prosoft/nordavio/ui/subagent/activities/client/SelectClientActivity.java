/*
 * A sub-agent types an e-mail or phone and searches through a ClientPresenterImpl, started from
 * the search button or the keyboard's search action. The presenter reports back through
 * onRequestStarted, onFailure, showResult and the message callbacks. Tapping a row calls
 * onClientSelected, which remembers the user and enables the select button. That button returns
 * the user to the caller and finishes. The presenter is detached in onDestroy.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.User;
import com.nordavio.prosoft.nordavio.model.UsersResponse;
import com.nordavio.prosoft.nordavio.ui.subagent.adapters.SelectClientAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

/**
 * Lets a sub-agent find a client by e-mail or phone and pick one. The chosen client is returned
 * with RESULT_OK under the "user" extra (User.TAG).
 */
public class SelectClientActivity extends BaseActivity implements ClientView,
        SelectClientAdapter.ClientSelectListener {

    private Toolbar toolbar;
    private EditText editTextSearch;
    private LinearLayout linearLayoutLoading;
    private TextView textViewNoResult;
    private RecyclerView recyclerView;
    private Button buttonSelect;

    private ClientSearchPresenter presenter;
    private SelectClientAdapter adapter;
    /**
     * Null until a row is picked, and reset by every new result, so the select button is enabled
     * only while this holds a user.
     */
    private User selectedClient;

    public static Intent createIntent(Context context) {
        return new Intent(context, SelectClientActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_client);
        presenter = new ClientPresenterImpl(this, ApiClient.getService());
        initViews();
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        editTextSearch = findViewById(R.id.editTextSearch);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        textViewNoResult = findViewById(R.id.textViewNoResult);
        recyclerView = findViewById(R.id.recyclerView);
        buttonSelect = findViewById(R.id.buttonSelect);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new SelectClientAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.buttonSearch).setOnClickListener(v -> search());
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action. Other editor actions return false and
            // keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        // Starts disabled, so no result can be returned before a row is picked.
        buttonSelect.setEnabled(false);
        buttonSelect.setOnClickListener(v -> {
            Intent data = new Intent();
            // User.TAG is the key the caller reads the chosen client from.
            data.putExtra(User.TAG, selectedClient);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void search() {
        String query = editTextSearch.getText().toString().trim();
        // An empty or whitespace-only query never reaches the presenter. The field shows the hint
        // string as its error instead.
        if (query.isEmpty()) {
            editTextSearch.setError(getString(R.string.client_email_or_phone));
            return;
        }
        // The token is read from App.getPreferences() on every search, so a token changed after
        // onCreate is still picked up.
        presenter.searchClients(App.getPreferences().getString("access_token"), query);
    }

    @Override
    public void showResult(UsersResponse response) {
        // Any earlier selection is cleared first, because its row may not be in the new list.
        selectedClient = null;
        buttonSelect.setEnabled(false);
        // Boolean.TRUE.equals treats a null success flag as failure. Example: success true with an
        // empty users list takes the no-result branch.
        if (Boolean.TRUE.equals(response.success) && AppUtils.isListNotEmpty(response.users)) {
            textViewNoResult.setVisibility(View.GONE);
            adapter = new SelectClientAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.setClients(response.users);
        } else {
            // This branch keeps the current adapter and empties it. msg is shown only when the
            // response carries one.
            adapter.setClients(new java.util.ArrayList<>());
            textViewNoResult.setVisibility(View.VISIBLE);
            if (response.msg != null) {
                showMessage(response.msg);
            }
        }
    }

    /**
     * The adapter does not redraw rows itself: the old and the new row are refreshed here.
     */
    @Override
    public void onClientSelected(User user, int oldPosition, int newPosition) {
        selectedClient = user;
        buttonSelect.setEnabled(user != null);
        // Either position may be -1, which is skipped. The other row is still refreshed.
        if (oldPosition != -1) {
            adapter.notifyItemChanged(oldPosition);
        }
        if (newPosition != -1) {
            adapter.notifyItemChanged(newPosition);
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
    public void showStatus(int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show();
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
}
