/*
 * Shows a training's payment details and a confirm button that asks the presenter to save the
 * reservation with the stored access token. The training arrives through createIntent and is read
 * back in onCreate. onReservationSaved passes the answer to the static finishWith, which sets the
 * activity result and closes the screen. onRequestStarted and onFailure toggle the loading panel
 * and the button, so confirm cannot be pressed between those two calls.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.ApiResponse;
import com.nordavio.prosoft.nordavio.model.Training;

/**
 * Payment by CCP transfer: shows the account to pay to and the amount, and on confirm saves the
 * reservation. The result goes back to PaymentMethodActivity: RESULT_OK when saved, otherwise
 * RESULT_CANCELED with the extras "training" and "api_response" (status 1: already reserved).
 */
public class PaymentActivity extends BaseActivity implements PaymentView {

    Toolbar toolbar;
    View linearLayoutLoading;
    TextView textViewTitle;
    TextView textViewPlaces;
    TextView textViewTotal;
    TextView textViewReceiver;
    TextView textViewCcp;
    TextView textViewCle;
    Button buttonConfirm;

    Training training;
    private PaymentPresenter presenter;

    /**
     * The extra key is Training.TAG, the same key that onCreate and finishWith use.
     */
    public static Intent createIntent(Context context, Training training) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(Training.TAG, training);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewPlaces = findViewById(R.id.textViewPlaces);
        textViewTotal = findViewById(R.id.textViewTotal);
        textViewReceiver = findViewById(R.id.textViewReceiver);
        textViewCcp = findViewById(R.id.textViewCcp);
        textViewCle = findViewById(R.id.textViewCle);
        buttonConfirm = findViewById(R.id.buttonConfirm);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.payment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Cast straight from the extra, so the intent must carry a Training under Training.TAG, as
        // createIntent puts it there.
        training = (Training) getIntent().getSerializableExtra(Training.TAG);
        textViewTitle.setText(training.getTitle());
        textViewPlaces.setText(String.valueOf(training.numberPlaces));
        // The total is the price times the number of places, then a space and the currency. For
        // example, a price of 2000 with 3 places shows 6000 and the currency.
        textViewTotal.setText(training.getPrice() * training.numberPlaces + " " + training.getCurrency());
        textViewReceiver.setText(training.getReceiver());
        textViewCcp.setText(training.getCcp());
        textViewCle.setText(training.getCle());

        presenter = new PaymentPresenterImpl(this, ApiClient.getService());
        // The access token is read when the button is pressed, not when the screen is built. The
        // whole training, including numberPlaces, goes to the presenter.
        buttonConfirm.setOnClickListener(v ->
                presenter.saveReservation(App.getPreferences().getString("access_token"), training));
    }

    @Override
    public void onReservationSaved(ApiResponse response) {
        finishWith(this, training, response);
    }

    /**
     * The result contract NumberPlacesActivity reads, for PaymentActivity and InvoiceActivity.
     */
    public static void finishWith(BaseActivity activity, Training training, ApiResponse response) {
        // On failure, the caller gets back the same training it sent, together with the answer
        // that refused it.
        if (response.success) {
            activity.setResult(RESULT_OK);
        } else {
            Intent data = new Intent();
            data.putExtra(Training.TAG, training);
            data.putExtra(ApiResponse.TAG, response);
            activity.setResult(RESULT_CANCELED, data);
        }
        // The activity finishes in both cases; the caller tells them apart by the result code.
        activity.finish();
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
        // Disabled until onFailure, so a second tap cannot send the reservation again in the
        // meantime.
        buttonConfirm.setEnabled(false);
    }

    @Override
    public void onFailure() {
        linearLayoutLoading.setVisibility(View.GONE);
        buttonConfirm.setEnabled(true);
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
        // Detaching first stops the pending save, so finishWith is never reached after the screen
        // is destroyed.
        presenter.detach();
        super.onDestroy();
    }
}
