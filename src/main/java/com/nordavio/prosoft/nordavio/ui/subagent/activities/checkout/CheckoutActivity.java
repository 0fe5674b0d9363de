/*
 * Shows a checkout summary for cards chosen on an earlier screen and submits the order.
 * createIntent packs the selected cards with parallel count and price arrays into extras. onCreate
 * inflates the layout and builds the presenter, then populateCards reads those extras, reveals one
 * summary row per matching card kind and sums the total. Pressing confirm disables the button and
 * hands the card ids and counts to the presenter, which calls back onRequestStarted and then
 * either onCheckoutResult or onFailure. The pending and success dialogs share one dialog field, so
 * each new dialog replaces the last one.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.CardType;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.SubAgentMainActivity;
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

    private CheckoutPresenter presenter;

    /**
     * Filled from the intent extras; cardIds and cardCounts are indexed in step with it, so index
     * i in each array refers to the same card.
     */
    private ArrayList<CardType> cards = new ArrayList<>();
    private int[] cardIds;
    private int[] cardCounts;

    private Context context;
    private AlertDialog dialog;

    /**
     * Closes any dialog still open, such as the pending one from onRequestStarted, so only one shows; the
     * field then holds the new dialog, which onCheckoutResult uses.
     */
    private void showSuccessDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.textView);
        textView.setText(getString(R.string.done));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * These three keys must match the ones read in populateCards; cardCounts and cardPrices are
     * parallel to selectedCards, with entry i describing card i.
     */
    public static Intent createIntent(Context context,
                                      ArrayList<CardType> selectedCards,
                                      int[] cardCounts,
                                      double[] cardPrices) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedCards", selectedCards);
        bundle.putIntArray("numberOfCards", cardCounts);
        bundle.putDoubleArray("prices", cardPrices);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Must run before populateCards and before any view callback, because showMessage and
     * showStatus use context and the confirm click uses presenter.
     */
    private void initPresenter() {
        context = this;
        presenter = new CheckoutPresenterImpl(this, ApiClient.getService());
    }

    private void populateCards() {
        // Binding works only because onCreate calls setContentView first, so the views for the
        // bound fields already exist.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle b = getIntent().getExtras();
        if (b != null) {
            cards.addAll((ArrayList) b.getSerializable("selectedCards"));
            cardCounts = b.getIntArray("numberOfCards");
            double[] cardPrices = b.getDoubleArray("prices");
            double totalPrice = 0.0;
            // Sized to the card list; an entry stays 0 if reading that card's id throws.
            cardIds = new int[cards.size()];

            for (int i = 0; i < cards.size(); i++) {
                // Each card is handled in its own try, so a failure such as a counts array shorter
                // than the card list skips only that card's row and its share of the total, and
                // the loop moves on to the next card.
                try {
                    cardIds[i] = cards.get(i).getIdCard();
                    // The total uses each card's unit_price, while the row price below uses the
                    // passed prices array; for unit prices 10 and 25 with counts 2 and 1, the
                    // total is 10*2 + 25*1 = 45.
                    totalPrice += cards.get(i).unit_price * cardCounts[i];

                    // A count of 3 shows as x3.
                    String cardNumber = "x" + cardCounts[i];
                    // If the prices array is missing, each row shows 0.
                    String cardPrice = AppUtils.formatNumber((cardPrices != null ? cardPrices[i] : 0) * cardCounts[i]) + " " + getString(R.string.coin);

                    // Matching is a lowercase substring test, so a name containing several of
                    // these words fills several rows, and a later card matching the same word
                    // overwrites the earlier card's row text; a name matching none of them shows
                    // no row but still adds to the total.
                    if (cards.get(i).getNameCard().toLowerCase().contains("silver")) {
                        relativeLayoutSilver.setVisibility(View.VISIBLE);
                        textViewSilverNumber.setText(cardNumber);
                        textViewSilverTotalPrice.setText(cardPrice);
                    }
                    if (cards.get(i).getNameCard().toLowerCase().contains("gold")) {
                        relativeLayoutGold.setVisibility(View.VISIBLE);
                        textViewGoldNumber.setText(cardNumber);
                        textViewGoldTotalPrice.setText(cardPrice);
                    }
                    if (cards.get(i).getNameCard().toLowerCase().contains("diamond")) {
                        relativeLayoutDiamond.setVisibility(View.VISIBLE);
                        textViewDiamondNumber.setText(cardNumber);
                        textViewDiamondTotalPrice.setText(cardPrice);
                    }
                    if (cards.get(i).getNameCard().toLowerCase().contains("student")) {
                        relativeLayoutStudent.setVisibility(View.VISIBLE);
                        textViewStudentNumber.setText(cardNumber);
                        textViewStudentTotalPrice.setText(cardPrice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String total = getString(R.string.total) + ":" + AppUtils.formatNumber(totalPrice) + " " + getString(R.string.coin);
            textViewTotal.setText(total);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }

    /**
     * Called from the presenter's onSubscribe before any response arrives; the pending dialog
     * can't be cancelled by back or by an outside touch, so it stays until onFailure or
     * showSuccessDialog dismisses it.
     */
    @Override
    public void onRequestStarted() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.textView);
        textView.setText(getString(R.string.requesting));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onFailure() {
        // Relies on onRequestStarted having already created the dialog.
        dialog.dismiss();
    }

    @Override
    public void onCheckoutResult(SuccessResponse result) {
        // Re-enabled for both outcomes so a rejected order can be retried.
        buttonConfirm.setEnabled(true);
        if (result.success) {
            showSuccessDialog();
            // Set after show; it opens the main sub-agent screen once the success dialog is
            // closed.
            dialog.setOnDismissListener(dialog -> startActivity(new Intent(context, SubAgentMainActivity.class)));
        } else {
            showMessage(result.msg);
            onFailure();
        }
    }

    @OnClick(R.id.buttonConfirm)
    void onClickButtonConfirm() {
        // Stays disabled until onCheckoutResult re-enables it, so a second tap can't send a
        // duplicate order while one is pending.
        buttonConfirm.setEnabled(false);
        String accessToken = App.getPreferences().getString("access_token");
        // Arrays.toString turns ids {3, 7} into the text [3, 7], which the presenter passes on as
        // is; the payment method id is always 0 here.
        presenter.submitCheckout(
                accessToken
                , 0
                , Arrays.toString(cardIds)
                , Arrays.toString(cardCounts));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        initPresenter();
        populateCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any in-flight request and clears the presenter's view reference, so its result
        // callbacks no longer reach this activity.
        presenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes this screen; the super result is still returned for the toolbar's
        // up action.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
