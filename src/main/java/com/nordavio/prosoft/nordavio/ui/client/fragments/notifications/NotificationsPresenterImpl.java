package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import android.util.Log;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.NotificationResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

/**
 * Runs each request on AppUtils.ioScheduler and delivers callbacks on AppUtils.mainScheduler.
 */
public class NotificationsPresenterImpl implements NotificationsPresenter {

    private NotificationsView view;
    private ApiService notificationsApi;
    private a compositeDisposable = new a();


    public NotificationsPresenterImpl(NotificationsView profileView,
                                      ApiService notificationsApi) {
        this.view = profileView;
        this.notificationsApi = notificationsApi;
    }

    @Override
    public void loadNotifications(String token,
                                  int notification_id,
                             boolean is_accept) {


        notificationsApi.acceptBooking(App.getComponent().getString("access_token"),
                notification_id, is_accept)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                       @Override
                       public void a(Throwable e) {
                           e.printStackTrace();
                           // The view is reached only while it is still set, since refresh() sets
                           // it to null.
                           if (view != null) {
                               Log.e("Sam-Porter","Notification " +e.getMessage());
                               view.showStatus(R.string.could_not_connect_to_server);
                           }
                       }

                       @Override
                       public void c(SuccessResponse notificationResponse) {

                               view.showNotifications(notificationResponse);

                       }

                       @Override
                       public void d(b d) {
                           // Kept in compositeDisposable, which refresh() clears before dropping
                           // the view.
                           compositeDisposable.c(d);
                       }
                   }
                );
    }



    /**
     * Ends this presenter's use. Afterwards view and notificationsApi are null, so neither load
     * method may be called again.
     */
    @Override
    public void refresh() {
        compositeDisposable.d();
        view = null;
        notificationsApi = null;
    }

    @Override
    public void loadDetails(String token, int user_id, String type, int page) {

        notificationsApi.getNotifications(token, user_id, page)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<NotificationResponse>() {
                       @Override
                       public void a(Throwable e) {
                           if (view != null) {

                                // onFailure always runs before the status message.
                                view.onFailure();
                               view.showStatus(R.string.could_not_connect_to_server);
                           }
                       }

                       @Override
                       public void c(NotificationResponse details) {
                           if (view != null) {

                                   view.showDetails(details);

                           }
                       }

                       @Override
                       public void d(b d) {
                           // Kept so refresh() can clear it along with the other requests.
                           compositeDisposable.c(d);
                           // onSuccess is reported when the request is subscribed, before any
                           // response arrives, so onFailure can still follow.
                           view.onSuccess();
                       }
                   }
                );
    }
}
