/*
 * Butter Knife view binding for a sub-agent row. The constructor finds the avatar image and four
 * text views by id, casts them and assigns them to the holder's package-visible fields. unbind
 * nulls those references and may run only once per binding.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class SubAgentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SubAgentsAdapter.MyViewHolder target;

    public SubAgentsAdapter$MyViewHolder_ViewBinding(SubAgentsAdapter.MyViewHolder target, View source) {
        this.target = target;

        // A lookup fails with the quoted field description when the layout lacks that id.
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
        target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textViewCity, "field 'textViewCity'", TextView.class);
        target.textViewTransfer = Utils.findRequiredViewAsType(source, R.id.textViewTransfer, "field 'textViewTransfer'", TextView.class);
        target.textViewDelete = Utils.findRequiredViewAsType(source, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        SubAgentsAdapter.MyViewHolder target = this.target;
        // Calling unbind a second time throws rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the five references set in the constructor is cleared here.
        target.imageViewAvatar = null;
        target.textViewFullName = null;
        target.textViewCity = null;
        target.textViewTransfer = null;
        target.textViewDelete = null;
    }
}
