/*
 * Shows the terms of service from bundled HTML in a WebView, choosing the file by the language
 * saved in "language_settings". Arabic and French each have their own file; any other value,
 * including the default "en" when nothing is saved, loads tos.html. The toolbar's up arrow goes
 * through the back handling.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

public class TermsAndConditionsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Binding must follow setContentView and come before the toolbar and webView are used
        // below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreferences shared = getSharedPreferences(
                "language_settings",
                Context.MODE_PRIVATE);
        // The "en" default differs from SplashActivity's empty default, but any unmatched value
        // resolves to tos.html anyway.
        String lang = shared.getString("language",
                "en");
        String filename;
        switch (lang) {
            case "ar":
                filename = "tos-ar.html";
                break;
            case "fr":
                filename = "tos-fr.html";
                break;
            default:
                filename = "tos.html";
        }
        webView.loadUrl("file:///android_asset/tos/" + filename);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is sent to the back handling instead of to a declared parent activity.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
