/*
 * Shows up to three role-upgrade options and opens the upgrade information screen with a fixed
 * role key when one is tapped. onCreate inflates the layout before setupViews, which binds the
 * views, installs the toolbar as the action bar with an up arrow, and then sets each option's
 * visibility from its preference flag.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.upgradelevel;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.upgradeinformations.UpgradeInformationActivity;

public class UpgradeLevelActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewBecomeStrategicAgent)
    View viewBecomeStrategicAgent;
    @BindView(R.id.viewBecomeSubAgent)
    View viewBecomeSubAgent;
    @BindView(R.id.viewBecomeServiceProvider)
    View viewBecomeServiceProvider;

    private void setupViews() {
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout and the fields stay null until this runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Any stored value other than 1 makes the option visible; a value of 1 leaves the view at
        // whatever visibility the layout gives it.
        if (!(App.getPreferences().getInt("agent") == 1)) {
            viewBecomeStrategicAgent.setVisibility(View.VISIBLE);
        }
        if (!(App.getPreferences().getInt("sub_agent") == 1)) {
            viewBecomeSubAgent.setVisibility(View.VISIBLE);
        }
        if (!(App.getPreferences().getInt("provider") == 1)) {
            viewBecomeServiceProvider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each handler passes its own role key string to UpgradeInformationActivity.createIntent and
     * starts the resulting intent.
     */
    @OnClick(R.id.viewBecomeStrategicAgent)
    void onClickBecomeStrategicAgent() {
        startActivity(UpgradeInformationActivity.createIntent(this, "strategic_agent"));
    }

    @OnClick(R.id.viewBecomeSubAgent)
    void onClickBecomeSubAgent() {
        startActivity(UpgradeInformationActivity.createIntent(this, "sub_agent"));
    }

    @OnClick(R.id.viewBecomeServiceProvider)
    void onClickBecomeServiceProvider() {
        startActivity(UpgradeInformationActivity.createIntent(this, "service_provider"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_level);
        setupViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
