package com.nordavio.prosoft.nordavio.ui.client.activities.invoice;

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
import com.nordavio.prosoft.nordavio.ui.client.activities.payment.PaymentActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.payment.PaymentPresenter;
import com.nordavio.prosoft.nordavio.ui.client.activities.payment.PaymentPresenterImpl;
import com.nordavio.prosoft.nordavio.ui.client.activities.payment.PaymentView;

/**
 * The invoice of a booking paid in place or by e-payment: the training, the places, the amount and
 * the payment method; on confirm it saves the reservation and answers as PaymentActivity does.
 */
public class InvoiceActivity extends BaseActivity implements PaymentView {

    Toolbar toolbar;
    View linearLayoutLoading;
    TextView textViewTitle;
    TextView textViewPlaces;
    TextView textViewTotal;
    TextView textViewPaymentMethod;
    Button buttonConfirm;

    Training training;
    private PaymentPresenter presenter;

    public static Intent createIntent(Context context, Training training) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra(Training.TAG, training);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewPlaces = findViewById(R.id.textViewPlaces);
        textViewTotal = findViewById(R.id.textViewTotal);
        textViewPaymentMethod = findViewById(R.id.textViewPaymentMethod);
        buttonConfirm = findViewById(R.id.buttonConfirm);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.invoice);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        training = (Training) getIntent().getSerializableExtra(Training.TAG);
        textViewTitle.setText(training.getTitle());
        textViewPlaces.setText(String.valueOf(training.numberPlaces));
        textViewTotal.setText(training.getPrice() * training.numberPlaces + " " + training.getCurrency());
        textViewPaymentMethod.setText(training.paymentType == Training.PAYMENT_VISA
                ? R.string.e_payment : R.string.pay_in_place);

        presenter = new PaymentPresenterImpl(this, ApiClient.getService());
        buttonConfirm.setOnClickListener(v ->
                presenter.saveReservation(App.getPreferences().getString("access_token"), training));
    }

    @Override
    public void onReservationSaved(ApiResponse response) {
        PaymentActivity.finishWith(this, training, response);
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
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
        presenter.detach();
        super.onDestroy();
    }
}
