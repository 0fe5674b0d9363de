package com.nordavio.prosoft.nordavio.ui.client.activities.contactus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

/**
 * Contact form (Help → Contact us, and Upgrade → Contact support): name, e-mail and message,
 * prefilled with the logged-in user's name.
 */
public class ContactUsActivity extends BaseActivity implements ContactUsView {

    Toolbar toolbar;
    EditText editTextName, editTextEmail, editTextMessage;
    ProgressBar progressBar;
    Button buttonSend;
    private ContactUsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        editTextName = findViewById(R.id.editTextName);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextMessage = findViewById(R.id.editTextMessage);
        progressBar = findViewById(R.id.progressBar);
        buttonSend = findViewById(R.id.buttonSend);
        if (App.getPreferences() != null && App.getPreferences().getBoolean("loginstatus")) {
            editTextName.setText(App.getPreferences().getString("first_name") + " " + App.getPreferences().getString("last_name"));
        }
        presenter = new ContactUsPresenterImpl(this, ApiClient.getService());
        buttonSend.setOnClickListener(v -> send());
    }

    private void send() {
        String name = editTextName.getText().toString().trim();
        String email = editTextEmail.getText().toString().trim();
        String message = editTextMessage.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(message)) {
            showStatus(R.string.fill_the_field);
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            editTextEmail.setError(getString(R.string.invalid_email));
            return;
        }
        presenter.sendMessage(name, email, message);
    }

    @Override
    public void onMessageSent(SuccessResponse response) {
        showMessage(response.msg);
        if (response.success) {
            finish();
        }
    }

    @Override
    public void onRequestStarted() {
        progressBar.setVisibility(View.VISIBLE);
        buttonSend.setEnabled(false);
    }

    @Override
    public void onFailure() {
        progressBar.setVisibility(View.GONE);
        buttonSend.setEnabled(true);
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
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
