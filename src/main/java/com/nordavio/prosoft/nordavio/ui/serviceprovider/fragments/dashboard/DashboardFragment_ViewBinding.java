/*
 * Looks up the dashboard fragment's thirteen view fields in its layout and assigns them, and
 * attaches a click handler to the files tile that calls the fragment's
 * onLinearLayoutMyFilesClicked. unbind reverses both steps by nulling the fields and removing the
 * click listener. Each instance binds once and unbinds once, and the stored target marks that
 * bindings are live.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Kept so unbind can remove the click listener, since the files tile has no field on the
   * fragment.
   */
  private View filesView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textViewTotalStudents = Utils.findRequiredViewAsType(source, R.id.textViewTotalStudents, "field 'textViewTotalStudents'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewBookings = Utils.findRequiredViewAsType(source, R.id.textViewBookings, "field 'textViewBookings'", TextView.class);
    target.textViewInstructors = Utils.findRequiredViewAsType(source, R.id.textViewInstructors, "field 'textViewInstructors'", TextView.class);
    target.textViewCourses = Utils.findRequiredViewAsType(source, R.id.textViewCourses, "field 'textViewCourses'", TextView.class);
    target.textViewEvents = Utils.findRequiredViewAsType(source, R.id.textViewEvents, "field 'textViewEvents'", TextView.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", RoundedImageView.class);
    target.progressBarProfile = Utils.findRequiredViewAsType(source, R.id.progressBarProfile, "field 'progressBarProfile'", ProgressBar.class);
    target.linearLayoutBookings = Utils.findRequiredViewAsType(source, R.id.linearLayoutBookings, "field 'linearLayoutBookings'", LinearLayout.class);
    target.linearLayoutInstructors = Utils.findRequiredViewAsType(source, R.id.linearLayoutInstructors, "field 'linearLayoutInstructors'", LinearLayout.class);
    target.linearLayoutCourses = Utils.findRequiredViewAsType(source, R.id.linearLayoutCourses, "field 'linearLayoutCourses'", LinearLayout.class);
    target.linearLayoutEvents = Utils.findRequiredViewAsType(source, R.id.linearLayoutEvents, "field 'linearLayoutEvents'", LinearLayout.class);
    // The description names the method rather than a field, so a missing files tile is reported
    // against the click handler.
    View view = Utils.findRequiredView(source, R.id.linearLayoutFiles, "method 'onLinearLayoutMyFilesClicked'");
    filesView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been released
    // on the main thread, which collapses near-simultaneous taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutMyFilesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.textViewTotalStudents = null;
    target.textViewName = null;
    target.textViewBookings = null;
    target.textViewInstructors = null;
    target.textViewCourses = null;
    target.textViewEvents = null;
    target.imageViewProfile = null;
    target.progressBarProfile = null;
    target.linearLayoutBookings = null;
    target.linearLayoutInstructors = null;
    target.linearLayoutCourses = null;
    target.linearLayoutEvents = null;

    // Removing the listener drops its reference to the fragment, which it holds through the final
    // target parameter.
    filesView.setOnClickListener(null);
    filesView = null;
  }
}
