/*
 * Settings screen: shows the app version, lets the user pick a language kept in shared
 * preferences, and opens the about dialog and the terms. It also sends the user to the store
 * listing to rate the app. Choosing a different language saves it and restarts the app from
 * SplashActivity in a cleared task.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

import java.util.Arrays;

/**
 * App settings: the version, the language (saved as "language_settings"/"language" and applied by
 * restarting through the splash), about, terms and conditions, and rating the app.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Order must match the R.array.settings_languages entries, because a dialog position indexes
     * this array both when reading and when writing.
     */
    private static final String[] LANGUAGES = {"en", "fr", "ar"};

    Toolbar toolbar;
    TextView textViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        textViewVersion.setText(getVersionName());
    }

    /**
     * Returns versionName, or an empty string when it is null or the package lookup fails, so the
     * text view and the about message never get null.
     */
    private String getVersionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    void onTextViewLanguageClicked() {
        SharedPreferences shared = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        // Maps the saved code to a dialog position. With nothing saved it falls back to "en"
        // (position 0), and an unknown code gives -1, which checks no option.
        int checked = Arrays.asList(LANGUAGES).indexOf(shared.getString("language", "en"));
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_language)
                .setSingleChoiceItems(R.array.settings_languages, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking the language already in use only closes the dialog, so no restart
                    // happens.
                    if (which == checked) return;
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the restarted splash already reads the new code.
                    shared.edit().putString("language", LANGUAGES[which]).apply();
                    Intent intent = new Intent(this, SplashActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, so no screen
                    // survives with the old language's resources.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .show();
    }

    void onTextViewAboutClicked() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.settings_about_text, getVersionName()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    void onTextViewTermsAndConditionsClicked() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class));
    }

    void onTextViewRateUsClicked() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
