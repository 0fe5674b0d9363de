/*
 * Fills PartnerFilesActivity's five view fields from a source view by id and type; Utils throws,
 * naming the quoted field, if any view is missing or of the wrong type. unbind nulls the same
 * fields and may run only once. No click listeners are set, so the fields are all that unbind
 * clears.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class PartnerFilesActivity_ViewBinding implements Unbinder {
    private PartnerFilesActivity target;

    public PartnerFilesActivity_ViewBinding(PartnerFilesActivity target, View source) {
        this.target = target;

        // Each lookup checks both that the id exists and that the view casts to the field's type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PartnerFilesActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.swipeRefreshLayout = null;
    }
}
