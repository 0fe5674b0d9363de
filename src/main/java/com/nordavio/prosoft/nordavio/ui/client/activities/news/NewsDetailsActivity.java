/*
 * Shows one news item: its title, date, location, content and a thumbnail. onCreate either binds a
 * News object carried in the intent or asks the presenter to fetch the item. In the fetched case,
 * showNews binds the first item of the answer through the same bindNews. onRequestStarted and
 * onFailure show and hide the loading panel, and onDestroy detaches the presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.News;
import com.nordavio.prosoft.nordavio.model.NewsResponse;
import com.squareup.picasso.Picasso;

/**
 * One news item: the extra "news" (NewsFragment), or, when opened from a shared link
 * ("from"="share"), the item of the extra "id", loaded from the server.
 */
public class NewsDetailsActivity extends BaseActivity implements NewsDetailsView {

    Toolbar toolbar;
    View linearLayoutLoading;
    ImageView imageViewNews;
    TextView textViewTitle;
    TextView textViewDate;
    TextView textViewLocation;
    TextView textViewContent;

    private NewsDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        imageViewNews = findViewById(R.id.imageViewNews);
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewDate = findViewById(R.id.textViewDate);
        textViewLocation = findViewById(R.id.textViewLocation);
        textViewContent = findViewById(R.id.textViewContent);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.news);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        presenter = new NewsDetailsPresenterImpl(this, ApiClient.getService());
        // Only the exact value "share" triggers a fetch. Any other value, or a missing one, takes
        // the News object from the extras.
        if ("share".equals(getIntent().getStringExtra("from"))) {
            // A missing "id" extra gives -1, which is passed on to the server as it is.
            presenter.loadNews(getIntent().getIntExtra("id", -1));
        } else {
            // The extra must hold a serialized News, since it is cast straight to News.
            bindNews((News) getIntent().getSerializableExtra("news"));
        }
    }

    private void bindNews(News news) {
        textViewTitle.setText(news.getTitleNews());
        textViewDate.setText(news.getDate());
        textViewLocation.setText(news.getLocation());
        textViewContent.setText(news.getContentNews());
        // The News object's image name is appended to a fixed thumbnail path. Picasso loads the
        // image and sets it into imageViewNews.
        Picasso.get().load("https://travel-portal.example/images/news/thumb/" + news.getImage())
                .into(imageViewNews);
    }

    @Override
    public void showNews(NewsResponse response) {
        // All four tests must pass. A null flag, a false flag, a null list or an empty list shows
        // the server's message instead.
        if (response.success != null && response.success && response.news != null
                && !response.news.isEmpty()) {
            // Only the first item of the list is bound; any further items are ignored.
            bindNews(response.news.get(0));
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
