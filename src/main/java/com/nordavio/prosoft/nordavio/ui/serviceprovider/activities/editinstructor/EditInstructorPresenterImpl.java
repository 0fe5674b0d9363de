/*
 * Runs the load, add and update calls of ApiService on the IO scheduler and hands each result to
 * the view on the main scheduler. Every request follows one order: onSubscribe stores the
 * Disposable and calls onRequestStarted, success passes the response on, and error shows a
 * connection message. Both outcomes then call onFailure to close the pending dialog. detach
 * disposes all stored requests and clears the view and the service.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editinstructor;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.Instructor;
import com.nordavio.prosoft.nordavio.model.InstructorResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

public class EditInstructorPresenterImpl implements EditInstructorPresenter {

    private ApiService apiService;
    private EditInstructorView view;
    /**
     * Collects each request's Disposable so detach can cancel all of them at once; once disposed,
     * it disposes anything added later right away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EditInstructorPresenterImpl(EditInstructorView view, ApiService service) {
        this.view = view;
        this.apiService = service;
    }

    @Override
    public void loadInstructor(String accessToken, int instructorId) {
        apiService.getInstructorInfo(accessToken, instructorId)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<InstructorResponse>() {
                    @Override
                    public void onSuccess(InstructorResponse response) {
                        // view is null after detach, and this check keeps a late response from
                        // reaching the gone activity.
                        if (view != null) {
                            view.showInstructor(response);
                            // Called after success too, as the step that closes the pending
                            // dialog.
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // onSubscribe runs on the thread that called subscribe, here the
                        // activity's main thread, so the view can be touched.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's details are only printed; the view gets the fixed
                        // could_not_connect_to_server text whatever the cause.
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void updateInstructor(String accessToken, MultipartBody.Part avatar, MultipartBody.Part certificate, Instructor instructor) {
        send(apiService.updateInstructorInfo(accessToken, avatar, certificate, instructor));
    }

    @Override
    public void addInstructor(String accessToken, MultipartBody.Part avatar, MultipartBody.Part certificate, Instructor instructor) {
        send(apiService.addInstructor(accessToken, avatar, certificate, instructor));
    }

    /**
     * Sends the add or the update request; either answers through showUpdateResult.
     */
    private void send(Single<SuccessResponse> request) {
        // Add and update share this pipeline, so both report through showUpdateResult and both
        // close with onFailure.
        request
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null) {
                            view.showUpdateResult(response);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing first stops any further callback; nulling view and apiService then releases
        // the activity and the service.
        disposables.dispose();
        apiService = null;
        view = null;
    }
}
