/*
 * Butter Knife view binding for a service-provider row. The constructor looks up the avatar image
 * and five text views by id, casts them and stores them into the holder's package-visible fields.
 * unbind clears those references and may run only once per binding.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class ServiceProvidersAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ServiceProvidersAdapter.MyViewHolder target;

    public ServiceProvidersAdapter$MyViewHolder_ViewBinding(ServiceProvidersAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when its id is absent from the
        // inflated layout.
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewOwner = Utils.findRequiredViewAsType(source, R.id.textViewOwner, "field 'textViewOwner'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
        target.textViewDelete = Utils.findRequiredViewAsType(source, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceProvidersAdapter.MyViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every reference set in the constructor is nulled here, so the holder no longer points at
        // the row's views.
        target.imageViewAvatar = null;
        target.textViewName = null;
        target.textViewOwner = null;
        target.textViewDate = null;
        target.textViewStatus = null;
        target.textViewDelete = null;
    }
}
