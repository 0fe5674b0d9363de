/*
 * Wraps a SecurePreferences store named "detailuser", opened with a key returned by native code,
 * and offers typed get and put calls. Each put applies its edit asynchronously and returns this,
 * so calls can be chained. The getters fall back to fixed defaults when a key is missing.
 */
package com.nordavio.prosoft.nordavio.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordavio.prosoft.nordavio.utils.SecurePrefManagerKey;

public class UserPreferences {
    private SharedPreferences prefs;

    public UserPreferences(Context context) {
        prefs = new com.securepreferences.SecurePreferences(context, SecurePrefManagerKey.stringFromJNI(), "detailuser");
    }

    /**
     * Remove all preferences
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

    /**
     * @param key   preference key
     * @param value value to store
     * @return these preferences
     */
    public UserPreferences putBoolean(String key, Boolean value) {
        // The Boolean is unboxed, so a null value throws NullPointerException; putInt unboxes its
        // Integer the same way.
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public UserPreferences putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public UserPreferences putInt(String key, Integer value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public Integer getInt(String key) {
        // -1 marks a missing key, so a stored -1 looks the same as no value.
        return prefs.getInt(key, -1);
    }

    public String getString(String key) {
        // A missing key gives the literal text "Null", not a null reference; getStringOr lets the
        // caller choose another default.
        return prefs.getString(key, "Null");
    }

    public Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getStringOr(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Integer getIntOr(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
