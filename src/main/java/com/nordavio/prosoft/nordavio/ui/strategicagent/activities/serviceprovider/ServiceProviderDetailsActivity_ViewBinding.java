/*
 * Connects the service provider details layout to its activity. The constructor finds each view by
 * id inside source, stores it in a field of target, and attaches ten click handlers that call back
 * into target. The binding keeps its own reference to every clickable view so that unbind can
 * later remove those listeners after it has nulled the target's fields. The layout must already
 * contain all these ids when the binding is built, and unbind may run only once, because a second
 * call throws.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class ServiceProviderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here is how unbind detects a
   * repeated call.
   */
  private ServiceProviderDetailsActivity target;

  /**
   * Each of these ten fields holds a clickable view only so unbind can detach its listener. The
   * last two, the About and Legal Documents rows, are never stored on target, so these fields are
   * the binding's only handle on them.
   */
  private View viewRegisterCommerce;

  private View viewDeleteRegisterCommerce;

  private View viewContractPage1;

  private View viewDeleteContractPage1;

  private View viewContractPage2;

  private View viewDeleteContractPage2;

  private View viewContractPage3;

  private View viewDeleteContractPage3;

  private View viewLegalDocuments;

  private View viewAboutInstitution;

  /**
   * Every lookup below is required, so a single missing id stops the whole binding with an
   * exception before any later field or listener is set.
   */
  public ServiceProviderDetailsActivity_ViewBinding(final ServiceProviderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted string only names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewOwner = Utils.findRequiredViewAsType(source, R.id.textViewOwner, "field 'textViewOwner'", TextView.class);
    target.textViewSubmissionDate = Utils.findRequiredViewAsType(source, R.id.textViewSubmissionDate, "field 'textViewSubmissionDate'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.linearLayoutInfo = Utils.findRequiredViewAsType(source, R.id.linearLayoutInfo, "field 'linearLayoutInfo'", LinearLayout.class);
    // This field is found without a cast, so it is kept as a plain View and no type check is done.
    target.linearLayoutDocumentsInfo = Utils.findRequiredView(source, R.id.linearLayoutDocumentsInfo, "field 'linearLayoutDocumentsInfo'");
    target.imageViewArrowAbout = Utils.findRequiredViewAsType(source, R.id.imageViewArrowAbout, "field 'imageViewArrowAbout'", ImageView.class);
    target.imageViewArrowDocuments = Utils.findRequiredViewAsType(source, R.id.imageViewArrowDocuments, "field 'imageViewArrowDocuments'", ImageView.class);
    target.imageViewLegalDocuments = Utils.findRequiredViewAsType(source, R.id.imageViewLegalDocuments, "field 'imageViewLegalDocuments'", ImageView.class);
    target.linearLayoutServiceProvider = Utils.findRequiredViewAsType(source, R.id.linearLayoutServiceProvider, "field 'linearLayoutServiceProvider'", LinearLayout.class);
    target.textViewCommerceRegisterStatus = Utils.findRequiredViewAsType(source, R.id.textViewCommerceRegisterStatus, "field 'textViewCommerceRegisterStatus'", TextView.class);
    target.textViewContractStatus = Utils.findRequiredViewAsType(source, R.id.textViewContractStatus, "field 'textViewContractStatus'", TextView.class);
    // Each clickable view is looked up once as a plain View and then cast for the field, so the
    // field and the listener share one object. The description names both in case the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.imageViewRegisterCommerce, "field 'imageViewRegisterCommerce' and method 'onClickRegisterCommerce'");
    target.imageViewRegisterCommerce = Utils.castView(view, R.id.imageViewRegisterCommerce, "field 'imageViewRegisterCommerce'", ImageView.class);
    // The view is kept here because unbind clears target's field before it removes the listeners.
    viewRegisterCommerce = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run the reset it posts after the previous debounced click. A fast double tap therefore
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so it keeps the activity reachable until unbind removes
        // it.
        target.onClickRegisterCommerce();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDeleteRegisterCommerce, "field 'imageViewDeleteRegisterCommerce' and method 'onClickDeleteRegisterCommerce'");
    target.imageViewDeleteRegisterCommerce = Utils.castView(view, R.id.imageViewDeleteRegisterCommerce, "field 'imageViewDeleteRegisterCommerce'", ImageView.class);
    viewDeleteRegisterCommerce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteRegisterCommerce();
      }
    });
    // The three contract pages repeat the same pattern, page image then delete button, and each
    // calls its own numbered handler.
    view = Utils.findRequiredView(source, R.id.imageViewContractPage1, "field 'imageViewContractPage1' and method 'onClickContractPage1'");
    target.imageViewContractPage1 = Utils.castView(view, R.id.imageViewContractPage1, "field 'imageViewContractPage1'", ImageView.class);
    viewContractPage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContractPage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDeleteContractPage1, "field 'imageViewDeleteContractPage1' and method 'onClickDeleteContract1'");
    target.imageViewDeleteContractPage1 = Utils.castView(view, R.id.imageViewDeleteContractPage1, "field 'imageViewDeleteContractPage1'", ImageView.class);
    viewDeleteContractPage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteContract1();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewContractPage2, "field 'imageViewContractPage2' and method 'onClickContractPage2'");
    target.imageViewContractPage2 = Utils.castView(view, R.id.imageViewContractPage2, "field 'imageViewContractPage2'", ImageView.class);
    viewContractPage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContractPage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDeleteContractPage2, "field 'imageViewDeleteContractPage2' and method 'onClickDeleteContract2'");
    target.imageViewDeleteContractPage2 = Utils.castView(view, R.id.imageViewDeleteContractPage2, "field 'imageViewDeleteContractPage2'", ImageView.class);
    viewDeleteContractPage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteContract2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewContractPage3, "field 'imageViewContractPage3' and method 'onClickContractPage3'");
    target.imageViewContractPage3 = Utils.castView(view, R.id.imageViewContractPage3, "field 'imageViewContractPage3'", ImageView.class);
    viewContractPage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContractPage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDeleteContractPage3, "field 'imageViewDeleteContractPage3' and method 'onClickDeleteContract3'");
    target.imageViewDeleteContractPage3 = Utils.castView(view, R.id.imageViewDeleteContractPage3, "field 'imageViewDeleteContractPage3'", ImageView.class);
    viewDeleteContractPage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteContract3();
      }
    });
    // This row is only clickable. No target field receives it, so the description mentions the
    // method alone.
    view = Utils.findRequiredView(source, R.id.linearLayoutAboutInstitution, "method 'onClickAbout'");
    viewAboutInstitution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbout();
      }
    });
    // This uses the same click-only pattern as the About row and calls onClickDocuments.
    view = Utils.findRequiredView(source, R.id.linearLayoutLegalDocuments, "method 'onClickDocuments'");
    viewLegalDocuments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDocuments();
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first target's view fields, then the listeners held
   * through this binding's own fields.
   */
  @Override
  public void unbind() {
    ServiceProviderDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity first. The local copy is used for the field clearing below.
    this.target = null;

    // Nulls every field the constructor set on target, so the activity no longer holds these
    // views. The two click-only rows never had a field there.
    target.toolbar = null;
    target.imageViewAvatar = null;
    target.textViewName = null;
    target.textViewOwner = null;
    target.textViewSubmissionDate = null;
    target.textViewStatus = null;
    target.linearLayoutInfo = null;
    target.linearLayoutDocumentsInfo = null;
    target.imageViewArrowAbout = null;
    target.imageViewArrowDocuments = null;
    target.imageViewLegalDocuments = null;
    target.linearLayoutServiceProvider = null;
    target.textViewCommerceRegisterStatus = null;
    target.textViewContractStatus = null;
    target.imageViewRegisterCommerce = null;
    target.imageViewDeleteRegisterCommerce = null;
    target.imageViewContractPage1 = null;
    target.imageViewDeleteContractPage1 = null;
    target.imageViewContractPage2 = null;
    target.imageViewDeleteContractPage2 = null;
    target.imageViewContractPage3 = null;
    target.imageViewDeleteContractPage3 = null;

    // Removing each listener releases the target it captured. Nulling the field afterwards means
    // the binding keeps no view either.
    viewRegisterCommerce.setOnClickListener(null);
    viewRegisterCommerce = null;
    viewDeleteRegisterCommerce.setOnClickListener(null);
    viewDeleteRegisterCommerce = null;
    viewContractPage1.setOnClickListener(null);
    viewContractPage1 = null;
    viewDeleteContractPage1.setOnClickListener(null);
    viewDeleteContractPage1 = null;
    viewContractPage2.setOnClickListener(null);
    viewContractPage2 = null;
    viewDeleteContractPage2.setOnClickListener(null);
    viewDeleteContractPage2 = null;
    viewContractPage3.setOnClickListener(null);
    viewContractPage3 = null;
    viewDeleteContractPage3.setOnClickListener(null);
    viewDeleteContractPage3 = null;
    viewAboutInstitution.setOnClickListener(null);
    viewAboutInstitution = null;
    viewLegalDocuments.setOnClickListener(null);
    viewLegalDocuments = null;
  }
}
