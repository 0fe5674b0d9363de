/*
 * Displays a remote document in a WebView by appending its URL to an online document viewer's
 * address, and takes the screen title from the launching intent. The stored language preference is
 * applied to resources before the layout is inflated. The url and title are saved in instance
 * state and read back when the activity is recreated. Once a page load finishes, the progress bar
 * is hidden and a script hides one element of the viewer page.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

import java.util.Locale;
import java.util.Objects;

public class PDFReaderActivity extends BaseActivity {
    Toolbar toolbar;
    ProgressBar progressBar;

    private void initPlaceholder() {
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout linearLayout = findViewById(R.id.linearLayoutLoading);
        progressBar = findViewById(R.id.progressBar);
    }

    private void applyLanguageSettings() {
        SharedPreferences preferences = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been stored.
        String lang = preferences.getString("language", "en");
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Sets both the JVM default locale and the resource configuration, so later string lookups
        // use the chosen language.
        Locale.setDefault(locale);
        conf.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Context context = this.getApplicationContext().createConfigurationContext(conf);
            context = context.createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);
        } else {
            res.updateConfiguration(conf, dm);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout picks up the localized strings.
        applyLanguageSettings();

        setContentView(R.layout.activity_pdfreader);
        initPlaceholder();
        setupToolbar();
        String urlToDisplay;
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                urlToDisplay = "";
            } else {
                urlToDisplay = extras.getString("url");
                // Plus signs in the incoming URL become %20 before the URL is appended to the
                // viewer's query string.
                urlToDisplay = urlToDisplay.replace("+", "%20");
                // requireNonNull throws if no support action bar was set, so setupToolbar must run
                // before this.
                Objects.requireNonNull(getSupportActionBar()).setTitle(extras.getString("title"));
            }
        } else {
            // On recreation the values come from onSaveInstanceState, not from the intent extras.
            urlToDisplay = (String) savedInstanceState.getSerializable("url");
            urlToDisplay = urlToDisplay.replace("+", "%20");
            Objects.requireNonNull(getSupportActionBar()).setTitle((String) savedInstanceState.getSerializable("title"));
        }
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript must stay enabled for the script injected in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + urlToDisplay);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading indicator is hidden when a page load finishes.
                progressBar.setVisibility(View.GONE);
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()");
            }

        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value is saved from the intent, not from the modified URL. A missing url is stored
        // as an empty string, and the restore path applies the plus replacement again.
        outState.putSerializable("url", Objects.toString(getIntent().getStringExtra("url"), ""));
        outState.putSerializable("title", getIntent().getStringExtra("title"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
