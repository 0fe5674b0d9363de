/*
 * Shows how far one order has progressed through three stages: received, confirmed and begun.
 * onCreate inflates the layout and creates a TrackingPresenterImpl. It then binds the views and
 * asks the presenter for tracking data, using the order id from the intent extras and the saved
 * access token. The presenter calls onRequestStarted when the request is subscribed, then either
 * showTracking or onFailure followed by showStatus. onDestroy detaches the presenter before
 * unbinding the views, so late results are dropped rather than written into cleared fields.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.tracking;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Order;
import com.nordavio.prosoft.nordavio.model.TrackingResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

public class TrackingActivity extends AppCompatActivity implements TrackingView {

    /**
     * Set to this in initPresenter; showMessage and showStatus build their toasts with it.
     */
    private Context context;
    private Unbinder unbinder;
    private TrackingPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;

    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;


    @BindView(R.id.textViewOrderID)
    TextView textViewOrderID;

    @BindView(R.id.textViewPrice)
    TextView textViewPrice;

    @BindView(R.id.textViewReceived1)
    TextView textViewReceived1;

    @BindView(R.id.textViewReceived2)
    TextView textViewReceived2;

    @BindView(R.id.textViewReceivedDate)
    TextView textViewReceivedDate;

    @BindView(R.id.textViewConfirmed1)
    TextView textViewConfirmed1;

    @BindView(R.id.textViewConfirmed2)
    TextView textViewConfirmed2;


    @BindView(R.id.textViewConfirmedDate)
    TextView textViewConfirmedDate;

    @BindView(R.id.textViewBegin1)
    TextView textViewBegin1;

    @BindView(R.id.textViewBegin2)
    TextView textViewBegin2;


    @BindView(R.id.imageViewReceived)
    ImageView imageViewReceived;

    @BindView(R.id.imageViewConfirmed)
    ImageView imageViewConfirmed;


    @BindView(R.id.imageViewBegin)
    ImageView imageViewBegin;

    /**
     * Must run before initViews, which calls presenter.loadTracking.
     */
    private void initPresenter() {
        context = this;
        //create Presenter instance here
        presenter = new TrackingPresenterImpl(this, ApiClient.getService());
    }

    private void initViews() {
        // Needs setContentView to have run first, because the bound views are looked up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

            // Tints the close icon with SRC_ATOP, so only its opaque pixels turn white and its
            // shape is kept.
            Drawable d = getResources().getDrawable(R.drawable.ic_decline);
            d.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(d);
        }

        // Without extras no request is made, so none of the presenter's callbacks run.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing id is sent to the
            // server as 0.
            int id = bundle.getInt("id");
            String accessToken = App.getPreferences().getString("access_token");
            presenter.loadTracking(accessToken, id);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // TrackingView Implementation
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        try {
            linearLayoutLoading.setVisibility(View.VISIBLE);
            linearLayoutNoInternet.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // TrackingView Implementation
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void showTracking(TrackingResponse response) {
        // When success is false nothing is filled in, but the loading layout is still hidden
        // below.
        if (response.success) {
            Order model = response.tracking;

            textViewOrderID.setText(model.getCodeCommande());

            String price = getString(R.string.total) + " " + model.getPrice();
            textViewPrice.setText(price);

            // A stage is marked done only when its flag is exactly 1. Any other value leaves that
            // stage's icon, text colors and date visibility as the layout set them.
            if (model.getReceived() == 1) {
                imageViewReceived.setImageResource(R.drawable.icon_checked_blue);
                textViewReceived1.setTextColor(getResources().getColor(R.color.black));
                textViewReceived2.setTextColor(getResources().getColor(R.color.dark_gray));

                textViewReceivedDate.setVisibility(View.VISIBLE);
                // Parses the server timestamp with the first pattern and rewrites it with the
                // second, as abbreviated month, day and year.
                String dateReceived = AppUtils.reformatDate(model.getDateReceived(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
                textViewReceivedDate.setText(dateReceived);
            }

            if (model.getConfirmed() == 1) {
                imageViewConfirmed.setImageResource(R.drawable.icon_checked_blue);
                textViewConfirmed1.setTextColor(getResources().getColor(R.color.black));
                textViewConfirmed2.setTextColor(getResources().getColor(R.color.dark_gray));
                textViewConfirmedDate.setVisibility(View.VISIBLE);

                String dateConfirmed = AppUtils.reformatDate(model.getDateConfirmed(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
                textViewConfirmedDate.setText(dateConfirmed);
            }

            // The begin stage has no date view, so only its icon and text colors change.
            if (model.getBegin() == 1) {
                imageViewBegin.setImageResource(R.drawable.icon_checked_blue);
                textViewBegin1.setTextColor(getResources().getColor(R.color.black));
                textViewBegin2.setTextColor(getResources().getColor(R.color.dark_gray));
            }
        }

        // Runs whatever the success flag is, so an unsuccessful response leaves the fields
        // unchanged with the loading overlay removed.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        try {
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        initPresenter();
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching first makes the presenter dispose its request and drop its view reference. No
        // callback then reaches the fields that unbind is about to null.
        presenter.detach();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up button shows the close icon and acts as back, which finishes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int msgId) {
        // Takes a string resource id; the presenter passes could_not_connect_to_server when the
        // request fails.
        Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
    }
}
