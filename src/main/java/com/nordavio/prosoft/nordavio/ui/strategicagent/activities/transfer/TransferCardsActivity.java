/*
 * Lets the user choose a card type, a card count and a receiving sub-agent, confirm, and send a
 * card transfer through TransferPresenter. onCreate builds the presenter and reads the access
 * token first, then binds views, starts loading card types and shows any receiver passed in the
 * launch intent. The presenter answers through TransferView: onRequestStarted shows a pending
 * dialog that cannot be cancelled, onTransferResult replaces it with a success dialog and opens
 * StrategicAgentMainActivity, and onFailure closes it. The receiver comes either from the
 * "subAgent" launch extra or from a SelectSubActivity result under "sub_agent".
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer;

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
import android.widget.EditText;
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
import com.nordavio.prosoft.nordavio.model.SubAgent;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent.SelectSubActivity;

import java.util.List;
import java.util.Objects;

public class TransferCardsActivity extends BaseActivity implements TransferView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerCards)
    Spinner spinnerCards;
    @BindView(R.id.textViewNumberCards)
    EditText textViewNumberCards;
    @BindView(R.id.textViewAddReceiver)
    TextView textViewAddReceiver;
    @BindView(R.id.textViewReceiver)
    TextView textViewReceiver;
    @BindView(R.id.relativeLayoutReceiver)
    RelativeLayout relativeLayoutReceiver;
    @BindView(R.id.buttonTransfer)
    Button buttonTransfer;

    /**
     * Set to this in initPresenter and used for toasts and for the intent built in
     * onTransferResult.
     */
    private Context context;
    private TransferPresenter presenter;
    /**
     * Card type id sent with the transfer; it is written only by the spinner listener and stays 0
     * until the spinner reports a selection.
     */
    private int selectedCardId;
    /**
     * Changed only by the plus and minus buttons; this value, not the EditText's text, is what
     * onClickButtonTransfer checks and sends.
     */
    private int cardCount = 0;
    /**
     * Receiver of the transfer; the transfer button does nothing while it is null.
     */
    private SubAgent subAgent;
    private String accessToken;
    /**
     * Shared by onRequestStarted, showSuccessDialog and onFailure: first the pending dialog, then
     * the success dialog that replaces it.
     */
    private AlertDialog dialog;

    /**
     * Must run after initPresenter, because it uses presenter and accessToken.
     */
    private void initViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The result comes back on the main scheduler in onCardsLoaded, which fills the spinner.
        presenter.loadCards(accessToken);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The key matches the one written by newIntent.
            subAgent = (SubAgent) bundle.getSerializable("subAgent");

            if (subAgent != null)
                showReceiver(subAgent);
        }
    }

    /**
     * Each selected row is a CardType from the adapter set in onCardsLoaded, and its id becomes
     * the card type sent by the transfer.
     */
    private void setupSpinnerListener() {
        spinnerCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CardType cardType = (CardType) adapterView.getItemAtPosition(i);
                selectedCardId = cardType.getIdCard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Hides the "add receiver" prompt and shows the receiver row with the sub-agent's name; used
     * at launch and after a pick.
     */
    private void showReceiver(SubAgent subAgent) {
        textViewAddReceiver.setVisibility(View.GONE);
        relativeLayoutReceiver.setVisibility(View.VISIBLE);
        textViewReceiver.setText(subAgent.getName());
    }

    /**
     * Whatever dialog currently holds, normally the pending one from onRequestStarted, is dismissed
     * before being replaced, so it is not left on screen.
     */
    private void showSuccessDialog() {
        if (dialog != null)
            dialog.dismiss();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);

        TextView textViewMessage = dialogView.findViewById(R.id.textView);
        textViewMessage.setText(R.string.transferred);

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Puts the sub-agent under the "subAgent" key that initViews reads; with null the screen opens
     * with no receiver chosen.
     */
    public static Intent newIntent(Context context, SubAgent mSubAgent) {
        Intent intent = new Intent(context, TransferCardsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subAgent", mSubAgent);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * The presenter gets this activity as its view, and the token read here is passed to every
     * presenter call.
     */
    private void initPresenter() {
        context = this;
        presenter = new TransferPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * The presenter calls this from onSubscribe of the transfer request; because back and outside
     * touches are ignored, the dialog stays until onTransferResult or onFailure dismisses it.
     */
    @Override
    public void onRequestStarted() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);

        TextView textView = view.findViewById(R.id.textView);
        textView.setText(R.string.transferring);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * ArrayAdapter shows each CardType through its toString in the row layout; when success is
     * false the server's msg is shown as a toast and the spinner is left unchanged.
     */
    @Override
    public void onCardsLoaded(CardListResponse response) {
        if (response.success) {
            List<CardType> cardTypes = response.cards;
            ArrayAdapter<CardType> materialSpinnerAdapter = new ArrayAdapter<>(this,
                    R.layout.layout_card_types_spinner, cardTypes);
            spinnerCards.setAdapter(materialSpinnerAdapter);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onTransferResult(SuccessResponse response) {
        // Undoes the disable done in the confirmation's yes handler, whatever the outcome.
        buttonTransfer.setEnabled(true);

        if (response.success) {
            showSuccessDialog();

            Intent intent = new Intent(context, StrategicAgentMainActivity.class);
            startActivity(intent);
        } else {
            showMessage(response.msg);
            // Reuses onFailure so a rejected transfer closes the pending dialog the same way a
            // network error does.
            onFailure();
        }
    }

    /**
     * Expects dialog to have been set by onRequestStarted, which the presenter calls before any result
     * arrives.
     */
    @Override
    public void onFailure() {
        dialog.dismiss();
        buttonTransfer.setEnabled(true);
    }

    /**
     * Only an OK result for request code 54665 that carries "sub_agent" replaces the receiver; any
     * other result leaves the current one in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 54665) {
            if (data != null && data.getExtras() != null) {
                if (data.hasExtra("sub_agent")) {
                    subAgent = (SubAgent) data.getExtras().getSerializable("sub_agent");

                    if (subAgent != null)
                        showReceiver(subAgent);
                }
            }
        }
    }

    /**
     * The field always shows cardCount after a click, for example three clicks from 0 show "3".
     */
    @OnClick(R.id.buttonPlus)
    void onClickButtonPlus() {
        cardCount++;
        textViewNumberCards.setText(String.valueOf(cardCount));
    }

    /**
     * At 0 the click is ignored, so the count never goes below zero.
     */
    @OnClick(R.id.buttonMinus)
    void onClickMinus() {
        if (cardCount > 0) {
            cardCount--;
            textViewNumberCards.setText(String.valueOf(cardCount));
        }
    }

    /**
     * Both this prompt and "change" open the same picker with the same request code, so one branch
     * in onActivityResult handles both.
     */
    @OnClick(R.id.textViewAddReceiver)
    void onClickTextViewReceiver() {
        Intent intent = SelectSubActivity.createIntent(this);
        startActivityForResult(intent, 54665);
    }

    @OnClick(R.id.textViewChange)
    void onClickTextViewChange() {
        Intent intent = SelectSubActivity.createIntent(this);
        startActivityForResult(intent, 54665);
    }

    /**
     * With a count of 0 or no receiver the click does nothing; otherwise a confirmation dialog is
     * shown and only its yes action sends the request.
     */
    @OnClick(R.id.buttonTransfer)
    void onClickButtonTransfer() {
        if (cardCount > 0 && subAgent != null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm, null);
            AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
            confirmDialog.setView(dialogView);

            TextView textViewTitle = dialogView.findViewById(R.id.textViewTitle);
            TextView textViewContent = dialogView.findViewById(R.id.textViewContent);
            TextView textViewYes = dialogView.findViewById(R.id.textViewYes);

            textViewTitle.setText(R.string.transfer_confirmation);
            textViewContent.setText(R.string.do_you_want_to_perform_the_transfer);
            textViewYes.setText(R.string.yes);

            // Clears any start, top, end and bottom drawables the shared confirm layout gives its
            // title.
            textViewTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            dialogView.findViewById(R.id.textViewCancel).setOnClickListener(v -> confirmDialog.dismiss());
            textViewYes.setOnClickListener(v -> {
                confirmDialog.dismiss();
                // Disabling the button keeps a second transfer from being started while this one
                // runs; onTransferResult and onFailure enable it again.
                buttonTransfer.setEnabled(false);
                presenter.transfer(accessToken, selectedCardId, cardCount, subAgent.getId());
            });

            Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_cards);

        // Order matters: initViews uses the presenter and token set here, and the spinner listener
        // needs the views bound by initViews.
        initPresenter();
        initViews();
        setupSpinnerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching disposes in-flight requests and drops the view reference, so no callback
        // reaches the destroyed activity.
        presenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
