/*
 * Sends the order to addAgentPurchase on the IO scheduler and reports back on the main scheduler
 * through CheckoutView. On subscription the Disposable is stored and the view told the request
 * started; then onSuccess or onError runs, each only if the view is still attached. detach
 * disposes the pending call and drops both references.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout;

import android.util.Log;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CheckoutPresenterImpl implements CheckoutPresenter {

    private CheckoutView view;
    private ApiService apiService;

    /**
     * Holds the in-flight call so detach can cancel it.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public CheckoutPresenterImpl(CheckoutView view, ApiService service) {
        this.view = view;
        apiService = service;
    }

    @Override
    public void placeOrder(String token, int idAgent, String idType, String number) {
        Log.d("idType: ", idType);
        Log.d("number: ", number);
        apiService.addAgentPurchase(
                token,
                idAgent,
                idType,
                number)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        // After detach, view is null and the response is dropped.
                        if (view != null) view.onOrderResponse(successResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            // Passes a resource id, which showStatus turns into a toast.
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the subscribing thread before the request starts, so the pending
                        // dialog shows before any result can arrive.
                        subscriptions.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void detach() {
        subscriptions.dispose();
        view = null;
        apiService = null;
    }
}
