/*
 * Both loads go through one generic helper. It runs the request with subscribeOn
 * AppUtils.ioScheduler and observeOn AppUtils.mainScheduler, and adds its subscription to the
 * shared composite. It drives the view with onRequestStarted on subscription, then onFailure
 * before either the caller's show consumer or the could-not-connect status. detach() disposes the
 * composite and nulls the view, and the observer's null checks rely on that.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.trainings;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads a page of all trainings (from an item offset), or one training by id. It holds the view and
 * service only until detach() clears them.
 */
public class TrainingsPresenterImpl implements TrainingsPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private TrainingsView view;
    private ApiService apiService;

    TrainingsPresenterImpl(TrainingsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadTrainings(int offset) {
        // The lambda reads the view field only when invoked, which is after onSuccess has checked
        // it for null.
        load(apiService.getAllTrainings(offset), response -> view.showTrainings(response));
    }

    @Override
    public void loadTraining(int id) {
        // A single training is fetched with getEvent, whatever its type.
        load(apiService.getEvent(id), response -> view.showTraining(response));
    }

    private <T> void load(Single<T> request, Consumer<T> show) {
        request.subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(T response) {
                        if (view != null) {
                            view.onFailure();
                            try {
                                // show is the per-request consumer, so the helper never needs to
                                // know which view callback applies.
                                show.accept(response);
                            } catch (Exception e) {
                                // Consumer.accept declares Exception, and onSuccess cannot throw
                                // checked exceptions, so a failure inside show is rethrown wrapped
                                // in a RuntimeException.
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Every error, whatever its kind, gives the same could-not-connect status.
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
