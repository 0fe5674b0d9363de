/*
 * Displays sales fetched through SalesPresenterImpl, switching between a loading layout, a
 * no-connection layout and a scrolling list headed by a count line. onCreateView creates the
 * presenter, binds the views, wires swipe refresh and may start the first load, while
 * setUserVisibleHint covers a tab that becomes visible after its view exists. The loaded flag
 * stops those two paths from both loading. onDestroyView detaches the presenter and resets the
 * flag so a recreated view loads again. Long-clicking a row opens a detail screen for that sale.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales;

import android.content.Context;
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
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SaleRecord;
import com.nordavio.prosoft.nordavio.model.StrategicAgentSalesResponse;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails.SalesDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.SubAgentsSalesAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

/**
 * Sales tab. It loads sales only the first time each of its views becomes visible to the user, and again on swipe
 * refresh.
 */
public class SalesFragment extends Fragment implements SalesView,
        ItemClickListener<SaleRecord> {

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
    private SalesPresenter presenter;
    private Unbinder unbinder;
    private boolean loaded = false;
    private Context context;

    /**
     * Runs in every onCreateView and makes a new presenter, since onDestroyView detached the
     * previous one; context is kept for starting the detail screen.
     */
    private void setupPresenter() {
        context = getContext();
        presenter = new SalesPresenterImpl(this, ApiClient.getService());
    }

    private void bindViews(final View v) {
        // Fills the @BindView fields; it must run before setupSwipeRefresh or any view callback
        // touches them.
        unbinder = ButterKnife.bind(SalesFragment.this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            final String accessToken = App.getPreferences().getString("access_token");
            presenter.loadSales(accessToken);
            // The swipe spinner is hidden at once. The loading layout shown through onRequestStarted
            // stands in as progress.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_sales, container,
                false);
        setupPresenter();

        bindViews(v);

        setupSwipeRefresh();
        // In a pager the hint is true only for the current page, so an offscreen tab waits for
        // setUserVisibleHint.
        if (getUserVisibleHint() && !loaded) {
            final String accessToken = App.getPreferences().getString("access_token");
            presenter.loadSales(accessToken);
            loaded = true;
        }
        return v;
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        scrollViewSales.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        linearLayoutLoading.setVisibility(View.GONE);
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        scrollViewSales.setVisibility(View.GONE);
    }

    @Override
    public void onItemLongClick(final View v,
                                final int position,
                                final SaleRecord saleRecord) {
        startActivity(SalesDetailsActivity.newIntent(context, saleRecord));
    }

    @Override
    public void showStatus(final int status) {
        Toast.makeText(getContext(), status, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(final View v,
                            final int position,
                            final SaleRecord saleRecord) {

    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so a hint that arrives before
        // onCreateView, while presenter is still null, does not load; onCreateView handles it
        // instead.
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                final String accessToken = App.getPreferences().getString("access_token");
                presenter.loadSales(accessToken);
                loaded = true;
            }
        }
    }

    @Override
    public void showSales(final StrategicAgentSalesResponse response) {
        if (response.success) {
            final List<SaleRecord> subSales = response.strategicAgentSales;
            // With a successful but empty list the scroll view stays hidden from onRequestStarted,
            // and only the loading layout is cleared below.
            if (AppUtils.isListNotEmpty(subSales)) {
                String count = subSales.size() + "";
                // For three sales the text is the you_have_done string, then " 3 ", then the
                // sales_last_week string.
                String text = getString(R.string.you_have_done) + " " + count + " " + getString(R.string.sales_last_week);
                textViewCount.setText(text);
                final SubAgentsSalesAdapter subAgentsSalesAdapter = new SubAgentsSalesAdapter(subSales, this);
                recyclerView.setAdapter(subAgentsSalesAdapter);
                scrollViewSales.setVisibility(View.VISIBLE);
            }
        } else {
            // An unsuccessful response shows its msg as a toast and leaves the list hidden.
            showMessage(response.msg);
        }
        // Runs on both branches so the loading layout does not stay up once a response arrives.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first disposes a pending request and nulls the presenter's view, so a late
        // result does not reach fields that unbind is about to clear.
        presenter.detach();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Reset so the view made on the next onCreateView loads again.
        loaded = false;
    }
}
