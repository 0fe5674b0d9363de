/*
 * Shows one booking to the provider and lets them accept or decline it. onCreate binds the layout,
 * builds an OfferBookingPresenterImpl with the stored access token, and asks it to load the
 * booking whose id came in the launching intent's extras. The presenter answers through
 * OfferBookingView. showBookingDetails fills the text views and the avatar from the first booking
 * in the response. onBookingStatusUpdated closes the screen with RESULT_OK once the server
 * confirms an accept or decline. The booking field is set only by a successful load, and the
 * accept and decline clicks do nothing until then.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.PaymentRecord;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class OfferBookingDetailsActivity extends BaseActivity implements OfferBookingView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewReservationDate)
    TextView textViewReservationDate;
    @BindView(R.id.textViewReservationStatus)
    TextView textViewReservationStatus;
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
    @BindView(R.id.textViewDecline)
    TextView textViewDecline;
    @BindView(R.id.textViewAccept)
    TextView textViewAccept;

    private Context context;
    private OfferBookingPresenter presenter;
    private ProgressDialog progressDialog;
    private String accessToken;
    /**
     * Holds the first booking of the last successful load. It stays null until then, and the click
     * handlers test it to ignore taps made too early.
     */
    private PaymentRecord booking;

    private void initFields() {
        context = this;
        presenter = new OfferBookingPresenterImpl(this, ApiClient.getService());
        // Read once at creation; the same token goes with both the load and the status update
        // requests.
        accessToken = App.getPreferences()
                .getString("access_token");

    }

    private void setupViews() {
        ButterKnife.bind(this);
        // The dialog is not cancelable, so the user cannot dismiss it while a load runs. The
        // presenter shows it through onRequestStarted and hides it through onFailure.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing id_booking key yields -1, and that id is still sent to the server. Only a
            // wholly absent extras bundle is caught here.
            int bookingID = extras.getInt("id_booking", -1);
            presenter.loadBookingDetails(accessToken, bookingID);

        } else {
            showStatus(R.string.error_loading_booking);
            // finish only schedules the activity to close, so setupListeners and the rest of
            // onCreate still run after this.
            finish();
        }
    }

    private void setupListeners() {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showBookingDetails(BookingsResponse bookingsResponse) {
        // When success is false the server's msg is shown and the screen stays open with booking
        // still null, so accept and decline stay inert.
        if (bookingsResponse.success) {
            if (!bookingsResponse.bookings.isEmpty()) {
                // Only the first entry is used; any further bookings in the list are ignored.
                booking = bookingsResponse.bookings.get(0);
                textViewFullName.setText(booking.getUserFullName());
                textViewID.setText(String.valueOf(booking.getIdUser()));
                textViewEventName.setText(booking.getEvent());
                // There is no default branch, so a payment method matching none of the three
                // Training constants leaves textViewPaymentMethod with whatever text it already
                // had.
                switch (booking.getPaymentMethod()) {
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
                // Price and currency joined by one space, e.g. a price of 1500 with currency USD
                // shows as "1500 USD".
                String price = booking.getPrice() + " " + booking.getCurrency();
                textViewTotal.setText(price);
                textViewPhoneNumber.setText(booking.getUserPhone());
                textViewEmail.setText(booking.getUserEmail());
                // The avatar path is built from the user id and the stored avatar file name with a
                // 128x128_ prefix. If Picasso cannot load it, the bluwishgray color is shown
                // instead.
                RequestCreator picassoRequest = Picasso.get()
                        .load("https://travel-portal.example/images/users/" + booking.getIdUser() + "/profil/128x128_" + booking.getUserAvatar());
                picassoRequest.error(R.color.bluwishgray);
                picassoRequest.into(imageViewAvatar);
            } else {
                showStatus(R.string.error_loading_booking);
                finish();
            }
        } else {
            showMessage(bookingsResponse.msg);
        }
    }

    @Override
    public void onRequestStarted() {
        // The presenter calls this only when the booking load subscribes; accept and decline
        // requests run without the dialog.
        progressDialog.show();
    }

    @Override
    public void onBookingStatusUpdated(SuccessResponse successResponse) {
        if (successResponse.success) {
            // RESULT_OK is set before finish so the starting activity receives it. A reply with
            // success false keeps the screen open and shows the server message instead.
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(successResponse.msg);
        }
    }

    @Override
    public void onFailure() {
        // The presenter calls this after both a successful and a failed load, so the dialog never
        // stays up once the load has finished.
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_booking_details);
        ButterKnife.bind(this);
        initFields();
        setupViews();
        setupListeners();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the same path as the system back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.textViewDecline)
    public void onTextViewDeclineClicked() {
        if (booking == null) {
            return;
        }
        // false declines the booking; the accept handler below makes the same call with true.
        presenter.updateBookingStatus(accessToken, booking.getId(), false);
    }

    @OnClick(R.id.textViewAccept)
    public void onTextViewAcceptClicked() {
        if (booking == null) {
            return;
        }
        presenter.updateBookingStatus(accessToken, booking.getId(), true);
    }

    @Override
    public void showStatus(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();

    }
}
