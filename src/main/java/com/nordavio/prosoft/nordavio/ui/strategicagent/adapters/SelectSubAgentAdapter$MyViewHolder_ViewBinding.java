/*
 * Butter Knife view binding for the sub-agent selection row. The constructor finds four required
 * views in the inflated row by id, casts them to their field types, resolves two colors from the
 * row's Context, and writes all six into the holder's package-visible fields. unbind clears the
 * view references and may run only once per binding.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class SelectSubAgentAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SelectSubAgentAdapter.MyViewHolder target;

    /**
     * Utils.findRequiredView fails with the given field description when an id is absent from the
     * layout, so the row layout must contain every id named here.
     */
    public SelectSubAgentAdapter$MyViewHolder_ViewBinding(SelectSubAgentAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBar'", ProgressBar.class);
        target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
        Context context = source.getContext();
        target.colorBlack = ContextCompat.getColor(context, R.color.black);
        target.colorWhite = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public void unbind() {
        SelectSubAgentAdapter.MyViewHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are nulled; colorBlack and colorWhite are plain ints and keep their
        // values.
        target.root = null;
        target.imageViewAvatar = null;
        target.progressBar = null;
        target.textViewFullName = null;
    }
}
