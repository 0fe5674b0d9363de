/*
 * Drives the client home's profile page and the account screens it leads to under Robolectric,
 * with every test starting from a reset Backend and a signed-in client written into
 * UserPreferences. setUp resets the backend, registers Picasso's provider and writes a login that
 * App hands to every screen. Tests then build activities, tap views with click and poll with
 * waitFor until background answers have been run on the paused main looper. Assertions check both
 * what the screens show and what the backend's store or lastRequest recorded, while started and
 * launch chain the Intent one screen started into the next activity. The static helpers are reused
 * by ContentScreensTest.
 */
package com.nordavio.prosoft.nordavio.ui.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.ui.client.activities.HelpActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.MyPersonalPlanActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.SettingsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.SplashActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.TermsAndConditionsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.UpgradeActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.FAQActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.changepassword.ChangePasswordActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.contactus.ContactUsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.editprofile.EditProfileActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.main.MainActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.privileges.MyPrivilegesActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.switchaccount.SwitchAccountActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.upgradeinformations.UpgradeInformationActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.upgradelevel.UpgradeLevelActivity;
import com.nordavio.prosoft.nordavio.ui.client.fragments.MyPersonalPlanFragment;
import com.nordavio.prosoft.nordavio.ui.client.fragments.profile.ProfileFragment;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The profile page of the client home and the account screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Started and reset in setUp before each test; its store is what the assertions read back to
     * see what a screen really saved.
     */
    Backend backend;
    Application app;
    /**
     * The instance login last installed on App, so the test reads the same values the screens
     * write, such as id_card after the profile loads or first_name after a save.
     */
    UserPreferences prefs;

    @Before
    public void setUp() {
        // The backend comes first so every screen built later in the test talks to the reset
        // instance.
        backend = Backend.start().reset();
        app = RuntimeEnvironment.getApplication();
        // Robolectric does not start manifest content providers on its own, so Picasso's provider
        // is set up here for screens that load pictures through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Every test starts as the client with id 1; the switch-account test calls login again to
        // become another user.
        login("tok-client", 1, "Karim", "Benali");
    }

    /**
     * Replaces the signed-in user: the earlier keys are cleared first so values of a previous
     * login do not survive, then the session keys are written and the instance is installed on App
     * so screens and test share it.
     */
    void login(String token, int id, String first, String last) {
        prefs = new UserPreferences(app);
        prefs.clear();
        prefs.putString("access_token", token).putBoolean("loginstatus", true).putInt("id", id)
                .putString("first_name", first).putString("last_name", last).putString("user_type", "client");
        ((App) app).setPreferences(prefs);
    }

    /**
     * Polls done until it is true, sleeping 5 ms of real time so background threads can finish,
     * then advancing the paused main looper 5 ms so what they posted gets run. It fails with
     * "timed out" after 10 s of wall time, roughly 2000 rounds.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Checked before each sleep, so a condition that already holds returns at once without
            // touching the looper.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need not declare InterruptedException.
                throw new RuntimeException(e);
            }
            // idleFor also moves the shadow clock, so delayed posts such as animations or debounce
            // timeouts become due as the loop goes on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    /**
     * A tap, then the main looper runs what it posted; butterknife's click debouncer is re-armed first
     * (its re-enabling post dies with a test's looper).
     */
    public static void click(View view) {
        try {
            // The field is static, so setting it with a null target re-arms every debounced
            // listener at once, letting two taps in a row both register.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test rather than letting later taps be silently swallowed.
            throw new AssertionError(e);
        }
        // performClick calls the listener directly; the view does not need to be laid out or
        // visible.
        view.performClick();
        // Runs only what is due now; results that arrive from other threads still need waitFor.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the views exist and the
        // first layout is done when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        // An explicit Intent with no extras, for screens that need none.
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity the given one started last, checked for its class. */
    static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start; asking twice after one tap fails on null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // Compared by class name because the Intent carries a ComponentName, not the class.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static <F extends Fragment> F page(MainActivity home, Class<F> type) {
        // Returns the first fragment of that type attached to the home; a page that was never
        // added fails the test instead of returning null.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " is not a page of the home");
    }

    public static String text(View root, int id) {
        // A wrong id fails with a null or cast error rather than an assertion mismatch.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    JsonObject user(int id) {
        // Reads the users row straight from the backend store, bypassing the app, to check what a
        // save sent.
        return backend.store().get("users", id);
    }

    @Test
    public void profilePageShowsTheUserAndOpensItsPrivileges() {
        // The home is built without extras; its pages are fragments, reached through page.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View profile = page(home, ProfileFragment.class).getView();
        assertEquals("Karim Benali", text(profile, R.id.textViewFullName));
        // The coupon count comes from the backend asynchronously, so the test waits for it; the
        // price and id_card are checked only after the wait, once that answer has been handled.
        waitFor(() -> text(profile, R.id.textViewNumberOfCoupon).equals("3"));
        assertEquals("1", text(profile, R.id.textViewBigPriceOfCoupon));
        assertEquals(2, (int) prefs.getInt("id_card"));

        click(profile.findViewById(R.id.textViewPrivileges));
        // The Intent the profile started is launched as a real activity, so its screen is checked
        // with whatever extras the profile passed.
        MyPrivilegesActivity privileges = launch(MyPrivilegesActivity.class, started(home, MyPrivilegesActivity.class));
        assertEquals(app.getString(R.string.silver), text(privileges.getWindow().getDecorView(), R.id.textViewCardType));

        // The same profile view is tapped again; started consumed the previous start, so the next
        // queued one is Help's.
        click(profile.findViewById(R.id.textViewHelp));
        HelpActivity help = launch(HelpActivity.class, started(home, HelpActivity.class));
        click(help.findViewById(R.id.textViewFAQ));
        started(help, FAQActivity.class);
        click(help.findViewById(R.id.textViewContactUs));
        started(help, ContactUsActivity.class);
    }

    @Test
    public void logoutSignsOutClearsTheStoreAndOpensLogin() {
        // Initialised because the logout path uses the Facebook SDK; the guard skips a second
        // initialisation when an earlier test in the process already did it.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View profile = page(home, ProfileFragment.class).getView();
        // Waiting for the profile's data first means its load has finished before the logout
        // dialog opens.
        waitFor(() -> text(profile, R.id.textViewNumberOfCoupon).equals("3"));

        click(profile.findViewById(R.id.textViewLogout));
        // Logout asks for confirmation in a dialog; tapping its OK view starts the sign-out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk));
        // The home finishes only after the sign-out completes, so its finishing marks the end of
        // that work.
        waitFor(home::isFinishing);

        started(home, LoginActivity.class);
        // The backend row has lost its token, and a freshly built UserPreferences reads
        // loginstatus false, so the stored preferences were cleared and not just the test's
        // instance.
        assertFalse(user(1).has("token"));
        assertFalse(new UserPreferences(app).getBoolean("loginstatus"));
    }

    @Test
    public void personalPlanPageOpensThePlan() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(page(home, MyPersonalPlanFragment.class).getView().findViewById(R.id.viewGetStarted));
        started(home, MyPersonalPlanActivity.class);
    }

    @Test
    public void editProfileSavesTheNamesAndRefusesAnEmptyOne() {
        EditProfileActivity edit = open(EditProfileActivity.class);
        assertEquals("Karim", text(edit.getWindow().getDecorView(), R.id.editTextFirstName));
        // An empty first name is refused on the device: a toast shows and no change_infos request
        // reaches the backend.
        type(edit, R.id.editTextFirstName, "");
        click(edit.findViewById(R.id.buttonSaveInfo));
        assertEquals(app.getString(R.string.fill_the_field), ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("api/change_infos"));

        // With the name filled, plus birth date and country, the save goes through.
        type(edit, R.id.editTextFirstName, "Karima");
        type(edit, R.id.editTextBirthDate, "12/05/1990");
        type(edit, R.id.editTextCountry, "Tunisia");
        click(edit.findViewById(R.id.buttonSaveInfo));
        // Waits on the local copy, then reads the backend row to check both sides hold the new
        // values.
        waitFor(() -> "Karima".equals(prefs.getString("first_name")));
        assertEquals("Karima", user(1).get("first_name").getAsString());
        assertEquals("Tunisia", user(1).get("country").getAsString());
    }

    @Test
    public void editProfileOpensWithTheGenderAndBirthDateOfTheLogin() {
        // Cleared so the login screen starts signed out; the real login then stores the user's
        // gender and birth date, which the edit screen must prefill.
        prefs.clear();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.editTextUsername, "amel@nordavio.test");
        type(login, R.id.editTextPassword, "secret1");
        click(login.findViewById(R.id.buttonLogin));
        // The login screen finishes once the login answer has been handled.
        waitFor(login::isFinishing);

        EditProfileActivity edit = open(EditProfileActivity.class);
        assertTrue(((RadioButton) edit.findViewById(R.id.radioButtonFemale)).isChecked());
        assertEquals("30/09/1998", text(edit.getWindow().getDecorView(), R.id.editTextBirthDate));
        type(edit, R.id.editTextFirstName, "Amela");
        click(edit.findViewById(R.id.buttonSaveInfo));
        waitFor(() -> app.getString(R.string.updated_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Amela", user(2).get("first_name").getAsString());
        // The female button, prefilled from the login, is saved back as gender 2, so a save that
        // only changes the name leaves it as it was.
        assertEquals(2, user(2).get("gender").getAsInt());
    }

    @Test
    public void editProfileChangesTheEmailWithTheMailedCode() {
        EditProfileActivity edit = open(EditProfileActivity.class);
        type(edit, R.id.editTextEmail, "karima@nordavio.test");
        click(edit.findViewById(R.id.buttonSaveEmail));
        // Saving the email opens a dialog that asks for the code sent to the new address; the
        // dialog appears only after the backend answers.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextCode)).setText(backend.codeSentTo("karima@nordavio.test"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> app.getString(R.string.updated_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // The email changes only after the correct code is confirmed.
        assertEquals("karima@nordavio.test", user(1).get("email").getAsString());
    }

    @Test
    public void settingsSaveTheLanguageAndRestartThroughTheSplash() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.textViewLanguage));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks item 1 of the language list; the choice is stored as "fr" in the language_settings
        // preferences, a separate file from UserPreferences.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("fr", app.getSharedPreferences("language_settings", 0).getString("language", null));
        // After the language changes the settings screen restarts the app through the splash.
        started(settings, SplashActivity.class);

        click(settings.findViewById(R.id.textViewTermsAndConditions));
        started(settings, TermsAndConditionsActivity.class);
    }

    @Test
    public void changePasswordRefusesAMismatchThenChangesIt() {
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.editTextCurrentPassword, "secret1");
        type(change, R.id.editTextNewPassword, "newsecret42");
        // Strength is worked out while the field is typed, before any save.
        assertEquals(app.getString(R.string.password_strength_strong), text(change.getWindow().getDecorView(), R.id.textViewPasswordStrength));
        type(change, R.id.editTextConfirmPassword, "newsecret43");
        click(change.findViewById(R.id.buttonSave));
        // A mismatch sets an error on the confirm field and sends no change_password request.
        assertEquals(app.getString(R.string.password_mismatch), ((EditText) change.findViewById(R.id.editTextConfirmPassword)).getError().toString());
        assertNull(backend.lastRequest("api/change_password"));

        type(change, R.id.editTextConfirmPassword, "newsecret42");
        click(change.findViewById(R.id.buttonSave));
        // The screen finishes once the backend has accepted the new password.
        waitFor(change::isFinishing);
        assertEquals("newsecret42", user(1).get("password").getAsString());
    }

    @Test
    public void contactSupportSendsTheMessageAndRefusesAnEmptyOne() {
        UpgradeActivity upgrade = open(UpgradeActivity.class);
        click(upgrade.findViewById(R.id.textViewContactSupport));
        ContactUsActivity contact = launch(ContactUsActivity.class, started(upgrade, ContactUsActivity.class));
        type(contact, R.id.editTextEmail, "client@nordavio.test");
        // With only the email filled, an empty message is refused with the fill-the-field toast.
        click(contact.findViewById(R.id.buttonSend));
        assertEquals(app.getString(R.string.fill_the_field), ShadowToast.getTextOfLatestToast());

        type(contact, R.id.editTextMessage, "Please upgrade my card");
        click(contact.findViewById(R.id.buttonSend));
        waitFor(contact::isFinishing);
        // The contact row is found by its message; its name comes from the first and last name in
        // prefs, not from a typed field.
        JsonObject sent = backend.store().find("contacts", "message", "Please upgrade my card");
        assertEquals("Karim Benali", sent.get("name").getAsString());
    }

    @Test
    public void upgradeRequestIsSentWithItsDocument() throws Exception {
        UpgradeLevelActivity level = open(UpgradeLevelActivity.class);
        click(level.findViewById(R.id.viewBecomeStrategicAgent));
        Intent intent = started(level, UpgradeInformationActivity.class);
        // The level screen passes the chosen upgrade as a string extra, while the stored row's
        // type is the number 1.
        assertEquals("strategic_agent", intent.getStringExtra("type"));
        UpgradeInformationActivity form = launch(UpgradeInformationActivity.class, intent);
        type(form, R.id.editTextEmail, "client@nordavio.test");
        type(form, R.id.editTextCountry, "Algeria");
        type(form, R.id.editTextCity, "Oran");
        click(form.findViewById(R.id.buttonSend));
        // The documents section is shown only after the request is accepted, so its visibility
        // marks the request as stored.
        waitFor(() -> form.findViewById(R.id.linearLayoutDocuments).getVisibility() == View.VISIBLE);
        JsonObject upgrade = backend.store().find("upgrades", "city", "Oran");
        assertEquals(1, upgrade.get("type").getAsInt());

        // Adding a document starts a picker for a result; the test answers it with a local file's
        // Uri.
        click(form.findViewById(R.id.buttonAddDocument1));
        File file = new File(app.getCacheDir(), "passport.pdf");
        // Three bytes are enough for the upload; the content is not checked.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.textViewDocument1).equals(app.getString(R.string.upload_successfully)));
        // The uploaded document's row is owned by the upgrade's id, which links it to the request.
        assertNotNull(backend.store().find("documents", "id_owner", upgrade.get("id").getAsInt()));
    }

    @Test
    public void switchAccountOpensTheChosenHome() {
        // Becomes user 5, whose account types the switch screen fetches from the backend.
        login("tok-agent", 5, "Rachid", "Khelifi");
        SwitchAccountActivity sw = open(SwitchAccountActivity.class);
        // The rows follow the backend's answer: the strategic agent row appears and the sub agent
        // row stays gone.
        waitFor(() -> sw.findViewById(R.id.textViewStrategicAgent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sw.findViewById(R.id.textViewSubAgent).getVisibility());
        click(sw.findViewById(R.id.textViewStrategicAgent));
        // Choosing an account rewrites user_type in prefs before its home is opened.
        assertEquals("strategic_agent", prefs.getString("user_type"));
        started(sw, StrategicAgentMainActivity.class);
    }
}
