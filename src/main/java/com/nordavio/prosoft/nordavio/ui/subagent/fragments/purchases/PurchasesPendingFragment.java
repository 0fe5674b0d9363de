/*
 * Shows the list of pending purchases fetched through PurchasesLoader, and switches between the
 * loading, no-internet and content panels as its PurchasesView callbacks arrive. Unlike the
 * history page, it starts loading as soon as its view is created, and swipe-to-refresh loads
 * again. Filter radio buttons narrow the current adapter by purchase type. The presenter is
 * detached and the views unbound when the view is destroyed.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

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

import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.App;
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

    private Context context;
    private Unbinder unbinder;
    /**
     * Set true in onViewCreated, so the visibility hint does not start a second load.
     */
    private boolean dataLoaded = false;
    private PurchasesPresenter presenter;
    /**
     * Set only by showPurchases on a non-empty list; onFinished reads its item count.
     */
    private FilteredListModel listManager;
    /**
     * Null until the first non-empty response, so filter clicks before then do nothing.
     */
    private PurchasesAdapter adapter;


    private void initDependencies() {
        // context must be set here, before initViews uses it for the layout manager.
        context = getContext();
        presenter = new PurchasesLoader(this, ApiClient.getService());
    }

    private void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setupSwipeRefresh() {
        // The refresh spinner is cleared at once, not when the response arrives. The loading panel
        // is driven by onRequestStarted and showPurchases instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The access token comes from preferences, and the type "pending" selects this list.
            presenter.loadPurchases(App.getPreferences().getString("access_token"), "pending");
            swipeRefreshLayout.setRefreshing(false);


        });
    }

    @Override
    public void setLoading(boolean loading) {
        // Hides the list while a load runs and shows it again afterwards.
        recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult diffResult) {
        // Updates are dispatched only once an adapter is attached, then the list scrolls to the
        // top.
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
    public void showStatus(int stringResId) {
        Toast.makeText(getContext(), stringResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinished() {
        // Marks rows 0 through the list manager's item count as changed.
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyItemRangeChanged(
                    0,
                    listManager.getItemCount());
    }

    @Override
    public void onRequestStarted() {
        // The catch covers callbacks arriving after unbind, when these fields are null and
        // setVisibility would throw.
        try {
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
            // Shows only the no-internet panel; the loading and content panels are hidden.
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
            linearLayoutLoading.setVisibility(View.GONE);
            scrollViewPending.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.radioButtonFilterAll)
    void onClickRadioButtonFilterAll() {
        if (adapter == null) {
            return;
        }
        // Each filter button passes a type key to the adapter; this button passes an empty string.
        adapter.filterByType("");
    }

    @OnClick(R.id.radioButtonFilterSilver)
    void onClickRadioButtonFilterSilver() {
        if (adapter == null) {
            return;
        }
        adapter.filterByType("silver");
    }

    @OnClick(R.id.radioButtonFilterGold)
    void onClickRadioButtonFilterGold() {
        if (adapter == null) {
            return;
        }
        // The gold button passes "golden", which must match the type strings the adapter compares
        // against.
        adapter.filterByType("golden");
    }

    @OnClick(R.id.radioButtonFilterDiamond)
    void onClickRadioButtonFilterDiamond() {
        if (adapter == null) {
            return;
        }
        adapter.filterByType("diamond");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases_pending, container, false);
        // Dependencies come first so context and presenter exist before views are bound and the
        // refresh listener is set.
        initDependencies();
        initViews(view);
        setupSwipeRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind clears the bound fields; any late callback hits
        // the try/catch guards.
        presenter.detach();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads as soon as the view exists, because this page is the one shown first. This runs
        // whether or not the page is visible.
        presenter.loadPurchases(App.getPreferences().getString("access_token"), "pending");
        dataLoaded = true;
    }

    @Override
    public void showPurchases(PurchasesResponse purchasesResponse) {
        // An unsuccessful response only toasts its msg; the loading panel is hidden on every path.
        if (purchasesResponse.success) {
            List purchases = purchasesResponse.purchases;
            if (AppUtils.isListNotEmpty(purchases)) {
                // The first non-empty response creates PurchasesListManager with that list. Later
                // responses keep the same instance and call attach on it.
                boolean hasItem = listManager != null;
                // hasItem is captured before creation, so attach runs only on the second and later
                // non-empty responses.
                if (listManager == null)
                    listManager = new PurchasesListManager(this, purchases);
                if (hasItem)
                    listManager.attach(this);

                // For example, two purchases give "<you_have> 2 <purchases_pending>".
                String countMsg = getString(R.string.you_have) + " " +
                        purchases.size() + " " + getString(R.string.purchases_pending);
                textViewCount.setText(countMsg);
                // A new adapter replaces the old one on each non-empty response; false is the
                // pending variant, while the history page passes true.
                adapter = new PurchasesAdapter(purchasesResponse.purchases, false);
                recyclerView.setAdapter(adapter);
                scrollViewPending.setVisibility(View.VISIBLE);
            } else {
                // An empty list leaves the content panel hidden and only logs.
                Log.w("purchases_pending_fragment", "Empty Data");
            }
        } else {
            showMessage(purchasesResponse.msg);
        }
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Normally skipped, because onViewCreated has already set dataLoaded.
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            presenter.loadPurchases(App.getPreferences().getString("access_token"), "pending");
            dataLoaded = true;
        }
    }
}
