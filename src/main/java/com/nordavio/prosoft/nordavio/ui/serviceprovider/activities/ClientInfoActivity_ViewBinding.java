/*
 * Connects ClientInfoActivity's bound fields and click handlers to the views under a given root
 * view, and removes that wiring again. The constructor looks up each required view by id and
 * assigns it to the matching activity field. It also registers debouncing click listeners on the
 * phone and email views that call the activity's two handlers. unbind nulls every field it set,
 * detaches both listeners, and works only once.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class ClientInfoActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value afterwards marks the bindings as already cleared.
     */
    private ClientInfoActivity target;

    /**
     * Kept, like emailView below, so unbind can remove the listener from the same view instance it
     * was set on.
     */
    private View phoneNumberView;

    private View emailView;

    public ClientInfoActivity_ViewBinding(ClientInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from the root
        // view or the view is not of the requested class, naming the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
        target.textViewID = Utils.findRequiredViewAsType(source, R.id.textViewID, "field 'textViewID'", TextView.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        target.textViewEventName = Utils.findRequiredViewAsType(source, R.id.textViewEventName, "field 'textViewEventName'", TextView.class);
        target.textViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethod, "field 'textViewPaymentMethod'", TextView.class);
        target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);

        View view;
        // Views that also carry a click handler are fetched untyped first, so the same View can be
        // cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.textViewPhoneNumber, "field 'textViewPhoneNumber' and method 'onTextViewPhoneNumberClicked'");
        target.textViewPhoneNumber = Utils.castView(view, R.id.textViewPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
        phoneNumberView = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap opens the dialer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTextViewPhoneNumberClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewEmail, "field 'textViewEmail' and method 'onTextViewEmailClicked'");
        target.textViewEmail = Utils.castView(view, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTextViewEmailClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClientInfoActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textViewFullName = null;
        target.textViewID = null;
        target.imageViewAvatar = null;
        target.textViewEventName = null;
        target.textViewPaymentMethod = null;
        target.textViewTotal = null;
        target.textViewPhoneNumber = null;
        target.textViewEmail = null;

        // The anonymous listeners hold the activity through the captured target, so detaching them
        // releases that reference along with the fields.
        phoneNumberView.setOnClickListener(null);
        phoneNumberView = null;
        emailView.setOnClickListener(null);
        emailView = null;
    }
}
