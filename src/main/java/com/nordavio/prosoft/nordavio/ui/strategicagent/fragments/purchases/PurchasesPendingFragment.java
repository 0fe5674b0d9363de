/*
 * Shows pending purchases with a count line and four type filters. Unlike the history page it
 * requests data in onViewCreated, right after onCreateView has created the presenter, bound the
 * views and wired pull-to-refresh. setUserVisibleHint can also request, but only while
 * dataRequested is false. The presenter's callbacks switch between the loading, no-internet and
 * content layouts and deliver the response, which on success with items replaces the adapter the
 * filter buttons act on.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ResultCallback;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.PurchasesResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.adapters.PurchasesAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

public class PurchasesPendingFragment extends Fragment implements PurchasesView, ResultCallback {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;

    @BindView(R.id.scrollViewPending)
    NestedScrollView scrollViewPending;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private PurchasesPresenter presenter;
    private PurchasesAdapter adapter;
    /**
     * Taken from getContext in initPresenter and used only for the layout manager.
     */
    private Context context;
    /**
     * Stays null until the first non-empty successful load; later loads reattach the same
     * instance.
     */
    private FilteredListModel listManager;

    /**
     * Set by onViewCreated and by setUserVisibleHint so that setUserVisibleHint does not repeat a
     * request.
     */
    private boolean dataRequested = false;

    public PurchasesPendingFragment() {

    }

    private void initPresenter() {
        context = getContext();
        presenter = new PurchasesPresenterImpl(this, ApiClient.getService());
    }

    private void setupRecyclerView(View view) {
        // Binding must precede the recyclerView access below, which is null until then.
        unbinder = ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    presenter.requestPurchases(App.getPreferences().getString("access_token"), "pending");
                    // The spinner is stopped right away and is not tied to the response arriving.
                    swipeRefreshLayout.setRefreshing(false);
                }
        );
    }

    @Override
    public void setLoading(boolean loading) {
        // Hides the list while loading and shows it otherwise; the loading layout itself is not
        // touched.
        recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult diffResult) {
        // Before the first non-empty load there is no adapter, so the diff is discarded.
        if (recyclerView.getAdapter() != null) {
            diffResult.dispatchUpdatesTo(recyclerView.getAdapter());
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinished() {
        if (recyclerView.getAdapter() != null) {
            // Marks rows from 0 up to the list manager's count as changed; for example, a count of
            // 4 rebinds rows 0 to 3.
            recyclerView.getAdapter().notifyItemRangeChanged(0, listManager.getItemCount());
        }
    }

    @Override
    public void onRequestStarted() {
        try {
            // Leaves only the loading layout visible; an exception from already-unbound views is
            // caught and printed.
            linearLayoutLoading.setVisibility(View.VISIBLE);
            linearLayoutNoInternet.setVisibility(View.GONE);
            scrollViewPending.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure() {
        try {
            // Leaves only the no-internet layout visible, with the same catch for unbound views.
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
            scrollViewPending.setVisibility(View.GONE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @OnClick(R.id.radioButtonFilterAll)
    void onClickRadioButtonFilterAll() {
        // The adapter is null until a non-empty list has loaded, so earlier clicks do nothing.
        if (adapter == null) return;
        adapter.filterByType("");
    }

    @OnClick(R.id.radioButtonFilterSilver)
    void onClickRadioButtonFilterSilver() {
        if (adapter == null) return;
        adapter.filterByType("silver");
    }

    @OnClick(R.id.radioButtonFilterGold)
    void onClickRadioButtonFilterGold() {
        if (adapter == null) return;
        // Gold passes "golden" as its type key, while silver and diamond pass their own names.
        adapter.filterByType("golden");
    }

    @OnClick(R.id.radioButtonFilterDiamond)
    void onClickRadioButtonFilterDiamond() {
        if (adapter == null) return;
        adapter.filterByType("diamond");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases_pending, container, false);

        initPresenter();
        setupRecyclerView(view);
        setupSwipeRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter created in onCreateView on each view destruction, before the
        // views are unbound.
        presenter.detach();

        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation regardless of dataRequested, so a recreated view loads
        // again; setting the flag keeps setUserVisibleHint from adding a second request.
        presenter.requestPurchases(App.getPreferences().getString("access_token"), "pending");
        dataRequested = true;
    }

    @Override
    public void onPurchasesLoaded(PurchasesResponse response) {
        // Failure toasts the server message; success with an empty list only logs a warning, and
        // the content layout keeps its visibility.
        if (response.success) {
            List purchasesList = response.purchases;

            if (AppUtils.isListNotEmpty(purchasesList)) {
                // The list manager is created once, on the first non-empty load. Later loads call
                // attach on the existing instance instead of creating a new one.
                boolean isUpdate = listManager != null;
                if (listManager == null)
                    listManager = new PurchasesListManager(this, purchasesList);

                if (isUpdate)
                    listManager.attach(this);
                // Example: 2 pending purchases gives the you_have string, then 2, then the
                // purchases_pending string, separated by spaces.
                String pending = getString(R.string.you_have) + " " + purchasesList.size() + " " + getString(R.string.purchases_pending);
                textViewCount.setText(pending);

                // Built with false, where the history page passes true; a fresh adapter replaces
                // the old one on every non-empty load.
                adapter = new PurchasesAdapter(response.purchases, false);
                recyclerView.setAdapter(adapter);

                scrollViewPending.setVisibility(View.VISIBLE);
            } else {
                Log.w("purchases_pending_fragment", "Empty Data");
            }
        } else {
            showMessage(response.msg);
        }
        // Reached on every response path, so loading ends even when nothing is shown.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showStatus(int msgRes) {
        Toast.makeText(getContext(), msgRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() stays false until the view is attached, which keeps this from using the
        // presenter before onCreateView creates it.
        if (isVisible() && isVisibleToUser && !dataRequested) {
            presenter.requestPurchases(App.getPreferences().getString("access_token"), "pending");
            dataRequested = true;
        }
    }
}
