/*
 * Fetches purchases of one type with an access token, running the request on the io scheduler and
 * reporting to the view on the main scheduler. Each subscription goes into disposables so detach
 * can cancel requests still in flight, and the result callbacks check view for null because detach
 * clears it.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.PurchasesResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class PurchasesPresenterImpl implements PurchasesPresenter {

    private PurchasesView view;

    private ApiService api;

    private CompositeDisposable disposables = new CompositeDisposable();

    PurchasesPresenterImpl(final PurchasesView view,
                           final ApiService apiService) {
        this.view = view;
        this.api = apiService;
    }

    @Override
    public void requestPurchases(final String accessToken,
                                 final String type) {
        api.getAgentPurchases(accessToken, type)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<PurchasesResponse>() {
                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        // onSubscribe runs when subscribe is called, before any response, so the
                        // view switches to its loading state first.
                        disposables.add(disposable);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(final PurchasesResponse cardTransferHistoryResponse) {
                        if (view != null) {
                            view.onPurchasesLoaded(cardTransferHistoryResponse);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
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
        // Detach ends this presenter: api becomes null and the disposed CompositeDisposable
        // disposes anything added later, so further requests need a new presenter.
        disposables.dispose();

        view = null;
        api = null;
    }
}
