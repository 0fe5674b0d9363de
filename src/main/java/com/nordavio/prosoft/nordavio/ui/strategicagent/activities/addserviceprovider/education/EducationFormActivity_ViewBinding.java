/*
 * Connects EducationFormActivity's fields to views found by id under a given root, and routes
 * clicks to its handlers; unbind undoes both. The constructor assigns every field and keeps each
 * clickable view, so unbind can remove its listener later. Clicks go through
 * DebouncingOnClickListener, which drops a click that arrives right after another. Two views lead
 * to onClickLoadPicture and two to onClickTextViewAddDomain.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.education;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class EducationFormActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds null and throws.
   */
  private EducationFormActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners.
   */
  private View addDomainView;
  private View stepButtonView;
  private View loadPictureView;
  private View profilePictureView;
  private View changeDomainView;

  /**
   * source is the root that is searched. A missing id or a view of the wrong type throws, and the
   * description string names the field or method that expected it.
   */
  public EducationFormActivity_ViewBinding(final EducationFormActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", RoundedImageView.class);
    // Looked up once as a plain view, because it both fills a field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.textViewAddDomain, "field 'textViewAddDomain' and method 'onClickTextViewAddDomain'");
    target.textViewAddDomain = Utils.castView(view, R.id.textViewAddDomain, "field 'textViewAddDomain'", TextView.class);
    addDomainView = view;
    // doClick runs only when the debounce lets the click through, then calls the activity's
    // package-private handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextViewAddDomain();
      }
    });
    target.textViewDomain = Utils.findRequiredViewAsType(source, R.id.textViewDomain, "field 'textViewDomain'", TextView.class);
    target.relativeLayoutDomain = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDomain, "field 'relativeLayoutDomain'", RelativeLayout.class);
    target.editTextInstitutionName = Utils.findRequiredViewAsType(source, R.id.editTextInstitutionName, "field 'editTextInstitutionName'", EditText.class);
    target.editTextBusinessOwner = Utils.findRequiredViewAsType(source, R.id.editTextBusinessOwner, "field 'editTextBusinessOwner'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.editTextEmailProvider = Utils.findRequiredViewAsType(source, R.id.editTextEmailProvider, "field 'editTextEmailProvider'", EditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.checkBoxPayInPlace = Utils.findRequiredViewAsType(source, R.id.checkBoxPayInPlace, "field 'checkBoxPayInPlace'", CheckBox.class);
    target.checkBoxVisa = Utils.findRequiredViewAsType(source, R.id.checkBoxVisa, "field 'checkBoxVisa'", CheckBox.class);
    target.linearLayoutVisaInfo = Utils.findRequiredViewAsType(source, R.id.linearLayoutVisaInfo, "field 'linearLayoutVisaInfo'", LinearLayout.class);
    target.editTextVisaUrl = Utils.findRequiredViewAsType(source, R.id.editTextVisaUrl, "field 'editTextVisaUrl'", EditText.class);
    target.checkBoxCcp = Utils.findRequiredViewAsType(source, R.id.checkBoxCcp, "field 'checkBoxCcp'", CheckBox.class);
    target.editTextCcpNumber = Utils.findRequiredViewAsType(source, R.id.editTextCcpNumber, "field 'editTextCcpNumber'", EditText.class);
    target.editTextCcpKey = Utils.findRequiredViewAsType(source, R.id.editTextCcpKey, "field 'editTextCcpKey'", EditText.class);
    target.viewCcpInfos = Utils.findRequiredViewAsType(source, R.id.viewCcpInfos, "field 'viewCcpInfos'", LinearLayout.class);
    // buttonStep2 is stored in the buttonNext field and drives onClickButtonStep2, which validates
    // and submits.
    view = Utils.findRequiredView(source, R.id.buttonStep2, "field 'buttonNext' and method 'onClickButtonStep2'");
    target.buttonNext = Utils.castView(view, R.id.buttonStep2, "field 'buttonNext'", Button.class);
    stepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonStep2();
      }
    });
    // The two picture views have no field. They only get a listener that starts the picture flow.
    view = Utils.findRequiredView(source, R.id.textViewLoadPicture, "method 'onClickLoadPicture'");
    loadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayoutProfilePicture, "method 'onClickLoadPicture'");
    profilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadPicture();
      }
    });
    // textViewChange shares the handler with textViewAddDomain, so both open the domain chooser.
    view = Utils.findRequiredView(source, R.id.textViewChange, "method 'onClickTextViewAddDomain'");
    changeDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextViewAddDomain();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field is cleared first, so a repeated call fails the
    // null check.
    EducationFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity let go of its views.
    target.toolbar = null;
    target.imageViewProfile = null;
    target.textViewAddDomain = null;
    target.textViewDomain = null;
    target.relativeLayoutDomain = null;
    target.editTextInstitutionName = null;
    target.editTextBusinessOwner = null;
    target.editTextAddress = null;
    target.editTextEmailProvider = null;
    target.countryCodePicker = null;
    target.editTextPhone = null;
    target.editTextDescription = null;
    target.checkBoxPayInPlace = null;
    target.checkBoxVisa = null;
    target.linearLayoutVisaInfo = null;
    target.editTextVisaUrl = null;
    target.checkBoxCcp = null;
    target.editTextCcpNumber = null;
    target.editTextCcpKey = null;
    target.viewCcpInfos = null;
    target.buttonNext = null;

    // Each listener is removed before its view reference is dropped, so the views can no longer
    // call into the activity.
    addDomainView.setOnClickListener(null);
    addDomainView = null;
    stepButtonView.setOnClickListener(null);
    stepButtonView = null;
    loadPictureView.setOnClickListener(null);
    loadPictureView = null;
    profilePictureView.setOnClickListener(null);
    profilePictureView = null;
    changeDomainView.setOnClickListener(null);
    changeDomainView = null;
  }
}
