/*
 * Connects EditInstructorActivity's fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor looks each id up in source, casts it to the field's type
 * and assigns it to target. Five of the views also get a click listener that calls a handler on
 * the activity. Those five are kept in fields so unbind can remove their listeners after nulling
 * the activity's fields.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editinstructor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

/**
 * Implements ButterKnife's Unbinder; ButterKnife.bind in setupViews creates one over the
 * activity's view tree.
 */
public class EditInstructorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is caught.
     */
    private EditInstructorActivity target;

    /**
     * Only the clickable views are stored, so unbind can remove their listeners.
     */
    private View imageViewAvatarView;
    private View textViewLoadPictureView;
    private View linearLayoutCertificateView;
    private View imageViewDeleteCertificateView;
    private View buttonUpdateView;

    /**
     * Each lookup throws if the id is missing from source, and the cast throws if the view is of
     * another class; the quoted text names the field and method in that error.
     */
    public EditInstructorActivity_ViewBinding(EditInstructorActivity target, View source) {
        this.target = target;
        View view;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The avatar image and textViewLoadPicture both call onClickLoadPicture, so tapping the
        // picture or its label starts the same avatar pick.
        view = Utils.findRequiredView(source, R.id.imageViewAvatar, "field 'imageViewAvatar' and method 'onClickLoadPicture'");
        target.imageViewAvatar = Utils.castView(view, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        imageViewAvatarView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // quick repeated taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoadPicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewLoadPicture, "field 'textViewLoadPicture' and method 'onClickLoadPicture'");
        target.textViewLoadPicture = Utils.castView(view, R.id.textViewLoadPicture, "field 'textViewLoadPicture'", TextView.class);
        textViewLoadPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoadPicture();
            }
        });
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
        target.editTextFunction = Utils.findRequiredViewAsType(source, R.id.editTextFunction, "field 'editTextFunction'", EditText.class);
        target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
        // Tapping the certificate prompt starts the certificate pick.
        view = Utils.findRequiredView(source, R.id.linearLayoutCertificate, "field 'linearLayoutCertificate' and method 'onClickLinearLayoutCertificate'");
        target.linearLayoutCertificate = Utils.castView(view, R.id.linearLayoutCertificate, "field 'linearLayoutCertificate'", LinearLayout.class);
        linearLayoutCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLinearLayoutCertificate();
            }
        });
        // imageViewCertificate only shows the preview and gets no listener.
        target.imageViewCertificate = Utils.findRequiredViewAsType(source, R.id.imageViewCertificate, "field 'imageViewCertificate'", ImageView.class);
        // The delete icon clears certificatePart through onClickDeleteCertificate.
        view = Utils.findRequiredView(source, R.id.imageViewDeleteCertificate, "field 'imageViewDeleteCertificate' and method 'onClickDeleteCertificate'");
        target.imageViewDeleteCertificate = Utils.castView(view, R.id.imageViewDeleteCertificate, "field 'imageViewDeleteCertificate'", ImageView.class);
        imageViewDeleteCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteCertificate();
            }
        });
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // buttonUpdate sends the form, with the same debouncing as the other clickable views.
        view = Utils.findRequiredView(source, R.id.buttonUpdate, "field 'buttonUpdate' and method 'onClickButtonSend'");
        target.buttonUpdate = Utils.castView(view, R.id.buttonUpdate, "field 'buttonUpdate'", Button.class);
        buttonUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButtonSend();
            }
        });
        // The remaining views carry no listeners.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.linearLayoutNoInternet = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Clears the activity's view fields and removes the five click listeners; a second call throws
     * IllegalStateException because target was already nulled.
     */
    @Override
    public void unbind() {
        EditInstructorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageViewAvatar = null;
        target.textViewLoadPicture = null;
        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.editTextEmail = null;
        target.countryCodePicker = null;
        target.editTextPhone = null;
        target.editTextFunction = null;
        target.editTextDescription = null;
        target.linearLayoutCertificate = null;
        target.imageViewCertificate = null;
        target.imageViewDeleteCertificate = null;
        target.coordinatorLayout = null;
        target.buttonUpdate = null;
        target.nestedScrollView = null;
        target.linearLayoutNoInternet = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners drops the anonymous classes that reference target, so these views
        // no longer call into the activity.
        imageViewAvatarView.setOnClickListener(null);
        imageViewAvatarView = null;
        textViewLoadPictureView.setOnClickListener(null);
        textViewLoadPictureView = null;
        linearLayoutCertificateView.setOnClickListener(null);
        linearLayoutCertificateView = null;
        imageViewDeleteCertificateView.setOnClickListener(null);
        imageViewDeleteCertificateView = null;
        buttonUpdateView.setOnClickListener(null);
        buttonUpdateView = null;
    }
}
