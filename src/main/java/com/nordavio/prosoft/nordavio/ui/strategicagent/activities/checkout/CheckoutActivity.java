/*
 * Shows an order summary for the card types passed in the intent extras and sends the order to the
 * server on confirm. onCreate sets the layout, builds the presenter with the API service, then
 * binds views and fills one row per card type plus a total. Confirm disables the button and hands
 * the access token and the id and count arrays, rendered as strings, to the presenter. The
 * presenter then calls onRequestStarted, followed by onOrderResponse, or by showStatus and
 * onFailure on a network error. The dialog field holds whichever dialog is on screen, so later
 * dismiss calls act on it.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.BookCategory;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.CardType;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class CheckoutActivity extends BaseActivity implements CheckoutView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;

    @BindView(R.id.relativeLayoutDiamond)
    RelativeLayout relativeLayoutDiamond;
    @BindView(R.id.textViewDiamondID)
    TextView textViewDiamondID;
    @BindView(R.id.textViewDiamondNumber)
    TextView textViewDiamondNumber;
    @BindView(R.id.textViewDiamondTotalPrice)
    TextView textViewDiamondTotalPrice;

    @BindView(R.id.relativeLayoutGold)
    RelativeLayout relativeLayoutGold;
    @BindView(R.id.textViewGoldID)
    TextView textViewGoldID;
    @BindView(R.id.textViewGoldNumber)
    TextView textViewGoldNumber;
    @BindView(R.id.textViewGoldTotalPrice)
    TextView textViewGoldTotalPrice;

    @BindView(R.id.relativeLayoutSilver)
    RelativeLayout relativeLayoutSilver;
    @BindView(R.id.textViewSilverID)
    TextView textViewSilverID;
    @BindView(R.id.textViewSilverNumber)
    TextView textViewSilverNumber;
    @BindView(R.id.textViewSilverTotalPrice)
    TextView textViewSilverTotalPrice;

    @BindView(R.id.relativeLayoutStudent)
    RelativeLayout relativeLayoutStudent;
    @BindView(R.id.textViewStudentID)
    TextView textViewStudentID;
    @BindView(R.id.textViewStudentNumber)
    TextView textViewStudentNumber;
    @BindView(R.id.textViewStudentTotalPrice)
    TextView textViewStudentTotalPrice;

    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    /**
     * Index i lines up across this list, cardCounts, the prices extra and cardIds.
     */
    private ArrayList<CardType> selectedCards = new ArrayList<>();
    /**
     * Read from the "numberOfCards" extra and sent to the server as its bracketed string form.
     */
    private int[] cardCounts;
    /**
     * Filled in setupViews from each card's id, sized to the number of selected cards.
     */
    private int[] cardIds;
    private Context context;
    private CheckoutPresenter presenter;
    /**
     * First the non-cancelable pending dialog, then replaced by the success dialog; onFailure and
     * showSuccessDialog dismiss whatever it holds.
     */
    private AlertDialog dialog;

    /**
     * Bundles the category as a Parcelable under BookCategory.TAG.
     */
    public static Intent newIntent(Context context, BookCategory state) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BookCategory.TAG, state);
        intent.putExtras(bundle);
        return intent;
    }

    private void initPresenter() {
        // Toasts in showMessage and showStatus and the dismiss listener use this context.
        context = this;
        presenter = new CheckoutPresenterImpl(this, ApiClient.getService());
    }

    private void setupViews() {
        // Needs the layout from setContentView already inflated, since the generated binding
        // throws when a required id is missing.
        ButterKnife.bind(CheckoutActivity.this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // With no extras, the rows stay hidden and the total text is left as the layout has it.
        Bundle bundle = getIntent().getExtras();
        double sum = 0;
        if (bundle != null) {
            ArrayList<CardType> passedCards = (ArrayList<CardType>) bundle.getSerializable("selectedCards");
            if (passedCards != null) selectedCards.addAll(passedCards);
            cardCounts = bundle.getIntArray("numberOfCards");
            double[] prices = bundle.getDoubleArray("prices");
            cardIds = new int[selectedCards.size()];
            for (int i = 0; i < selectedCards.size(); i++) {
                // Each card has its own try, so an exception for one entry is only logged and the
                // loop goes on; work done before the throw, such as the id write or the sum, is
                // kept.
                try {
                    cardIds[i] = selectedCards.get(i).getIdCard();
                    // The grand total uses the card's unit_price, e.g. unit_price 2.5 with count 4
                    // adds 10.0 to sum.
                    sum += selectedCards.get(i).unit_price * cardCounts[i];
                    String number = "x" + cardCounts[i];
                    // The row total uses prices[i] from the extras instead, or 0 without that
                    // extra, so prices[i] 3.0 and count 2 show formatNumber(6.0) followed by the
                    // coin string.
                    String totalPrice = AppUtils.formatNumber((prices != null ? prices[i] : 0) * cardCounts[i]) + " " + getString(R.string.coin);
                    // Each card type has its own row, picked by the card's name
                    if (selectedCards.get(i).getNameCard().toLowerCase().contains("silver")) {
                        relativeLayoutSilver.setVisibility(View.VISIBLE);
                        textViewSilverNumber.setText(number);
                        textViewSilverTotalPrice.setText(totalPrice);
                    }
                    // These are separate ifs, not else-if, so a name with two keywords fills two
                    // rows, a name with none fills no row but still counts toward sum, and two
                    // cards with the same keyword leave the later one's values in that row.
                    if (selectedCards.get(i).getNameCard().toLowerCase().contains("gold")) {
                        relativeLayoutGold.setVisibility(View.VISIBLE);
                        textViewGoldNumber.setText(number);
                        textViewGoldTotalPrice.setText(totalPrice);
                    }
                    if (selectedCards.get(i).getNameCard().toLowerCase().contains("diamond")) {
                        relativeLayoutDiamond.setVisibility(View.VISIBLE);
                        textViewDiamondNumber.setText(number);
                        textViewDiamondTotalPrice.setText(totalPrice);
                    }
                    if (selectedCards.get(i).getNameCard().toLowerCase().contains("student")) {
                        relativeLayoutStudent.setVisibility(View.VISIBLE);
                        textViewStudentNumber.setText(number);
                        textViewStudentTotalPrice.setText(totalPrice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Label, colon, formatted sum and coin string.
            String total = getString(R.string.total) + ":" + AppUtils.formatNumber(sum) + " " + getString(R.string.coin);
            textViewTotal.setText(total);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * Runs from the presenter's onSubscribe before the response arrives; the dialog can't be
     * cancelled by back or an outside touch, and ColorDrawable(0) makes the window background
     * transparent so only the inflated layout shows.
     */
    @Override
    public void onRequestStarted() {
        View view = LayoutInflater.from(CheckoutActivity.this).inflate(R.layout.dialog_pending, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(CheckoutActivity.this);
        dialog = builder.create();
        dialog.setView(view);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(getString(R.string.requesting));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Reached from the presenter's onError and from an unsuccessful response in onOrderResponse.
     */
    @Override
    public void onFailure() {
        dialog.dismiss();
    }

    /**
     * Disabling the button blocks a second order while one is pending; onOrderResponse enables it
     * again. The agent id is always 0 here, and ids {3, 7} with counts {2, 1} go out as "[3, 7]"
     * and "[2, 1]".
     */
    @OnClick(R.id.buttonConfirm)
    void onClickButtonConfirm() {
        buttonConfirm.setEnabled(false);
        String accessToken = App.getPreferences().getString("access_token");
        presenter.placeOrder(accessToken, 0, Arrays.toString(cardIds), Arrays.toString(cardCounts));
    }

    /**
     * Dismisses the pending dialog before replacing the field; unlike it, this dialog is
     * cancelable, so the user can close it and fire the listener set in onOrderResponse.
     */
    private void showSuccessDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        View dialogView = LayoutInflater.from(CheckoutActivity.this).inflate(R.layout.dialog_success, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(CheckoutActivity.this);
        dialog = builder.create();
        dialog.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.textView);
        textView.setText(getString(R.string.done));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Layout first, then presenter, then views, since setupViews binds against the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        initPresenter();
        setupViews();
    }

    /**
     * Detaching disposes a pending request and clears the presenter's view reference, so a late
     * result is not delivered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Enables the button again on both outcomes, so the user can retry after a refused order.
     */
    @Override
    public void onOrderResponse(SuccessResponse response) {
        buttonConfirm.setEnabled(true);
        if (response.success) {
            showSuccessDialog();
            // Go back to the main screen once the success dialog is closed
            dialog.setOnDismissListener(dialog -> {
                startActivity(new Intent(context, StrategicAgentMainActivity.class));
            });
        } else {
            // Shows the server's message, then dismisses the pending dialog.
            showMessage(response.msg);
            onFailure();
        }
    }

    @Override
    public void showStatus(int status) {
        Toast.makeText(context, status, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
