/*
 * Sends a checkout request through the API service and reports its progress and outcome to the
 * view. Each submitCheckout call adds its subscription to a shared composite. detach disposes the
 * whole composite and drops the view and service, after which results reach no view.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CheckoutPresenterImpl implements CheckoutPresenter {

  private CompositeDisposable disposables = new CompositeDisposable();
  private CheckoutView view;
  private ApiService apiService;

  public CheckoutPresenterImpl(CheckoutView view, ApiService service) {
      this.view = view;
      apiService = service;
  }

  @Override
  public void submitCheckout(String authorization, int paymentMethodId, String idCard, String cardCount) {
      // Subscribed on AppUtils.ioScheduler and observed on AppUtils.mainScheduler, so the view
      // callbacks run on the latter.
      apiService.requestSubAgent(authorization, paymentMethodId, idCard, cardCount)
              .subscribeOn(AppUtils.ioScheduler)
              .observeOn(AppUtils.mainScheduler)
              .subscribe(new SingleObserver<SuccessResponse>() {
                  @Override
                  public void onError(Throwable e) {
                      e.printStackTrace();
                      // Every error, whatever its cause, shows the same could-not-connect message
                      // and dismisses the pending dialog.
                      if (view != null) {
                          view.showStatus(R.string.could_not_connect_to_server);
                          view.onFailure();
                      }
                  }

                  @Override
                  public void onSuccess(SuccessResponse result) {
                      // A response with success false also arrives here; the view decides how to
                      // treat it.
                      if (view != null) {
                          view.onCheckoutResult(result);
                      }
                  }

                  @Override
                  public void onSubscribe(Disposable d) {
                      // This runs at subscription, before any response, so the view's onRequestStarted
                      // shows the pending state. Keeping d lets refresh cancel the request.
                      disposables.add(d);
                      view.onRequestStarted();
                  }
              });
  }

  @Override
  public void detach() {
      // Disposing cancels any pending request, so neither onSuccess nor onError runs for it.
      disposables.dispose();
      view = null;
      apiService = null;
  }
}
