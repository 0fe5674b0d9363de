/*
 * Launch screen that applies the saved language and font, sets up the app preferences on a
 * background thread, and then opens the right next screen and finishes itself. onCreate reads the
 * language from the "language_settings" preferences, sets the locale and the Calligraphy font,
 * captures the "type" extra through onNewIntent, and starts StartupTask. When that task completes,
 * onPostExecute picks a destination from deepLinkType, which a "type" query parameter on the
 * launch URI overrides. Unmatched types go to onboarding on first run, or otherwise to the home
 * screen for the saved user type. getHomeIntent is static so other screens can reuse the same role
 * routing.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.ui.client.activities.forums.ForumsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.main.MainActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary.MyLibraryActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.news.NewsDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards.StimulationCardsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram.VideoTrainingProgramActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom.VirtualClassroomsActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.ServiceProviderMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.SubAgentMainActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Locale;

public class SplashActivity extends BaseActivity {

    /**
     * Set to this in onCreate just before StartupTask starts; the task builds its intents and
     * UserPreferences with it.
     */
    private Context context;

    /**
     * Destination key taken from the launch extras or URI; an empty value matches no case and
     * falls to the default branch in onPostExecute.
     */
    private String deepLinkType = "";

    /**
     * The home of the saved user type, for any context. Unknown or unset user types, including the
     * default "client", open MainActivity.
     */
    public static Intent getHomeIntent(Context context) {
        UserPreferences userPrefs = new UserPreferences(context);
        // Example: a stored "sub_agent" returns SubAgentMainActivity, while a missing key reads as
        // "client" and reaches the default branch.
        String userType = userPrefs.getStringOr("user_type", "client");
        switch (userType) {
            case "strategic_agent":
                return new Intent(context, StrategicAgentMainActivity.class);
            case "sub_agent":
                return new Intent(context, SubAgentMainActivity.class);
            case "service_provider":
                return new Intent(context, ServiceProviderMainActivity.class);
            default:
                return new Intent(context, MainActivity.class);

        }
    }

    /**
     * Installs a process-wide ViewPump with a Calligraphy interceptor whose default font is Cairo
     * for "ar" and Avenir for any other value, including the empty string. It receives the raw
     * saved value, so with nothing saved the font is Avenir even when applyLocale picks "ar" from
     * the device.
     */
    private void applyCalligraphyFont(String lang) {
        String fontPath = lang.equals("ar") ? "fonts/cairo/Cairo-Regular.ttf"
                : "fonts/avenir/Avenir-Medium.ttf";
        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath(fontPath)
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        ));
        // ViewPump.init sets the global configuration, so whichever call runs last determines the
        // font.
        ViewPump.init(builder.build());
    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration to lang, so
     * resources resolved afterwards use that language.
     */
    private void applyLocale(String lang) {
        // No saved language: derive it from the device's display language
        if (lang.equals(""))
            switch (Locale.getDefault().getDisplayLanguage().toLowerCase()) {
                // getDisplayLanguage names the language in the device's own language, which is why
                // native names are matched; an English device yields "english", hits the default
                // case, and gives "en".
                case "français":
                    lang = "fr";
                    break;
                case "العربية":
                    lang = "ar";
                    break;
                default:
                    lang = "en";
            }
        // Example: "fr" builds new Locale("fr"), which then becomes both the default locale and
        // the configuration locale.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create and discard a WebView before the locale is applied
        try {
            WebView webView = new WebView(this);
            webView.destroy();
        } catch (Exception ex) {
            // A failure here is only printed, so startup continues without this step.
            ex.printStackTrace();
        }

        // TermsAndConditionsActivity reads the same file and key; the empty default here tells
        // applyLocale to derive the language from the device.
        SharedPreferences shared = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        String lang = shared.getString("language", "");

        applyLocale(lang);
        applyCalligraphyFont(lang);

        // Inflated only after the locale and font are set, so this layout resolves its strings in
        // the chosen language.
        setContentView(R.layout.activity_splash);

        // Called directly so deepLinkType holds the launch extra before StartupTask routes on it.
        onNewIntent(getIntent());

        context = this;
        new StartupTask().execute();

    }

    /**
     * Stores the preferences off the main thread, then routes in onPostExecute on the main thread;
     * startActivity and finish run only after doInBackground has returned.
     */
    private class StartupTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {


            ((App) getApplicationContext()).setPreferences(new UserPreferences(context));
            // Set after setPreferences, so the flag becomes true only once the preferences object
            // is stored.
            App.initialized = true;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Intent intent = null;

            Uri data = getIntent().getData();
            // When the launch has a data URI with a "type" parameter, it replaces any value taken
            // from the extras.
            if (data != null && data.getQueryParameter("type") != null) {
                deepLinkType = data.getQueryParameter("type");
            }

            // Every branch assigns intent, and getHomeIntent always returns a new intent, so
            // startActivity below never receives null.
            switch (deepLinkType) {
                case "books":
                    intent = new Intent(context, MyLibraryActivity.class);
                    break;
                case "videos":
                    intent = new Intent(context, VideoTrainingProgramActivity.class);
                    break;
                case "classrooms":
                    intent = new Intent(context, VirtualClassroomsActivity.class);
                    break;
                case "cards":
                    intent = new Intent(context, StimulationCardsActivity.class);
                    break;
                case "forums":
                    intent = new Intent(context, ForumsActivity.class);
                    break;
                case "plans":
                    intent = new Intent(context, MyPersonalPlanActivity.class);
                    break;
                case "profile":
                    // Profile has no screen of its own here; it opens the role's home screen with
                    // the extra "shortcut" set to "profile".
                    intent = getHomeIntent(context);
                    intent.putExtra("shortcut", "profile");
                    break;
                case "event":
                    intent = new Intent(context, TrainingDetailsActivity.class);
                    intent.putExtra("from", "share");
                    try {
                        // Integer.parseInt(null) throws NumberFormatException, so a missing URI or
                        // "id" parameter lands in the catch; "12" gives 12 and "abc" gives -1.
                        // When the type came from an extra, data can be null.
                        int id = Integer.parseInt(data != null ? data.getQueryParameter("id") : null);
                        intent.putExtra("id", id);
                    } catch (ParseException | NumberFormatException ex) {
                        intent.putExtra("id", -1);
                    }
                    break;
                case "news":
                    intent = new Intent(context, NewsDetailsActivity.class);
                    intent.putExtra("from", "share");
                    try {
                        // Parsed the same way as the event branch: a missing or unreadable id
                        // becomes -1.
                        int id = Integer.parseInt(data != null ? data.getQueryParameter("id") : null);
                        intent.putExtra("id", id);
                    } catch (ParseException | NumberFormatException ex) {
                        intent.putExtra("id", -1);
                    }
                    break;
                default:
                    Log.e("Alex-Doe", "enter default");
                    SharedPreferences shared = getSharedPreferences("FirstTime",
                            Context.MODE_PRIVATE);
                    // "showWelcome" defaults to true, so an install with no stored flag goes to
                    // onboarding; only a stored false routes to the home screen.
                    if (shared.getBoolean("showWelcome", true)) {
                        intent = new Intent(context, OnBoardingActivity.class);
                    } else {
                        intent = getHomeIntent(context);
                    }
            }

            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing back from the
            // destination does not return here.
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads getIntent() rather than the argument. A missing extras bundle leaves deepLinkType
        // unchanged, and a bundle without "type" sets it to the empty string.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            deepLinkType = extras.getString("type", "");

    }
}
