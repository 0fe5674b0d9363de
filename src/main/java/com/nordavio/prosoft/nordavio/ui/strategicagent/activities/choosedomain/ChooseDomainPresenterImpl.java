/*
 * Fetches an agent's domains through ApiService and hands the result to ChooseDomainView. The
 * request runs on AppUtils.ioScheduler, and its callbacks are delivered on AppUtils.mainScheduler.
 * Each subscription's Disposable goes into disposables. detach disposes them and nulls both view
 * and service, and the null checks in the callbacks keep a late response from reaching a detached
 * view.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.DomainsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ChooseDomainPresenterImpl implements ChooseDomainPresenter {

    private ChooseDomainView view;
    private ApiService apiService;

    /**
     * Collects every in-flight request so detach can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ChooseDomainPresenterImpl(ChooseDomainView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadDomains(String accessToken, int idAgent) {
        apiService.getAgentDomains(
                accessToken,
                idAgent)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<DomainsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(DomainsResponse response) {
                        if (view != null) {
                            // The whole response is passed on; the view itself checks the success
                            // flag and shows msg on failure.
                            view.showDomains(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error is logged, and the user sees a generic string resource rather
                        // than the throwable's message.
                        e.printStackTrace();
                        if (view != null) {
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
