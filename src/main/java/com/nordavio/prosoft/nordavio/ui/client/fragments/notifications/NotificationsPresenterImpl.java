/*
 * Runs the notifications screen's two network requests and passes their results to a
 * NotificationsView. Each request is subscribed on AppUtils.ioScheduler and observed on
 * AppUtils.mainScheduler, so the view callbacks run on the main thread. Every subscription is
 * added to one CompositeDisposable. detach() disposes that set and drops both the view and the
 * ApiService, so loadNotifications and answerBooking must be called before detach().
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import android.util.Log;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.NotificationResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class NotificationsPresenterImpl implements NotificationsPresenter {

    /**
     * Set by the constructor and nulled by detach(); the error callbacks and the load success
     * callback test it before use.
     */
    private NotificationsView view;
    private ApiService notificationsApi;
    /**
     * Holds the subscription of every request started here, so detach() can cancel them all in one
     * call; RxJava disposes anything added after that immediately.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public NotificationsPresenterImpl(NotificationsView view,
                                      ApiService notificationsApi) {
        this.view = view;
        this.notificationsApi = notificationsApi;
    }

    /**
     * Sends the accept or decline flag for bookingId, using the value stored under access_token in
     * App's preferences. Success goes to onBookingAnswered; failure is logged and reported with
     * the could_not_connect_to_server message.
     */
    @Override
    public void answerBooking(String token,
                                  int bookingId,
                             boolean accept) {


        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // response back to it so the view can be updated.
        notificationsApi.acceptBooking(App.getPreferences().getString("access_token"),
                bookingId, accept)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                       @Override
                       public void onError(Throwable e) {
                           e.printStackTrace();
                           // The view is reached only while it is still set, since detach() sets
                           // it to null.
                           if (view != null) {
                               Log.e("Sam-Porter","Notification " +e.getMessage());
                               view.showStatus(R.string.could_not_connect_to_server);
                           }
                       }

                       @Override
                       public void onSuccess(SuccessResponse notificationResponse) {

                               view.onBookingAnswered(notificationResponse);

                       }

                       @Override
                       public void onSubscribe(Disposable d) {
                           // Kept in compositeDisposable, which detach() clears before dropping
                           // the view.
                           compositeDisposable.add(d);
                       }
                   }
                );
    }



    /**
     * Disposing first cancels any pending request, so its callbacks are not delivered. Only then
     * are the view and ApiService references dropped.
     */
    @Override
    public void detach() {
        compositeDisposable.dispose();
        view = null;
        notificationsApi = null;
    }

    /**
     * Fetches page page for user_id with the given token. The view receives onRequestStarted at
     * subscribe time, then either showNotifications or onFailure followed by showStatus.
     */
    @Override
    public void loadNotifications(String token, int user_id, String type, int page) {

        notificationsApi.getNotifications(token, user_id, page)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<NotificationResponse>() {
                       @Override
                       public void onError(Throwable e) {
                           if (view != null) {

                                view.onFailure();
                               view.showStatus(R.string.could_not_connect_to_server);
                           }
                       }

                       @Override
                       public void onSuccess(NotificationResponse details) {
                           if (view != null) {

                                   view.showNotifications(details);

                           }
                       }

                       @Override
                       public void onSubscribe(Disposable d) {
                           // Kept so detach() can clear it along with the other requests.
                           compositeDisposable.add(d);
                           // onRequestStarted is reported when the request is subscribed, before any
                           // response arrives, so onFailure can still follow.
                           view.onRequestStarted();
                       }
                   }
                );
    }
}
