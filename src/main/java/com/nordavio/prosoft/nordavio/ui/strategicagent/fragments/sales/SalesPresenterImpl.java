/*
 * Requests sales with an access token on the io scheduler and passes the response to SalesView on
 * the main scheduler, showing a connection error on failure. Subscriptions gather in disposables
 * so detach cancels pending requests. Detach also clears view, which is why the result callbacks
 * check it for null.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.StrategicAgentSalesResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SalesPresenterImpl implements SalesPresenter {

    private SalesView view;

    private ApiService api;

    private CompositeDisposable disposables = new CompositeDisposable();

    SalesPresenterImpl(final SalesView view,
                       final ApiService apiService) {
        this.view = view;
        this.api = apiService;
    }

    @Override
    public void loadSales(final String accessToken) {
        api.getAgentSubSales(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<StrategicAgentSalesResponse>() {
                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        disposables.add(disposable);
                        // Called when subscribe runs, ahead of any response, so the view shows its
                        // loading layout before results.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(final StrategicAgentSalesResponse response) {
                        if (view != null) {
                            view.showSales(response);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            // The view first swaps to its no-connection layout, then a toast
                            // reports that the server could not be reached.
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();

        view = null;
        api = null;
    }
}
