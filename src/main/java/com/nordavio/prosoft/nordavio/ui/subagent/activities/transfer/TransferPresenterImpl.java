/*
 * Runs the transfer screen's two ApiService calls as RxJava Singles. Each request runs on
 * AppUtils.ioScheduler and reports to TransferView on AppUtils.mainScheduler. Both kinds of
 * subscription share one CompositeDisposable, so detach cancels whichever is still pending and
 * then clears the view and repository. A transfer also calls onRequestStarted as it subscribes.
 * Its outcome always reaches onTransferResult, or onFailure on error while the view is attached,
 * so the view can close its pending dialog and re-enable the button.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.transfer;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TransferPresenterImpl implements TransferPresenter {

    private TransferView view;
    private ApiService repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public TransferPresenterImpl(TransferView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void transferCards(String accessToken, int cardTypeIdCard, int cardCount, int idCardUser) {
        repository.transferSubAgent(accessToken, cardTypeIdCard, cardCount, idCardUser)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a network error the view gets a generic status message and then
                        // onFailure, which dismisses the pending dialog and re-enables the button.
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(final SuccessResponse response) {
                        // A response with success false still goes to onTransferResult, which
                        // shows the server's msg.
                        if (view != null) {
                            view.onTransferResult(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs synchronously inside subscribe on the caller's thread,
                        // which is the UI thread when the transfer is confirmed.
                        disposables.add(d);
                        // Unlike the other callbacks this one has no null check; it runs inside
                        // transferCards, which needs a non-null repository and so only runs before
                        // detach.
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void loadCards(String accessToken) {
        repository.getCardTypes(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CardListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed card load only shows the status, because no pending dialog is
                        // open for loading.
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(final CardListResponse response) {
                        if (view != null) {
                            view.onCardsLoaded(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added at subscribe time so detach can cancel the load before it
                        // completes.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void detach() {
        // Cancels in-flight requests; the composite also disposes anything added after this.
        // Neither method may be called after detach, since repository is then null.
        disposables.dispose();
        view = null;
        repository = null;
    }
}
