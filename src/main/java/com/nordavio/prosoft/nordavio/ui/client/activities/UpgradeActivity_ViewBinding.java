/*
 * View binding for UpgradeActivity: the constructor finds the toolbar and two text views under the
 * given root and routes their clicks to the activity's handlers. It keeps the views so that unbind
 * can detach them. Build it only after the layout is set, and unbind only once.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

/**
 * Fills UpgradeActivity's toolbar and attaches its two click handlers; unbind undoes both.
 */
public class UpgradeActivity_ViewBinding implements Unbinder {
    private UpgradeActivity target;

    private View ePaymentView;

    private View contactSupportView;

    public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent from source; the quoted text names
        // what was being looked for.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.textViewEPayment, "method 'onTextViewEPaymentClicked'");
        ePaymentView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the
        // main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewEPaymentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewContactSupport, "method 'onTextViewContactSupportClicked'");
        contactSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewContactSupportClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpgradeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        // Removing the listeners drops the anonymous classes that hold target, so the activity is
        // no longer reachable through these views.
        ePaymentView.setOnClickListener(null);
        ePaymentView = null;
        contactSupportView.setOnClickListener(null);
        contactSupportView = null;
    }
}
