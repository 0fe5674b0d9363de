/*
 * Looks up the notifications screen's toolbar, loading layout, empty-state text and list by id in
 * a given root view and stores them in the activity's fields; unbind clears those fields again.
 * findRequiredViewAsType fails if an id is missing or the view has the wrong type, so the layout
 * must contain all four views.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class NotificationsActivity_ViewBinding implements Unbinder {

    private NotificationsActivity target;

    public NotificationsActivity_ViewBinding(NotificationsActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relativeLayoutLoading = Utils.findRequiredViewAsType(view, R.id.relativeLayoutLoading, "field 'relativeLayoutLoading'", RelativeLayout.class);
        target.textViewNoNotifications = Utils.findRequiredViewAsType(view, R.id.textViewNoNotifications, "field 'textViewNoNotifications'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationsActivity target = this.target;
        // A second unbind call finds the target already nulled and throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.relativeLayoutLoading = null;
        target.textViewNoNotifications = null;
        target.recyclerView = null;
    }
}
