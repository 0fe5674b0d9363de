/*
 * Shows the partner file list and switches between a loading panel, a no-internet panel and the
 * list. onCreate binds the views, creates the presenter, lets setupViews start the first load,
 * then turns on pull-to-refresh. The presenter calls onRequestStarted when a request subscribes
 * and showNoInternet plus a status toast on error. On success it calls onFailure followed by
 * showFiles, which leaves the list visible and filled. A response flagged unsuccessful only
 * produces a message toast. onDestroy detaches the presenter before calling super.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.PartnerFile;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.BookCategoriesAdapter;

import java.util.List;

public class PartnerFilesActivity extends BaseActivity implements PartnerFilesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to this activity in initPresenter and used for the list's layout manager.
     */
    private Context context;
    private PartnerFilesPresenter presenter;

    private void initPresenter() {
        context = this;
        // Must exist before setupViews, which calls loadFiles right away.
        presenter = new PartnerFilesPresenterImpl(this, ApiClient.getService());
    }

    private void setupViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        presenter.loadFiles();
    }

    /**
     * The refresh indicator is cleared as soon as the request is started. Progress is shown by the
     * loading panel that onRequestStarted reveals.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    presenter.loadFiles();
                    swipeRefreshLayout.setRefreshing(false);
                }
        );
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        // onRequestStarted, onFailure and showNoInternet each set all three panels, so exactly one
        // of them is visible after any of these calls.
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        // The presenter calls this on a successful response just before showFiles, so only the
        // list remains visible.
        linearLayoutLoading.setVisibility(View.GONE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners_files);
        ButterKnife.bind(this);
        initPresenter();
        setupViews();
        setupSwipeRefresh();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops presenter callbacks from touching views while the activity
        // is being torn down.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int res) {
        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoInternet() {
        // The error state: only the no-internet panel is visible.
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showFiles(List<PartnerFile> partnerFiles) {
        // Each load builds a new adapter and layout manager, so a refresh replaces the whole list
        // instead of updating it.
        BookCategoriesAdapter adapter = new BookCategoriesAdapter(partnerFiles);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
