/*
 * Shows one booking's client details to a service provider. onCreate sets the layout, keeps the
 * activity as a context, then fills the bound views from a PaymentRecord passed in the intent
 * extras under "booking". Tapping the email view opens a chooser for a mailto intent, and tapping
 * the phone view opens the dialer. Both handlers read the address or number back from the text the
 * views were filled with. ButterKnife binding happens inside populateBooking, so it must run after
 * setContentView and before any view field is used.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.model.PaymentRecord;
import com.nordavio.prosoft.nordavio.model.Training;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ClientInfoActivity extends BaseActivity {

    /**
     * Set once by storeContext during onCreate; the email click handler starts its chooser through
     * it, so that handler relies on onCreate having run first.
     */
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textViewFullName)
    TextView textViewFullName;
    @BindView(R.id.textViewID)
    TextView textViewID;
    @BindView(R.id.imageViewAvatar)
    RoundedImageView imageViewAvatar;

    @BindView(R.id.textViewEventName)
    TextView textViewEventName;
    @BindView(R.id.textViewPaymentMethod)
    TextView textViewPaymentMethod;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;

    @BindView(R.id.textViewPhoneNumber)
    TextView textViewPhoneNumber;
    @BindView(R.id.textViewEmail)
    TextView textViewEmail;

    private void storeContext() {
        this.context = this;
    }

    private void populateBooking() {

        // Initialize the ButterKnife
        ButterKnife.bind(this);

        // Initialize the toolbar
        setSupportActionBar(toolbar);
        // The action bar exists only if setSupportActionBar installed the toolbar. The back arrow
        // is replaced by the decline icon tinted white with SRC_ATOP, which keeps the icon's shape
        // but paints it entirely in the filter colour.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable addressIcon = getResources().getDrawable(R.drawable.ic_decline);
            addressIcon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(addressIcon);
        }

        // Obtain booking object from intent data
        Bundle data = getIntent().getExtras();
        // Without extras nothing is filled in, and the views keep whatever the layout gives them.
        if (data != null) {

            // Get the payment object
            PaymentRecord paymentRecord = (PaymentRecord) data.getSerializable("booking");

            // Set client full name
            textViewFullName.setText(paymentRecord.getUserFullName());

            // Set client id
            textViewID.setText(String.valueOf(paymentRecord.getIdUser()));

            // Set the event name
            textViewEventName.setText(paymentRecord.getEvent());

            // Set the payment method
            switch (paymentRecord.getPaymentMethod()) {
                // Only these three Training constants map to a label; any other payment method
                // value leaves the view's text as the layout set it.
                case Training.PAYMENT_IN_PLACE:
                    textViewPaymentMethod.setText(getString(R.string.pay_in_place));
                    break;
                case Training.PAYMENT_VISA:
                    textViewPaymentMethod.setText(getString(R.string.epayment));
                    break;
                case Training.PAYMENT_CCP:
                    textViewPaymentMethod.setText(getString(R.string.ccp));
                    break;
            }

            // Set the total price
            String totalString = paymentRecord.getPrice() + " " + paymentRecord.getCurrency();
            // Price and currency are joined by one space, so a price of 25 with currency "EUR"
            // shows "25 EUR".
            textViewTotal.setText(totalString);

            // Set client phone number and email
            textViewPhoneNumber.setText(paymentRecord.getUserPhone());
            // These two texts are what the click handlers read back, so the dialer and the mail
            // intent use exactly what is shown here.
            textViewEmail.setText(paymentRecord.getUserEmail());

            // Load client avatar
            RequestCreator requestCreator = Picasso.get().load(
                    "https://northwind-travel.example/images/users/" + paymentRecord.getIdUser() + "/profil/128x128_" + paymentRecord.getUserAvatar());

            // Then show it in the avatar view
            requestCreator.error(R.color.bluwishgray);
            // The avatar address is built from the user id and the avatar file name under a fixed
            // 128x128 path. Picasso loads it asynchronously into the view and shows the
            // bluwishgray colour resource if the download fails.
            requestCreator.into(imageViewAvatar);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before populateBooking binds, or the required-view lookups in the
        // binding class would fail.
        setContentView(R.layout.activity_client_info);
        // Store the context for further use within this class
        storeContext();
        // Populate the client info screen
        populateBooking();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.textViewEmail)
    public void onTextViewEmailClicked() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The trimmed email text becomes the mailto address. The chooser title is the event name
        // followed by a fixed suffix.
        intent.setData(Uri.parse("mailto:" + textViewEmail.getText().toString().trim()));
        context.startActivity(Intent.createChooser(intent, textViewEventName.getText().toString() + " Northwind Travel"));
    }

    @OnClick(R.id.textViewPhoneNumber)
    public void onTextViewPhoneNumberClicked() {

        try {
            // ACTION_DIAL only pre-fills the dialer with the trimmed number and needs no call
            // permission. Any exception, such as no app handling the intent, is logged and
            // otherwise ignored.
            Uri uri = Uri.parse("tel:" + textViewPhoneNumber.getText().toString().trim());
            Intent contactIntent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(contactIntent);
        } catch (Exception e) {
            Log.e("ClientInfoActivity", "Error: " + e.getMessage());
        }

    }


}
