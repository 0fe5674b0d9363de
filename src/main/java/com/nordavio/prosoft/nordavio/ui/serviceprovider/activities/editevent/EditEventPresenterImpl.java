/*
 * Sends the event screen's requests through ApiService on AppUtils.ioScheduler and delivers
 * results on AppUtils.mainScheduler to the EditEventView. Every subscription is added to one
 * CompositeDisposable, which detach() disposes before it nulls service and view. deleteEvent,
 * addEvent and updateEventDetails share a callback pattern: onRequestStarted at subscribe, then
 * the matching success callback or showMessage on error, followed by onFailure in both cases.
 * loadCurrencies uses a reduced form of that pattern. Each callback runs only while view is
 * non-null, so results that arrive after detach() are not reported.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent;

import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.CurrenciesResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Runs event requests through ApiService and reports to the view. After refresh, view and
 * service are null: late results are dropped by the null checks, and a new request throws
 * NullPointerException on service.
 */
public class EditEventPresenterImpl implements EditEventPresenter {

    /**
     * Nulled by detach(); the success and error callbacks check it before use.
     */
    private EditEventView view;
    /**
     * Also nulled by detach(), so a request started after that fails on service.
     */
    private ApiService service;
    /**
     * Collects the object each request passes to onSubscribe(), so refresh reaches all of them through one
     * disposables.dispose() call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both references are kept until detach(); nothing here checks them for null on construction.
     */
    public EditEventPresenterImpl(EditEventView view, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void deleteEvent(String accessToken, int eventId) {
        // subscribeOn runs the call on the io scheduler, and observeOn moves every callback below
        // onto the main scheduler, where view methods are called.
        service.deleteEvent(accessToken, eventId)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    // On error, the stack trace is printed and the view gets the throwable's
                    // message and then onFailure.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // view is null once refresh has run; getMessage() can be null and is
                        // passed to showMessage unchanged.
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    // On success, onEventDeleted gets the response, then onFailure is called, the
                    // same final call the error path makes.
                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (view != null) {
                            view.onEventDeleted(successResponse);
                            view.onFailure();
                        }
                    }

                    // The Disposable for this request is added first, so detach() can cancel it
                    // while it is in flight.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added first so refresh also reaches this request.
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void addEvent(String accessToken, RequestBody requestBody) {
        // addEvent and updateEventDetails pass requestBody to the service as it is; no part is
        // built or wrapped here.
        service.addEvent(accessToken, requestBody)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (view != null) {
                            // onEventAdded gets the response, followed by onFailure as in the
                            // other requests.
                            view.onEventAdded(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void updateEventDetails(String accessToken, RequestBody requestBody) {
        // updateEventDetails calls service.updateEvent; the presenter method and the service
        // method have different names.
        service.updateEvent(accessToken, requestBody)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse successResponse) {
                        if (view != null) {
                            // onEventDetailsUpdated gets the response, then onFailure.
                            view.onEventDetailsUpdated(successResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }
                });
    }

    /**
     * After this, the presenter can no longer start requests, because service is null.
     */
    @Override
    public void detach() {
        // dispose() cancels every request added so far; in RxJava, a CompositeDisposable that is
        // already disposed also disposes anything added to it later.
        disposables.dispose();
        this.service = null;
        this.view = null;
    }

    /**
     * Requests service.getCurrencies and hands the CurrenciesResponse to onCurrenciesLoaded. Unlike the
     * other requests here, neither onRequestStarted nor onFailure is called, so on error the view gets
     * only showMessage.
     */
    @Override
    public void loadCurrencies(String accessToken) {
        // getCurrencies returns a CurrenciesResponse rather than a SuccessResponse, hence the
        // separate observer type.
        service.getCurrencies(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<CurrenciesResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CurrenciesResponse currenciesResponse) {
                        if (view != null) {
                            view.onCurrenciesLoaded(currenciesResponse);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only registered for detach(); onRequestStarted is not called, so the
                        // view shows no request start for this load.
                        disposables.add(d);
                    }
                });
    }
}
