/*
 * Fetches a provider's events or courses from ApiService as an RxJava Single. The request runs on
 * the io scheduler and the result is delivered on the main scheduler. On subscription the view is
 * told a request started. A success passes the raw response to the matching view callback, and an
 * error shows the failure state plus a could-not-connect toast. Both loads add their Disposable to
 * one shared CompositeDisposable.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TrainingListPresenterImpl implements TrainingListPresenter {

    /**
     * Shared by loadEvents and loadCourses; each subscription adds its Disposable here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private EventsView view;
    private ApiService repository;

    TrainingListPresenterImpl(EventsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadEvents(String accessToken) {
        // subscribeOn moves the network call to the io scheduler, and observeOn brings onSuccess
        // and onError back to the main scheduler so they can touch views.
        repository.getProviderEvents(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TrainingsResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only the error and success paths check for a null view before calling
                        // it.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(TrainingsResponse trainingsResponse) {
                        if (view != null) {
                            view.onEventsLoaded(trainingsResponse);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        // Runs synchronously inside subscribe on the caller's thread, before the
                        // request is made, so the loading panel appears before any result can
                        // arrive.
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void loadCourses(String accessToken) {
        repository.getProviderCourses(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TrainingsResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            // onFailure sets the panels and showStatus adds the toast, so the user
                            // gets both.
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(TrainingsResponse trainingsResponse) {
                        if (view != null) {
                            view.onCoursesLoaded(trainingsResponse);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        // Runs on the caller's thread as subscribe starts, before the io work
                        // begins.
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void detach() {

    }

}
