/*
 * Displays the bundled privacy policy page in a WebView under a toolbar with an up arrow. onCreate
 * inflates the layout, then initViews binds the views, installs the toolbar as the action bar and
 * loads the asset page. Pressing up goes through the same handling as the back button.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Empty, but onCreate still calls it before initViews.
     */
    private void prepareLayout() {
    }

    private void initViews() {
        // Must run after setContentView, so the toolbar and web view ids exist in the content
        // view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView.loadUrl("file:///android_asset/privacy/privacy_policy.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        prepareLayout();
        initViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through the back handling rather than to a declared parent activity.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
