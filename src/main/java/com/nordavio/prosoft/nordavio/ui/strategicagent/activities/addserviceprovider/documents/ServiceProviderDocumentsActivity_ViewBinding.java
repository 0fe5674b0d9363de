/*
 * Looks up sixteen views by ID in a root view and stores them in fields of a
 * ServiceProviderDocumentsActivity. Twelve of those views also get a click listener that calls one
 * activity method each. The constructor does all of this at once. unbind() then clears the sixteen
 * fields, removes the twelve listeners and drops every reference this object holds. A second
 * unbind() throws. If a required view is missing or has the wrong type, the constructor throws
 * partway, and the fields and listeners set before that point remain.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nordavio.prosoft.nordavio.R;

/**
 * Binds the views of ServiceProviderDocumentsActivity to its fields and routes twelve clicks to
 * its onClick methods. unbind() undoes all of it, once.
 */
public class ServiceProviderDocumentsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(). A null value means the bindings are
     * already cleared.
     */
    private ServiceProviderDocumentsActivity target;

    /**
     * These views are kept only so unbind() can detach their click listeners. Each is the same view
     * that was stored in the matching target field.
     */
    private View skipView,identityCardView,deleteIdentityCardView,registerCommerceView,deleteRegisterCommerceView
    ,contractPage1View,deleteContractPage1View,contractPage2View,deleteContractPage2View,contractPage3View
            ,deleteContractPage3View,buttonStep3View;

    /**
     * view is the root searched for every ID. Each description string passed to Utils names the
     * field, and for clickable views also the method, that the error message reports when a lookup
     * fails.
     */
    public ServiceProviderDocumentsActivity_ViewBinding(ServiceProviderDocumentsActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type cast in one call. It is used for the
        // four views that get no click listener: toolbar, appBarLayout, layoutSPFiles and
        // layoutStep3.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Clickable views are found as a plain View first, so the same object can be cast into the
        // field, kept in skipView and given a listener.
        View view1 = Utils.findRequiredView(view, R.id.textViewSkip, "field 'textViewSkip' and method 'onClickSkip'");
        // castView throws an IllegalStateException when the found view is not a TextView, instead
        // of letting a ClassCastException escape.
        target.textViewSkip = Utils.castView(view1, R.id.textViewSkip, "field 'textViewSkip'", TextView.class);
        skipView = view1;
        // The listener captures the constructor parameter target, not the field. Clearing
        // this.target in unbind() therefore does not stop it; only removing the listener does.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSkip();
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.imageViewIdentityCard, "field 'imageViewIdentityCard' and method 'onClickIdentityCard'");
        target.imageViewIdentityCard = Utils.castView(view2, R.id.imageViewIdentityCard, "field 'imageViewIdentityCard'", ImageView.class);
        identityCardView = view2;
        // DebouncingOnClickListener passes only clicks that are not too close after an earlier one
        // to doClick, so a quick double tap leads to one onClickIdentityCard call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIdentityCard();
            }
        });
        // Each document has an image view that calls its open method and a separate delete view
        // that calls its delete method. That pattern repeats for the identity card, the commerce
        // register and three contract pages.
        View view3 = Utils.findRequiredView(view, R.id.imageViewDeleteIdentityCard, "field 'imageViewDeleteIdentityCard' and method 'onClickDeleteIdentityCard'");
        target.imageViewDeleteIdentityCard = Utils.castView(view3, R.id.imageViewDeleteIdentityCard, "field 'imageViewDeleteIdentityCard'", ImageView.class);
        deleteIdentityCardView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteIdentityCard();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.imageViewRegisterCommerce, "field 'imageViewRegisterCommerce' and method 'onClickRegisterCommerce'");
        target.imageViewRegisterCommerce = Utils.castView(view4, R.id.imageViewRegisterCommerce, "field 'imageViewRegisterCommerce'", ImageView.class);
        registerCommerceView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRegisterCommerce();
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.imageViewDeleteRegisterCommerce, "field 'imageViewDeleteRegisterCommerce' and method 'onClickDeleteRegisterCommerce'");
        target.imageViewDeleteRegisterCommerce = Utils.castView(view5, R.id.imageViewDeleteRegisterCommerce, "field 'imageViewDeleteRegisterCommerce'", ImageView.class);
        deleteRegisterCommerceView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteRegisterCommerce();
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.imageViewContractPage1, "field 'imageViewContractPage1' and method 'onClickContractPage1'");
        target.imageViewContractPage1 = Utils.castView(view6, R.id.imageViewContractPage1, "field 'imageViewContractPage1'", ImageView.class);
        contractPage1View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContractPage1();
            }
        });
        // The delete view for contract page 1 calls onClickDeleteContract1, not a name containing
        // ContractPage. The description string names that same method.
        View view7 = Utils.findRequiredView(view, R.id.imageViewDeleteContractPage1, "field 'imageViewDeleteContractPage1' and method 'onClickDeleteContract1'");
        target.imageViewDeleteContractPage1 = Utils.castView(view7, R.id.imageViewDeleteContractPage1, "field 'imageViewDeleteContractPage1'", ImageView.class);
        deleteContractPage1View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteContract1();
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.imageViewContractPage2, "field 'imageViewContractPage2' and method 'onClickContractPage2'");
        target.imageViewContractPage2 = Utils.castView(view8, R.id.imageViewContractPage2, "field 'imageViewContractPage2'", ImageView.class);
        contractPage2View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContractPage2();
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.imageViewDeleteContractPage2, "field 'imageViewDeleteContractPage2' and method 'onClickDeleteContract2'");
        target.imageViewDeleteContractPage2 = Utils.castView(view9, R.id.imageViewDeleteContractPage2, "field 'imageViewDeleteContractPage2'", ImageView.class);
        deleteContractPage2View = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteContract2();
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.imageViewContractPage3, "field 'imageViewContractPage3' and method 'onClickContractPage3'");
        target.imageViewContractPage3 = Utils.castView(view10, R.id.imageViewContractPage3, "field 'imageViewContractPage3'", ImageView.class);
        contractPage3View = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContractPage3();
            }
        });
        View view11 = Utils.findRequiredView(view, R.id.imageViewDeleteContractPage3, "field 'imageViewDeleteContractPage3' and method 'onClickDeleteContract3'");
        target.imageViewDeleteContractPage3 = Utils.castView(view11, R.id.imageViewDeleteContractPage3, "field 'imageViewDeleteContractPage3'", ImageView.class);
        deleteContractPage3View = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteContract3();
            }
        });
        // layoutSPFiles and layoutStep3 are bound as fields only. They are not among the kept
        // click views, so unbind() only clears their fields.
        target.layoutSPFiles = Utils.findRequiredViewAsType(view, R.id.layoutSPFiles, "field 'layoutSPFiles'", LinearLayout.class);
        // buttonStep3 is the twelfth and last clickable view. Its listener is removed last in
        // unbind().
        View view12 = Utils.findRequiredView(view, R.id.buttonStep3, "field 'buttonStep3' and method 'onClickButtonStep3'");
        target.buttonStep3 = Utils.castView(view12, R.id.buttonStep3, "field 'buttonStep3'", Button.class);
        buttonStep3View = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButtonStep3();
            }
        });
        target.layoutStep3 = Utils.findRequiredViewAsType(view, R.id.layoutStep3, "field 'layoutStep3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after this.target is cleared, so its fields
        // can still be set to null below.
        ServiceProviderDocumentsActivity activity = this.target;
        // A null target means unbind() already ran, since only the constructor sets it and only
        // unbind() clears it. A second call therefore throws instead of dereferencing the nulled
        // view fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before any other work, so even if a later step throws, a repeat
            // call takes the exception branch.
            this.target = null;
            // Clearing all sixteen fields keeps the activity from holding its views after
            // unbind(). The views themselves stay in their layout.
            activity.toolbar = null;
            activity.textViewSkip = null;
            activity.appBarLayout = null;
            activity.imageViewIdentityCard = null;
            activity.imageViewDeleteIdentityCard = null;
            activity.imageViewRegisterCommerce = null;
            activity.imageViewDeleteRegisterCommerce = null;
            activity.imageViewContractPage1 = null;
            activity.imageViewDeleteContractPage1 = null;
            activity.imageViewContractPage2 = null;
            activity.imageViewDeleteContractPage2 = null;
            activity.imageViewContractPage3 = null;
            activity.imageViewDeleteContractPage3 = null;
            activity.layoutSPFiles = null;
            activity.buttonStep3 = null;
            activity.layoutStep3 = null;
            // Removing each listener breaks the link from the view to the listener, and through it
            // to the activity. Each kept reference is nulled right after its listener is removed.
            this.skipView.setOnClickListener(null);
            this.skipView = null;
            this.identityCardView.setOnClickListener(null);
            this.identityCardView = null;
            this.deleteIdentityCardView.setOnClickListener(null);
            this.deleteIdentityCardView = null;
            this.registerCommerceView.setOnClickListener(null);
            this.registerCommerceView = null;
            this.deleteRegisterCommerceView.setOnClickListener(null);
            this.deleteRegisterCommerceView = null;
            this.contractPage1View.setOnClickListener(null);
            this.contractPage1View = null;
            this.deleteContractPage1View.setOnClickListener(null);
            this.deleteContractPage1View = null;
            this.contractPage2View.setOnClickListener(null);
            this.contractPage2View = null;
            this.deleteContractPage2View.setOnClickListener(null);
            this.deleteContractPage2View = null;
            this.contractPage3View.setOnClickListener(null);
            this.contractPage3View = null;
            this.deleteContractPage3View.setOnClickListener(null);
            this.deleteContractPage3View = null;
            // After this line every field of the binding is null, and every listener it set has
            // been removed.
            this.buttonStep3View.setOnClickListener(null);
            this.buttonStep3View = null;
        }
    }
}
