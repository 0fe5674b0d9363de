/*
 * Runs the category book request on the io scheduler and delivers its result on the main
 * scheduler, through one SingleObserver per call. Each subscription goes into a shared
 * CompositeDisposable. detach therefore cancels every request still running and then drops the
 * view and the service. loadBooks must not be called after detach, since apiService is then null.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.bookscategory;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.BookListResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the books of one library category. It holds the view and service only until detach() clears
 * them.
 */
public class BooksCategoryPresenterImpl implements BooksCategoryPresenter {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so this
     * presenter is not reusable after detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BooksCategoryView view;
    private ApiService apiService;

    BooksCategoryPresenterImpl(BooksCategoryView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadBooks(String accessToken, int idCategory) {
        apiService.getBooks(accessToken, idCategory)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<BookListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs synchronously on the calling thread, here the main
                        // thread from onCreate, so the loading view can be shown from it.
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(BookListResponse response) {
                        // The null check skips any result that arrives after detach has cleared
                        // the view.
                        if (view != null) {
                            // onFailure serves as the request-finished call: it hides the loading
                            // view before the books are shown.
                            view.onFailure();
                            view.showBooks(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            // Every error, whether network or parsing, shows the same
                            // could-not-connect message.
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
