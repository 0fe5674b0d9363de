/*
 * Lets the user pick how to pay for the Training passed in the launching intent, then hands that
 * Training on to the next screen and passes its result back. onCreate reads the Training first,
 * then binds and shows only the payment options the Training allows, then listens on the radio
 * group. Each choice writes the Training's paymentType and enables the Next button. onClickNext
 * uses that type to choose between PaymentActivity (CCP) and InvoiceActivity (all other types),
 * and onActivityResult passes the outcome back and closes.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.ui.client.activities.invoice.InvoiceActivity;

public class PaymentMethodActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButtonPayInPlace)
    View radioButtonPayInPlace;
    @BindView(R.id.viewPayInPlace)
    View viewPayInPlace;
    @BindView(R.id.radioButtonEPayment)
    View radioButtonEPayment;
    @BindView(R.id.viewPayVisa)
    View viewPayVisa;
    @BindView(R.id.radioButtonCcp)
    View radioButtonCcp;
    @BindView(R.id.viewPayCCP)
    View viewPayCCP;
    @BindView(R.id.buttonNext)
    Button buttonNext;

    private Training training;

    /**
     * Reached through the click listener that the binding class attaches to buttonNext. Relies on
     * paymentType having been set by the radio-group listener, which is also what enables the
     * button.
     */
    @OnClick
    void onClickNext() {
        Intent nextIntent;
        // Only the CCP type goes to PaymentActivity; in-place and Visa both go to InvoiceActivity,
        // each carrying the same Training object.
        if(training.paymentType == Training.PAYMENT_CCP){
            nextIntent = PaymentActivity.createIntent(this, training);
        }else{
            nextIntent = InvoiceActivity.createIntent(this, training);
        }
        // The request code 323 must match the check in onActivityResult, or the result is never
        // forwarded.
        startActivityForResult(nextIntent, 323);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the next screen's result code and data through unchanged to whoever started this
        // screen, then finishes so the user does not land back on the picker.
        if(requestCode == 323){
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);

        // The order matters: setupViews and the listener both read training, and the listener
        // needs radioGroup, which setupViews binds.
        readTrainingExtra();
        setupViews();
        setupPaymentTypeListener();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void setupPaymentTypeListener(){
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.radioButtonPayInPlace){
                training.paymentType = Training.PAYMENT_IN_PLACE;
            }else if(checkedId == R.id.radioButtonEPayment){
                training.paymentType = Training.PAYMENT_VISA;
            }else if(checkedId == R.id.radioButtonCcp){
                training.paymentType = Training.PAYMENT_CCP;
            }
            buttonNext.setEnabled(true);
        });
    }

    /**
     * Stores the Training under the key "training", the same key readTrainingExtra looks for;
     * leaving it out makes onCreate throw.
     */
    public static Intent createIntent(Context context, Training training){
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("training", training);
        intent.putExtras(args);
        return intent;
    }

    private void readTrainingExtra(){
        if (getIntent().getExtras() != null && getIntent().hasExtra("training")) {
            training = (Training) getIntent().getExtras().getSerializable("training");
        } else {
            throw new RuntimeException("must send Training Object");
        }
    }

    private void setupViews(){
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // Tints the decline icon white with SRC_ATOP and uses it as the Up indicator, so Up
            // shows a close mark rather than an arrow.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_decline);
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }

        // Each option has a radio button and a companion view, and both follow the same canPay
        // check. GONE also removes them from the layout, so a hidden option leaves no blank space.
        radioButtonPayInPlace.setVisibility(training.canPayInPlace()?View.VISIBLE: View.GONE);
        viewPayInPlace.setVisibility(training.canPayInPlace()?View.VISIBLE: View.GONE);
        radioButtonEPayment.setVisibility(training.canPayVisa()?View.VISIBLE: View.GONE);
        viewPayVisa.setVisibility(training.canPayVisa()?View.VISIBLE: View.GONE);
        radioButtonCcp.setVisibility(training.canPayCCP()?View.VISIBLE: View.GONE);
        viewPayCCP.setVisibility(training.canPayCCP()?View.VISIBLE: View.GONE);
    }
}
