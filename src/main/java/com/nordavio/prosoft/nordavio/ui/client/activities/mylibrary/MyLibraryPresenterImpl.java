/*
 * Asks the service for the media categories of type books, sending the caller's access token. It
 * subscribes on the I/O scheduler and delivers the answer, or a connection message, to the
 * MyLibraryView on the main scheduler. Each subscription goes into a CompositeDisposable that
 * detach() disposes.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.BookCategoriesResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the library's book categories. It holds the view and service only until detach() clears
 * them.
 */
public class MyLibraryPresenterImpl implements MyLibraryPresenter {

    /** The media type the categories endpoint is asked for. */
    static final String TYPE_BOOKS = "books";

    /**
     * Once disposed, it disposes any later subscription at once, so the presenter cannot be reused
     * after detach().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private MyLibraryView view;
    private ApiService apiService;

    MyLibraryPresenterImpl(MyLibraryView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadCategories(String accessToken) {
        // Each call starts a new request. Overlapping calls are all tracked, and each one delivers
        // to the view.
        apiService.getMediaCategoriesList(accessToken, TYPE_BOOKS)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<BookCategoriesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(BookCategoriesResponse response) {
                        if (view != null) {
                            // onFailure() ends the loading state before the answer is shown, on
                            // success as on error.
                            view.onFailure();
                            view.showCategories(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace goes only to standard error; the view gets a fixed
                        // message instead.
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
