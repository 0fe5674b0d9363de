/*
 * Runs the sign-in request and the messaging-token upload on the I/O scheduler and delivers their
 * answers on the main scheduler. login keeps its subscription in a shared CompositeDisposable.
 * detach() disposes that container before dropping the view, so a sign-in answer still pending at
 * that point never reaches the view. The token upload is kept outside the container and reports
 * only to the log.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.login;

import android.util.Log;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.LoginRequest;
import com.nordavio.prosoft.nordavio.model.LoginResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * detach() nulls both view and repository, so an instance cannot be used afterwards.
 */
class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    private ApiService repository;
    /**
     * Holds only the login subscription. Once it has been disposed in detach(), it also disposes
     * at once anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    LoginPresenterImpl(LoginView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void login(LoginRequest loginRequest) {
        repository.loginWithAuth(loginRequest)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // onSubscribe runs on the calling thread before the request is scheduled,
                        // so the view hears of the request at once.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(LoginResponse response) {
                        // Skips the view once detach() has cleared it.
                        if (view != null) {
                            // onFailure() is the view's end-of-request call, made before the
                            // answer on success as well as on error. Whether the login actually
                            // succeeded is left to onLoginResponse.
                            view.onFailure();
                            view.onLoginResponse(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFailure();
                            // Every transport or parsing failure is shown as the same generic
                            // connection message; the Throwable itself is dropped.
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void sendFirebaseToken(String accessToken, String firebaseToken) {
        // The answer changes nothing on screen; a failure is only logged. The request is not
        // disposed with the screen, which closes as soon as the user is signed in.
        repository.updateFirebaseToken(accessToken, 0, firebaseToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("login", "firebase token not sent", e);
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing before the fields are nulled stops the pending sign-in, so none of its
        // callbacks run against the cleared view.
        disposables.dispose();
        view = null;
        repository = null;
    }
}
