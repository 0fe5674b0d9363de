/*
 * Loads the three sub-agent dashboard responses from ApiService and hands each one to the
 * DashboardView. Each load subscribes a SingleObserver, with the call run on AppUtils.ioScheduler
 * and results delivered on AppUtils.mainScheduler, and adds its Disposable to one shared
 * CompositeDisposable. Success and error callbacks check view for null before using it, because
 * detach clears it. detach disposes every pending request at once.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.SalesResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Handles the loading logic of the sub-agent dashboard {@link DashboardFragment}
 *
 * @see DashboardPresenter
 */
class DashboardPresenterImpl implements DashboardPresenter {
    /**
     * Shared by all loads so one dispose in detach cancels whatever is still running. After that,
     * any Disposable added is disposed at once, so the presenter is not reused after detach.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Nulled by detach, which the null checks in the callbacks rely on.
     */
    private DashboardView view;
    private ApiService apiService;

    DashboardPresenterImpl(DashboardView view,
                           ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadSales(String authorization) {
        // The result reaches the view only through onSuccess or onError, and a request already
        // disposed by detach calls neither.
        apiService.getSubAgentClients(authorization)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SalesResponse>() {
                    @Override
                    public void onSuccess(SalesResponse response) {
                        if (view != null) {
                            view.showSales(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // onRequestStarted is reported when the request subscribes, before any response
                        // arrives. loadStats does not report it.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            // Sales and cards errors call onFailure before showing the connection
                            // message, while a stats error shows only the message.
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loadStats(String authorization) {
        apiService.getSubAgentStats(authorization)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<PartnersStatsResponse>() {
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

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loadCards(String authorization) {
        apiService.getSubAgentCards(authorization)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CardsResponse>() {
                    @Override
                    public void onSuccess(CardsResponse response) {
                        if (view != null) {
                            view.showCards(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Reported on subscribe, before any response, as in loadSales.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onError(Throwable e) {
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
        // Disposing first stops in-flight callbacks, then clearing view and apiService drops the
        // presenter's references to the fragment and the service.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
