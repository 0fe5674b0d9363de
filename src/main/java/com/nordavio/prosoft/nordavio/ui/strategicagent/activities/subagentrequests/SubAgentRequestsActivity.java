/*
 * Shows a single card request from a sub-agent, taken from a notification passed in the intent,
 * and lets the agent accept it. onCreate fills the header and then loads three things at once, the
 * agent's purchases of kind "requests", the agent's own card stock and the card types with unit
 * prices. showRequest picks the purchase whose idHist equals the notification's idBooking, and
 * showTier renders its four tiers with count, availability and price. A warning banner reports a
 * short tier, a failed load or a rejected transfer. The transfer button sends an accepting
 * response and closes the screen on success.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagentrequests;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CardCounts;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.CardTransferHistory;
import com.nordavio.prosoft.nordavio.model.CardType;
import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.Notification;
import com.nordavio.prosoft.nordavio.model.PurchasesResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.request.RequestCards;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SubAgentRequestsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLayoutWarning)
    LinearLayout linearLayoutWarning;
    @BindView(R.id.textViewWarning)
    TextView textViewWarning;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.imageViewAvatar)
    ImageView imageViewAvatar;
    @BindView(R.id.relativeLayoutDiamond)
    RelativeLayout relativeLayoutDiamond;
    @BindView(R.id.textViewDiamondNumber)
    TextView textViewDiamondNumber;
    @BindView(R.id.textViewDiamondStatus)
    TextView textViewDiamondStatus;
    @BindView(R.id.textViewDiamondTotalPrice)
    TextView textViewDiamondTotalPrice;
    @BindView(R.id.relativeLayoutGold)
    RelativeLayout relativeLayoutGold;
    @BindView(R.id.textViewGoldNumber)
    TextView textViewGoldNumber;
    @BindView(R.id.textViewGoldStatus)
    TextView textViewGoldStatus;
    @BindView(R.id.textViewGoldTotalPrice)
    TextView textViewGoldTotalPrice;
    @BindView(R.id.relativeLayoutSilver)
    RelativeLayout relativeLayoutSilver;
    @BindView(R.id.textViewSilverNumber)
    TextView textViewSilverNumber;
    @BindView(R.id.textViewSilverStatus)
    TextView textViewSilverStatus;
    @BindView(R.id.textViewSilverTotalPrice)
    TextView textViewSilverTotalPrice;
    @BindView(R.id.relativeLayoutStudent)
    RelativeLayout relativeLayoutStudent;
    @BindView(R.id.textViewStudentNumber)
    TextView textViewStudentNumber;
    @BindView(R.id.textViewStudentStatus)
    TextView textViewStudentStatus;
    @BindView(R.id.textViewStudentTotalPrice)
    TextView textViewStudentTotalPrice;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.buttonTransfer)
    Button buttonTransfer;

    private ApiService apiService;
    /**
     * Read in onCreate from the intent extra; the header, the request lookup and the transfer call
     * all use its ids, so the extra must be present.
     */
    private Notification notification;

    /**
     * Opened from the agent's "subagent_requests_cards_as" notification, whose id_booking names
     * the request.
     */
    public static Intent newIntent(Context context, Notification notification) {
        return new Intent(context, SubAgentRequestsActivity.class).putExtra("notification", notification);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_agent_requests);
        // setupToolbar runs ButterKnife.bind, so it has to come after setContentView and before
        // the bound views are used below.
        setupToolbar();
        apiService = ApiClient.getService();
        notification = (Notification) getIntent().getSerializableExtra("notification");
        textViewName.setText(notification.getTitleNotification());
        textViewDate.setText(notification.getDateNotification());
        // The avatar path is built from the transmitter id and the avatar file name; if loading
        // fails the no-photo icon is shown.
        Picasso.get().load("https://app-backend.example/images/users/" + notification.getIdTransmitter()
                + "/profil/128x128_" + notification.getAvatar()).error(R.drawable.icon_no_photo).into(imageViewAvatar);
        loadRequest();
    }

    /**
     * The request's counts, the agent's own stock and the unit prices arrive together.
     */
    private void loadRequest() {
        String token = App.getPreferences().getString("access_token");
        // zip emits only after all three calls succeed, and the array order fixes the casts in
        // onSuccess: purchases, then the stock response, then the card types.
        Single.zip(apiService.getAgentPurchases(token, "requests"), apiService.getMyCards(token),
                apiService.getCardTypes(token), (requests, stock, types) -> new Object[]{requests, stock, types})
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<Object[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object[] replies) {
                        showRequest((PurchasesResponse) replies[0], ((CardsResponse) replies[1]).myCards,
                                (CardListResponse) replies[2]);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when any one of the three calls fails; transfer is disabled and
                        // the error text is shown in the banner.
                        buttonTransfer.setEnabled(false);
                        showWarning(e.getMessage());
                    }
                });
    }

    private void showRequest(PurchasesResponse requests, CardCounts stock, CardListResponse types) {
        for (CardTransferHistory request : requests.purchases) {
            // Only the purchase matching the notification's booking id is rendered; if none
            // matches, the tiers keep their layout state and no warning appears.
            if (!request.getIdHist().equals(notification.getIdBooking()))
                continue;
            // Maps card name to unit price; each requested tier needs its name here, because
            // showTier unboxes the price to multiply it.
            Map<String, Double> prices = new HashMap<>();
            for (CardType type : types.cards)
                prices.put(type.getNameCard(), type.getUnit_price());
            // Each tier is shown even when an earlier one lacks cards, so all four run.
            boolean enough = showTier(relativeLayoutDiamond, textViewDiamondNumber, textViewDiamondStatus,
                    textViewDiamondTotalPrice, request.getDiamondCard(), stock.getDiamond(), prices.get("Diamond_Card"));
            enough &= showTier(relativeLayoutGold, textViewGoldNumber, textViewGoldStatus,
                    textViewGoldTotalPrice, request.getGoldenCard(), stock.getGold(), prices.get("Golden_Card"));
            enough &= showTier(relativeLayoutSilver, textViewSilverNumber, textViewSilverStatus,
                    textViewSilverTotalPrice, request.getSilverCard(), stock.getSilver(), prices.get("Silver_Card"));
            enough &= showTier(relativeLayoutStudent, textViewStudentNumber, textViewStudentStatus,
                    textViewStudentTotalPrice, request.getStudentCard(), stock.getStudent(), prices.get("Student_Card"));
            textViewCount.setText(getString(R.string.number_of_cards) + ": " + request.getCardsCount());
            textViewTotalPrice.setText(getString(R.string.total) + ": " + request.getTotalSum() + " " + getString(R.string.coin));
            // One warning covers every short tier.
            if (!enough)
                showWarning(getString(R.string.not_enough_cards_for_request));
        }
    }

    /**
     * Hides a tier the request does not ask for; returns false when the agent holds fewer cards of
     * it than asked.
     */
    private boolean showTier(View row, TextView number, TextView status, TextView totalPrice, Integer count,
                             Integer stock, Double unitPrice) {
        // A null or zero count means the tier isn't requested, so the row is hidden and true
        // leaves the combined result unchanged.
        if (count == null || count == 0) {
            row.setVisibility(View.GONE);
            return true;
        }
        // A null stock counts as having none. Example: count 3 with stock 2 gives not_enough and
        // false, and count 3 with stock 3 is available.
        boolean enough = stock != null && stock >= count;
        number.setText(String.valueOf(count));
        status.setText(enough ? R.string.available : R.string.not_enough);
        // The cast truncates toward zero: 3 cards at 12.5 each make 37.5, which is shown as 37.
        totalPrice.setText((int) (count * unitPrice) + " " + getString(R.string.coin));
        return enough;
    }

    private void showWarning(String message) {
        textViewWarning.setText(message);
        linearLayoutWarning.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the views first, then shows a white-tinted decline icon as the up button.
     */
    private void setupToolbar() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            Drawable cancel = getResources().getDrawable(R.drawable.ic_decline);
            cancel.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(cancel);
        }
    }

    /**
     * Has no view id here; the binding class attaches this handler to textViewRequestCards.
     */
    @OnClick
    void onClickRequestCards() {
        startActivity(new Intent(this, RequestCards.class));
    }

    @OnClick
    void onClickTransfer() {
        // Sends the notification id and sender id with true as the acceptance. A success flag
        // shows a toast and closes the screen, while a false flag shows the server's msg in the
        // banner.
        apiService.respondToRequest(App.getPreferences().getString("access_token"),
                notification.getIdNotification(), notification.getIdSender(), true)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (response.success) {
                            Toast.makeText(SubAgentRequestsActivity.this, R.string.transferred, Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            showWarning(response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showWarning(e.getMessage());
                    }
                });
    }
}
