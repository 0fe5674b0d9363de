package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addsubagent;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Sends invitations through ApiService and reports each stage of the request to the view.
 */
public class AddSubAgentPresenterImpl implements AddSubAgentPresenter {
    /*Computing disposable objects*/
    private CompositeDisposable disposables;
    /*Repository of the api services*/
    private ApiService repository;
    /*View that triggers*/
    private AddSubAgentView view;

    /**
     * Creates the presenter.
     *
     * @param view       A AddSubAgentView object which is the view that triggers.
     * @param repository A ApiService used to send the request.
     */
    public AddSubAgentPresenterImpl(AddSubAgentView view, ApiService repository) {
        disposables = new CompositeDisposable();
        this.view = view;
        this.repository = repository;
    }

    /**
     * @param accessToken A String containing the access token.
     * @param contact     A String containing the User email or phone number.
     * @param domainId    An int containing the domain ID.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void sendInvitation(String accessToken, String contact, int domainId) {
        repository.addSubAgent(accessToken, contact, domainId)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSuccess(SuccessResponse response) {
                        // view is null after refresh, so a reply that arrives late is dropped.
                        if (view != null)
                            view.showInvitationResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when the request is subscribed, before any reply, so the view shows
                        // its pending dialog here.
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            // Every error is reported with the same connection message, and the
                            // pending dialog is closed.
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }
                });
    }

    /**
     * Disposes the subscriptions and clears the references.
     */
    @Override
    public void detach() {
        disposables.dispose();
        // Once view and repository are cleared, this presenter cannot be used to send again.
        view = null;
        repository = null;
    }
}
