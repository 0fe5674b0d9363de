/*
 * Runs the transfer screen's two API calls on the IO scheduler and hands their results to
 * TransferView on the main scheduler. Every subscription goes into one CompositeDisposable, so
 * detach cancels any request still running. detach also nulls view and service, which is why the
 * result callbacks check view before using it. A transfer reports onRequestStarted first, then
 * onTransferResult, or showStatus and onFailure on error.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TransferPresenterImpl implements TransferPresenter {

    /**
     * Null after detach; callbacks that arrive later are dropped.
     */
    private TransferView view;
    private ApiService service;
    private CompositeDisposable disposables = new CompositeDisposable();

    public TransferPresenterImpl(TransferView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void transfer(String accessToken, int cardTypeId, int count, int receiverId) {
        service.transferAgent(accessToken, cardTypeId, count, receiverId)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    // A connection or parsing error shows a generic status and calls onFailure so
                    // the screen closes its pending dialog and re-enables the button.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null)
                            view.onTransferResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so detach can cancel the request.
                        disposables.add(d);
                        // Called on subscription, before any result callback, so the pending
                        // dialog is up before onSuccess or onError can dismiss it.
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void loadCards(String accessToken) {
        service.getCardTypes(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CardListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Only a status is shown here; card loading opens no pending dialog, so
                        // onFailure is not called.
                        e.printStackTrace();
                        if (view != null)
                            view.showStatus(R.string.could_not_connect_to_server);
                    }

                    @Override
                    public void onSuccess(CardListResponse response) {
                        if (view != null)
                            view.onCardsLoaded(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void detach() {
        // Cancels every tracked request; results still in flight are never delivered.
        disposables.dispose();
        view = null;
        service = null;
    }
}
