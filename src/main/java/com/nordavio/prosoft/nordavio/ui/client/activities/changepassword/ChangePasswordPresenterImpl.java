package com.nordavio.prosoft.nordavio.ui.client.activities.changepassword;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ChangePasswordView view;
    private ApiService apiService;

    public ChangePasswordPresenterImpl(ChangePasswordView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void changePassword(String token, String currentPassword, String newPassword, String confirmPassword) {
        apiService.changePassword(token, currentPassword, newPassword, confirmPassword)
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
                            view.onFailure();
                            view.onPasswordChanged(response);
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
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
