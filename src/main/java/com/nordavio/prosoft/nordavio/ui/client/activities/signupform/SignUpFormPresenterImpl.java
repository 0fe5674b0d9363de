/*
 * Runs each sign-up API call on the I/O scheduler and delivers the result to the view on the main
 * thread. Every subscription is added to one CompositeDisposable, so detach cancels them all at
 * once. Each network error becomes the same "could not connect" status, and each success is
 * forwarded to the matching SignUpFormView callback unless the view has been detached.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.signupform;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.LoginStepResponse;
import com.nordavio.prosoft.nordavio.model.SignUpRequest;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.TokenResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Each method subscribes once to a Single, giving exactly one success or error callback per
 * request.
 */
class SignUpFormPresenterImpl implements SignUpFormPresenter {
    private SignUpFormView view;
    private ApiService api;

    /**
     * Holds every in-flight request. Once disposed, RxJava disposes any later subscription added
     * to it straight away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    SignUpFormPresenterImpl(SignUpFormView view, ApiService api) {
        this.view = view;
        this.api = api;
    }
    @Override
    public void signUp(SignUpRequest signUpRequest) {
        // Submits the completed form; the result goes to onSignUpResponse.
        api.submitSignupForm(signUpRequest)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The null check skips callbacks that arrive after detach cleared the
                        // view.
                        if (view != null)
                            view.showStatus(R.string.could_not_connect_to_server);
                    }
                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null)
                            view.onSignUpResponse(response);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
    @Override
    public void sendCode(String contactType ,String contact) {
        // The API only takes the contact; contactType is captured by the observer and returned
        // with the response, so the view knows which flow to continue.
        api.lookupSignupAccount(contact)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<LoginStepResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showStatus(R.string.could_not_connect_to_server);
                    }
                    @Override
                    public void onSuccess(LoginStepResponse response) {
                        // The type tag decides whether the view starts Firebase phone verification
                        // or shows the email code screen.
                        if (view != null)
                            view.onSendCodeResponse(response,contactType);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
    @Override
    public void verifyEmailCode(String code, String email, String token) {
        // Sends the typed code together with the server-returned email and the token; the result
        // goes to onEmailVerified.
        api.verifySignupMail(code,email,token)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TokenResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showStatus(R.string.could_not_connect_to_server);
                    }
                    @Override
                    public void onSuccess(TokenResponse response) {
                        if (view != null)
                            view.onEmailVerified(response);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
    @Override
    public void verifyPhoneCode(String countryCode, String phoneNumber, String token) {
        // Called only after Firebase sign-in succeeds; the backend trusts that check and returns a
        // token to onPhoneVerified.
        api.verifySignupPhone(countryCode,phoneNumber,token)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TokenResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    @Override
                    public void onSuccess(TokenResponse response) {
                        if (view != null)
                            view.onPhoneVerified(response);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }
    @Override
    public void detach() {
        // Cancels pending requests before clearing the view, so no late result is delivered.
        disposables.dispose();
        view = null;
        api = null;
    }
}
