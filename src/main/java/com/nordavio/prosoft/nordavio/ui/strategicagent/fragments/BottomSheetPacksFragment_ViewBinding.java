/*
 * Wires BottomSheetPacksFragment's back button and two option rows to views in its layout and
 * later removes those links. The back image is stored in the fragment's imageViewBack field and
 * gets a debounced click listener. The per-pack and per-unit rows get plain touch listeners that
 * return the fragment handler's result, so each event is consumed or passed on. unbind clears all
 * of this and may run only once.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BottomSheetPacksFragment_ViewBinding implements Unbinder {
  private BottomSheetPacksFragment target;

  private View backView;

  private View perPacksView;

  private View perUnitsView;

  public BottomSheetPacksFragment_ViewBinding(final BottomSheetPacksFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onClickBack'");
    // castView throws if the view found under this id is not an ImageView.
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutRequestPerPacks, "method 'onClickPerPacks'");
    perPacksView = view;
    // A touch listener rather than a click listener, so every motion event on the row reaches the
    // fragment's drag handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onClickPerPacks(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutRequestPerUnits, "method 'onClickPerUnits'");
    perUnitsView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onClickPerUnits(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the fragment's view field is still
    // cleared below.
    BottomSheetPacksFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fragment stops holding the back image once its view is destroyed.
    target.imageViewBack = null;

    backView.setOnClickListener(null);
    backView = null;
    perPacksView.setOnTouchListener(null);
    perPacksView = null;
    perUnitsView.setOnTouchListener(null);
    perUnitsView = null;
  }
}
