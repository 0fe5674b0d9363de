/*
 * Sends the contact to ApiService.verifyServiceProvider as an RxJava Single and reports the
 * outcome to the view. The request runs on AppUtils.ioScheduler and its result is delivered on
 * AppUtils.mainScheduler. Each subscription goes into one CompositeDisposable. Both the success
 * and error paths end by dismissing the wait dialog and re-enabling Next, and detach disposes
 * pending requests and drops the view and repository.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.LoginStepResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;

public class AddServiceProviderPresenterImpl implements AddServiceProviderPresenter {

    private AddServiceProviderView view;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private ApiService repository;

    AddServiceProviderPresenterImpl(AddServiceProviderView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void submit(String accessToken, String contact) {
        repository.verifyServiceProvider(accessToken, contact)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<LoginStepResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Kept in disposables, which refresh clears. On subscribe it disables Next
                        // and shows the wait dialog through onRequestStarted.
                        disposables.add(d);
                        view.disableNextButton();
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(LoginStepResponse loginStepResponse) {
                        // The null check covers a result that arrives after detach has cleared the
                        // view.
                        if (view != null) {
                            // The response is handed over before the dialog is dismissed and Next
                            // is re-enabled, so an unsuccessful verification leaves the button
                            // usable for another try.
                            view.onRegistrationResponse(loginStepResponse);
                            view.onFailure();
                            view.enableNextButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // Every error, whatever its cause, gets the same
                            // could_not_connect_to_server toast.
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                            view.enableNextButton();
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing cancels requests still in flight, so their onSuccess or onError never runs.
        disposables.dispose();
        view = null;
        repository = null;
    }
}
