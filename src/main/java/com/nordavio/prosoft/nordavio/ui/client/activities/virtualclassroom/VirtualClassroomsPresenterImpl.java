/*
 * Fetches classrooms for a category id through getClassroom on the I/O scheduler and delivers the
 * reply on the main scheduler. The view learns of the start in onSubscribe and of the end through
 * onFailure, whether the call succeeds or fails.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.ClassroomsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the user's virtual classrooms. It holds the view and service only until detach() clears
 * them.
 */
public class VirtualClassroomsPresenterImpl implements VirtualClassroomsPresenter {

    /**
     * Collects request Disposables so detach() can cancel any still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private VirtualClassroomsView view;
    private ApiService apiService;

    VirtualClassroomsPresenterImpl(VirtualClassroomsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadClassrooms(String accessToken, int id) {
        apiService.getClassroom(accessToken, id)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<ClassroomsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Called during subscribe, so the loading panel shows before the reply can
                        // arrive.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(ClassroomsResponse response) {
                        if (view != null) {
                            // onFailure ends the loading state even on success; then the reply
                            // goes to the view to interpret.
                            view.onFailure();
                            view.showClassrooms(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed and the view shows the generic connection
                        // message.
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Cancels pending calls; with view null, a callback that still arrives changes nothing.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
