/*
 * Lets a sub-agent send cards of one type to a client. On start it loads the card types into the
 * spinner and takes a preselected receiver from the "client" extra; otherwise the user picks one
 * through SelectClientActivity. After a confirmation dialog it asks TransferPresenter to transfer.
 * When the request subscribes, the presenter calls onRequestStarted, which shows a non-cancellable
 * pending dialog held in the dialog field. onTransferResult or onFailure later dismisses or
 * replaces that dialog and re-enables the transfer button. onCreate runs initState first because
 * initViews needs the presenter and the token.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.CardType;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.User;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.SubAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.client.SelectClientActivity;

import java.util.List;
import java.util.Objects;

public class TransferCardsActivity extends BaseActivity implements TransferView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerCards)
    Spinner spinnerCards;
    @BindView(R.id.textViewAddReceiver)
    TextView textViewAddReceiver;
    @BindView(R.id.relativeLayoutReceiver)
    RelativeLayout relativeLayoutReceiver;
    @BindView(R.id.textViewReceiver)
    TextView textViewReceiver;
    @BindView(R.id.buttonTransfer)
    Button buttonTransfer;
    private TransferPresenter presenter;
    private Context context;
    private String accessToken;
    /**
     * Starts at 1 and nothing in this class changes it, so each transfer sends one card;
     * onClickButtonTransfer ignores taps when it is zero or negative.
     */
    private int cardCount = 1;
    /**
     * The idCard of the spinner's current item, written by the listener from setupCardSpinner; it
     * stays 0 until the spinner reports a selection.
     */
    private int selectedCardId;
    /**
     * Set from the "client" extra or from the picker result; the transfer button does nothing
     * while this is null.
     */
    private User selectedClient;
    /**
     * Holds the pending or success dialog so later callbacks can dismiss it; the confirmation
     * dialog uses its own local variable instead.
     */
    private AlertDialog dialog;

    private void setupCardSpinner() {
        spinnerCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Items are CardType objects because onCardsLoaded fills the spinner with an
                // ArrayAdapter of CardType.
                CardType cardType = (CardType) parent.getItemAtPosition(position);
                selectedCardId = cardType.getIdCard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void showReceiver(User client) {
        // Hides the add-receiver prompt and shows the receiver row with the client's full name.
        textViewAddReceiver.setVisibility(View.GONE);
        relativeLayoutReceiver.setVisibility(View.VISIBLE);
        textViewReceiver.setText(client.getFullName());
    }

    private void showSuccessDialog() {
        // The pending dialog from onRequestStarted is still in this field, so it is closed before
        // the field is reused for the success dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        dialog = new AlertDialog.Builder(this)
                .create();
        dialog.setView(customView);

        TextView textView = customView.findViewById(R.id.textView);
        textView.setText(R.string.transferred);

        // A transparent window background leaves only the custom layout visible; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Uses the context field, which is set in initState.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
        dialog = new AlertDialog.Builder(this)
                .create();
        dialog.setView(customView);

        TextView textView = customView.findViewById(R.id.textView);
        textView.setText(R.string.transferring);

        // The pending dialog cannot be closed by Back or an outside touch; only showSuccessDialog
        // or onFailure removes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onCardsLoaded(CardListResponse response) {
        if (response.success) {
            List<CardType> list = response.cards;
            // ArrayAdapter shows each CardType through its toString in layout_card_types_spinner.
            ArrayAdapter<CardType> arrayAdapter = new ArrayAdapter<>(this, R.layout.layout_card_types_spinner, list);
            spinnerCards.setAdapter(arrayAdapter);

        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onTransferResult(SuccessResponse response) {
        // Re-enabled on both outcomes, undoing the disable done when the transfer was confirmed.
        buttonTransfer.setEnabled(true);
        if (response.success) {
            // The success dialog replaces the pending one, then the sub-agent main screen is
            // started; this activity is not finished here.
            showSuccessDialog();
            Intent intent = new Intent(context, SubAgentMainActivity.class);
            startActivity(intent);

        } else {
            showMessage(response.msg);
            // Dismisses the pending dialog after the server's message is shown.
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        // Expects dialog to hold the pending dialog, which onRequestStarted creates before any
        // transfer outcome is delivered.
        dialog.dismiss();
        buttonTransfer.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_cards_clients);
        initState();
        initViews();
        // Must follow initViews, because spinnerCards is null until ButterKnife.bind runs.
        setupCardSpinner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current receiver unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 54665 is the request code used when picking a client
            if (requestCode == 54665) {
                if (data != null && data.getExtras() != null) {
                    if (data.hasExtra("user")) {
                        // The picker returns the chosen User under the "user" extra.
                        User client = (User) data.getExtras().getSerializable("user");
                        selectedClient = client;

                        // The receiver row is updated only for a non-null user.
                        if (selectedClient != null) {
                            showReceiver(selectedClient);
                        }
                    }
                }
            }
        }
    }

    private void initState() {
        context = this;
        presenter = new TransferPresenterImpl(this, ApiClient.getService());
        // Read once at creation and reused for both the card load and the transfer.
        accessToken = App.getPreferences().getString("access_token");
    }

    private void initViews() {
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The card types arrive asynchronously through onCardsLoaded.
        presenter.loadCards(accessToken);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A caller may preselect the receiver under "client"; without it the add-receiver
            // prompt stays visible.
            User client = (User) bundle.getSerializable("client");
            if (client != null) {
                selectedClient = client;
                showReceiver(client);
            }
        }
    }

    @OnClick(R.id.textViewChange)
    void onClickTextViewChange() {
        // Uses the same request code as onClickTextViewReceiver, so onActivityResult handles
        // results from either entry point alike.
        Intent intent = SelectClientActivity.createIntent(this);
        startActivityForResult(intent, 54665);
    }

    @OnClick(R.id.buttonTransfer)
    void onClickButtonTransfer() {
        // Nothing happens without a receiver or with a non-positive count.
        if (cardCount <= 0 || selectedClient == null) {
            return;
        }

        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
        // This local dialog shadows the field, so the confirmation dialog never replaces the
        // pending or success dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .create();
        dialog.setView(customView);

        TextView textViewTitle = customView.findViewById(R.id.textViewTitle),
                textViewContent = customView.findViewById(R.id.textViewContent),
                textViewYes = customView.findViewById(R.id.textViewYes);

        textViewTitle.setText(R.string.transfer_confirmation);
        textViewContent.setText(R.string.do_you_want_to_perform_the_transfer);
        textViewYes.setText(R.string.yes);

        // Removes any compound drawables that the dialog_confirm layout puts on the title.
        textViewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        customView.findViewById(R.id.textViewCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        textViewYes.setOnClickListener(v -> {
            dialog.dismiss();
            // The button stays disabled until onTransferResult or onFailure, which blocks repeat
            // transfers while a request runs.
            buttonTransfer.setEnabled(false);
            // The receiver ID and card ID are read when Yes is tapped, so a receiver or card
            // changed before confirming is used.
            final int receiverId = selectedClient.id;
            presenter.transferCards(accessToken, selectedCardId, cardCount, receiverId);
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @OnClick(R.id.textViewAddReceiver)
    void onClickTextViewReceiver() {
        // Opens the same client picker as textViewChange, with the same request code.
        Intent intent = SelectClientActivity.createIntent(this);
        startActivityForResult(intent, 54665);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending card load or transfer and clears the presenter's view.
        presenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int messageResId) {
        // Network errors from the presenter arrive here as string resource IDs.
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
    }
}
