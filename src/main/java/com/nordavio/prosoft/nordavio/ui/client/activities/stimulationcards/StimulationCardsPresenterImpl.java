/*
 * Runs one getCards request per loadCards call, with subscribeOn AppUtils.ioScheduler and
 * observeOn AppUtils.mainScheduler. It then drives the view: onRequestStarted on subscription, and
 * onFailure before either showCards or the could-not-connect status. Subscriptions go into the
 * shared composite, which detach() disposes along with nulling the view.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.QuoteCardsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the stimulation (quote) cards. It holds the view and service only until detach() clears
 * them.
 */
public class StimulationCardsPresenterImpl implements StimulationCardsPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private StimulationCardsView view;
    private ApiService apiService;

    /**
     * Package-private, so only code in this package, such as StimulationCardsActivity, can build
     * it.
     */
    StimulationCardsPresenterImpl(StimulationCardsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadCards(String accessToken) {
        apiService.getCards(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<QuoteCardsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(QuoteCardsResponse response) {
                        // A null view means detach() already ran; the answer is then discarded.
                        if (view != null) {
                            // In StimulationCardsActivity onFailure only hides the loading layout,
                            // so it is called on success too.
                            view.onFailure();
                            view.showCards(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only printed; every error kind leads to the same could-not-connect
                        // status.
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
