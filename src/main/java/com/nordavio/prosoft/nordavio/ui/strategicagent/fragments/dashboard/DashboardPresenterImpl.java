/*
 * Runs the dashboard's three network requests and hands each result to a DashboardView. Each load
 * method subscribes to a Single from the ApiService on AppUtils.ioScheduler, observes it on
 * AppUtils.mainScheduler, adds its Disposable to the shared CompositeDisposable and then calls the
 * view back. detach disposes all of them and drops the view and the service, so an instance serves
 * one view lifetime, and load calls must come before detach.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.DomainSalesResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class DashboardPresenterImpl implements DashboardPresenter {

    /**
     * Collects every request so that detach() can cancel all of them together. Once disposed, it
     * also disposes anything added to it later.
     */
    private CompositeDisposable disposables;
    private ApiService api;
    /**
     * Set to null by detach(). Result and error callbacks check it so that a late response is not
     * delivered to a torn-down fragment.
     */
    private DashboardView view;

    /**
     * Built by the fragment in initFields with ApiClient.getService(); the composite starts empty.
     */
    DashboardPresenterImpl(DashboardView view, ApiService api) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.api = api;
    }

    /**
     * On error it calls onFailure and shows the could-not-connect message; a successful response
     * is passed on even when its success flag is false, because the fragment checks that flag
     * itself.
     */
    @Override
    public void loadSales(String accessToken) {
        api.getSales(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<DomainSalesResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(DomainSalesResponse response) {
                        if (view != null) {
                            view.showSales(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered as soon as the request starts, so detach() can cancel it
                        // while it is still in flight.
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    /**
     * Unlike the other two loads, this one calls neither onRequestStarted when it subscribes nor
     * onFailure when it fails; an error only shows the status message.
     */
    @Override
    public void loadStats(String accessToken) {
        api.getAgentStats(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<PartnersStatsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(PartnersStatsResponse response) {
                        if (view != null) {
                            view.showStats(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Follows the same flow as loadSales, delivering the response to showCards.
     */
    @Override
    public void loadCards(String accessToken) {
        api.getMyCards(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CardsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(CardsResponse response) {
                        if (view != null) {
                            view.showCards(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // No null check is needed here, because onSubscribe runs during subscribe,
                        // while the view is still set.
                        view.onRequestStarted();
                    }
                });
    }

    // Disposes pending requests and drops the references to the view and the service.
    @Override
    public void detach() {
        disposables.dispose();
        // Clearing the view makes the null checks in the result and error callbacks drop any
        // response that still arrives.
        view = null;
        api = null;
    }
}
