/*
 * Runs a phone-based client search through the API service and hands the outcome to a ClientView.
 * The request runs on the I/O scheduler and its callbacks on the main scheduler. Each subscription
 * goes into a shared CompositeDisposable, so detach can cancel pending work and drop the view and
 * service. The result callbacks check the view for null, so a detached presenter makes no further
 * view calls from them.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.client;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.UsersResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ClientPresenterImpl implements ClientSearchPresenter {

    private ClientView view;
    private ApiService service;
    /**
     * Holds every subscription made by searchClients. Once it is disposed in detach, RxJava
     * disposes anything added to it afterwards at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ClientPresenterImpl(ClientView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override public void searchClients(String accessToken, String phone) {
        service.searchSubAgentClients(accessToken, phone)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<UsersResponse>() {
                    // The subscription is registered before the request runs, and the view is
                    // switched to its loading state.
                    @Override public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        view.onRequestStarted();
                    }

                    @Override public void onSuccess(UsersResponse usersResponse) {
                        if (view != null) {
                            view.onFailure();
                            view.showResult(usersResponse);
                        }
                    }

                    // Any error from the request is printed and reported to the view as a
                    // could-not-connect message.
                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    /**
     * After this, service is null, so searchClients cannot be called again on this instance.
     */
    @Override public void detach() {
        disposables.dispose();
        view = null;
        service = null;
    }
}
