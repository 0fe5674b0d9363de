/*
 * Builds four account rows, each wired to switchTo with its user type key, then asks the presenter
 * for the user's account types with the stored access token. showUserType either hides the rows
 * the user does not hold or toasts the server's message. Picking a row writes its key to
 * preferences and opens SplashActivity's home intent in a fresh task, finishing this screen. The
 * progress bar follows onRequestStarted and onFailure, and onDestroy detaches the presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.switchaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.AccountType;
import com.nordavio.prosoft.nordavio.model.TypeUserResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.SplashActivity;

/**
 * Lists the account types the user holds (client always, the others by their flags); the chosen
 * one is saved as "user_type" and its home is opened in a new task.
 */
public class SwitchAccountActivity extends BaseActivity implements SwitchAccountView {

    Toolbar toolbar;
    ProgressBar progressBar;
    TextView textViewClient, textViewStrategicAgent, textViewSubAgent, textViewServiceProvider;
    private SwitchAccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_account);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.progressBar);
        textViewClient = findViewById(R.id.textViewClient);
        textViewStrategicAgent = findViewById(R.id.textViewStrategicAgent);
        textViewSubAgent = findViewById(R.id.textViewSubAgent);
        textViewServiceProvider = findViewById(R.id.textViewServiceProvider);
        // These strings are exactly what switchTo stores under "user_type", so any code reading
        // that preference must match them.
        textViewClient.setOnClickListener(v -> switchTo("client"));
        textViewStrategicAgent.setOnClickListener(v -> switchTo("strategic_agent"));
        textViewSubAgent.setOnClickListener(v -> switchTo("sub_agent"));
        textViewServiceProvider.setOnClickListener(v -> switchTo("service_provider"));

        presenter = new SwitchAccountPresenterImpl(this, ApiClient.getService());
        presenter.loadUserType(App.getPreferences().getString("access_token"));
    }

    private void switchTo(String userType) {
        // Written before the home intent is built and started, so the new task begins with the
        // chosen type already saved.
        App.getPreferences().putString("user_type", userType);
        Intent intent = SplashActivity.getHomeIntent(this);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so Back
        // cannot return to screens of the previous account type.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showUserType(TypeUserResponse typeUserResponse) {
        // Boolean.TRUE.equals treats a null success flag as a failure without unboxing it; a
        // missing typeUser is also a failure.
        if (!Boolean.TRUE.equals(typeUserResponse.success) || typeUserResponse.typeUser == null) {
            showMessage(typeUserResponse.msg);
            return;
        }
        AccountType type = typeUserResponse.typeUser;
        textViewClient.setVisibility(View.VISIBLE);
        // A flag shows its row only when it is exactly 1, and any other value hides it. For
        // example, isAgent 1, isSubAgent 0 and isProvider 0 leave client and strategic agent
        // visible.
        textViewStrategicAgent.setVisibility(type.getIsAgent() == 1 ? View.VISIBLE : View.GONE);
        textViewSubAgent.setVisibility(type.getIsSubAgent() == 1 ? View.VISIBLE : View.GONE);
        textViewServiceProvider.setVisibility(type.getIsProvider() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        progressBar.setVisibility(View.GONE);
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
    protected void onDestroy() {
        // Disposes the pending type request and drops the presenter's view reference.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
