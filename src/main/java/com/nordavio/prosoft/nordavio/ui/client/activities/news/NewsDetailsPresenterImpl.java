/*
 * Fetches one news item by id from the service on the I/O scheduler. It delivers the answer, or a
 * connection message, to the NewsDetailsView on the main scheduler. Its subscription goes into a
 * CompositeDisposable, which detach() disposes before clearing the fields.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.news;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.NewsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads one news item, for a shared link. It holds the view and service only until detach() clears
 * them.
 */
public class NewsDetailsPresenterImpl implements NewsDetailsPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private NewsDetailsView view;
    private ApiService apiService;

    NewsDetailsPresenterImpl(NewsDetailsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadNews(int id) {
        // The id is sent unchecked, including -1 when the activity found no id extra.
        apiService.getNewsDetails(id)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(NewsResponse response) {
                        if (view != null) {
                            // onFailure() closes the loading state first; showNews then decides
                            // between binding the item and showing the server's message.
                            view.onFailure();
                            view.showNews(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
