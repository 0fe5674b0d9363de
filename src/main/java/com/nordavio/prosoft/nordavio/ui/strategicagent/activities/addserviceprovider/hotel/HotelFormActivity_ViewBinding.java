/*
 * Binds the hotel form layout to HotelFormActivity. The constructor looks up each widget in the
 * source view hierarchy and stores it in the activity's fields. It also attaches click listeners
 * that forward to the activity's handler methods. Six clickable views are kept in this object's
 * own fields so that unbind can later detach their listeners. unbind reverses the work by nulling
 * the activity's fields and clearing those listeners, and it can succeed only once per binding.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class HotelFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null and uses that null to detect a
   * second call.
   */
  private HotelFormActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The activity holds its own
   * typed reference in relativeLayoutProfilePicture.
   */
  private View relativeLayoutProfilePictureView;

  /**
   * Each clickable view has a field like the one above. Non-clickable widgets need no such field
   * because they carry no listener to remove.
   */
  private View textViewLoadPictureView;

  private View textViewAddDomainView;

  private View textViewChangeView;

  private View buttonNextView;

  private View linearLayoutDestinationView;

  /**
   * Each lookup is by resource id within source. A required lookup throws if the id is absent or
   * the view is not of the requested class, and the quoted description names the field (and
   * handler, if any) in that error.
   */
  public HotelFormActivity_ViewBinding(HotelFormActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", RoundedImageView.class);
    target.progressBarProfile = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBarProfile'", ProgressBar.class);
    View view;
    // Clickable views are first looked up as plain Views. The same View can then be cast into the
    // activity's field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.relativeLayoutProfilePicture, "field 'relativeLayoutProfilePicture' and method 'onClickLoadPicture'");
    target.relativeLayoutProfilePicture = Utils.castView(view, R.id.relativeLayoutProfilePicture, "field 'relativeLayoutProfilePicture'", RelativeLayout.class);
    relativeLayoutProfilePictureView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run again. A quick double tap therefore calls onClickLoadPicture only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadPicture();
      }
    });
    target.textViewProfilePicture = Utils.findRequiredViewAsType(source, R.id.textViewProfilePicture, "field 'textViewProfilePicture'", TextView.class);
    // The label beside the picture opens the same loader as the picture area, so both views call
    // onClickLoadPicture.
    view = Utils.findRequiredView(source, R.id.textViewLoadPicture, "field 'textViewLoadPicture' and method 'onClickLoadPicture'");
    target.textViewLoadPicture = Utils.castView(view, R.id.textViewLoadPicture, "field 'textViewLoadPicture'", TextView.class);
    textViewLoadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAddDomain, "field 'textViewAddDomain' and method 'onClickTextViewAddDomain'");
    target.textViewAddDomain = Utils.castView(view, R.id.textViewAddDomain, "field 'textViewAddDomain'", TextView.class);
    textViewAddDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextViewAddDomain();
      }
    });
    target.textViewDomain = Utils.findRequiredViewAsType(source, R.id.textViewDomain, "field 'textViewDomain'", TextView.class);
    // textViewChange reuses onClickTextViewAddDomain, so changing an existing domain goes through
    // the same handler as adding one.
    view = Utils.findRequiredView(source, R.id.textViewChange, "field 'textViewChange' and method 'onClickTextViewAddDomain'");
    target.textViewChange = Utils.castView(view, R.id.textViewChange, "field 'textViewChange'", TextView.class);
    textViewChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextViewAddDomain();
      }
    });
    target.relativeLayoutDomain = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDomain, "field 'relativeLayoutDomain'", RelativeLayout.class);
    target.editTextHotelName = Utils.findRequiredViewAsType(source, R.id.editTextHotelName, "field 'editTextHotelName'", EditText.class);
    target.spinnerStars = Utils.findRequiredViewAsType(source, R.id.spinnerStars, "field 'spinnerStars'", Spinner.class);
    target.editTextHotelOwner = Utils.findRequiredViewAsType(source, R.id.editTextHotelOwner, "field 'editTextHotelOwner'", EditText.class);
    target.editTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.editTextEmailAddress, "field 'editTextEmailAddress'", EditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.checkBoxPayInPlace = Utils.findRequiredViewAsType(source, R.id.checkBoxPayInPlace, "field 'checkBoxPayInPlace'", CheckBox.class);
    target.checkBoxVisa = Utils.findRequiredViewAsType(source, R.id.checkBoxVisa, "field 'checkBoxVisa'", CheckBox.class);
    target.linearLayoutVisaInfo = Utils.findRequiredViewAsType(source, R.id.linearLayoutVisaInfo, "field 'linearLayoutVisaInfo'", LinearLayout.class);
    target.editTextVisaUrl = Utils.findRequiredViewAsType(source, R.id.editTextVisaUrl, "field 'editTextVisaUrl'", EditText.class);
    target.checkBoxCcp = Utils.findRequiredViewAsType(source, R.id.checkBoxCcp, "field 'checkBoxCcp'", CheckBox.class);
    target.editTextCcpNumber = Utils.findRequiredViewAsType(source, R.id.editTextCcpNumber, "field 'editTextCcpNumber'", EditText.class);
    target.editTextCcpKey = Utils.findRequiredViewAsType(source, R.id.editTextCcpKey, "field 'editTextCcpKey'", EditText.class);
    // The field viewCcpInfo is bound to the id viewCcpInfos, so the two names differ. A rename on
    // either side must keep this pairing.
    target.viewCcpInfo = Utils.findRequiredViewAsType(source, R.id.viewCcpInfos, "field 'viewCcpInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onClickButtonStep2'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonStep2();
      }
    });
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.textViewDestination = Utils.findRequiredViewAsType(source, R.id.textViewDestination, "field 'textViewDestination'", TextView.class);
    target.textViewServiceType = Utils.findRequiredViewAsType(source, R.id.textViewServiceType, "field 'textViewServiceType'", TextView.class);
    // The whole destination row is clickable, not only textViewDestination, and a tap anywhere in
    // it calls onLinearLayoutDestinationClicked.
    view = Utils.findRequiredView(source, R.id.linearLayoutDestination, "field 'linearLayoutDestination' and method 'onLinearLayoutDestinationClicked'");
    target.linearLayoutDestination = Utils.castView(view, R.id.linearLayoutDestination, "field 'linearLayoutDestination'", LinearLayout.class);
    linearLayoutDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearLayoutDestinationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the views are touched.
    // A second unbind call then fails fast with the exception below instead of running twice.
    HotelFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view hierarchy. Any later read
    // of these fields in the activity gets null.
    target.toolbar = null;
    target.imageViewProfile = null;
    target.progressBarProfile = null;
    target.relativeLayoutProfilePicture = null;
    target.textViewProfilePicture = null;
    target.textViewLoadPicture = null;
    target.textViewAddDomain = null;
    target.textViewDomain = null;
    target.textViewChange = null;
    target.relativeLayoutDomain = null;
    target.editTextHotelName = null;
    target.spinnerStars = null;
    target.editTextHotelOwner = null;
    target.editTextEmailAddress = null;
    target.countryCodePicker = null;
    target.editTextPhone = null;
    target.checkBoxPayInPlace = null;
    target.checkBoxVisa = null;
    target.linearLayoutVisaInfo = null;
    target.editTextVisaUrl = null;
    target.checkBoxCcp = null;
    target.editTextCcpNumber = null;
    target.editTextCcpKey = null;
    target.viewCcpInfo = null;
    target.buttonNext = null;
    target.editTextDescription = null;
    target.textViewDestination = null;
    target.textViewServiceType = null;
    target.linearLayoutDestination = null;

    // Listeners are cleared through the saved views because the activity's fields were nulled
    // above. Removing them also releases the anonymous listeners, which hold the activity.
    relativeLayoutProfilePictureView.setOnClickListener(null);
    relativeLayoutProfilePictureView = null;
    textViewLoadPictureView.setOnClickListener(null);
    textViewLoadPictureView = null;
    textViewAddDomainView.setOnClickListener(null);
    textViewAddDomainView = null;
    textViewChangeView.setOnClickListener(null);
    textViewChangeView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    linearLayoutDestinationView.setOnClickListener(null);
    linearLayoutDestinationView = null;
  }
}
