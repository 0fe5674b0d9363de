/*
 * Wires an AddTrainingActivity to its layout. The constructor looks up each required id under the
 * given root view, casts it to the field's widget type and stores it in the activity. Six of those
 * views also get a click listener that forwards to a no-argument handler on the activity. unbind()
 * reverses this once: it drops the target, nulls all thirteen activity fields, then strips the six
 * listeners through the views held here. A second unbind() call throws, because target is already
 * null by then.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

/**
 * Binds the views of an AddTrainingActivity to its fields and click handlers, and undoes that in
 * unbind(). Each clickable view is also kept here so its listener can still be removed after the
 * target's fields are cleared.
 */
public class AddTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(); a null value is how unbind()
   * detects that it has already run.
   */
  private AddTrainingActivity target;

  /**
   * Held only so unbind() can call setOnClickListener(null) on it. It is the same object the
   * constructor stores in target.textViewReset, and likewise for the view fields below.
   */
  private View textViewResetView;

  private View imageViewCoverView;

  private View imageViewDeleteCoverView;

  private View textViewAddInstructorView;

  private View textViewDeleteView;

  private View buttonAddCourseView;

  /**
   * source is the root searched for every id. Each anonymous listener captures target, so the
   * activity stays reachable from these views until unbind() detaches the listeners.
   */
  public AddTrainingActivity_ViewBinding(final AddTrainingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the quoted text names the field in
    // the error ButterKnife raises when the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are found untyped first, so the same View can be cast into the activity
    // field, kept here and given a listener. The message names both the field and the handler that
    // need this id.
    view = Utils.findRequiredView(source, R.id.textViewReset, "field 'textViewReset' and method 'onClickReset'");
    target.textViewReset = Utils.castView(view, R.id.textViewReset, "field 'textViewReset'", TextView.class);
    textViewResetView = view;
    // DebouncingOnClickListener runs doClick only while its shared enabled flag is set, clearing
    // the flag and posting a reset, so a second tap that lands before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored; the handler takes no arguments and works from the
        // activity's own fields.
        target.onClickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCover, "field 'imageViewCover' and method 'onClickImageViewCover'");
    target.imageViewCover = Utils.castView(view, R.id.imageViewCover, "field 'imageViewCover'", ImageView.class);
    imageViewCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageViewCover();
      }
    });
    // imageViewDeleteCover follows the same pattern, with onClickDeleteCover as its handler.
    view = Utils.findRequiredView(source, R.id.imageViewDeleteCover, "field 'imageViewDeleteCover' and method 'onClickDeleteCover'");
    target.imageViewDeleteCover = Utils.castView(view, R.id.imageViewDeleteCover, "field 'imageViewDeleteCover'", ImageView.class);
    imageViewDeleteCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteCover();
      }
    });
    // The edit texts and textViewInstructor get no listener, so they need no field here and only
    // have their target field cleared in unbind().
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.editTextProgram = Utils.findRequiredViewAsType(source, R.id.editTextProgram, "field 'editTextProgram'", EditText.class);
    target.editTextDays = Utils.findRequiredViewAsType(source, R.id.editTextDays, "field 'editTextDays'", EditText.class);
    target.editTextHours = Utils.findRequiredViewAsType(source, R.id.editTextHours, "field 'editTextHours'", EditText.class);
    target.textViewInstructor = Utils.findRequiredViewAsType(source, R.id.textViewInstructor, "field 'textViewInstructor'", TextView.class);
    // The handler bound here is onClickChangeInstructor; the binding uses only the method named in
    // this code, not one derived from the field name.
    view = Utils.findRequiredView(source, R.id.textViewAddInstructor, "field 'textViewAddInstructor' and method 'onClickChangeInstructor'");
    target.textViewAddInstructor = Utils.castView(view, R.id.textViewAddInstructor, "field 'textViewAddInstructor'", TextView.class);
    textViewAddInstructorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeInstructor();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDelete, "field 'textViewDelete' and method 'onClickDelete'");
    target.textViewDelete = Utils.castView(view, R.id.textViewDelete, "field 'textViewDelete'", TextView.class);
    textViewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    // buttonAddCourse forwards to onClickAddTraining.
    view = Utils.findRequiredView(source, R.id.buttonAddCourse, "field 'buttonAddCourse' and method 'onClickAddTraining'");
    target.buttonAddCourse = Utils.castView(view, R.id.buttonAddCourse, "field 'buttonAddCourse'", Button.class);
    buttonAddCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTraining();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled before the clearing below; a repeat call then
    // fails at the check instead of touching the activity again.
    AddTrainingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still reads these fields sees null.
    target.toolbar = null;
    target.textViewReset = null;
    target.imageViewCover = null;
    target.imageViewDeleteCover = null;
    target.editTextTitle = null;
    target.editTextDescription = null;
    target.editTextProgram = null;
    target.editTextDays = null;
    target.editTextHours = null;
    target.textViewInstructor = null;
    target.textViewAddInstructor = null;
    target.textViewDelete = null;
    target.buttonAddCourse = null;

    // Listeners are removed through this class's own fields because the target's fields were
    // nulled above. Each listener holds the activity, so this ends the reference from the views
    // back to it.
    textViewResetView.setOnClickListener(null);
    textViewResetView = null;
    imageViewCoverView.setOnClickListener(null);
    imageViewCoverView = null;
    imageViewDeleteCoverView.setOnClickListener(null);
    imageViewDeleteCoverView = null;
    textViewAddInstructorView.setOnClickListener(null);
    textViewAddInstructorView = null;
    textViewDeleteView.setOnClickListener(null);
    textViewDeleteView = null;
    buttonAddCourseView.setOnClickListener(null);
    buttonAddCourseView = null;
  }
}
