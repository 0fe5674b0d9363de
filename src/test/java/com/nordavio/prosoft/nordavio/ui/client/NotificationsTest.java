/*
 * Drives the client's notification screens and the push-message service under Robolectric. Each
 * test resets the backend, installs a logged-in account through login, builds a screen or the
 * messaging service, and then checks both the views and the backend's store. login must run before
 * any activity or the service is built, because the preferences are set on App there. list lays a
 * RecyclerView out in a tall window so every row has a child view that can be clicked. click,
 * launch, started, text, waitFor and page are shared helpers from AccountScreensTest.
 */
package com.nordavio.prosoft.nordavio.ui.client;

import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.click;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.launch;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.started;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.text;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.service.notifications.AppFirebaseMessagingService;
import com.nordavio.prosoft.nordavio.ui.client.activities.NotificationSettingsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.NotificationsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.SplashActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.main.MainActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary.MyLibraryActivity;
import com.nordavio.prosoft.nordavio.ui.client.fragments.notifications.NotificationsFragment;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking.OfferBookingDetailsActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notifications page of the client home, the full list of one account type, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Reset in setUp, so every test starts from the same seeded rows and an empty request history.
     */
    Backend backend;
    Application app;

    @Before
    public void setUp() {
        // reset() runs before each test so changes from an earlier test cannot reach the next one,
        // such as rows marked opened, accepted bookings or stored tokens.
        backend = Backend.start().reset();
        app = RuntimeEnvironment.getApplication();
        // Robolectric does not start content providers by itself, so Picasso's provider is
        // registered here for the screens that load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Clears all stored keys first, so a role flag or token from another test never survives into
     * this one. flag, when not null, is stored as 1; for example "provider" with id 3 is the
     * provider account. The result is also installed on App.
     */
    UserPreferences login(String token, int id, String flag) {
        UserPreferences prefs = new UserPreferences(app);
        prefs.clear();
        prefs.putString("access_token", token).putBoolean("loginstatus", true).putInt("id", id);
        if (flag != null) prefs.putInt(flag, 1);
        ((App) app).setPreferences(prefs);
        return prefs;
    }

    /** The list once its rows arrived, laid out in a tall window so that every row is bound. */
    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Rows arrive from the backend asynchronously, so this waits for an adapter with at least
        // one item; an empty response never meets the condition.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View window = root.getRootView();
        // Measuring the root exactly at 1080 by 4000 gives the list room to bind a child view for
        // every item, so getChildAt(i) reaches any row.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 4000);
        // Child count equal to item count proves that no row was left unbound below the window.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        return list;
    }

    @Test
    public void notificationsPageShowsTheClientGroupAndMarksARowRead() {
        // Client account 1 with no role flag, so only the client group should appear.
        login("tok-client", 1, null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = AccountScreensTest.page(home, NotificationsFragment.class).getView();
        RecyclerView client = list(page, R.id.recyclerViewClient);
        // Two client rows and one of them unread, which the badge shows as "1"; the provider
        // section is hidden for a client.
        assertEquals(2, client.getAdapter().getItemCount());
        assertEquals("1", text(page, R.id.textViewClientNotificationsCount));
        assertEquals(View.GONE, page.findViewById(R.id.relativeLayoutServiceProvider).getVisibility());

        client.getChildAt(1).performClick(); // newest first: the unread booking notification is the last
        // Opening the unread row marks notification 1 opened in the store, and with no unread rows
        // left the count container is hidden.
        waitFor(() -> page.findViewById(R.id.linearLayoutClientNotificationsCount).getVisibility() == View.GONE);
        assertEquals(1, backend.store().get("notifications", 1).get("opened").getAsInt());

        // Tapping the group header collapses its details, and "all" opens NotificationsActivity
        // with account_type client.
        click(page.findViewById(R.id.linearLayoutClient));
        assertEquals(View.GONE, page.findViewById(R.id.linearLayoutClientDetails).getVisibility());
        click(page.findViewById(R.id.textViewAllClient));
        assertEquals("client", started(home, NotificationsActivity.class).getStringExtra("account_type"));
    }

    @Test
    public void providerAcceptsABookingFromAllItsNotifications() {
        // Account 3 with the provider flag set; the full list is opened directly with account_type
        // service_provider.
        login("tok-provider", 3, "provider");
        Intent intent = new Intent(app, NotificationsActivity.class).putExtra("account_type", "service_provider");
        NotificationsActivity all = launch(NotificationsActivity.class, intent);
        RecyclerView rows = list(all.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        // A tap on the first row opens the booking details for booking 3; Accept on the same row
        // then drops the list from 2 rows to 1 and sets that booking's status to 1.
        rows.getChildAt(0).performClick();
        assertEquals(3, started(all, OfferBookingDetailsActivity.class).getIntExtra("id_booking", 0));
        click(rows.getChildAt(0).findViewById(R.id.textViewAccept));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, backend.store().get("bookings", 3).get("status").getAsInt());
    }

    /**
     * Builds a push whose data holds title, body and type, plus gcm.n keys whose title is the type
     * string. The test below expects the shown title to be the data title "Your plan" and not the
     * type.
     */
    static RemoteMessage message(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Your plan");
        bundle.putString("body", "A new step is ready");
        bundle.putString("type", type);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", type);
        return new RemoteMessage(bundle);
    }

    @Test
    public void aDataPushAfterTheStartOpensItsScreenWhenTapped() {
        login("tok-client", 1, null);
        // With showWelcome false the splash skips onboarding; the wait consumes the start of the
        // logged-in home, so the later wait sees only the start caused by the tapped push.
        app.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).edit().putBoolean("showWelcome", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> shadowOf(app).getNextStartedActivity() != null);

        // The two data-only pushes share one bundle: first type books with no title, then type
        // news with a title added. Exactly one of the two notifications therefore has no content
        // title.
        Bundle data = new Bundle();
        data.putString("type", "books");
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        data.putString("type", "news");
        data.putString("title", "News");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).size());
        // The untitled notification is the books one. Its tap intent must be immutable and is
        // replayed into SplashActivity, which has to route type books to MyLibraryActivity.
        PendingIntent tap = shadowOf(manager).getAllNotifications().stream()
                .filter(shown -> shadowOf(shown).getContentTitle() == null).findFirst().get().contentIntent;
        assertTrue(shadowOf(tap).isImmutable());
        Robolectric.buildActivity(SplashActivity.class, shadowOf(tap).getSavedIntent()).setup();
        // A one-slot array lets the lambda keep the intent it polled, because a lambda may capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MyLibraryActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void pushTokenIsSentAndAMessageOpensTheSplashUnlessSwitchedOffOrLoggedOut() {
        login("tok-client", 1, null);
        AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();
        // The new token goes to the backend for user 1 and is also kept locally under gcm_token.
        // The store is waited on because the request completes asynchronously.
        service.onNewToken("fcm-42");
        waitFor(() -> backend.store().get("users", 1).has("firebase_token"));
        assertEquals("fcm-42", backend.store().get("users", 1).get("firebase_token").getAsString());
        assertEquals("fcm-42", new UserPreferences(app).getString("gcm_token"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications on and a logged-in user, one push posts one notification whose tap
        // opens SplashActivity carrying the push type as an extra.
        service.onMessageReceived(message("plans"));
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your plan", shadowOf(shown).getContentTitle().toString());
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("plans", opened.getStringExtra("type"));

        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        ((Switch) settings.findViewById(R.id.switchEnableNotifications)).performClick();
        assertTrue(!((Switch) settings.findViewById(R.id.switchDailyCards)).isChecked());
        service.onMessageReceived(message("plans"));
        assertEquals(1, shadowOf(manager).size());

        ((Switch) settings.findViewById(R.id.switchEnableNotifications)).performClick();
        // The switch was clicked back on above, so only the logged-out state explains why the
        // books push adds no notification.
        new UserPreferences(app).putBoolean("loginstatus", false);
        service.onMessageReceived(message("books"));
        assertEquals(1, shadowOf(manager).size());
    }
}
