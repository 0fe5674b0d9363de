/*
 * Fetches news from ApiService as a Single, subscribing on the io scheduler and delivering results
 * on the main scheduler to the NewsView. Each request's Disposable joins one composite, which
 * detach disposes together with dropping the view.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.news;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.NewsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * detach() nulls both view and repository, so an instance cannot load again afterwards;
 * NewsFragment makes a new one per view.
 */
class NewsPresenterImpl implements NewsPresenter {

    private NewsView view;
    private ApiService repository;
    /**
     * Once disposed, a CompositeDisposable disposes anything added to it at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    NewsPresenterImpl(NewsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadNews(String lang) {
        //Get all news.
        repository.getNews(lang)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<NewsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // onSubscribe runs on the thread that called loadNews, before the request
                        // starts, so the loading layout appears at once.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(NewsResponse newsResponse) {
                        // view is null once detach() has run, so late results are dropped.
                        if (view != null) {
                            view.showNews(newsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows the no-internet layout, then a toast built from the
                        // string resource id.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing first cancels any running request, so neither onSuccess nor onError reaches
        // the view.
        disposables.dispose();
        view = null;
        repository = null;
    }
}
