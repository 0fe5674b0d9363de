package com.nordavio.prosoft.nordavio.ui.client.activities.editprofile;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;

public class EditProfilePresenterImpl implements EditProfilePresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private EditProfileView view;
    private ApiService apiService;

    public EditProfilePresenterImpl(EditProfileView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void updatePersonalInfo(String token, String firstName, String lastName, int gender, String birthDate, String country) {
        send(INFO, apiService.updatePersonalInfo(token, firstName, lastName, gender, birthDate, country));
    }

    @Override
    public void updateAvatar(String token, MultipartBody.Part avatar) {
        send(AVATAR, apiService.updateAvatar(token, avatar));
    }

    @Override
    public void updatePhone(String token, String dialCode, String phone) {
        send(PHONE, apiService.updatePhone(token, dialCode, phone));
    }

    @Override
    public void updateMail(String token, String email) {
        send(MAIL, apiService.updateMail(token, email));
    }

    @Override
    public void patchEmail(String token, String email, String code) {
        send(MAIL_CODE, apiService.patchEmail(token, email, code));
    }

    private void send(int request, Single<SuccessResponse> call) {
        call.subscribeOn(AppUtils.ioScheduler)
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
                            view.onProfileUpdated(request, response);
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
