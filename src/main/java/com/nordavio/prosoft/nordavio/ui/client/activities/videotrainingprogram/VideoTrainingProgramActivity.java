/*
 * Lists the video training categories. onCreate builds the toolbar and list, creates the presenter
 * and at once asks for the categories with the stored access token. The loading panel shows while
 * the request runs and is hidden when it ends. A successful reply fills the list through
 * VideoCategoryAdapter, any other reply shows the server's message, and onDestroy detaches the
 * presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.VideoCategoriesResponse;
import com.nordavio.prosoft.nordavio.ui.client.adapters.VideoCategoryAdapter;

/**
 * The video training program: its video categories. A category opens VideoPlaylistActivity (see
 * VideoCategoryAdapter).
 */
public class VideoTrainingProgramActivity extends BaseActivity implements VideoTrainingProgramView {

    Toolbar toolbar;
    View linearLayoutLoading;
    RecyclerView recyclerView;

    private VideoTrainingProgramPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_training_program);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        recyclerView = findViewById(R.id.recyclerViewCategories);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.video_training_program);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter = new VideoTrainingProgramPresenterImpl(this, ApiClient.getService());
        presenter.loadCategories(App.getPreferences().getString("access_token"));
    }

    @Override
    public void showCategories(VideoCategoriesResponse response) {
        // success is a Boolean, so null counts as failure, and so does a missing category list;
        // for example, success true with null videoCategories toasts msg.
        if (response.success != null && response.success && response.videoCategories != null) {
            // The adapter gets the same media type, "videos", that the presenter asked the server
            // for.
            recyclerView.setAdapter(new VideoCategoryAdapter(response.videoCategories,
                    VideoTrainingProgramPresenterImpl.TYPE_VIDEOS));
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
        // The presenter calls this after success too, so it just hides the loading panel.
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
        // Returns true after onBackPressed, reporting Up as handled.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detach before super so replies arriving later find a null view and are skipped.
        presenter.detach();
        super.onDestroy();
    }
}
