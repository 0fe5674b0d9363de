/*
 * Butter Knife view binding for a sales row. The constructor finds the avatar image, a progress
 * bar and five text views by id, casts each one to its field type and stores it in the holder.
 * unbind nulls all seven references and may run only once per binding.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class SubAgentsSalesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SubAgentsSalesAdapter.MyViewHolder target;

    public SubAgentsSalesAdapter$MyViewHolder_ViewBinding(SubAgentsSalesAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        // This holder's progress bar uses the id progressBar, while the selection row's uses
        // progressBarProfile.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.textViewSubAgent = Utils.findRequiredViewAsType(source, R.id.textViewSubAgent, "field 'textViewSubAgent'", TextView.class);
        target.textViewId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewId'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewCardsCount = Utils.findRequiredViewAsType(source, R.id.textViewCardsCount, "field 'textViewCardsCount'", TextView.class);
        target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        SubAgentsSalesAdapter.MyViewHolder target = this.target;
        // A repeated unbind throws an IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven references are cleared, so the holder keeps none of the row's views.
        target.imageViewAvatar = null;
        target.progressBar = null;
        target.textViewSubAgent = null;
        target.textViewId = null;
        target.textViewDate = null;
        target.textViewCardsCount = null;
        target.textViewTotal = null;
    }
}
