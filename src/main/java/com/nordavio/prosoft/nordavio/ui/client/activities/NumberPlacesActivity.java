/*
 * Lets the user choose how many places of a training to book, up to the training's remaining
 * places, then hands the training to the payment screen and passes its result back. The Training
 * arrives as a serializable intent extra. The text watcher and the plus and minus handlers change
 * its numberPlaces in place. Each text change re-parses the field and enables confirm only for a
 * count above zero. onCreate must load the training before the watcher is installed, because every
 * handler dereferences it.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.model.ApiResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.ui.client.activities.payment.PaymentMethodActivity;

public class NumberPlacesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextNumberPlaces)
    EditText editTextNumberPlaces;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    //object
    private Training training;

    //constants
    private static final int NEXT_PAYMENT_CODE = 987;
    /**
     * These keys are used both for the incoming extra and for the extras read from the payment
     * screen's result intent.
     */
    private static final String TRAINING_OBJECT = "training";
    private static final String API_RESPONSE = "api_response";

    private void setupActionBar() {
        // ButterKnife.bind fills the @BindView fields here, so this must run after setContentView
        // and before setupNumberField, which uses editTextNumberPlaces.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up indicator is replaced by the ic_decline drawable tinted white.
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    private void setupNumberField() {
        editTextNumberPlaces.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Worked example: with 4 remaining places, typing 7 parses to 7, is clamped to
                    // 4, and the field is rewritten to "4". That setText fires this watcher again,
                    // which now parses 4 and stops.
                    training.numberPlaces = Integer.parseInt(editTextNumberPlaces.getText().toString());
                    if (training.numberPlaces > training.getRemainingPlaces()) {
                        training.numberPlaces = training.getRemainingPlaces();
                        editTextNumberPlaces.setText(String.valueOf(training.getRemainingPlaces()));
                    }
                } catch (Exception e) {
                    // Empty or non-numeric text makes parseInt throw. Resetting the field to "0"
                    // re-enters the watcher once, and that pass parses 0 without error.
                    editTextNumberPlaces.setText("0");
                    training.numberPlaces = 0;
                    e.printStackTrace();
                }
                // Runs after clamping or reset, so the button reflects the final stored count.
                buttonConfirm.setEnabled(training.numberPlaces > 0);
            }
        });
    }

    /**
     * Builds the launch intent with the Training as a serializable extra, which loadTraining
     * requires.
     */
    public static Intent createIntent(Context mContext, Training training) {
        Intent intentAffaire = new Intent(mContext, NumberPlacesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TRAINING_OBJECT, training);
        intentAffaire.putExtras(bundle);
        return intentAffaire;
    }

    private void loadTraining() {
        // Without the extra, the activity fails at creation rather than later on a null training.
        if (getIntent().getExtras() == null || !getIntent().hasExtra(TRAINING_OBJECT))
            throw new RuntimeException("must send Training Object");
        training = (Training) getIntent().getExtras().getSerializable(TRAINING_OBJECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NEXT_PAYMENT_CODE) {
            switch (resultCode) {
                // Payment succeeded, so success is passed to this screen's caller and the screen
                // closes.
                case RESULT_OK:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case RESULT_CANCELED:
                    // A cancellation that has no api_response extra is ignored, and the user stays
                    // on this screen.
                    if (data != null && data.getExtras() != null && data.hasExtra(API_RESPONSE)) {
                        Bundle extras = data.getExtras();
                        Training trainingObj = (Training) extras.getSerializable(TRAINING_OBJECT);
                        ApiResponse apiResponse = (ApiResponse) extras.getSerializable(API_RESPONSE);
                        // Status 1 keeps the user here with an already-reserved error dialog. Any
                        // other status passes the payment screen's data back up unchanged and
                        // closes.
                        if (apiResponse.status == 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(R.string.failed);
                            builder.setMessage(R.string.service_already_reserved);
                            builder.setPositiveButton(R.string.ok,
                                    (dialog, which) -> dialog.dismiss());
                            builder.create().show();
                        } else {
                            setResult(RESULT_CANCELED, data);
                            finish();
                        }
                    }
                    break;
            }
        }

    }

    @OnClick
    void onClickMinus() {
        // The count never goes below zero. The setText below re-runs the watcher, which also
        // updates the button.
        if (training.numberPlaces == 0) return;
        training.numberPlaces--;
        editTextNumberPlaces.setText(String.valueOf(training.numberPlaces));
    }

    @OnClick
    void onClickNext() {
        // The training goes out with its current numberPlaces, and the outcome returns through
        // onActivityResult under NEXT_PAYMENT_CODE.
        startActivityForResult(PaymentMethodActivity.createIntent(this, training), NEXT_PAYMENT_CODE);
    }

    @OnClick
    void onClickPlus() {
        // Stops at the remaining places, the same cap the watcher enforces on typed input.
        if (training.numberPlaces == training.getRemainingPlaces()) return;
        training.numberPlaces++;
        editTextNumberPlaces.setText(String.valueOf(training.numberPlaces));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_places);
        // The training must exist before setupNumberField installs the watcher.
        loadTraining();
        setupActionBar();
        setupNumberField();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
