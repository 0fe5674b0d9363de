/*
 * Fetches and deletes instructors through ApiService on behalf of an InstructorView. Each request
 * subscribes on AppUtils.ioScheduler and delivers its result on AppUtils.mainScheduler, so the
 * view callbacks run on the main thread. Every subscription is added to one shared
 * CompositeDisposable, which lets detach cancel all pending requests at once. detach also nulls
 * the view, and the success and error callbacks check for null before touching it. Both requests
 * report any error to the view as the could_not_connect_to_server string.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.InstructorsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InstructorPresenterImpl implements InstructorPresenter {
    private InstructorView view;
    private ApiService apiService;

    /**
     * Shared by both requests. Once detach disposes it, any disposable added later is disposed
     * right away instead of being kept.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public InstructorPresenterImpl(InstructorView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void deleteInstructor(String accessToken, int id) {

        apiService.deleteInstructor(accessToken,id)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        if (view != null) {
                            // onFailure runs on success as well as on error, so the view's
                            // end-of-request handling happens on both paths before the deletion
                            // result is passed on.
                            view.onFailure();
                            view.onInstructorDeleted(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadInstructors(String accessToken) {
        apiService.getInstructors(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<InstructorsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(InstructorsResponse response) {
                        if (view != null) {
                            view.showInstructors(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // RxJava calls onSubscribe synchronously inside subscribe, before the
                        // request goes out, so the view hears of the start before any result.
                        // onError pairs it with onFailure, while onSuccess only hands over the
                        // response.
                        view.onRequestStarted();
                    }
                });

    }


    @Override
    public void detach() {
        // Cancels every request still in flight so its observer is not called; the view != null
        // checks cover any callback that still arrives after this.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
