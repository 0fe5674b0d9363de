/*
 * Drives the app's entry screens under Robolectric against a Backend that is reset before each
 * test. The tests cover the splash screen's routing for deep links, pushes and stored login roles,
 * the onboarding pager, login with its validation and token upload, sign-up by phone with a code
 * resend, and the client home's tabs. Each test builds activities directly and clicks their views.
 * It then reads the next started intent from the application shadow, or polls the backend's store
 * and last requests through waitFor until asynchronous work has landed. The helpers share the app
 * and backend fields set in setUp, and loggedIn must install preferences on App before a screen
 * that reads a session is built.
 */
package com.nordavio.prosoft.nordavio.ui.client;

import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.ui.client.activities.MyPersonalPlanActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.OnBoardingActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.SignUpActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.SplashActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.forums.ForumsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.main.MainActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary.MyLibraryActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.news.NewsDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.signupform.SignUpFormActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards.StimulationCardsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.tracking.TrackingActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram.VideoTrainingProgramActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom.VirtualClassroomsActivity;
import com.nordavio.prosoft.nordavio.ui.client.fragments.booking.BookingFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.news.NewsFragment;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.ServiceProviderMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.SubAgentMainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: splash routing, onboarding, login, sign-up and the client home, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reset in setUp, so every test starts from the same seeded rows that the assertions look up
     * by email, title or id.
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        // Runs before each test, so writes made by one test do not reach the next, such as a
        // renamed email or a newly signed-up user.
        backend = Backend.start().reset();
        app = RuntimeEnvironment.getApplication();
        // Registers Picasso's provider so that screens which load images through Picasso find it
        // initialised.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }


    /**
     * Polls until the application shadow reports a started activity. getNextStartedActivity
     * removes the intent it returns, so each call yields the following start. The one-element
     * array carries the value out of the lambda, because a lambda may only capture effectively
     * final locals.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Writes the session keys the splash and home screens read and makes these prefs the App's
     * preferences. The prefs are returned so a caller can read back what the screens write.
     */
    private UserPreferences loggedIn(String token, String userType) {
        UserPreferences prefs = new UserPreferences(app);
        prefs.putString("access_token", token).putBoolean("loginstatus", true).putString("user_type", userType);
        ((App) app).setPreferences(prefs);
        return prefs;
    }

    /**
     * Takes a fresh SplashActivity through its lifecycle with the given launch intent and returns
     * whatever it starts next. nextStarted waits, so routing that runs after setup is still
     * caught.
     */
    private Intent splash(Intent launch) throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        return nextStarted();
    }

    /**
     * Only the query varies between cases. The intent carries a URI and no component, as an opened
     * link would.
     */
    private static Intent link(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.nordavio.example/open?" + query));
    }

    @Test
    public void splashRoutesLinksPushesAndRoles() throws Exception {
        // Each row pairs a link query with the activity it must open. The last row has an id but
        // no type and expects OnBoardingActivity. At that point this test has not yet written the
        // FirstTime preference.
        Object[][] links = {{"type=books", MyLibraryActivity.class}, {"type=videos", VideoTrainingProgramActivity.class},
                {"type=classrooms", VirtualClassroomsActivity.class}, {"type=cards", StimulationCardsActivity.class},
                {"type=forums", ForumsActivity.class}, {"type=plans", MyPersonalPlanActivity.class},
                {"type=profile", MainActivity.class}, {"type=event&id=3", TrainingDetailsActivity.class},
                {"type=news&id=2", NewsDetailsActivity.class}, {"id=2", OnBoardingActivity.class}};
        for (Object[] l : links) {
            // The query serves as the assertion message, so a failing row names itself.
            Intent next = splash(link((String) l[0]));
            assertEquals((String) l[0], ((Class<?>) l[1]).getName(), next.getComponent().getClassName());
        }
        // An event link also marks its origin as "share" and passes the id parsed as the int 3.
        Intent event = splash(link("type=event&id=3"));
        assertEquals("share", event.getStringExtra("from"));
        assertEquals(3, event.getIntExtra("id", 0));
        assertEquals("profile", splash(link("type=profile")).getStringExtra("shortcut"));
        // a push carries its type as an extra and no link: no id, so -1
        Intent push = new Intent(app, SplashActivity.class).putExtra("type", "news");
        // getIntExtra's default here is 0, so the value -1 shows the splash put the extra itself
        // rather than leaving it out.
        assertEquals(-1, splash(push).getIntExtra("id", 0));

        // Writes showWelcome false synchronously before the role loop. With it set, each role row
        // below expects its role's home.
        app.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).edit().putBoolean("showWelcome", false).commit();
        Object[][] roles = {{"strategic_agent", StrategicAgentMainActivity.class, "tok-agent"},
                {"sub_agent", SubAgentMainActivity.class, "tok-sub"},
                {"service_provider", ServiceProviderMainActivity.class, "tok-provider"},
                {"client", MainActivity.class, "tok-client"}};
        // loggedIn replaces the App's preferences on every pass, so each splash reads only the
        // current role and token.
        for (Object[] r : roles) {
            loggedIn((String) r[2], (String) r[0]);
            Intent home = splash(new Intent(app, SplashActivity.class));
            assertEquals(((Class<?>) r[1]).getName(), home.getComponent().getClassName());
            // The home is also built from the splash's intent, so a failure during that screen's
            // setup for the role fails the test.
            Robolectric.buildActivity((Class<? extends Activity>) r[1], home).setup();
        }
    }

    @Test
    public void onboardingEndsAtTheClientHome() throws Exception {
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        View next = onBoarding.findViewById(R.id.next);
        // Five clicks, each followed by two seconds of main-looper idling so posted page changes
        // run, move the pager from the first page to the sixth title.
        for (int page = 1; page <= 5; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(app.getString(R.string.welcome_title6),
                ((TextView) onBoarding.findViewById(R.id.welcomeTitle)).getText().toString());
        // A click on the last page leaves onboarding. assertFalse reads with a default of true, so
        // a missing key would fail just as a true value would.
        next.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(app.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getBoolean("showWelcome", true));
    }

    /**
     * Builds a fresh LoginActivity, fills both fields and submits. The activity is returned so
     * callers can inspect field errors.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(user);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        return login;
    }

    @Test
    public void loginStoresTheUserSendsTheTokenAndOpensTheRoleHome() throws Exception {
        // Stores a device token before login, so the login flow has one to send to the backend
        // afterwards.
        UserPreferences prefs = new UserPreferences(app);
        prefs.putString("gcm_token", "fcm-device-1");
        ((App) app).setPreferences(prefs);

        login("agent@nordavio.test", "secret1");

        Intent home = nextStarted();
        assertEquals(StrategicAgentMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("tok-agent", prefs.getString("access_token"));
        assertTrue(prefs.getBoolean("loginstatus"));
        assertEquals("strategic_agent", prefs.getString("user_type"));
        // The id 5 and agent 1 come from the seeded agent user as the login response returns it.
        assertEquals(5, (int) prefs.getInt("id"));
        assertEquals(1, (int) prefs.getInt("agent"));
        JsonObject agent = backend.store().find("users", "email", "agent@nordavio.test");
        // The upload is asynchronous, so the test polls for both the token on the stored user and
        // a recorded request to api/firebase_token.
        waitFor(() -> agent.has("firebase_token") && agent.get("firebase_token").getAsString().equals("fcm-device-1")
                && backend.lastRequest("api/firebase_token") != null);
    }

    @Test
    public void loginKeepsTheHyphensOfAnEmailAddress() throws Exception {
        ((App) app).setPreferences(new UserPreferences(app));
        // Renames a seeded client's email to one with a hyphen. Reaching MainActivity with that
        // client's token shows the hyphen reached the backend unchanged.
        backend.store().find("users", "email", "amel@nordavio.test").addProperty("email", "amel-h@nordavio.test");
        login("amel-h@nordavio.test", "secret1");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("tok-client2", App.getPreferences().getString("access_token"));
    }

    @Test
    public void loginWithAnEmptyFieldOrAWrongPasswordStays() throws Exception {
        ((App) app).setPreferences(new UserPreferences(app));
        // With the username empty, the field shows fill_the_field and no api/authLogin request is
        // recorded, so validation runs before any network call.
        LoginActivity login = login("", "secret1");
        assertEquals(app.getString(R.string.fill_the_field),
                ((EditText) login.findViewById(R.id.editTextUsername)).getError().toString());
        assertNull(backend.lastRequest("api/authLogin"));

        // A wrong password only raises a toast. No activity starts, and access_token still reads
        // "Null", as it does in freshly created preferences.
        login("client@nordavio.test", "wrong");
        waitFor(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Null", App.getPreferences().getString("access_token"));
    }

    @Test
    public void signUpByPhoneThroughToItsSuccess() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The phone button opens the form with registrationMethod 2. The form is built from that
        // intent so it takes the phone path.
        signUp.findViewById(R.id.buttonSignUpPhone).performClick();
        Intent formIntent = nextStarted();
        assertEquals(2, formIntent.getIntExtra("registrationMethod", 0));
        SignUpFormActivity form = Robolectric.buildActivity(SignUpFormActivity.class, formIntent).setup().get();
        View next = form.findViewById(R.id.fab);

        ((EditText) form.findViewById(R.id.editTextPhone)).setText("661 23-45 67");
        next.performClick();
        // The code section only appears once a code has been sent for the number.
        waitFor(() -> form.findViewById(R.id.relativeLayoutCode).getVisibility() == View.VISIBLE);
        // After the count-down the user asks for the code again; the new code still verifies.
        String first = PhoneAuthProvider.codeSentTo(((CountryCodePicker) form.findViewById(R.id.ccp)).getFullNumberWithPlus());
        // Idles the main looper past the count-down so that the resend action responds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        form.findViewById(R.id.textViewResendCode).performClick();
        // Waits until the recorded code differs from the first one, which shows that the resend
        // sent a new code.
        waitFor(() -> !first.equals(PhoneAuthProvider.codeSentTo(((CountryCodePicker) form.findViewById(R.id.ccp)).getFullNumberWithPlus())));

        // The newest code is read again and typed, so verification uses the resent code and not
        // the first.
        String sms = PhoneAuthProvider.codeSentTo(((CountryCodePicker) form.findViewById(R.id.ccp)).getFullNumberWithPlus());
        ((EditText) form.findViewById(R.id.pinView)).setText(sms);
        next.performClick();
        waitFor(() -> form.findViewById(R.id.scrollViewInfos).getVisibility() == View.VISIBLE);

        // Fields and values pair by index. Both password entries match, so the confirmation check
        // passes.
        int[] fields = {R.id.editTextFirstName, R.id.editTextLastName, R.id.editTextBirthDate,
                R.id.editTextPassword, R.id.editTextConfirmPassword};
        String[] values = {"Nadia", "Haddad", "1999-5-20", "pass123", "pass123"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        // Ticks the terms checkbox before the final submit.
        form.findViewById(R.id.checkBoxTOS).performClick();
        next.performClick();

        waitFor(() -> backend.store().find("users", "tel", "661234567") != null);
        JsonObject user = backend.store().find("users", "tel", "661234567");
        assertEquals("Nadia", user.get("first_name").getAsString());
        assertEquals("Haddad", user.get("last_name").getAsString());
        // Idles three seconds so the delayed move to LoginActivity after a successful sign-up
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clientHomeShowsItsTabsAndTheirListsFromTheBackend() throws Exception {
        loggedIn("tok-client", "client");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Expected tab order: explore, development, booking, news, checked by index against the
        // TabLayout.
        int[] titles = {R.string.tab_explore, R.string.tab_development, R.string.tab_booking,
                R.string.news};
        for (int i = 0; i < titles.length; i++)
            assertEquals(app.getString(titles[i]), tabs.getTabAt(i).getText().toString());

        // Tab 2 shows the client's BookingFragment. page finds it among the attached fragments by
        // type.
        tabs.getTabAt(2).select();
        RecyclerView bookings = page(home, BookingFragment.class).findViewById(R.id.recyclerView);
        // Waits for a child view and not just adapter items, because the next lines read the first
        // child's views.
        waitFor(() -> bookings.getAdapter() != null && bookings.getChildCount() > 0);
        TextView name = bookings.getChildAt(0).findViewById(R.id.textViewName);
        // The name shown in the first row must match a training title in the backend store.
        assertNotNull(backend.store().find("trainings", "title", name.getText().toString()));
        bookings.getChildAt(0).performClick();
        assertEquals(TrackingActivity.class.getName(), nextStarted().getComponent().getClassName());

        tabs.getTabAt(3).select();
        RecyclerView news = page(home, NewsFragment.class).findViewById(R.id.recyclerViewNews);
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        // The news list must show exactly as many items as there are rows whose lang is "en".
        assertEquals(backend.store().where("news", n -> "en".equals(n.get("lang").getAsString())).size(),
                news.getAdapter().getItemCount());
    }

    /**
     * Returns the view of the first attached fragment of the given type. It throws an
     * AssertionError when none is attached, so a missing tab fails with its type named.
     */
    private static View page(MainActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }
}
