/*
 * Lists trainings in a RecyclerView. Each successful page reaches TrainingAdapter through
 * showTrainings and is appended to what is already shown. onCreate requests offset 0, and the
 * EndlessScrollListener asks the presenter for more as the list nears its end. Tapping a training
 * opens its details for a result, and a RESULT_OK from there shows a custom success toast. Loading
 * visibility follows onRequestStarted and onFailure, and onDestroy detaches the presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.trainings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.EndlessScrollListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.model.TrainingResponse;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TrainingAdapter;

/**
 * All trainings, a page at a time: scrolling near the end asks for the next page from the number
 * of trainings already shown. A training opens TrainingDetailsActivity as a course or an event, by
 * its own type.
 */
public class TrainingsActivity extends BaseActivity implements TrainingsView,
        TrainingAdapter.OnTrainingClickListener {

    Toolbar toolbar;
    View linearLayoutLoading;
    RecyclerView recyclerView;

    private TrainingsPresenter presenter;
    private TrainingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainings);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        recyclerView = findViewById(R.id.recyclerViewTrainings);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.all_trainings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrainingAdapter(this, 1);
        recyclerView.setAdapter(adapter);
        // The callback reads the presenter field when it fires, and that field is set a few lines
        // below, before any scrolling can happen.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's page argument is passed straight to loadTrainings as its offset.
                presenter.loadTrainings(page);
            }
        });

        presenter = new TrainingsPresenterImpl(this, ApiClient.getService());
        // The first request always starts at offset 0.
        presenter.loadTrainings(0);
    }

    @Override
    public void showTrainings(TrainingsResponse response) {
        if (response.success != null && response.success) {
            // Each successful page is added to the adapter's existing items rather than replacing
            // them.
            adapter.addItems(response.trainings);
        } else {
            // A failed page only toasts the server's message; nothing is added to the list.
            showMessage(response.msg);
        }
    }

    /**
     * Empty because this screen never requests a single training.
     */
    @Override
    public void showTraining(TrainingResponse response) {
    }

    @Override
    public void onTrainingClick(Training training) {
        // getTypeService() becomes the details screen's "type" extra, which picks its title and
        // edit form; 2123 must match the check in onActivityResult.
        startActivityForResult(TrainingDetailsActivity.newIntent(this, training.getTypeService(), training), 2123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // as on the explore page: a booking made from the details screen is confirmed here
        if (resultCode == RESULT_OK && requestCode == 2123) {
            Toast toast = Toast.makeText(this, R.string.training_booked_successfully, Toast.LENGTH_LONG);
            // The inflated layout replaces the toast's default view, so what appears is that
            // layout's own content.
            toast.setView(LayoutInflater.from(this).inflate(R.layout.layout_toast_white_success, null));
            toast.show();
        }
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        // Hides the loading layout after every answer, successful or not.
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
        // Disposes any pending page request and clears the presenter's view reference.
        presenter.detach();
        super.onDestroy();
    }
}
