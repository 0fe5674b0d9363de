/*
 * Lists the books of one library category. onCreate builds the presenter with the shared API
 * service and requests the books with the stored access token. The presenter answers through
 * onRequestStarted, onFailure and then showBooks or showStatus. onDestroy detaches the presenter
 * so that no late callback reaches this finished screen.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.bookscategory;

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
import com.nordavio.prosoft.nordavio.model.BookListResponse;
import com.nordavio.prosoft.nordavio.ui.client.adapters.BooksAdapter;

/**
 * The books of one library category (extras "id" and "name", put by BookCategoriesAdapter). A
 * book opens PDFReaderActivity (see BooksAdapter).
 */
public class BooksCategoryActivity extends BaseActivity implements BooksCategoryView {

    Toolbar toolbar;
    View linearLayoutLoading;
    RecyclerView recyclerView;

    private BooksCategoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_category);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        recyclerView = findViewById(R.id.recyclerViewBooks);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter = new BooksCategoryPresenterImpl(this, ApiClient.getService());
        // BookCategoriesAdapter puts the id as an Integer; a missing id loads category 0.
        int idCategory = getIntent().getIntExtra("id", 0);
        // The token is read from preferences at launch, and a missing token is passed on as
        // whatever getString returns.
        presenter.loadBooks(App.getPreferences().getString("access_token"), idCategory);
    }

    @Override
    public void showBooks(BookListResponse response) {
        // success is checked for null before unboxing. A false flag or a missing book list shows
        // the server's msg instead of a list.
        if (response.success != null && response.success && response.books != null) {
            recyclerView.setAdapter(new BooksAdapter(response.books));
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
        // onFailure only hides the loading view. The presenter calls it on success and on error,
        // before showBooks or showStatus.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        // showStatus takes a string resource id, while showMessage takes raw text.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaching disposes the pending request, so no callback touches views of this destroyed
        // activity.
        presenter.detach();
        super.onDestroy();
    }
}
