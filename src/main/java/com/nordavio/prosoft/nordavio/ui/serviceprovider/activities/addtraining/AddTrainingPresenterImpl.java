package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining;

import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs training requests through ApiService and reports to the view. After refresh, view and
 * service are null: late results are dropped by the null checks, and a new request throws
 * NullPointerException on service.
 */
public class AddTrainingPresenterImpl implements AddTrainingPresenter {

    private AddTrainingView view;
    private ApiService service;
    /**
     * Collects the object each request passes to onSubscribe(), so refresh reaches all of them through one
     * disposables.dispose() call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AddTrainingPresenterImpl(AddTrainingView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void addTraining(String accessToken, String title, String description, String program, int price, int duration, int category, MultipartBody.Part cover) {
        // Title, description and program go through RequestBody.create with a "text/plain" type; price,
        // duration, category and cover are passed as they are.
        service.addTraining(accessToken, RequestBody.create(MediaType.parse("text/plain"), title),
                RequestBody.create(MediaType.parse("text/plain"), description),
                RequestBody.create(MediaType.parse("text/plain"), program),
                price, duration, category, cover)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // view is null once refresh has run; getMessage() can also be null and
                        // is passed to showMessage unchanged.
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onTrainingAdded(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added first so refresh also reaches this request.
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void updateTraining(String accessToken, int trainingId, int price, int duration, Training training, MultipartBody.Part cover) {
        // Unlike addTraining, nothing is wrapped here: training and cover go to the service
        // unchanged.
        service.updateTraining(accessToken, trainingId, price, duration, training, cover)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onTrainingUpdated(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void deleteTraining(String accessToken, int trainingId) {
        service.deleteTraining(accessToken, trainingId)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onTrainingDeleted(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
        this.service = null;
        this.view = null;
    }
}
