/*
 * Connects a HelpActivity to its views: the constructor assigns the toolbar field and attaches a
 * listener to each of three text views that calls the matching onClick method, keeping those views
 * so unbind can detach them. unbind can run only once; it clears the target first, so a second
 * call throws.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View faqView;

    private View privacyPolicyView;

    private View contactUsView;

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // These find methods throw when the id is absent from source, so a missing view fails at
        // bind time rather than on the first click.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.textViewFAQ, "method 'onClickFAQ'");
        faqView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts the
        // target screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFAQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewPrivacyPolicy, "method 'onClickPrivacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewContactUs, "method 'onClickContactUs'");
        contactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContactUs();
            }
        });
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        // Removing the listeners drops the views' references to the unbound activity, so the
        // activity is no longer reachable through these views.
        faqView.setOnClickListener(null);
        faqView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
    }
}
