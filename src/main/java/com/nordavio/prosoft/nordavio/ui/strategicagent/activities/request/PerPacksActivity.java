/*
 * Shows three pack options as clickable rows, each toggling a checkbox, and keeps a BookCategory
 * selection whose diamond, gold and silver counts mirror those checkboxes as 1 or 0. Every row
 * click toggles its checkbox, restyles the row, updates the selection and then recomputes the
 * point total, the pack count and whether add-to-cart is enabled, in updateTotals. The add-to-cart
 * button passes the selection to CheckoutActivity. onCreate must create the selection and bind the
 * views before any click arrives.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.BookCategory;
import com.nordavio.prosoft.nordavio.MembershipLevel;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout.CheckoutActivity;

public class PerPacksActivity extends BaseActivity {

    @BindView(R.id.textViewPacksSelected)
    TextView textViewPacksSelected;

    @BindView(R.id.checkboxDiamond)
    CheckBox checkBoxDiamond;

    @BindView(R.id.checkboxGold)
    CheckBox checkBoxGold;

    @BindView(R.id.checkboxSilver)
    CheckBox checkBoxSilver;

    @BindView(R.id.textViewTotal)
    TextView textViewTotal;

    @BindView(R.id.buttonAddToCart)
    Button buttonAddToCart;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onCreate and handed to checkout by reference; it holds one count per level, each
     * 0 or 1.
     */
    private BookCategory selection;

    @OnClick
    void onClickAddToCart() {
        startActivity(CheckoutActivity.newIntent(this, selection));
    }

    @OnClick
    void onClickDiamond(View v) {
        // performClick flips the checkbox first, so the isChecked() reads below see the new state.
        // v is the whole row, as the binding class passes it, so the row background is restyled
        // rather than the checkbox.
        checkBoxDiamond.performClick();

        v.setBackgroundResource(checkBoxDiamond.isChecked() ?
                R.drawable.background_white_stroke_grey_radius_4dp :
                R.drawable.background_white_radius_4dp);
        selection.setDiamondCount(checkBoxDiamond.isChecked() ? 1 : 0);

        updateTotals();
    }

    @OnClick
    void onClickGold(View v) {
        checkBoxGold.performClick();

        v.setBackgroundResource(checkBoxGold.isChecked() ?
                R.drawable.background_white_stroke_grey_radius_4dp :
                R.drawable.background_white_radius_4dp);
        selection.setGoldCount(checkBoxGold.isChecked() ? 1 : 0);

        updateTotals();
    }

    @OnClick
    void onClickSilver(View v) {
        checkBoxSilver.performClick();

        v.setBackgroundResource(checkBoxSilver.isChecked() ?
                R.drawable.background_white_stroke_grey_radius_4dp :
                R.drawable.background_white_radius_4dp);
        selection.setSilverCount(checkBoxSilver.isChecked() ? 1 : 0);

        updateTotals();
    }

    /**
     * Sums getPoints() of each checked level and counts them; for example, Diamond and Silver
     * checked gives total = DIAMOND points + SILVER points and 2 packs. The button stays disabled
     * when nPacks is 0, so add-to-cart cannot be pressed with nothing selected. Nothing calls this
     * before the first row click, so the initial texts and button state come from the layout.
     */
    private void updateTotals() {
        int total = 0;
        int nPacks = 0;

        if (checkBoxDiamond.isChecked()) {
            total += MembershipLevel.DIAMOND.getPoints();
            ++nPacks;
        }

        if (checkBoxGold.isChecked()) {
            total += MembershipLevel.GOLD.getPoints();
            ++nPacks;
        }

        if (checkBoxSilver.isChecked()) {
            total += MembershipLevel.SILVER.getPoints();
            ++nPacks;
        }

        textViewTotal.setText(getString(R.string.total) + ": " + total + " " + getString(R.string.coin));
        textViewPacksSelected.setText(getString(R.string.cart) + ": " + nPacks + " " + getString(R.string.packs_selected));
        buttonAddToCart.setEnabled(nPacks > 0);
    }

    private void initSelection() {
        selection = new BookCategory();
    }

    private void setupToolbar() {
        // bind() fills the @BindView fields and attaches the click handlers, so it must run after
        // setContentView; every view field is null before it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_packs);
        initSelection();
        setupToolbar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen through the back path before returning the default result.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
