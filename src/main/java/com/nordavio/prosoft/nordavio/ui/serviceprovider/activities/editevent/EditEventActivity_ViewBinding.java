/*
 * Wires an EditEventActivity to its layout. The constructor looks up each required id under the
 * root view and stores twenty-seven views in activity fields, casting most of them to their widget
 * type. It attaches debounced click listeners to eight views, and each listener calls a
 * no-argument activity handler. Two of those views, imageViewCover and textViewChangeCover, both
 * lead to onClickImageViewCover. unbind() may run once: it drops the target, nulls the
 * twenty-seven fields and then removes the eight listeners using the views kept in this class.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.nordavio.prosoft.nordavio.R;

import org.osmdroid.views.MapView;

/**
 * Binds the views of an EditEventActivity to its fields and click handlers, and undoes that in
 * unbind(). Clickable views are kept in their own fields so their listeners can still be removed after
 * the target's fields are cleared.
 */
public class EditEventActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind(); a null here makes a second unbind() throw.
   */
  private EditEventActivity target;

  /**
   * Each View field here is kept only so unbind() can detach its listener after the target's
   * fields are gone.
   */
  private View textViewResetView;

  private View imageViewCoverView;

  private View viewStartDateView;

  private View viewEndDateView;

  private View textViewAddInstructorView;

  private View textViewDeleteView;

  private View buttonAddEventView;

  /**
   * Unlike the others, this view has no activity field; this reference is the only place it is
   * kept.
   */
  private View textViewChangeCoverView;

  /**
   * source is the root searched for every id. The anonymous listeners capture target, so the
   * activity stays reachable from these views until unbind() detaches them.
   */
  public EditEventActivity_ViewBinding(final EditEventActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted text names the field in
    // ButterKnife's error when the id is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.textViewReset, "field 'textViewReset' and method 'onClickReset'");
    target.textViewReset = Utils.castView(view, R.id.textViewReset, "field 'textViewReset'", TextView.class);
    textViewResetView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set and clears
    // it until a posted reset runs, so a rapid second tap, even on another bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editTextPrice, "field 'editTextPrice'", EditText.class);
    // A plain Spinner for currencies, while spinnerCountry below is a CountryCodePicker; each
    // field gets the class passed in its own call.
    target.spinnerCurrencies = Utils.findRequiredViewAsType(source, R.id.spinnerCurrencies, "field 'spinnerCurrencies'", Spinner.class);
    target.editTextDiscount = Utils.findRequiredViewAsType(source, R.id.editTextDiscount, "field 'editTextDiscount'", EditText.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
    target.editTextProgram = Utils.findRequiredViewAsType(source, R.id.editTextProgram, "field 'editTextProgram'", EditText.class);
    // The three checkboxes are bound for reading only; no listener is attached to them here.
    target.checkboxTransport = Utils.findRequiredViewAsType(source, R.id.checkboxTransport, "field 'checkboxTransport'", CheckBox.class);
    target.checkboxAccommodation = Utils.findRequiredViewAsType(source, R.id.checkboxAccommodation, "field 'checkboxAccommodation'", CheckBox.class);
    target.checkboxRestoration = Utils.findRequiredViewAsType(source, R.id.checkboxRestoration, "field 'checkboxRestoration'", CheckBox.class);
    target.editTextNumberPlaces = Utils.findRequiredViewAsType(source, R.id.editTextNumberPlaces, "field 'editTextNumberPlaces'", EditText.class);
    target.editTextDays = Utils.findRequiredViewAsType(source, R.id.editTextDays, "field 'editTextDays'", EditText.class);
    target.editTextHours = Utils.findRequiredViewAsType(source, R.id.editTextHours, "field 'editTextHours'", EditText.class);
    // viewStartDate and viewEndDate are stored as found, with no class argument, unlike the typed
    // views bound through Utils.findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.viewStartDate, "field 'viewStartDate' and method 'onViewStartDateClicked'");
    // Stored as a bare View, so the activity field can hold any widget type the layout uses for
    // this id.
    target.viewStartDate = view;
    viewStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored; the handler receives no argument.
        target.onViewStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEndDate, "field 'viewEndDate' and method 'onViewEndDateClicked'");
    target.viewEndDate = view;
    viewEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEndDateClicked();
      }
    });
    // Plain TextView fields for the start and end dates, bound separately from the clickable date
    // views above.
    target.textViewStartDate = Utils.findRequiredViewAsType(source, R.id.textViewStartDate, "field 'textViewStartDate'", TextView.class);
    target.textViewEndDate = Utils.findRequiredViewAsType(source, R.id.textViewEndDate, "field 'textViewEndDate'", TextView.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
    // Bound to the CountryCodePicker class from the hbb20 library; a layout using another widget
    // for this id fails the cast.
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", CountryCodePicker.class);
    // An osmdroid MapView; only the reference is bound here, and nothing on it is set up or torn
    // down in this class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.textViewInstructor = Utils.findRequiredViewAsType(source, R.id.textViewInstructor, "field 'textViewInstructor'", TextView.class);
    // Calls onClickChangeInstructor, whose name differs from the field's; only the method given in
    // this code is used.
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
    // buttonAddEvent forwards to onClickAddEvent.
    view = Utils.findRequiredView(source, R.id.buttonAddEvent, "field 'buttonAddEvent' and method 'onClickAddEvent'");
    target.buttonAddEvent = Utils.castView(view, R.id.buttonAddEvent, "field 'buttonAddEvent'", Button.class);
    buttonAddEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddEvent();
      }
    });
    // The message names only a method because this view has no field in the activity; it shares
    // onClickImageViewCover with imageViewCover, so either view starts the same action.
    view = Utils.findRequiredView(source, R.id.textViewChangeCover, "method 'onClickImageViewCover'");
    textViewChangeCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageViewCover();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled before any fields are cleared, so the check
    // rejects repeat calls.
    EditEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still reads these fields sees null.
    target.toolbar = null;
    target.textViewReset = null;
    target.imageViewCover = null;
    target.editTextTitle = null;
    target.editTextPrice = null;
    target.spinnerCurrencies = null;
    target.editTextDiscount = null;
    target.editTextDescription = null;
    target.editTextProgram = null;
    target.checkboxTransport = null;
    target.checkboxAccommodation = null;
    target.checkboxRestoration = null;
    target.editTextNumberPlaces = null;
    target.editTextDays = null;
    target.editTextHours = null;
    target.viewStartDate = null;
    target.viewEndDate = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.editTextAddress = null;
    target.editTextCity = null;
    target.spinnerCountry = null;
    target.mapView = null;
    target.textViewInstructor = null;
    target.textViewAddInstructor = null;
    target.textViewDelete = null;
    target.buttonAddEvent = null;

    // Listeners are removed through this class's fields because the target's fields are already
    // null; each listener captures the activity.
    textViewResetView.setOnClickListener(null);
    textViewResetView = null;
    imageViewCoverView.setOnClickListener(null);
    imageViewCoverView = null;
    viewStartDateView.setOnClickListener(null);
    viewStartDateView = null;
    viewEndDateView.setOnClickListener(null);
    viewEndDateView = null;
    textViewAddInstructorView.setOnClickListener(null);
    textViewAddInstructorView = null;
    textViewDeleteView.setOnClickListener(null);
    textViewDeleteView = null;
    buttonAddEventView.setOnClickListener(null);
    buttonAddEventView = null;
    // textViewChangeCover is only reachable through this field, so this is the one place its
    // listener is removed.
    textViewChangeCoverView.setOnClickListener(null);
    textViewChangeCoverView = null;
  }
}
