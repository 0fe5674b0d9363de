/*
 * Shows the user's CouponCard, passed in the intent under "privileges": the card tier name, the
 * activation and expiry months, and the two coupon counts. onCreate reads the layout direction
 * flag, then binds views, sets up the toolbar and fills in the card data.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.privileges;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.CouponCard;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

public class MyPrivilegesActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewCardType)
    TextView textViewCardType;
    @BindView(R.id.textViewActivationDate)
    TextView textViewActivationDate;
    @BindView(R.id.textViewExpirationDate)
    TextView textViewExpirationDate;
    @BindView(R.id.textViewSavingsCoupons)
    TextView textViewSavingsCoupons;
    @BindView(R.id.textViewBigPrizeCoupons)
    TextView textViewBigPrizeCoupons;

    private boolean rightToLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_privileges);

        // This must come before setupToolbarAndData, because populateCardDetails passes
        // rightToLeft to the date formatter.
        loadRightToLeft();
        setupToolbarAndData();
        onSetupComplete();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void onSetupComplete() {

    }

    private void populateCardDetails(CouponCard card) {
        // Maps card ids 1 to 5 to tier name strings; for any other id the label keeps whatever
        // text the layout gives it.
        switch (card.getIdCard()) {
            case 1:
                textViewCardType.setText(R.string.blue);
                break;
            case 2:
                textViewCardType.setText(R.string.silver);
                break;
            case 3:
                textViewCardType.setText(R.string.gold);
                break;
            case 4:
                textViewCardType.setText(R.string.diamond);
                break;
            case 5:
                textViewCardType.setText(R.string.student);
                break;
        }

        // Turns a month/year value into a full day/month/year date on the 1st of the month. For
        // example, "07/24" splits into "07" and "24" and becomes "01/07/2024". The value needs at
        // least one slash, or reading index 1 throws. A null value is passed to the formatter
        // unchanged.
        String result = card.getActivationDate();
        if (result != null) {
            result = "01/" + result.split("/")[0] + "/20" + result.split("/")[1];
        }
        textViewActivationDate.setText(AppUtils.formatMonthAndYear(result, rightToLeft));

        result = card.getExpirationDate();
        if (result != null) {
            result = "01/" + result.split("/")[0] + "/20" + result.split("/")[1];
        }
        textViewExpirationDate.setText(AppUtils.formatMonthAndYear(result, rightToLeft));

        // Both counts are shown as plain numbers, with no grouping or locale formatting.
        textViewSavingsCoupons.setText(String.valueOf(card.getCoupons()));
        textViewBigPrizeCoupons.setText(String.valueOf(card.getCouponsBigPrize()));
    }

    private void loadRightToLeft() {
        rightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void setupToolbarAndData() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        // If the intent has no extras, the fields keep their layout defaults and nothing is filled
        // in.
        if (extras != null) {
            CouponCard card = (CouponCard) extras.getSerializable("privileges");
            populateCardDetails(card);
        }
    }
}
