/*
 * Shows a help menu whose three entries open the FAQ, privacy policy and contact screens. onCreate
 * sets the layout and then calls initViews, where ButterKnife fills the toolbar field and wires
 * the three annotated click handlers before the toolbar becomes the action bar.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.contactus.ContactUsActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initViews();
    }

    private void initViews(){
        // Must run after setContentView, so the views exist, and before the toolbar is used, since
        // the field stays null until binding assigns it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as a back press, closing this screen.
        onBackPressed();

        return super.onSupportNavigateUp();
    }

    @OnClick(R.id.textViewFAQ)
    void onClickFAQ(){
        Intent intent = new Intent(HelpActivity.this, FAQActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.textViewPrivacyPolicy)
    void onClickPrivacyPolicy(){
        Intent intent = new Intent(HelpActivity.this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.textViewContactUs)
    void onClickContactUs(){
        Intent intent = new Intent(HelpActivity.this, ContactUsActivity.class);
        startActivity(intent);
    }
}
