package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining;

import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

import j.a0;
import j.b0;
import j.f0;

/**
 * Runs training requests through ApiService and reports to the view. After onDestroy, view and
 * service are null: late results are dropped by the null checks, and a new request throws
 * NullPointerException on service.
 */
public class AddTrainingPresenterImpl implements AddTrainingPresenter {

    private AddTrainingView view;
    private ApiService service;
    /**
     * Collects the object each request passes to d(), so onDestroy reaches all of them through one
     * disposables.d() call.
     */
    private final a disposables = new a();

    public AddTrainingPresenterImpl(AddTrainingView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void addTraining(String accessToken, String title, String description, String program, int price, int duration, int category, b0.c_2 cover) {
        // Title, description and program go through f0.d with a "text/plain" type; price,
        // duration, category and cover are passed as they are.
        service.addTraining(accessToken, f0.d(a0.g("text/plain"), title),
                f0.d(a0.g("text/plain"), description),
                f0.d(a0.g("text/plain"), program),
                price, duration, category, cover)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void a(Throwable throwable) {
                        throwable.printStackTrace();
                        // view is null once onDestroy has run; getMessage() can also be null and
                        // is passed to showMessage unchanged.
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void c(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onTrainingAdded(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        // Added first so onDestroy also reaches this request.
                        disposables.c(d);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void updateTraining(String accessToken, int training, int price, int duration, Training training_img_id, b0.c_2 cover) {
        // Unlike addTraining, nothing is wrapped here: training_img_id and cover go to the service
        // unchanged.
        service.updateTraining(accessToken, training, price, duration, training_img_id, cover)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void a(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void c(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onTrainingUpdated(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void deleteTraining(String accessToken, int training) {
        service.deleteTraining(accessToken, training)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void a(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void c(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onTrainingDeleted(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.d();
        this.service = null;
        this.view = null;
    }
}
