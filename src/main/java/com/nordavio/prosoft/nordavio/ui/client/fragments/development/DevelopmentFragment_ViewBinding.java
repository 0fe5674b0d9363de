/*
 * Connects the development fragment's layout to its fields and click handlers. The constructor
 * looks up each required view in the inflated layout, stores it in the matching field of the
 * target, and attaches debounced click listeners that forward to the target's handler methods.
 * Each view given a listener is also kept here, so unbind can remove that listener later. unbind
 * clears the target's view fields and these listeners, and it works once per binding.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.development;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class DevelopmentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and checks it to detect a second
   * call.
   */
  private DevelopmentFragment target;

  /**
   * Kept only so unbind can detach this button's click listener.
   */
  private View viewButtonLoginNow;

  private View viewLinearLayoutLibrary;

  private View viewLinearLayoutVideoTraining;

  private View viewLinearLayoutPersonalPlan;

  private View viewLinearLayoutStimulationCards;

  private View viewLinearLayoutClassroom;

  private View viewLinearLayoutForums;

  public DevelopmentFragment_ViewBinding(DevelopmentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a LinearLayout; the quoted
    // description goes into that error message.
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.linearLayoutLogin, "field 'linearLayoutLogin'", LinearLayout.class);
    // The description names both the field and the handler method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.buttonLoginNow, "field 'buttonLoginNow' and method 'onButtonLoginNowClicked'");
    target.buttonLoginNow = Utils.castView(view, R.id.buttonLoginNow, "field 'buttonLoginNow'", Button.class);
    viewButtonLoginNow = view;
    // In the fragment, bind runs inside initViews before setListeners sets its own listener on
    // this same button, so that later listener replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonLoginNowClicked();
      }
    });
    // The count text views and the scroll view are bound only as fields and get no listeners.
    target.textViewLibraryCount = Utils.findRequiredViewAsType(source, R.id.textViewLibraryCount, "field 'textViewLibraryCount'", TextView.class);
    target.textViewVideoTrainingCount = Utils.findRequiredViewAsType(source, R.id.textViewVideoTrainingCount, "field 'textViewVideoTrainingCount'", TextView.class);
    target.textViewStimulationCardsCount = Utils.findRequiredViewAsType(source, R.id.textViewStimulationCardsCount, "field 'textViewStimulationCardsCount'", TextView.class);
    target.textViewClassroomsCount = Utils.findRequiredViewAsType(source, R.id.textViewClassroomsCount, "field 'textViewClassroomsCount'", TextView.class);
    target.textViewForumsCount = Utils.findRequiredViewAsType(source, R.id.textViewForumsCount, "field 'textViewForumsCount'", TextView.class);
    target.nestedScrollViewEducation = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewEducation, "field 'nestedScrollViewEducation'", NestedScrollView.class);
    // This layout and the next three are looked up only to attach handlers, so the target gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.linearLayoutLibrary, "method 'onLinearLayoutLibraryClicked'");
    viewLinearLayoutLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutLibraryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutVideoTraining, "method 'onLinearLayoutVideoTrainingClicked'");
    viewLinearLayoutVideoTraining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutVideoTrainingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutPersonalPlan, "method 'onLinearLayoutPersonalPlanClicked'");
    viewLinearLayoutPersonalPlan = view;
    // Forwards to the handler that launches the external app if it is installed and otherwise
    // shows the install dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutPersonalPlanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutStimulationCards, "method 'onLinearLayoutStimulationCardsClicked'");
    viewLinearLayoutStimulationCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutStimulationCardsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutClassroom, "method 'onLinearLayoutClassroomClicked'");
    viewLinearLayoutClassroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutClassroomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutForums, "method 'onLinearLayoutForumsClicked'");
    viewLinearLayoutForums = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearLayoutForumsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DevelopmentFragment target = this.target;
    // A second unbind on the same binding fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the fragment from holding views of a destroyed layout.
    target.linearLayoutLogin = null;
    target.buttonLoginNow = null;
    target.textViewLibraryCount = null;
    target.textViewVideoTrainingCount = null;
    target.textViewStimulationCardsCount = null;
    target.textViewClassroomsCount = null;
    target.textViewForumsCount = null;
    target.nestedScrollViewEducation = null;

    // Removing each listener drops the anonymous listener's reference to the target held by the
    // view.
    viewButtonLoginNow.setOnClickListener(null);
    viewButtonLoginNow = null;
    viewLinearLayoutLibrary.setOnClickListener(null);
    viewLinearLayoutLibrary = null;
    viewLinearLayoutVideoTraining.setOnClickListener(null);
    viewLinearLayoutVideoTraining = null;
    viewLinearLayoutPersonalPlan.setOnClickListener(null);
    viewLinearLayoutPersonalPlan = null;
    viewLinearLayoutStimulationCards.setOnClickListener(null);
    viewLinearLayoutStimulationCards = null;
    viewLinearLayoutClassroom.setOnClickListener(null);
    viewLinearLayoutClassroom = null;
    viewLinearLayoutForums.setOnClickListener(null);
    viewLinearLayoutForums = null;
  }
}
