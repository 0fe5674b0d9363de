/*
 * Fetches card types through ApiService on the IO scheduler and delivers the result to
 * PerUnitsView on the main scheduler. onSubscribe records the request and shows the loading state.
 * onSuccess forwards the response, while onError shows a status message and the failure panel.
 * detach() disposes pending requests and drops the view, so late results are not delivered.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;

public class PerUnitsPresenterImpl implements PerUnitsPresenter {

    private PerUnitsView view;
    private ApiService service;
    /**
     * Collects each request's Disposable so that detach() can cancel all of them at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public PerUnitsPresenterImpl(PerUnitsView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void loadCards(String accessToken) {

        service.getCardTypes(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CardListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The null check skips the view once detach() has cleared it.
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(CardListResponse response) {
                        if (view != null) {
                            view.onCardsLoaded(response);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
        service = null;
    }
}
