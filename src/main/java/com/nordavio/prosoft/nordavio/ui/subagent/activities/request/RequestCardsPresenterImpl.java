/*
 * Fetches the card type list through the API service and reports the outcome to a
 * RequestCardsView. The request runs on the I/O scheduler and its callbacks on the main scheduler.
 * Subscriptions are held in a CompositeDisposable that detach disposes, and detach also drops the
 * view and service references. After that, the success and error callbacks skip the view through
 * their null checks.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.request;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RequestCardsPresenterImpl implements RequestCardsPresenter {

    private RequestCardsView view;
    private ApiService service;
    /**
     * Holds every loadCards subscription. Disposing it in detach cancels a pending request, and
     * anything added later is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public RequestCardsPresenterImpl(RequestCardsView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override public void loadCards(String accessToken) {
        service.getCardTypes(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CardListResponse>() {
                    // The subscription is stored before the request starts, and the view shows its
                    // loading state.
                    @Override public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        view.onRequestStarted();
                    }

                    // The whole response goes to the view, which itself checks the success flag.
                    @Override public void onSuccess(CardListResponse cardListResponse) {
                        if (view != null) {
                            view.showCards(cardListResponse);
                        }
                    }

                    // The error is printed, and then the view shows a could-not-connect message
                    // before switching to its failure panel.
                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    /**
     * Nulls service, so loadCards cannot be used again on this instance.
     */
    @Override public void detach() {
        disposables.dispose();
        view = null;
        service = null;
    }
}
