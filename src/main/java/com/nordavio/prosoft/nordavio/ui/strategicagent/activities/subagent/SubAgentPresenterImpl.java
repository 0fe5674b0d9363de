/*
 * Runs each sub-agent request as an RxJava Single on AppUtils.ioScheduler and delivers its outcome
 * to the SubAgentView on AppUtils.mainScheduler. Every subscription goes into one
 * CompositeDisposable, so detach can cancel all pending requests at once before it nulls view and
 * api. The result callbacks check view for null, so results that land after detach are dropped.
 * Requests must be sent before detach, because api is null afterwards.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.SubAgentsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sends sub-agent requests and reports results to the view until refresh drops the view.
 */
public class SubAgentPresenterImpl implements SubAgentPresenter {

    private SubAgentView view;
    private ApiService api;
    /**
     * Holds the subscriptions of both request kinds. Once a CompositeDisposable is disposed, it
     * also disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public SubAgentPresenterImpl(SubAgentView view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadSubAgents(String accessToken, boolean recent) {
        // recent is passed to the API unchanged. The Single emits one response or one error, never
        // both.
        api.getSubAgents(accessToken, recent).subscribeOn(AppUtils.ioScheduler).observeOn(AppUtils.mainScheduler).subscribe(new SingleObserver<SubAgentsResponse>() {

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // view becomes null after refresh, and callbacks arriving later are then skipped.
                if (view != null) {
                    view.showError(R.string.could_not_connect_to_server);
                }
            }

            @Override
            public void onSuccess(SubAgentsResponse response) {
                if (view != null) {
                    view.onSubAgentsLoaded(response);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering here, before any result arrives, lets detach cancel a request that
                // is still in flight.
                disposables.add(disposable);
            }
        });
    }

    @Override
    public void deleteSubAgent(String accessToken, int subAgentId) {
        api.deleteSubAgent(accessToken, subAgentId).subscribeOn(AppUtils.ioScheduler).observeOn(AppUtils.mainScheduler).subscribe(new SingleObserver<SuccessResponse>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (view != null) {
                    view.showError(R.string.could_not_connect_to_server);
                    // After the error message, the view is told the delete failed, so it can undo
                    // its started state.
                    view.onDeleteFailed();
                }
            }

            @Override
            public void onSuccess(SuccessResponse response) {
                if (view != null) {
                    view.onSubAgentDeleted(response);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                // This runs on the calling thread as the subscription starts, so onDeleteStarted
                // always reaches the view before onSubAgentDeleted or onDeleteFailed. view is not
                // null-checked here.
                view.onDeleteStarted();
            }
        });
    }

    @Override
    public void detach() {
        // After this, view and api are null. Late callbacks are ignored, and this presenter cannot
        // send further requests.
        disposables.dispose();
        view = null;
        api = null;
    }
}
