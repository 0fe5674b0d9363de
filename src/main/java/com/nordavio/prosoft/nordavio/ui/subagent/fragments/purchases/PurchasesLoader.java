/*
 * Fetches a sub-agent's purchases of a given type for a PurchasesView. loadPurchases runs the
 * ApiService call on AppUtils.ioScheduler and hands the outcome to the view on
 * AppUtils.mainScheduler. The view first gets onRequestStarted, then either showPurchases or
 * onFailure plus a connection-error status. Each request's Disposable is kept in one
 * CompositeDisposable, so detach() cancels all running requests together.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.PurchasesResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class PurchasesLoader implements PurchasesPresenter {

    private PurchasesView view;
    private ApiService apiService;
    /**
     * Holds the subscription of every loadPurchases call; once detach() disposes it, any
     * Disposable added later is disposed immediately.
     */
    private CompositeDisposable disposables =
            new CompositeDisposable();

    PurchasesLoader(PurchasesView view,
                    ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadPurchases(String accessToken, String type) {
        apiService.getSubAgentPurchases(accessToken, type)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<PurchasesResponse>() {

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // The view is null after detach(); a late response or error is then only
                        // printed or ignored.
                        if (view != null) {
                            // Every error, whether from the network or from reading the response,
                            // is reported the same way: the failure state, then the
                            // could_not_connect_to_server message.
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(PurchasesResponse result) {
                        if (view != null) {
                            view.showPurchases(result);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // This runs during subscribe, before the response arrives, so the view is
                        // in its loading state while the request runs.
                        disposables.add(disposable);
                        view.onRequestStarted();
                    }
                });

    }

    @Override
    public void detach() {
        disposables.dispose();
        // After detach() this loader cannot load again because apiService is null; build a new
        // one.
        view = null;
        apiService = null;
    }
}
