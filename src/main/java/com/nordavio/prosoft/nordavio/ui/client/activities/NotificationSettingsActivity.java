/*
 * Edits eight notification preferences stored as booleans in the "notification_settings" file, one
 * switch each. onCreate opens the preferences first, then sets every switch from its stored value,
 * and only afterwards attaches listeners, so that the initial setChecked calls write nothing back.
 * The master switch writes all eight keys and moves every child switch to match. Each child switch
 * writes only its own key.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

public class NotificationSettingsActivity extends BaseActivity {

    Toolbar toolbar;
    Switch enableSwitch, dailyCardsSwitch, weeklyBooksSwitch, weeklyVideosSwitch,
            newClassroomSwitch, bookResponseSwitch, upgradeSwitch, securitySwitch;

    /**
     * Opened in initPreferences, which must run before setupViews reads from it.
     */
    private SharedPreferences prefs;

    private void initPreferences() {
        prefs = getSharedPreferences("notification_settings", MODE_PRIVATE);
    }

    private void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        enableSwitch = findViewById(R.id.switchEnableNotifications);

        dailyCardsSwitch = findViewById(R.id.switchDailyCards);
        weeklyBooksSwitch = findViewById(R.id.switchWeeklyBooks);
        weeklyVideosSwitch = findViewById(R.id.switchWeeklyVideos);
        newClassroomSwitch = findViewById(R.id.switchNewClassroom);
        bookResponseSwitch = findViewById(R.id.switchBookResponse);
        upgradeSwitch = findViewById(R.id.switchUpgradeNotification);
        securitySwitch = findViewById(R.id.switchSecurityIssues);

        // Missing keys default to true, so every switch starts on until the user changes it.
        enableSwitch.setChecked(prefs.getBoolean("enableNotifications", true));

        dailyCardsSwitch.setChecked(prefs.getBoolean("dailyCards", true));
        weeklyBooksSwitch.setChecked(prefs.getBoolean("weeklyBooks", true));
        weeklyVideosSwitch.setChecked(prefs.getBoolean("weeklyVideos", true));
        newClassroomSwitch.setChecked(prefs.getBoolean("newClassroom", true));
        bookResponseSwitch.setChecked(prefs.getBoolean("bookResponse", true));
        upgradeSwitch.setChecked(prefs.getBoolean("upgradeNotification", true));
        securitySwitch.setChecked(prefs.getBoolean("securityIssues", true));

    }

    private void bindListeners() {

        // Writes all eight keys, each with its own apply, then sets each child switch. A child's
        // listener fires only when its state actually changes, and it then rewrites the value just
        // stored.
        enableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefs.edit().putBoolean("enableNotifications", isChecked).apply();
            prefs.edit().putBoolean("dailyCards", isChecked).apply();
            prefs.edit().putBoolean("weeklyBooks", isChecked).apply();
            prefs.edit().putBoolean("weeklyVideos", isChecked).apply();
            prefs.edit().putBoolean("newClassroom", isChecked).apply();
            prefs.edit().putBoolean("bookResponse", isChecked).apply();
            prefs.edit().putBoolean("upgradeNotification", isChecked).apply();
            prefs.edit().putBoolean("securityIssues", isChecked).apply();

            dailyCardsSwitch.setChecked(isChecked);
            weeklyBooksSwitch.setChecked(isChecked);
            weeklyVideosSwitch.setChecked(isChecked);
            newClassroomSwitch.setChecked(isChecked);
            bookResponseSwitch.setChecked(isChecked);
            upgradeSwitch.setChecked(isChecked);
            securitySwitch.setChecked(isChecked);
        });

        // Child switches change only their own key. Turning one off leaves the master switch and
        // "enableNotifications" untouched.
        dailyCardsSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("dailyCards", isChecked).apply());

        weeklyBooksSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("weeklyBooks", isChecked).apply());

        weeklyVideosSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("weeklyVideos", isChecked).apply());

        newClassroomSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("newClassroom", isChecked).apply());

        bookResponseSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("bookResponse", isChecked).apply());

        upgradeSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("upgradeNotification", isChecked).apply());

        securitySwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("securityIssues", isChecked).apply());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);

        // Order matters: the preferences are opened before the views read them, and listeners are
        // attached after the initial values are set.
        initPreferences();

        setupViews();

        bindListeners();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }



}
