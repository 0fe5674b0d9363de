/*
 * Binds the @BindView fields of SalesDetailsActivity to the views under the given root by id, and
 * clears them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * which fails at once if the id is missing or the view has another type. The quoted field names
 * are used only in those error messages. The binding keeps the target until unbind, then drops it,
 * so it can be cleared only once.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class SalesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private SalesDetailsActivity target;

    public SalesDetailsActivity_ViewBinding(SalesDetailsActivity target, View view) {
        this.target = target;

        // If the layout lacks this id or the view is not a Toolbar, the error message names field
        // 'toolbar'.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(view, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        target.textViewSubAgent = Utils.findRequiredViewAsType(view, R.id.textViewSubAgent, "field 'textViewSubAgent'", TextView.class);
        target.textViewId = Utils.findRequiredViewAsType(view, R.id.textViewId, "field 'textViewId'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(view, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewCardsCount = Utils.findRequiredViewAsType(view, R.id.textViewCardsCount, "field 'textViewCardsCount'", TextView.class);
        target.textViewTotal = Utils.findRequiredViewAsType(view, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalesDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind hits the check above.
        this.target = null;

        target.toolbar = null;
        target.imageViewAvatar = null;
        target.textViewSubAgent = null;
        target.textViewId = null;
        target.textViewDate = null;
        target.textViewCardsCount = null;
        target.textViewTotal = null;
        target.recyclerView = null;
    }
}
