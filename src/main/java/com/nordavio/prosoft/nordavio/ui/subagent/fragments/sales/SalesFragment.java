/*
 * Shows the sub-agent's sales history on a swipe-refreshable screen that switches between a
 * loading panel, a no-internet panel and a scroll view holding a count line and a list. Sales are
 * requested through a SalesPresenterImpl built in each onCreateView, using the token stored in App
 * preferences under access_token, and results come back through the SalesView callbacks. The first
 * automatic load happens once per fragment instance, from onCreateView or setUserVisibleHint,
 * whichever first sees the fragment visible; a swipe refresh loads again at any time.
 * onDestroyView detaches the presenter, then clears the ButterKnife bindings.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SaleHistoryResponse;
import com.nordavio.prosoft.nordavio.ui.subagent.adapters.SubAgentsSalesAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

public class SalesFragment extends Fragment implements SalesView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.scrollViewSales)
    NestedScrollView scrollViewSales;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private SalesPresenter presenter;

    /**
     * A new presenter is built for each view because detach() in onDestroyView leaves the old one
     * unable to load.
     */
    private void initPresenter() {
        getContext();
        presenter = new SalesPresenterImpl(
                this, ApiClient.getService());
    }

    private void bindViews(View v) {
        unbinder = ButterKnife.bind(this, v);
        // This must follow ButterKnife.bind, which is what sets recyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            String accessToken = App
                    .getPreferences().getString("access_token");
            presenter.loadSales(accessToken);
            // The swipe spinner stops at once; the loading panel shown by onRequestStarted covers the
            // request instead.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSales(SaleHistoryResponse response) {
        // An unsuccessful response shows its msg text; a successful one with a null or empty list
        // leaves every panel hidden.
        if (response.success) {
            List sales = response.sales;
            if (AppUtils.isListNotEmpty(sales)) {
                // For 3 sales the text is the you_have_done string, a space, 3, a space and the
                // sales_last_week string.
                String text = getString(R.string.you_have_done) + " " + sales.size()
                        + " " + getString(R.string.sales_last_week);
                textViewCount.setText(text);
                SubAgentsSalesAdapter adapter = new SubAgentsSalesAdapter(sales);
                recyclerView.setAdapter(adapter);
                scrollViewSales.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(response.msg);
        }
        // Hides the loading panel for every kind of response, so it does not stay up after
        // onRequestStarted.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        scrollViewSales.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        scrollViewSales.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sales, container, false);
        initPresenter();
        bindViews(v);
        setupRefresh();
        // When no pager sets the hint, it keeps Fragment's default of true, so the load starts
        // here.
        if (getUserVisibleHint() && !dataLoaded) {
            String accessToken = App
                    .getPreferences().getString("access_token");
            presenter.loadSales(accessToken);
            dataLoaded = true;
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first means a late response finds a null view rather than views that unbind is
        // about to clear.
        presenter.detach();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * This flag belongs to the fragment instance, not to its view, so a view rebuilt after
     * onDestroyView does not load again until the user swipes.
     */
    private boolean dataLoaded = false;

    @Override
    public void showStatus(int messageRes) {
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists, so an early hint is served by onCreateView;
        // dataLoaded limits loading to one load per instance.
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            String accessToken = App
                    .getPreferences().getString("access_token");
            presenter.loadSales(accessToken);
            dataLoaded = true;
        }
    }
}
