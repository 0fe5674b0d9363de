/*
 * Drives the upgrade request screen as the view side of UpgradeInformationPresenter. The details
 * form is checked on the device and then sent through upgradeUser. The token in the reply switches
 * the screen to the documents panel, and every later add or delete call carries that token along
 * with the stored access token. Document picks go out through the system content picker, with the
 * document number used as the request code so onActivityResult knows which slot the file fills.
 * The presenter reports the start and end of each call through onRequestStarted and onFailure,
 * which toggle the progress bar, and reports results through the three on... callbacks.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.upgradeinformations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.io.InputStream;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request to become a strategic agent, sub-agent or service provider ("type" extra), in two steps:
 * the applicant's details (upgradeUser, whose reply carries the request's upgrade token in msg),
 * then two supporting documents, uploaded (addDocuments) or removed (deleteDocuments) one at a
 * time under that token; "Done" ends the request.
 */
public class UpgradeInformationActivity extends BaseActivity implements UpgradeInformationView {

    /**
     * Position plus one gives upgradeType: "sub_agent" is index 1, so upgradeType is 2; a type
     * extra not in the array gives indexOf -1 and so upgradeType 0.
     */
    static final String[] TYPES = {"strategic_agent", "sub_agent", "service_provider"};

    Toolbar toolbar;
    EditText editTextFirstName, editTextLastName, editTextEmail, editTextCountry, editTextCity;
    TextView textViewDocument1, textViewDocument2;
    ProgressBar progressBar;
    private UpgradeInformationPresenter presenter;
    /**
     * Null until the details are accepted; it is saved across recreation and decides which panel
     * shows.
     */
    private String upgradeToken;
    private int upgradeType;

    public static Intent createIntent(Context context, String type) {
        return new Intent(context, UpgradeInformationActivity.class).putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_information);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        editTextFirstName = findViewById(R.id.editTextFirstName);
        editTextLastName = findViewById(R.id.editTextLastName);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextCountry = findViewById(R.id.editTextCountry);
        editTextCity = findViewById(R.id.editTextCity);
        textViewDocument1 = findViewById(R.id.textViewDocument1);
        textViewDocument2 = findViewById(R.id.textViewDocument2);
        progressBar = findViewById(R.id.progressBar);

        // 1 strategic agent, 2 sub-agent, 3 service provider
        upgradeType = Arrays.asList(TYPES).indexOf(getIntent().getStringExtra("type")) + 1;
        // Restoring the token means a recreated activity that had already sent the details reopens
        // on the documents step instead of the form.
        upgradeToken = savedInstanceState != null ? savedInstanceState.getString("upgradeToken") : null;
        showDocuments(upgradeToken != null);
        // First name, last name and country are prefilled from preferences; email and city always
        // start empty.
        editTextFirstName.setText(App.getPreferences().getStringOr("first_name", ""));
        editTextLastName.setText(App.getPreferences().getStringOr("last_name", ""));
        editTextCountry.setText(App.getPreferences().getStringOr("country", ""));

        presenter = new UpgradeInformationPresenterImpl(this, ApiClient.getService());
        // The document number, 1 or 2, doubles as the activity request code and comes back in
        // onActivityResult as the document type.
        findViewById(R.id.buttonAddDocument1).setOnClickListener(v -> pickDocument(1));
        findViewById(R.id.buttonAddDocument2).setOnClickListener(v -> pickDocument(2));
        // The lambdas read upgradeToken when clicked, so they use the token set by onUpgradeSent,
        // not the value present during onCreate.
        findViewById(R.id.buttonDeleteDocument1).setOnClickListener(v -> presenter.deleteDocument(token(), upgradeToken, 1));
        findViewById(R.id.buttonDeleteDocument2).setOnClickListener(v -> presenter.deleteDocument(token(), upgradeToken, 2));
        findViewById(R.id.buttonSend).setOnClickListener(v -> send());
        // Done makes no server call; it only confirms with a toast and closes the screen.
        findViewById(R.id.buttonDone).setOnClickListener(v -> {
            showStatus(R.string.upgrade_sent);
            finish();
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept in saved state so onCreate can restore the documents step after rotation or process
        // recreation.
        outState.putString("upgradeToken", upgradeToken);
    }

    /** The form before the request is sent, the documents after. */
    private void showDocuments(boolean documents) {
        findViewById(R.id.linearLayoutForm).setVisibility(documents ? View.GONE : View.VISIBLE);
        findViewById(R.id.linearLayoutDocuments).setVisibility(documents ? View.VISIBLE : View.GONE);
    }

    /**
     * Read from preferences on every call, so a token stored later is picked up without restarting
     * the screen.
     */
    private String token() {
        return App.getPreferences().getString("access_token");
    }

    private void pickDocument(int documentType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, documentType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other request codes, cancelled picks and results without a content
        // URI.
        if ((requestCode != 1 && requestCode != 2) || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // try-with-resources closes the stream even when reading or building the request fails.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The MIME type comes from the content resolver, with application/octet-stream as
            // fallback; the file name comes from the URI's last path segment, with "document" as
            // fallback.
            String type = getContentResolver().getType(uri);
            String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "document";
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), AppUtils.readBytes(in));
            // The file goes in the multipart field "image", and requestCode, 1 or 2, tells the
            // server which document slot it fills.
            presenter.addDocument(token(), upgradeToken, requestCode, MultipartBody.Part.createFormData("image", name, body));
        } catch (Exception e) {
            showStatus(R.string.could_not_connect_to_server);
        }
    }

    private void send() {
        // All five fields are trimmed, so input made only of spaces counts as empty.
        String firstName = editTextFirstName.getText().toString().trim();
        String lastName = editTextLastName.getText().toString().trim();
        String email = editTextEmail.getText().toString().trim();
        String country = editTextCountry.getText().toString().trim();
        String city = editTextCity.getText().toString().trim();
        // An empty field stops with a toast before the email check; only a filled form with a
        // valid email reaches the presenter.
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(email)
                || TextUtils.isEmpty(country) || TextUtils.isEmpty(city)) {
            showStatus(R.string.fill_the_field);
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            // An invalid email marks the field with an error instead of showing a toast.
            editTextEmail.setError(getString(R.string.invalid_email));
            return;
        }
        presenter.upgradeUser(token(), upgradeType, firstName, lastName, email, country, city);
    }

    /**
     * Maps the server's echoed document type to its label: 2 gives textViewDocument2, while 1,
     * null or any other value gives textViewDocument1.
     */
    private TextView documentView(Integer type) {
        return type != null && type == 2 ? textViewDocument2 : textViewDocument1;
    }

    @Override
    public void onDocumentAdded(UploadDocumentResponse response) {
        // On success the matching slot shows the upload text; on failure the server's msg is
        // toasted and the labels stay unchanged.
        if (response.success) {
            documentView(response.type).setText(R.string.upload_successfully);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onDocumentDeleted(UploadDocumentResponse response) {
        if (response.success) {
            documentView(response.type).setText(R.string.deleted_successfully);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onUpgradeSent(SuccessResponse response) {
        if (response.success) {
            // A successful reply carries the upgrade token in msg, which every later document call
            // needs.
            upgradeToken = response.msg;
            showDocuments(true);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onRequestStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        // The presenter calls this after successful replies too, so it simply ends the progress
        // display.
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
        // Detaching first cancels pending calls and clears the presenter's view, so late replies
        // are not delivered to a destroyed activity.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like Back: it calls onBackPressed and then returns the superclass result.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
