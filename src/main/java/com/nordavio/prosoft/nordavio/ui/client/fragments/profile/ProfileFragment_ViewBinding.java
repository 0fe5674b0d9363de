/*
 * Connects ProfileFragment's annotated fields to views in an inflated layout, and disconnects them
 * again. The constructor looks up each view by id in the source view, casting it to the field's
 * type. It attaches debounced click listeners that call onClickUpgradeNow and
 * onTextViewShareAppClicked. unbind clears every field and both listeners, and a second call
 * throws. The fragment's fields and methods must be non-private for these assignments and calls to
 * compile.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null, which is how a repeated unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Kept so unbind can remove the click listener from the upgrade view.
   */
  private View viewUpgradeNow;

  /**
   * Kept so unbind can remove the click listener from the share view.
   */
  private View viewShareApp;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted description goes into that error message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.buttonLoginNow = Utils.findRequiredViewAsType(source, R.id.buttonLoginNow, "field 'buttonLoginNow'", Button.class);
    target.textViewPersonalInformations = Utils.findRequiredViewAsType(source, R.id.textViewPersonalInformations, "field 'textViewPersonalInformations'", TextView.class);
    target.textViewChangePassword = Utils.findRequiredViewAsType(source, R.id.textViewChangePassword, "field 'textViewChangePassword'", TextView.class);
    target.textViewNotifications = Utils.findRequiredViewAsType(source, R.id.textViewNotifications, "field 'textViewNotifications'", TextView.class);
    target.textViewUpgrade = Utils.findRequiredViewAsType(source, R.id.textViewUpgrade, "field 'textViewUpgrade'", TextView.class);
    target.textViewSwitchAccount = Utils.findRequiredViewAsType(source, R.id.textViewSwitchAccount, "field 'textViewSwitchAccount'", TextView.class);
    target.textViewSettings = Utils.findRequiredViewAsType(source, R.id.textViewSettings, "field 'textViewSettings'", TextView.class);
    target.textViewHelp = Utils.findRequiredViewAsType(source, R.id.textViewHelp, "field 'textViewHelp'", TextView.class);
    target.textViewLogout = Utils.findRequiredViewAsType(source, R.id.textViewLogout, "field 'textViewLogout'", TextView.class);
    target.relativeLayoutProfileInfo = Utils.findRequiredViewAsType(source, R.id.relativeLayoutProfileInfo, "field 'relativeLayoutProfileInfo'", RelativeLayout.class);
    target.linearLayoutProfileCard = Utils.findRequiredViewAsType(source, R.id.linearLayoutProfileCard, "field 'linearLayoutProfileCard'", LinearLayout.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
    target.nestedScrollViewProfile = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewProfile, "field 'nestedScrollViewProfile'", NestedScrollView.class);
    target.imageViewArrowProfile = Utils.findRequiredViewAsType(source, R.id.imageViewArrowProfile, "field 'imageViewArrowProfile'", ImageView.class);
    target.imageViewProfilePicture = Utils.findRequiredViewAsType(source, R.id.imageViewProfilePicture, "field 'imageViewProfilePicture'", RoundedImageView.class);
    target.progressBarProfile = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBarProfile'", ProgressBar.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.textViewFullName, "field 'textViewFullName'", TextView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.textViewID, "field 'textViewID'", TextView.class);
    target.textViewCardName = Utils.findRequiredViewAsType(source, R.id.textViewCardName, "field 'textViewCardName'", TextView.class);
    target.textViewCardID = Utils.findRequiredViewAsType(source, R.id.textViewCardID, "field 'textViewCardID'", TextView.class);
    target.textViewCardExpiration = Utils.findRequiredViewAsType(source, R.id.textViewCardExpiration, "field 'textViewCardExpiration'", TextView.class);
    target.relativeLayoutCard = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCard, "field 'relativeLayoutCard'", RelativeLayout.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.viewPassword = Utils.findRequiredView(source, R.id.viewPassword, "field 'viewPassword'");
    target.textViewNumberOfCoupon = Utils.findRequiredViewAsType(source, R.id.textViewNumberOfCoupon, "field 'textViewNumberOfCoupon'", TextView.class);
    target.textViewBigPriceOfCoupon = Utils.findRequiredViewAsType(source, R.id.textViewBigPriceOfCoupon, "field 'textViewBigPriceOfCoupon'", TextView.class);
    // This view backs both a field and a click method. So it is found once, cast separately for
    // the field, and stored for unbind.
    View view = Utils.findRequiredView(source, R.id.textViewUpgradeNow, "field 'textViewUpgradeNow' and method 'onClickUpgradeNow'");
    target.textViewUpgradeNow = Utils.castView(view, R.id.textViewUpgradeNow, "field 'textViewUpgradeNow'", TextView.class);
    viewUpgradeNow = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // onClickUpgradeNow is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpgradeNow();
      }
    });
    target.textViewPrivileges = Utils.findRequiredViewAsType(source, R.id.textViewPrivileges, "field 'textViewPrivileges'", TextView.class);
    // The share view has a click method but no field. So it is found untyped and kept only so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.textViewShareApp, "method 'onTextViewShareAppClicked'");
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewShareAppClicked();
      }
    });
  }

  /**
   * Nulls every bound field and removes both click listeners, so the fragment no longer points at
   * the old views.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // target is nulled on the next line, so any later call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.buttonLoginNow = null;
    target.textViewPersonalInformations = null;
    target.textViewChangePassword = null;
    target.textViewNotifications = null;
    target.textViewUpgrade = null;
    target.textViewSwitchAccount = null;
    target.textViewSettings = null;
    target.textViewHelp = null;
    target.textViewLogout = null;
    target.relativeLayoutProfileInfo = null;
    target.linearLayoutProfileCard = null;
    target.linearLayoutLogin = null;
    target.nestedScrollViewProfile = null;
    target.imageViewArrowProfile = null;
    target.imageViewProfilePicture = null;
    target.progressBarProfile = null;
    target.textViewFullName = null;
    target.textViewID = null;
    target.textViewCardName = null;
    target.textViewCardID = null;
    target.textViewCardExpiration = null;
    target.relativeLayoutCard = null;
    target.viewPassword = null;
    target.textViewNumberOfCoupon = null;
    target.textViewBigPriceOfCoupon = null;
    target.textViewUpgradeNow = null;
    target.textViewPrivileges = null;

    viewUpgradeNow.setOnClickListener(null);
    viewUpgradeNow = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
  }
}
