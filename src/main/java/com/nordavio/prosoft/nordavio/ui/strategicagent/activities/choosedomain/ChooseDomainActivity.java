/*
 * Lets the user pick one domain from a list fetched for the current agent, and returns it to the
 * calling screen as an activity result. onCreate creates the presenter first, then setupViews
 * binds the views and asks the presenter for the domains using the access token and agent id from
 * preferences. The presenter answers through showDomains or showStatus. A long press on a row
 * stores that domain's id and name in fields. The confirm button then puts them into the result
 * Intent with RESULT_OK and finishes. onDestroy detaches the presenter so that a late response no
 * longer reaches this activity.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Domain;
import com.nordavio.prosoft.nordavio.model.DomainsResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.DomainsAdapter;

import java.util.List;

public class ChooseDomainActivity extends BaseActivity implements ChooseDomainView,
        ItemClickListener<Domain> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;
    /**
     * Holds this activity and is set in initPresenter; the toasts and the adapter use it.
     */
    private Context context;
    private ChooseDomainPresenter presenter;
    /**
     * The last long-pressed domain. It stays at 0 and null until onItemLongClick runs, and it is
     * exactly what confirm returns.
     */
    private int domainId;
    private String domainName;

    /**
     * Must run before setupViews, because setupViews calls presenter.loadDomains.
     */
    private void initPresenter() {
        context = this;
        presenter = new ChooseDomainPresenterImpl(this, ApiClient.getService());
    }

    private void setupViews() {
        // Fills the @BindView fields, so it has to come before the toolbar and list are used
        // below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Replaces the up arrow with ic_decline tinted white; SRC_ATOP keeps the icon's shape
            // and paints it in the tint.
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The token and agent id are read from app preferences under the keys "access_token" and
        // "id".
        String accessToken = App.getPreferences().getString("access_token");
        int idAgent = App.getPreferences().getInt("id");
        presenter.loadDomains(accessToken, idAgent);
    }

    @Override
    public void showDomains(DomainsResponse response) {
        // The progress bar is hidden and the list shown for every response, including unsuccessful
        // ones.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (response.success) {
            List<Domain> domains = response.domains;
            // An empty list sets no adapter, so the screen stays blank and no message is shown.
            if (!domains.isEmpty()) {
                DomainsAdapter adapter = new DomainsAdapter(context, this, domains);
                recyclerView.setAdapter(adapter);
            }
        } else
            showMessage(response.msg);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.buttonConfirm)
    void onClickButtonConfirm() {
        Intent intent = new Intent();
        // The caller reads the selection back under the keys "id" and "name".
        intent.putExtra("id", domainId);
        intent.putExtra("name", domainName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_domain);
        initPresenter();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending request and clears the presenter's view, so callbacks after this do
        // nothing.
        presenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar arrow behave like the back button, closing without setting a result
        // here.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int res) {
        Toast.makeText(context, res, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(View v, int p, Domain domain) {

    }

    // Remembers the selected domain and enables the confirm button
    @Override
    public void onItemLongClick(View v, int p, Domain domain) {
        // A later long press overwrites these, so only the most recent choice is returned.
        domainId = domain.getIdDomain();
        domainName = domain.getNameDomain();
        buttonConfirm.setBackground(getDrawable(R.drawable.ripple_background_blue_radius_4dp));
        buttonConfirm.setEnabled(true);
    }
}
