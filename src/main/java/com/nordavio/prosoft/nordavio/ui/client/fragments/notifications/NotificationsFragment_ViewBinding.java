/*
 * Binds the notifications layout into a NotificationsFragment and routes clicks on five views (the
 * login button and the four group headers) to the fragment's click methods. The constructor looks
 * up each id in the source view, casts it to the field's type and assigns it to the fragment,
 * keeping the five clickable views in private fields. unbind() later nulls every fragment field
 * the constructor set, then removes those five listeners and forgets the views. Binding must run
 * after the layout is inflated and before the fragment reads any bound field, and unbind() works
 * once per instance, since a second call throws.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

/**
 * Connects one inflated layout to one NotificationsFragment: it fills the fragment's view fields
 * and wires four click methods. unbind() undoes both, and one instance serves a single binding.
 */
public class NotificationsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). A null value here marks the binding as already
     * released.
     */
    private NotificationsFragment target;

    /**
     * Only the five views that get click listeners are kept, so that unbind() can detach those
     * listeners. Views bound without a listener need no field of their own.
     */
    private View viewButtonLoginNow;
    /**
     * Header rows of the four notification groups, kept like viewButtonLoginNow so their listeners
     * can be removed in unbind().
     */
    private View viewLinearLayoutClient;
    private View viewLinearLayoutStrategicAgent;
    private View viewLinearLayoutSubAgent;
    private View viewLinearLayoutServiceProvider;

    /**
     * source must be the inflated root that contains every id used below. A required lookup throws
     * an IllegalStateException naming the field when an id is missing, and the cast throws when
     * the view has another type, so a layout that drops or retypes a view fails here at bind time
     * rather than later as a null field. If one lookup fails part way, the fields assigned before
     * it stay set on the fragment.
     */
    public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
        // Stored before any lookup so unbind() has the fragment to clear and can tell a first call
        // from a repeat.
        this.target = target;

        View view;
        // findRequiredView is used instead of findRequiredViewAsType because the same View is
        // needed twice: cast for the fragment field and kept as a plain View for the listener. The
        // description names both the field and the method, so a missing id points at either.
        view = Utils.findRequiredView(source, R.id.buttonLoginNow, "field 'buttonLoginNow' and method 'onButtonLoginNowClicked'");
        target.buttonLoginNow = Utils.castView(view, R.id.buttonLoginNow, "field 'buttonLoginNow'", Button.class);
        viewButtonLoginNow = view;
        // The listener captures the constructor's target parameter, not the field. Clearing
        // this.target in unbind() therefore does not release the fragment; only removing the listener
        // does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a click that comes before the main thread has run
            // the re-enable it posts after the previous click, so a quick double tap calls
            // onButtonLoginNowClicked once.
            @Override
            public void doClick(View v) {
                target.onButtonLoginNowClicked();
            }
        });
        // Views from here to the next clickable one get no listener, so each is found and cast in
        // one typed call and no private field keeps it.
        target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
        target.linearLayoutNoNotifications = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoNotifications, "field 'linearLayoutNoNotifications'", LinearLayout.class);
        // Bound without a cast, so the field accepts whatever view type the layout has under this
        // id.
        target.viewNotifications = Utils.findRequiredView(source, R.id.viewNotifications, "field 'viewNotifications'");
        // Start of the Client group. The suffix of imageViewIndicator1 to 4 follows the group
        // order used below: Client, StrategicAgent, SubAgent, ServiceProvider.
        target.imageViewIndicator1 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator1, "field 'imageViewIndicator1'", ImageView.class);
        target.progressBarClient = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'progressBarClient'", ProgressBar.class);
        target.textViewNoNotificationsClient = Utils.findRequiredViewAsType(source, R.id.textViewNoNotificationsClient, "field 'textViewNoNotificationsClient'", TextView.class);
        target.recyclerViewClient = Utils.findRequiredViewAsType(source, R.id.recyclerViewClient, "field 'recyclerViewClient'", RecyclerView.class);
        // The count text and its LinearLayout are bound separately, so the fragment can set the
        // text and show or hide the whole count row on its own.
        target.textViewAllClient = Utils.findRequiredViewAsType(source, R.id.textViewAllClient, "field 'textViewAllClient'", TextView.class);
        target.linearLayoutClientDetails = Utils.findRequiredViewAsType(source, R.id.linearLayoutClientDetails, "field 'linearLayoutClientDetails'", LinearLayout.class);
        target.textViewClientNotificationsCount = Utils.findRequiredViewAsType(source, R.id.textViewClientNotificationsCount, "field 'textViewClientNotificationsCount'", TextView.class);
        target.linearLayoutClientNotificationsCount = Utils.findRequiredViewAsType(source, R.id.linearLayoutClientNotificationsCount, "field 'linearLayoutClientNotificationsCount'", LinearLayout.class);
        target.imageViewArrowClient = Utils.findRequiredViewAsType(source, R.id.imageViewArrowClient, "field 'imageViewArrowClient'", ImageView.class);
        // Client, StrategicAgent, SubAgent and ServiceProvider each bind the same nine views, then
        // a clickable header layout. When a field is added to one group, keep the four blocks, the
        // fragment and unbind() in step.
        view = Utils.findRequiredView(source, R.id.linearLayoutClient, "field 'linearLayoutClient' and method 'onLinearLayoutClientClicked'");
        // In each group the clickable header row is bound last, after the group's nine other
        // views; the listener below is attached right after its cast.
        target.linearLayoutClient = Utils.castView(view, R.id.linearLayoutClient, "field 'linearLayoutClient'", LinearLayout.class);
        viewLinearLayoutClient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutClientClicked();
            }
        });
        // StrategicAgent group: the same nine kinds of view as the Client group, in the same
        // order, each with its own id.
        target.imageViewIndicator2 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator2, "field 'imageViewIndicator2'", ImageView.class);
        target.progressBarStrategicAgent = Utils.findRequiredViewAsType(source, R.id.progressBarStrategicAgent, "field 'progressBarStrategicAgent'", ProgressBar.class);
        target.textViewNoNotificationsStrategicAgent = Utils.findRequiredViewAsType(source, R.id.textViewNoNotificationsStrategicAgent, "field 'textViewNoNotificationsStrategicAgent'", TextView.class);
        target.recyclerViewStrategicAgent = Utils.findRequiredViewAsType(source, R.id.recyclerViewStrategicAgent, "field 'recyclerViewStrategicAgent'", RecyclerView.class);
        target.textViewAllStrategicAgent = Utils.findRequiredViewAsType(source, R.id.textViewAllStrategicAgent, "field 'textViewAllStrategicAgent'", TextView.class);
        target.linearLayoutStrategicAgentDetails = Utils.findRequiredViewAsType(source, R.id.linearLayoutStrategicAgentDetails, "field 'linearLayoutStrategicAgentDetails'", LinearLayout.class);
        target.textViewStrategicAgentNotificationsCount = Utils.findRequiredViewAsType(source, R.id.textViewStrategicAgentNotificationsCount, "field 'textViewStrategicAgentNotificationsCount'", TextView.class);
        target.linearLayoutStrategicAgentNotificationsCount = Utils.findRequiredViewAsType(source, R.id.linearLayoutStrategicAgentNotificationsCount, "field 'linearLayoutStrategicAgentNotificationsCount'", LinearLayout.class);
        target.imageViewArrowStrategicAgent = Utils.findRequiredViewAsType(source, R.id.imageViewArrowStrategicAgent, "field 'imageViewArrowStrategicAgent'", ImageView.class);
        // Header row of the StrategicAgent group, bound and wired exactly like the Client header.
        view = Utils.findRequiredView(source, R.id.linearLayoutStrategicAgent, "field 'linearLayoutStrategicAgent' and method 'onLinearLayoutStrategicAgentClicked'");
        target.linearLayoutStrategicAgent = Utils.castView(view, R.id.linearLayoutStrategicAgent, "field 'linearLayoutStrategicAgent'", LinearLayout.class);
        viewLinearLayoutStrategicAgent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutStrategicAgentClicked();
            }
        });
        // SubAgent group, following the same nine-view pattern.
        target.imageViewIndicator3 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator3, "field 'imageViewIndicator3'", ImageView.class);
        target.progressBarSubAgent = Utils.findRequiredViewAsType(source, R.id.progressBarSubAgent, "field 'progressBarSubAgent'", ProgressBar.class);
        target.textViewNoNotificationsSubAgent = Utils.findRequiredViewAsType(source, R.id.textViewNoNotificationsSubAgent, "field 'textViewNoNotificationsSubAgent'", TextView.class);
        target.recyclerViewSubAgent = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubAgent, "field 'recyclerViewSubAgent'", RecyclerView.class);
        target.textViewAllSubAgent = Utils.findRequiredViewAsType(source, R.id.textViewAllSubAgent, "field 'textViewAllSubAgent'", TextView.class);
        target.linearLayoutSubAgentDetails = Utils.findRequiredViewAsType(source, R.id.linearLayoutSubAgentDetails, "field 'linearLayoutSubAgentDetails'", LinearLayout.class);
        target.textViewSubAgentNotificationsCount = Utils.findRequiredViewAsType(source, R.id.textViewSubAgentNotificationsCount, "field 'textViewSubAgentNotificationsCount'", TextView.class);
        target.linearLayoutSubAgentNotificationsCount = Utils.findRequiredViewAsType(source, R.id.linearLayoutSubAgentNotificationsCount, "field 'linearLayoutSubAgentNotificationsCount'", LinearLayout.class);
        target.imageViewArrowSubAgent = Utils.findRequiredViewAsType(source, R.id.imageViewArrowSubAgent, "field 'imageViewArrowSubAgent'", ImageView.class);
        // Header row of the SubAgent group; its listener calls onLinearLayoutSubAgentClicked.
        view = Utils.findRequiredView(source, R.id.linearLayoutSubAgent, "field 'linearLayoutSubAgent' and method 'onLinearLayoutSubAgentClicked'");
        target.linearLayoutSubAgent = Utils.castView(view, R.id.linearLayoutSubAgent, "field 'linearLayoutSubAgent'", LinearLayout.class);
        viewLinearLayoutSubAgent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutSubAgentClicked();
            }
        });
        // ServiceProvider group, the last of the four groups with a clickable header.
        target.imageViewIndicator4 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator4, "field 'imageViewIndicator4'", ImageView.class);
        target.progressBarServiceProvider = Utils.findRequiredViewAsType(source, R.id.progressBarServiceProvider, "field 'progressBarServiceProvider'", ProgressBar.class);
        target.textViewNoNotificationsServiceProvider = Utils.findRequiredViewAsType(source, R.id.textViewNoNotificationsServiceProvider, "field 'textViewNoNotificationsServiceProvider'", TextView.class);
        target.recyclerViewServiceProvider = Utils.findRequiredViewAsType(source, R.id.recyclerViewServiceProvider, "field 'recyclerViewServiceProvider'", RecyclerView.class);
        target.textViewAllServiceProvider = Utils.findRequiredViewAsType(source, R.id.textViewAllServiceProvider, "field 'textViewAllServiceProvider'", TextView.class);
        target.linearLayoutServiceProviderDetails = Utils.findRequiredViewAsType(source, R.id.linearLayoutServiceProviderDetails, "field 'linearLayoutServiceProviderDetails'", LinearLayout.class);
        target.textViewServiceProviderNotificationsCount = Utils.findRequiredViewAsType(source, R.id.textViewServiceProviderNotificationsCount, "field 'textViewServiceProviderNotificationsCount'", TextView.class);
        target.linearLayoutServiceProviderNotificationsCount = Utils.findRequiredViewAsType(source, R.id.linearLayoutServiceProviderNotificationsCount, "field 'linearLayoutServiceProviderNotificationsCount'", LinearLayout.class);
        target.imageViewArrowServiceProvider = Utils.findRequiredViewAsType(source, R.id.imageViewArrowServiceProvider, "field 'imageViewArrowServiceProvider'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linearLayoutServiceProvider, "field 'linearLayoutServiceProvider' and method 'onLinearLayoutServiceProviderClicked'");
        target.linearLayoutServiceProvider = Utils.castView(view, R.id.linearLayoutServiceProvider, "field 'linearLayoutServiceProvider'", LinearLayout.class);
        viewLinearLayoutServiceProvider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearLayoutServiceProviderClicked();
            }
        });
        // Views outside the four groups: the scroll container, the pull-to-refresh wrapper and
        // three RelativeLayouts, one for each group except Client. None of them gets a listener,
        // so none is kept in a private field.
        target.nestedScrollViewNotifications = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewNotifications, "field 'nestedScrollViewNotifications'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.relativeLayoutStrategicAgent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutStrategicAgent, "field 'relativeLayoutStrategicAgent'", RelativeLayout.class);
        target.relativeLayoutSubAgent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSubAgent, "field 'relativeLayoutSubAgent'", RelativeLayout.class);
        target.relativeLayoutServiceProvider = Utils.findRequiredViewAsType(source, R.id.relativeLayoutServiceProvider, "field 'relativeLayoutServiceProvider'", RelativeLayout.class);
    }

    /**
     * Nulls the fragment's fields in the same order the constructor set them, then detaches and
     * forgets the five listeners. After this call the fragment must not read any of these fields,
     * as each one is null.
     */
    @Override
    public void unbind() {
        // Copied to a local so that target can be cleared first and the fields then cleared
        // through the copy.
        NotificationsFragment notificationsFragment = target;
        if (notificationsFragment == null) {
            // A second unbind() on the same instance ends here, because the first call nulled
            // target before anything else.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            // Every fragment field the constructor assigns has a matching line here; a field added
            // to the constructor without one keeps the fragment pointing at the old view after
            // unbind().
            notificationsFragment.buttonLoginNow = null;
            notificationsFragment.linearLayoutLogin = null;
            notificationsFragment.linearLayoutNoNotifications = null;
            notificationsFragment.viewNotifications = null;
            notificationsFragment.imageViewIndicator1 = null;
            notificationsFragment.progressBarClient = null;
            notificationsFragment.textViewNoNotificationsClient = null;
            notificationsFragment.recyclerViewClient = null;
            notificationsFragment.textViewAllClient = null;
            notificationsFragment.linearLayoutClientDetails = null;
            notificationsFragment.textViewClientNotificationsCount = null;
            notificationsFragment.linearLayoutClientNotificationsCount = null;
            notificationsFragment.imageViewArrowClient = null;
            notificationsFragment.linearLayoutClient = null;
            notificationsFragment.imageViewIndicator2 = null;
            notificationsFragment.progressBarStrategicAgent = null;
            notificationsFragment.textViewNoNotificationsStrategicAgent = null;
            notificationsFragment.recyclerViewStrategicAgent = null;
            notificationsFragment.textViewAllStrategicAgent = null;
            notificationsFragment.linearLayoutStrategicAgentDetails = null;
            notificationsFragment.textViewStrategicAgentNotificationsCount = null;
            notificationsFragment.linearLayoutStrategicAgentNotificationsCount = null;
            notificationsFragment.imageViewArrowStrategicAgent = null;
            notificationsFragment.linearLayoutStrategicAgent = null;
            notificationsFragment.imageViewIndicator3 = null;
            notificationsFragment.progressBarSubAgent = null;
            notificationsFragment.textViewNoNotificationsSubAgent = null;
            notificationsFragment.recyclerViewSubAgent = null;
            notificationsFragment.textViewAllSubAgent = null;
            notificationsFragment.linearLayoutSubAgentDetails = null;
            notificationsFragment.textViewSubAgentNotificationsCount = null;
            notificationsFragment.linearLayoutSubAgentNotificationsCount = null;
            notificationsFragment.imageViewArrowSubAgent = null;
            notificationsFragment.linearLayoutSubAgent = null;
            notificationsFragment.imageViewIndicator4 = null;
            notificationsFragment.progressBarServiceProvider = null;
            notificationsFragment.textViewNoNotificationsServiceProvider = null;
            notificationsFragment.recyclerViewServiceProvider = null;
            notificationsFragment.textViewAllServiceProvider = null;
            notificationsFragment.linearLayoutServiceProviderDetails = null;
            notificationsFragment.textViewServiceProviderNotificationsCount = null;
            notificationsFragment.linearLayoutServiceProviderNotificationsCount = null;
            notificationsFragment.imageViewArrowServiceProvider = null;
            notificationsFragment.linearLayoutServiceProvider = null;
            notificationsFragment.nestedScrollViewNotifications = null;
            notificationsFragment.swipeRefreshLayout = null;
            notificationsFragment.relativeLayoutStrategicAgent = null;
            notificationsFragment.relativeLayoutSubAgent = null;
            notificationsFragment.relativeLayoutServiceProvider = null;
            // Removing the listener drops the view's reference to the anonymous listener, which
            // holds the fragment through the captured parameter; only then is the view field
            // itself cleared. The same two steps repeat for each of the four headers.
            this.viewButtonLoginNow.setOnClickListener(null);
            this.viewButtonLoginNow = null;
            this.viewLinearLayoutClient.setOnClickListener(null);
            this.viewLinearLayoutClient = null;
            this.viewLinearLayoutStrategicAgent.setOnClickListener(null);
            this.viewLinearLayoutStrategicAgent = null;
            this.viewLinearLayoutSubAgent.setOnClickListener(null);
            this.viewLinearLayoutSubAgent = null;
            this.viewLinearLayoutServiceProvider.setOnClickListener(null);
            this.viewLinearLayoutServiceProvider = null;
        }
    }
}
