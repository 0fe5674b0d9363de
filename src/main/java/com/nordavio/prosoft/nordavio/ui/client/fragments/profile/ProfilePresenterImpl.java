/*
 * Runs the privileges and logout requests on the io scheduler and hands their results to the
 * ProfileView on the main scheduler. Each request's Disposable goes into one shared
 * CompositeDisposable. detach disposes it and drops the view and the service, and each result
 * callback checks the view, so no result reaches a detached view.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.profile;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.PrivilegesResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the privileges card and logs out. onRequestStarted is called when a request starts (the fragment
 * shows its progress dialog) and onFailure when it ends, whatever the outcome (it dismisses it).
 */
public class ProfilePresenterImpl implements ProfilePresenter {

    /**
     * Once disposed it stays disposed: RxJava disposes any Disposable added to it later straight
     * away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProfileView view;
    private ApiService apiService;

    public ProfilePresenterImpl(ProfileView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadPrivileges(String accessToken) {
        apiService.getPrivileges(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<PrivilegesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered first, so that detach can cancel even a request still in
                        // flight.
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(PrivilegesResponse response) {
                        // Guards against detach having nulled the view before this main-thread
                        // callback ran.
                        if (view != null) {
                            view.onPrivilegesLoaded(response);
                            // Here the result is shown before the progress is dismissed; logout
                            // below dismisses first.
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFailure();
                            // Any error of the request maps to the same fixed could-not-connect
                            // status; the throwable's details are not shown.
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void logout(String accessToken) {
        apiService.logout(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null) {
                            // Progress is closed before the view handles the logout answer.
                            view.onFailure();
                            view.onLogoutResponse(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Cancels any request still running; nulling view and apiService drops the references to
        // the view and the service.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
