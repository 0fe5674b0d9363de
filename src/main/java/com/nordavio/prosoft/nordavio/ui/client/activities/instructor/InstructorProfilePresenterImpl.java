/*
 * Fetches an instructor from the API service on the io scheduler and reports the result to the
 * view on the main scheduler. Each request's disposable goes into one shared container. detach
 * disposes that container and nulls both the view and the service, so callbacks after detach are
 * dropped and loadInstructor must not be called again.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.instructor;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.InstructorResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InstructorProfilePresenterImpl implements InstructorProfilePresenter {

    private ApiService repository;
    private InstructorProfileView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public InstructorProfilePresenterImpl(InstructorProfileView view,
            ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadInstructor(int id) {
        // The call runs off the main thread, while onSuccess and onError are delivered on the main
        // thread, where view methods can touch widgets.
        repository.getInstructor(id)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<InstructorResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // view is null after detach(), so late errors are dropped.
                        if (view != null){
                            view.onFailure();
                            // The toast shows a fixed connection message, whatever the error was.
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(InstructorResponse response) {
                        // A late success after detach() is dropped the same way.
                        if (view != null)
                        view.showInstructor(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when subscribe is called, before any result arrives, so the view is
                        // still set here if detach has not run. Once the container is disposed,
                        // any disposable added later is disposed at once.
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }


    @Override
    public void detach() {
        disposables.dispose();
        this.view = null;
        this.repository = null;
    }
}
