/*
 * Drives the app's start-up flow under Robolectric as a single test and prints a line per screen.
 * It starts the Backend, then launches SplashActivity either directly or through a VIEW intent
 * built from start.link. From there it follows each activity the current screen starts, clicking
 * through onboarding and, on a logged-out client home, the login screen, using credentials from
 * system properties. open builds an activity and logs its extras and tab titles. next polls for
 * the next started intent while idling the main looper.
 */
package com.nordavio.prosoft.nordavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.ui.client.activities.OnBoardingActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.SplashActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.main.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start of the app (README, "Start"): runs SplashActivity under Robolectric, the app's host here, with the
 * backend stand-in started and the ApiClient setting pointed at it, and prints each screen it reaches: splash,
 * onboarding (first run: skipped), the client home, its login button, the login with a seed user, that user's
 * home. Options (-D on the mvn command line): start.link = the query of a shared link (e.g. "type=news&amp;id=2"),
 * start.user / start.password = who logs in (default client@nordavio.test / secret1).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Set in start before open or next runs, since both read it.
     */
    private Application app;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.out.println("[start] backend stand-in at " + backend.url());
        Robolectric.setupContentProvider(PicassoProvider.class); // the host's part: Android starts it
        app = RuntimeEnvironment.getApplication();

        String link = System.getProperty("start.link");
        Intent launch = link == null ? new Intent(app, SplashActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.nordavio.example/open?" + link));
        Activity screen = open(SplashActivity.class, launch);
        // SplashActivity starts its next screen itself, so next waits for that intent rather than
        // assuming a target.
        screen = next();
        if (screen instanceof OnBoardingActivity) {
            System.out.println("[start]   skip");
            screen.findViewById(R.id.skip).performClick();
            screen = next();
        }
        // Stops when the flow did not reach MainActivity, including when next returned null, or
        // when the stored login status is already true.
        if (!(screen instanceof MainActivity) || App.getPreferences().getBoolean("loginstatus")) return;

        System.out.println("[start]   login (booking tab)");
        screen.findViewById(R.id.buttonLoginNow).performClick();
        screen = next();
        String user = System.getProperty("start.user", "client@nordavio.test");
        ((EditText) screen.findViewById(R.id.editTextUsername)).setText(user);
        ((EditText) screen.findViewById(R.id.editTextPassword)).setText(System.getProperty("start.password", "secret1"));
        System.out.println("[start]   log in as " + user);
        screen.findViewById(R.id.buttonLogin).performClick();
        // The screen reached after login is printed but not checked.
        next();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StringBuilder line = new StringBuilder("[start] " + type.getSimpleName());
        if (intent.getExtras() != null) line.append(" ").append(intent.getExtras());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        if (tabs != null && !(activity instanceof LoginActivity)) {
            line.append(" tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) line.append(" ").append(tabs.getTabAt(i).getText());
        }
        System.out.println(line);
        return activity;
    }

    /** Waits for the activity the current screen starts and opens it; null when none comes within 10 s. */
    @SuppressWarnings("unchecked")
    private Activity next() throws Exception {
        // Example: a screen started after 3 s is found within about 600 polls of 5 ms. Past 10 s
        // the loop gives up and returns null.
        long deadline = System.currentTimeMillis() + 10_000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > deadline) {
                System.out.println("[start] (no further screen)");
                return null;
            }
            Thread.sleep(5);
            // Advancing the main looper by 5 ms runs posted and delayed work, so a screen that
            // starts its successor after a delay is still picked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        // The started intent's component names the class, which is loaded by name and opened with
        // that same intent so its extras arrive.
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }
}
