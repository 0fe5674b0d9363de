/*
 * Lists the virtual classrooms. onCreate sets up the toolbar and list, creates the presenter and
 * requests classrooms of every category with the stored access token. The loading panel shows from
 * the start of the request until the presenter calls onFailure, which follows both replies and
 * errors. A successful reply fills VirtualClassroomsAdapter, any other reply toasts the server's
 * message, and onDestroy detaches the presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom;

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
import com.nordavio.prosoft.nordavio.model.ClassroomsResponse;
import com.nordavio.prosoft.nordavio.ui.client.adapters.VirtualClassroomsAdapter;

/**
 * The virtual classrooms. A classroom opens its live class (see VirtualClassroomsAdapter).
 */
public class VirtualClassroomsActivity extends BaseActivity implements VirtualClassroomsView {

    /** The classroom category asked for: 0 is every category. */
    private static final int ALL_CLASSROOMS = 0;

    Toolbar toolbar;
    View linearLayoutLoading;
    RecyclerView recyclerView;

    private VirtualClassroomsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_classrooms);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        recyclerView = findViewById(R.id.recyclerViewClassrooms);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.virtual_classrooms);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter = new VirtualClassroomsPresenterImpl(this, ApiClient.getService());
        // The request is made once per creation of the activity; nothing on this screen asks
        // again.
        presenter.loadClassrooms(App.getPreferences().getString("access_token"), ALL_CLASSROOMS);
    }

    @Override
    public void showClassrooms(ClassroomsResponse response) {
        // success is a Boolean: null or false, or a null classroom list, shows msg instead of the
        // list.
        if (response.success != null && response.success && response.classrooms != null) {
            recyclerView.setAdapter(new VirtualClassroomsAdapter(this, response.classrooms));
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
        // Also called after success, so it only hides the loading panel.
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
        // Up is handled as Back and reported as consumed.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaching before super cancels the pending call and clears the presenter's view.
        presenter.detach();
        super.onDestroy();
    }
}
