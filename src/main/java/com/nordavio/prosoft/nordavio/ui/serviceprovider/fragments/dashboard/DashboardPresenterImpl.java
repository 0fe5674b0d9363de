/*
 * Fetches the provider's dashboard statistics and passes them to the view, making the call on the
 * IO scheduler and delivering the result on the main scheduler. Each subscription joins a
 * CompositeDisposable that detach disposes before dropping the view and service.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.dashboard;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.StatsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DashboardPresenterImpl implements DashboardPresenter {

    private DashboardView view;
    private ApiService api;
    private CompositeDisposable disposables;

    DashboardPresenterImpl(DashboardView view, ApiService api) {
        this.view = view;
        this.api = api;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void loadStats(String token) {
        api.getProviderStats(token)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<StatsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // subscribe with an observer returns nothing, so the subscription is kept
                        // here for detach to cancel.
                        disposables.add(d);
                        // onRequestStarted fires at subscription, before any response arrives.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(StatsResponse response) {
                        // Guards against a view already cleared by detach.
                        if (view != null) {
                            view.showStats(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // A failure reaches the view twice: first onFailure, then a
                            // connection-error status from a string resource.
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    // Releases pending requests and detaches the view and the service
    @Override
    public void detach() {
        // Disposal comes first, so no response is delivered once the references are gone.
        disposables.dispose();
        view = null;
        api = null;
    }
}
