/*
 * Holds process-wide statics: the application context, set in onCreate, and a UserPreferences
 * instance set through setPreferences. The getters return null until those run. Before onCreate,
 * attachBaseContext installs multidex and sets osmdroid's user agent to the package name.
 */
package com.nordavio.prosoft.nordavio;

import android.app.Application;
import android.content.Context;

import com.nordavio.prosoft.nordavio.prefs.UserPreferences;

public class App extends Application {

    public static boolean initialized;
    private static UserPreferences preferences;

    private static Context appContext;

    public static Context getAppContext() {
        return App.appContext;
    }

    public static UserPreferences getPreferences() {
        return preferences;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before any class from a secondary dex is loaded.
        androidx.multidex.MultiDex.install(this);
        org.osmdroid.config.Configuration.getInstance().setUserAgentValue(getPackageName());
    }

    /**
     * Instance method, but it writes a static field that every caller of getPreferences shares.
     */
    public void setPreferences(UserPreferences preferences) {
        App.preferences = preferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.appContext = getApplicationContext();
    }

}
