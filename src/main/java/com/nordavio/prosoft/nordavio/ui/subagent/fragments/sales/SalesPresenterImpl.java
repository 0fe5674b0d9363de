/*
 * Works like PurchasesLoader, but for the sales history. Each loadSales call subscribes to
 * ApiService.getSubAgentSales and keeps its Disposable in one CompositeDisposable. The view gets
 * onRequestStarted when the subscription starts. It then gets showSales with the whole response,
 * including an unsuccessful one, or onFailure and a could_not_connect_to_server status on any
 * error.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SaleHistoryResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Requests sales on AppUtils.ioScheduler and delivers results on AppUtils.mainScheduler; detach()
 * detaches the view.
 */
public class SalesPresenterImpl implements SalesPresenter {

    private SalesView view;
    private ApiService apiService;
    /**
     * Disposing this in detach() cancels all running requests, and any Disposable added later is
     * disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    SalesPresenterImpl(SalesView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadSales(String accessToken) {
        apiService.getSubAgentSales(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SaleHistoryResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // The view is null after detach(), so a late error is only logged.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(SaleHistoryResponse result) {
                        if (view != null) {
                            // The success flag is not checked here; SalesFragment.showSales
                            // chooses between the list and the server message.
                            view.showSales(result);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        // This runs during subscribe, before the request completes, so the loading
                        // panel appears at once.
                        view.onRequestStarted();
                    }
                });

    }

    @Override
    public void detach() {
        disposables.dispose();
        // After detach() this presenter cannot load again because apiService is null; a new one
        // must be created.
        view = null;
        apiService = null;
    }
}
