/*
 * Connects each @BindView field of TrackingActivity to its view in the inflated layout, and later
 * sets those fields back to null. The constructor runs when TrackingActivity.initViews calls
 * ButterKnife.bind, which returns this object as the Unbinder. TrackingActivity.onDestroy calls
 * unbind after detaching the presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.tracking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class TrackingActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the activity's fields. It becomes null after unbind, which
     * marks this binding as used.
     */
    private TrackingActivity target;

    public TrackingActivity_ViewBinding(TrackingActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts the view to the given class. The quoted
        // field name only labels the error raised when the id is missing or the view has another
        // type, so the layout must contain all sixteen views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.textViewOrderID = Utils.findRequiredViewAsType(source, R.id.textViewOrderID, "field 'textViewOrderID'", TextView.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
        target.textViewReceived1 = Utils.findRequiredViewAsType(source, R.id.textViewReceived1, "field 'textViewReceived1'", TextView.class);
        target.textViewReceived2 = Utils.findRequiredViewAsType(source, R.id.textViewReceived2, "field 'textViewReceived2'", TextView.class);
        target.textViewReceivedDate = Utils.findRequiredViewAsType(source, R.id.textViewReceivedDate, "field 'textViewReceivedDate'", TextView.class);
        target.textViewConfirmed1 = Utils.findRequiredViewAsType(source, R.id.textViewConfirmed1, "field 'textViewConfirmed1'", TextView.class);
        target.textViewConfirmed2 = Utils.findRequiredViewAsType(source, R.id.textViewConfirmed2, "field 'textViewConfirmed2'", TextView.class);
        target.textViewConfirmedDate = Utils.findRequiredViewAsType(source, R.id.textViewConfirmedDate, "field 'textViewConfirmedDate'", TextView.class);
        target.textViewBegin1 = Utils.findRequiredViewAsType(source, R.id.textViewBegin1, "field 'textViewBegin1'", TextView.class);
        target.textViewBegin2 = Utils.findRequiredViewAsType(source, R.id.textViewBegin2, "field 'textViewBegin2'", TextView.class);
        target.imageViewReceived = Utils.findRequiredViewAsType(source, R.id.imageViewReceived, "field 'imageViewReceived'", ImageView.class);
        target.imageViewConfirmed = Utils.findRequiredViewAsType(source, R.id.imageViewConfirmed, "field 'imageViewConfirmed'", ImageView.class);
        target.imageViewBegin = Utils.findRequiredViewAsType(source, R.id.imageViewBegin, "field 'imageViewBegin'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrackingActivity target = this.target;
        // A second call fails here instead of clearing the fields again, so unbind may run only
        // once per binding. TrackingActivity keeps to this by calling it only from onDestroy, and
        // only when bind has set unbinder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, TrackingActivity's view callbacks hit nulls, which onRequestStarted and onFailure
        // catch.
        target.toolbar = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.textViewOrderID = null;
        target.textViewPrice = null;
        target.textViewReceived1 = null;
        target.textViewReceived2 = null;
        target.textViewReceivedDate = null;
        target.textViewConfirmed1 = null;
        target.textViewConfirmed2 = null;
        target.textViewConfirmedDate = null;
        target.textViewBegin1 = null;
        target.textViewBegin2 = null;
        target.imageViewReceived = null;
        target.imageViewConfirmed = null;
        target.imageViewBegin = null;
    }
}
