/*
 * Collects a service provider's email or phone number, sends it for verification, and opens the
 * form that matches the chosen service type. onCreate binds the views, creates the presenter and
 * reads the access token. After that, the text watchers keep the shared contact string and the
 * Next button in step with what is typed. A tap on Next hands the token and contact to the
 * presenter, which calls back into the view methods to toggle the button, show or drop the wait
 * dialog and deliver the response. The service type arrives as the "service_type" extra and picks
 * the next screen once verification succeeds.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.LoginStepResponse;
import com.nordavio.prosoft.nordavio.model.Service;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.education.EducationFormActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel.HotelFormActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.Objects;

public class AddServiceProviderActivity extends BaseActivity
        implements AddServiceProviderView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.buttonStep1)
    Button buttonStep1;
    @BindView(R.id.linearLayoutEmail)
    LinearLayout linearLayoutEmail;
    @BindView(R.id.linearLayoutPhone)
    LinearLayout linearLayoutPhone;

    /**
     * Created in initFields and detached in onDestroy.
     */
    private AddServiceProviderPresenter presenter;
    /**
     * Read once from preferences under "access_token" and sent unchanged with every submit.
     */
    private String accessToken;
    private Context context;
    /**
     * The value sent on Next. Both watchers write it, so it holds whatever the field that changed
     * last produced, and it is reset to "" whenever that field's input fails its check.
     */
    private String contact = "";
    /**
     * Set from the "service_type" extra in setupViews; it stays null if the intent has no extras.
     */
    private Service.ServiceType serviceType;

    /**
     * Built lazily by onRequestStarted and set back to null by onFailure, so a non-null value
     * belongs to the current request.
     */
    private AlertDialog progressDialog;

    /**
     * Must run after setupViews, since both watchers are attached to views that ButterKnife.bind
     * fills in.
     */
    private void setupTextWatchers() {
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The email field also accepts an entry that passes AppUtils.isNumeric, and either
                // branch stores the raw text as the contact.
                if (AppUtils.isValidEmail(s) || AppUtils.isNumeric(s.toString())) {
                    contact = s.toString();
                    enableNextButton();
                } else {
                    contact = "";
                    disableNextButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the picker's full number rather than s, because the field is registered
                // with ccp and the number carries the selected country code. For example, code 44
                // and typed 7700900123 give "+447700900123".
                if (AppUtils.isValidPhone(ccp.getFullNumberWithPlus())) {
                    contact = ccp.getFullNumberWithPlus();
                    enableNextButton();
                } else {
                    contact = "";
                    disableNextButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initFields() {
        context = this;
        // The presenter gets this activity as its view and the shared API service as its
        // repository.
        presenter = new AddServiceProviderPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    private void setupViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Links the phone field to the picker so that getFullNumberWithPlus in the phone watcher
        // reflects both the code and the typed digits.
        ccp.registerCarrierNumberEditText(editTextPhone);
        // In right-to-left layouts the phone number is aligned to the view's end.
        if (getResources().getBoolean(R.bool.is_right_to_left)) {
            editTextPhone.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            serviceType = (Service.ServiceType) bundle.getSerializable("service_type");
        }
    }

    @Override
    public void onRegistrationResponse(LoginStepResponse response) {
        // On success the server token is forwarded as "verify_token" to the next form; otherwise
        // the server's message is shown as a toast.
        if (response.success) {
            String verifyToken = response.token;
            Intent intent;
            // Hotel, restaurant and teahouse share HotelFormActivity and differ only by the "type"
            // extra, so restaurant gives HotelFormActivity with type restaurant. Education opens
            // its own form with no "type". Any other value returns without navigating, and the
            // presenter still dismisses the dialog afterwards.
            switch (serviceType) {
                case hotel:
                    intent = new Intent(context, HotelFormActivity.class);
                    intent.putExtra("type", Service.ServiceType.hotel);
                    break;
                case education:
                    intent = new Intent(context, EducationFormActivity.class);
                    break;
                case restaurant:
                    intent = new Intent(context, HotelFormActivity.class);
                    intent.putExtra("type", Service.ServiceType.restaurant);
                    break;
                case teahouse:
                    intent = new Intent(context, HotelFormActivity.class);
                    intent.putExtra("type", Service.ServiceType.teahouse);
                    break;
                default:
                    return;
            }
            intent.putExtra("verify_token", verifyToken);
            startActivity(intent);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void showStatus(int textId) {
        Toast.makeText(this.getApplicationContext(), textId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void enableNextButton() {
        buttonStep1.setEnabled(true);
    }

    @Override
    public void disableNextButton() {
        buttonStep1.setEnabled(false);
    }

    // Shows the pending dialog, building it on first use.
    @Override
    public void onRequestStarted() {
        if (progressDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dialog_pending, null);
            progressDialog = new AlertDialog.Builder(this).create();
            progressDialog.setView(view);
            TextView messageTextView = view.findViewById(R.id.textView);
            messageTextView.setText(getString(R.string.please_wait).toLowerCase());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        }
        // Shown on every call, so a call while a dialog already exists reuses it instead of
        // building another.
        progressDialog.show();
    }

    // Hides and drops the pending dialog.
    @Override
    public void onFailure() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared so that the next onRequestStarted builds a new dialog.
        progressDialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service_provider);
        // Order matters: fields first, then view binding, then the watchers, which need the bound
        // views.
        initFields();
        setupViews();
        setupTextWatchers();
    }

    @OnClick(R.id.buttonStep1)
    void onClickButtonStep1() {
        // Sends the current contact. The presenter disables this button until the request ends.
        presenter.submit(accessToken, contact);
    }

    @OnClick(R.id.textViewUseEmail)
    void onClickTextViewUseEmail() {
        // Clearing the phone field fires its watcher, which re-evaluates contact from the
        // now-empty number before the email field is shown.
        editTextPhone.setText("");
        linearLayoutPhone.setVisibility(View.GONE);
        linearLayoutEmail.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.textViewUsePhone)
    void onClickTextViewUsePhone() {
        // Clearing the email field fires its watcher in the same way, so contact and the button
        // state follow the emptied field.
        editTextEmail.setText("");
        linearLayoutEmail.setVisibility(View.GONE);
        linearLayoutPhone.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super drops any pending request and nulls the presenter's view, so a
        // late response cannot reach this destroyed activity.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
