/*
 * Fetches one sale's details from ApiService as an RxJava Single. The request runs on
 * AppUtils.ioScheduler, and the result is delivered to SalesDetailsView on AppUtils.mainScheduler.
 * Each subscription's Disposable goes into one CompositeDisposable, so detach cancels every
 * pending request together and drops the view and repository references.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.DetailsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SalesDetailsPresenterImpl implements SalesDetailsPresenter {

    private SalesDetailsView view;
    private ApiService repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public SalesDetailsPresenterImpl(SalesDetailsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadSaleDetails(String accessToken, int saleId) {
        repository.getAgentSubSaleDetails(accessToken, saleId)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<DetailsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view is null after detach. A network failure is shown as a fixed
                        // string resource rather than a server message.
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(final DetailsResponse response) {
                        if (view != null) {
                            view.onSaleDetailsLoaded(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected as soon as the subscription starts, so detach can cancel it
                        // before any result arrives.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void detach() {
        // After dispose, the composite also disposes anything added later. loadSaleDetails must
        // not be called after detach, since repository is then null.
        disposables.dispose();
        view = null;
        repository = null;
    }
}
