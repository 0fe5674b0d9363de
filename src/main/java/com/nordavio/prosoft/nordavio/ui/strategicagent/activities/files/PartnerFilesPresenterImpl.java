/*
 * Loads the partner files for the access token held in preferences and forwards the outcome to
 * PartnerFilesView. The request runs on AppUtils.ioScheduler and its results arrive on
 * AppUtils.mainScheduler. Each request's Disposable is added to disposables. detach disposes them
 * and nulls view and service, and the success and error callbacks check view for null so nothing
 * reaches a destroyed activity. Each loadFiles call, including every swipe refresh, starts its own
 * independent request.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.PartnerFilesResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Drives the panels of PartnerFilesView. onRequestStarted marks the start of a request, onFailure then
 * showFiles handle a successful response, and showNoInternet handles an error.
 */
public class PartnerFilesPresenterImpl implements PartnerFilesPresenter {
    /**
     * Shared by all requests this presenter starts; detach disposes every one of them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PartnerFilesView view;
    private ApiService apiService;

    PartnerFilesPresenterImpl(PartnerFilesView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadFiles() {
        // The token is read again on every call, so a changed token is used on the next load.
        apiService.getSpecialBooks(App.getPreferences().getString("access_token"))
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<PartnerFilesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Runs when subscribe is called, before any response arrives, and switches
                        // the screen to the loading panel.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(PartnerFilesResponse response) {
                        if (view != null) {
                            // When success is false only msg is toasted, and the loading panel set
                            // by onRequestStarted stays in place.
                            if (response.success) {
                                view.onFailure();
                                view.showFiles(response.partnerFiles);
                            } else {
                                view.showMessage(response.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The generic connection string is shown first, then the no-internet
                            // panel replaces the loading panel.
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.showNoInternet();
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Cancels any requests still running; with view set to null, the callbacks' checks skip
        // any result that still arrives.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
