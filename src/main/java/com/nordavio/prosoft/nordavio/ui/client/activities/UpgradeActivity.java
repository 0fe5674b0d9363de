/*
 * Upgrade screen with a toolbar and two actions. The e-payment link opens an external shop page
 * through an ACTION_VIEW intent, and the support link starts ContactUsActivity. onCreate inflates
 * the layout, stores the activity as context, and then binds the views and sets up the toolbar.
 * The up arrow goes through the back handling.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.contactus.ContactUsActivity;

public class UpgradeActivity extends BaseActivity {

    /**
     * Equals this once captureContext has run in onCreate; onTextViewContactSupportClicked relies
     * on that.
     */
    private Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private void captureContext() {
        context = this;
    }

    private void initToolbar() {
        // Binding also connects the two @OnClick handlers, so neither handler runs for clicks
        // until this call has completed.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        // Must precede any click, because the support handler builds its intent from context.
        captureContext();
        initToolbar();

    }

    @OnClick(R.id.textViewEPayment)
    public void onTextViewEPaymentClicked() {
        // The web URI is handled by whichever app resolves ACTION_VIEW for it; startActivity
        // throws ActivityNotFoundException when no app can.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://erp.vendor.example/shop")));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is sent to the back handling instead of to a declared parent activity.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.textViewContactSupport)
    public void onTextViewContactSupportClicked() {
        startActivity(new Intent(context, ContactUsActivity.class));
    }
}
