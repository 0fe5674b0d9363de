package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagentrequests;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.request.RequestCards;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_agent_requests);
        setupToolbar();
    }

    private void setupToolbar() {
        // Binding must come after setContentView, because the views must exist. It must also come
        // before setSupportActionBar, or toolbar would still be null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            Drawable cancel = getResources().getDrawable(R.drawable.ic_decline);
            // SRC_ATOP keeps the drawable's shape and replaces only its color with white before it
            // goes to the action bar.
            cancel.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(cancel);
        }
    }

    /**
     * No ids are given here. The binding class attaches this to textViewRequestCards.
     */
    @OnClick
    void onClickRequestCards() {
        startActivity(new Intent(this, RequestCards.class));
    }

    /**
     * The binding class invokes this from buttonTransfer.
     */
    @OnClick
    void onClickTransfer() {
    }
}
