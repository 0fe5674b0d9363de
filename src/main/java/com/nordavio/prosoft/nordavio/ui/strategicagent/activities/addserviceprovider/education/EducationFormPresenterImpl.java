/*
 * Sends the form through ApiService.addServiceProvider on the io scheduler and delivers the single
 * CenterResponse on the main scheduler. At subscription it disables the next button and shows
 * progress. On success it passes the result on; on error it shows a connection message. In both
 * cases it then ends progress and enables the button again. detach disposes the subscriptions and
 * drops the view and api, and each result callback checks the view for null.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.education;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CenterResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class EducationFormPresenterImpl implements EducationFormPresenter {

    /**
     * Holds every subscription made by submitForm, so detach can cancel whichever is still
     * pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private EducationFormView view;
    private ApiService api;

    EducationFormPresenterImpl(EducationFormView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void submitForm(String token, RequestBody parts) {
        api.addServiceProvider(token, parts)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CenterResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The button stays disabled while the request runs, which blocks a second
                        // submit until a result or error arrives.
                        view.disableNextButton();
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(CenterResponse result) {
                        if (view != null) {
                            view.onSubmitResult(result);
                            // Called on success too, because it dismisses the pending dialog.
                            view.onFailure();
                            view.enableNextButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                            view.enableNextButton();
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
        api = null;
    }
}
