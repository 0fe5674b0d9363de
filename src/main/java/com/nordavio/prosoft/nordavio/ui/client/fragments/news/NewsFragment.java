/*
 * Shows a list of news fetched by NewsPresenter in the language stored in the "language_settings"
 * preferences. The presenter drives the screen through onRequestStarted, then either showNews or
 * onFailure, which switch between the loading, no-internet and list layouts. Each view loads once,
 * either in onCreateView when the fragment is already visible or later in setUserVisibleHint, with
 * the loaded flag stopping a second load. A swipe refresh always reloads, and a long press opens
 * NewsDetailsActivity with the pressed item.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.News;
import com.nordavio.prosoft.nordavio.model.NewsResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.news.NewsDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.NewsAdapter;

import java.util.List;

/**
 * Receives NewsView callbacks from its presenter and item clicks from NewsAdapter.
 */
public class NewsFragment extends Fragment implements NewsView, ItemClickListener<News> {
    private NewsPresenter presenter;

    @BindView(R.id.imageBackgroundNotInternet)
    ImageView imageBackgroundNotInternet;

    @BindView(R.id.imageIconNoInternet)
    ImageView imageIconNoInternet;

    @BindView(R.id.textWarningNoInternet)
    TextView textWarningNoInternet;

    @BindView(R.id.textWarningMessageNoInternet)
    TextView textWarningMessageNoInternet;

    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;

    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;

    @BindView(R.id.recyclerViewNews)
    RecyclerView recyclerViewNews;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read again on each onCreateView, defaulting to "en", and passed to every loadNews call.
     */
    private String language;

    private Context context;

    /**
     * Reset only when the view is destroyed, so while a view lives only a swipe refresh requests
     * news again after the first load.
     */
    private boolean loaded = false;

    /**
     * Must run before setupRefreshListener and any loadNews, since it creates the presenter; each
     * new view gets a fresh presenter, and onDestroyView detaches the old one.
     */
    private void initDependencies() {
        context = getContext();
        SharedPreferences preferences = context.getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        language = preferences.getString("language", "en");
        presenter = new NewsPresenterImpl(this, ApiClient.getService());
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    private void setupRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden right away; the loading layout shown by onRequestStarted tracks
            // progress instead.
            presenter.loadNews(language);
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void showStatus(int status) {
        // status is a string resource id, such as R.string.could_not_connect_to_server from the
        // presenter, which Toast resolves to text.
        Toast.makeText(getContext(), status, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNews(NewsResponse newsResponse) {
        if (newsResponse.success) {
            List<News> newsList = newsResponse.news;
            // An empty list leaves the list hidden, as onRequestStarted set it, so only the loading
            // layout goes away.
            if (!newsList.isEmpty()) {
                NewsAdapter adapter = new NewsAdapter(newsList, this);
                recyclerViewNews.setLayoutManager(new LinearLayoutManager(context));
                recyclerViewNews.setAdapter(adapter);
                recyclerViewNews.setVisibility(View.VISIBLE);
            }
        } else {
            // On an unsuccessful response the server's own msg is shown, and the list stays
            // hidden.
            showMessage(newsResponse.msg);
        }
        // Runs in every branch, so the loading layout never stays up once a response arrives.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        initDependencies();
        bindViews(view);
        setupRefreshListener();
        // Covers a fragment that is already visible when its view is built; otherwise
        // setUserVisibleHint starts the load once the page is shown.
        if (getUserVisibleHint() && !loaded) {
            presenter.loadNews(language);
            loaded = true;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any pending request and drops the view, so late results cannot touch destroyed
        // views; resetting loaded lets the next view load again.
        presenter.detach();
        loaded = false;
    }

    @Override
    public void onFailure() {
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutLoading.setVisibility(View.GONE);
        // The list is hidden so the no-internet layout replaces any earlier results.
        recyclerViewNews.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStarted() {
        // Hides both the list and the no-internet layout while a request runs.
        linearLayoutLoading.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        recyclerViewNews.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, News item) {

    }

    @Override
    public void onItemLongClick(View view, int position, News item) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        // The News item goes in as an extra, so News must be Serializable or Parcelable for this
        // call to compile.
        intent.putExtra("news", item);
        context.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists and is attached, so the presenter is already
        // set here. For example, a page swiped into view after creation gets true with loaded
        // false and loads once.
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                Log.e("news_fragment", "loading ");
                presenter.loadNews(language);
                loaded = true;
            }
        }
    }
}
