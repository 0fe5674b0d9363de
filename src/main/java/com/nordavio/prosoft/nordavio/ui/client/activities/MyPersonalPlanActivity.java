/*
 * Shows the user's personal plan web page in a WebView, loading it once with the stored access
 * token as a query parameter. setupViews configures the WebView with SslWebViewClient and
 * FileChooserChromeClient. setupWebView then replaces that client with a subclass that drives the
 * loading overlay through the pageFinished and navigatingFromLink flags, so it must run after
 * setupViews. Pull-to-refresh is enabled only while the page is scrolled to the top, using a
 * scroll listener added in onStart and removed in onStop. File inputs on the page are served by
 * starting a chooser, and the chosen files are handed back to the WebView in onActivityResult.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

import java.util.Locale;

public class MyPersonalPlanActivity extends BaseActivity {

    Toolbar toolbar;
    LinearLayout loadingLayout;
    WebView webView;
    /**
     * True when no load is in progress. onPageStarted sets it false, and onPageFinished sets it
     * true again when the load was not interrupted.
     */
    boolean pageFinished = true;

    /**
     * Set when an in-portal link is followed while the previous page is still loading. The next
     * onPageFinished then keeps the overlay visible and clears the flag.
     */
    boolean navigatingFromLink = false;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Kept so that onStop removes the exact listener instance that onStart added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Pending callback from onShowFileChooser. It is answered and cleared in onActivityResult for
     * request code 100.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-Uri callback answered and cleared under request code 1 on platforms before Lollipop.
     */
    private ValueCallback<Uri> fileCallback;


    /**
     * Reads the saved language code, defaulting to "en", and sets it as the JVM default locale and
     * on this activity's Resources configuration. It runs before setContentView so the layout
     * inflates in that language.
     */
    private void applyLanguage() {
        SharedPreferences prefs = getSharedPreferences("language_settings", Context.MODE_PRIVATE);
        String language = prefs.getString("language", "en");

        Locale locale = new Locale(language);
        final Resources resources = getResources();
        final Configuration configuration = resources.getConfiguration();
        Locale.setDefault(locale);
        configuration.setLocale(locale);

        Context context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context = getApplicationContext().createConfigurationContext(configuration)
                    .createConfigurationContext(configuration);
        } else {
            context = this;
        }

        resources.updateConfiguration(configuration,
                resources.getDisplayMetrics());
    }

    private void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        swipeRefresh = findViewById(R.id.swipeRefreshLayout);

        loadingLayout = findViewById(R.id.linearLayoutLoading);
        LinearLayout noInternetLayout = findViewById(R.id.linearLayoutNoInternet);
        LinearLayout personalPlanLayout = findViewById(R.id.linearLayoutPersonalPlan);

        webView = findViewById(R.id.webView);
        // Wide viewport with overview mode scales the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        SslWebViewClient sslWv = new SslWebViewClient(this);
        webView.setWebViewClient(sslWv);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAppCacheEnabled(true);

        // This block writes to the same WebSettings object as the block above, so the later
        // setSupportZoom(false) is the value that stays in effect.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // Handles page file inputs by starting a system chooser. See onActivityResult.
        webView.setWebChromeClient(new FileChooserChromeClient());
    }

    /**
     * Asks the user whether to continue on certificate errors. Keeps navigation to the portal
     * server inside the WebView and sends every other URL to an external app.
     */
    public class SslWebViewClient extends WebViewClient {

        private Activity activity = null;

        public SslWebViewClient(Activity activity) {
            this.activity=activity;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError
                error) {

            AlertDialog dialog = new AlertDialog.Builder(MyPersonalPlanActivity.this).create();
            String message = "SSL Certificate error.";
            // Picks a message for the primary error. Any other error code keeps the generic text.
            // OK calls proceed and Cancel calls cancel on the handler.
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            message += " Do you want to continue anyway?";

            dialog.setTitle("SSL Certificate Error");
            dialog.setMessage(message);
            dialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            dialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            dialog.show();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing the server prefix anywhere returns false, so the WebView loads it
            // itself. Any other URL is opened with an ACTION_VIEW intent, and true stops the
            // WebView from loading it.
            if(url.indexOf("https://www.portal.example/")>-1)   // your web server
                return false;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);

            return true;
        }

    }


    private void setupWebView() {

        // Replaces the client set in setupViews. Through super it keeps that client's SSL dialog
        // and its external-link routing.
        webView.setWebViewClient(new SslWebViewClient(this) {

            @Override
            public void onPageFinished(WebView view, String url) {

                // Trace: a link is tapped while page A is still loading. shouldOverrideUrlLoading
                // sets navigatingFromLink and loads B. A's onPageFinished sees the flag, keeps the
                // overlay and clears the flag. B's onPageFinished then sets pageFinished and hides
                // the overlay.
                if (!navigatingFromLink) {
                    pageFinished = true;
                }

                if (pageFinished && !navigatingFromLink) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    navigatingFromLink = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                 // Every load start shows the overlay, including reloads from pull-to-refresh.
                 pageFinished = false;
                loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Other hosts fall back to SslWebViewClient's rule, which either keeps them in the
                // WebView or opens them externally.
                if (!url.startsWith("https://psp.portal.example/")) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                if (!pageFinished) {
                    navigatingFromLink = true;
                }

                // Loads the URL itself and returns true, so the flag changes above take effect
                // before onPageStarted runs.
                pageFinished = false;
                webView.loadUrl(url);
                return true;
            }
        });

        swipeRefresh.setOnRefreshListener(() -> {
            // Reloads the page through JavaScript. The refresh spinner is cleared at once, and the
            // loading overlay shows progress instead.
            webView.loadUrl("javascript:window.location.reload( true )");
            swipeRefresh.setRefreshing(false);
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyLanguage();

        setContentView(R.layout.activity_my_personal_plan);

        setupViews();

        setupWebView();

        // The page is loaded only here, after both setup steps, so the first load already uses the
        // replaced client.
        webView.loadUrl("https://psp.portal.example/?token=" + App.getPreferences().getString("access_token"));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Steps back through the WebView's history before letting the back key leave the
            // activity.
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pull-to-refresh works only at scroll position 0. Anywhere lower, a downward drag scrolls
        // the page instead of refreshing.
        swipeRefresh.getViewTreeObserver().addOnScrollChangedListener(scrollListener = () -> {

            if (webView.getScrollY() == 0) {
                swipeRefresh.setEnabled(true);
            } else {
                swipeRefresh.setEnabled(false);
            }
        });
    }

    @Override
    protected void onStop() {
        swipeRefresh.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Calls onBackPressed directly, which skips onKeyDown's history check, and returns true to
        // mark Up as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)    {
        super.onActivityResult(requestCode, resultCode, intent);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // On Lollipop and later, parseResult converts the chooser result into a Uri array, or
            // null when cancelled. The callback is then cleared so the next chooser starts fresh.
            if(requestCode==100)
            {
                if(filePathCallback==null)  return;
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback=null;
            }
        }
        else
        {
            if(requestCode==1)
            {
                if(fileCallback==null) return;
                // Gives null when the chooser was cancelled or returned no data.
                Uri result=intent==null || resultCode!=RESULT_OK ? null : intent.getData();
                fileCallback.onReceiveValue(result);
                fileCallback=null;
            }
            else
                Toast.makeText(getApplicationContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
        }
    }

    class FileChooserChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A newer chooser request first answers any earlier pending one with null, then
            // replaces it.
            if (MyPersonalPlanActivity.this.filePathCallback != null) {
                MyPersonalPlanActivity.this.filePathCallback.onReceiveValue(null);
                MyPersonalPlanActivity.this.filePathCallback = null;
            }
            MyPersonalPlanActivity.this.filePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                // Request code 100 matches the Lollipop branch of onActivityResult.
                MyPersonalPlanActivity.this.startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // If no app can handle the chooser intent, the callback is dropped and false tells
                // the WebView that the request was not taken.
                MyPersonalPlanActivity.this.filePathCallback = null;
                Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

    }

}
