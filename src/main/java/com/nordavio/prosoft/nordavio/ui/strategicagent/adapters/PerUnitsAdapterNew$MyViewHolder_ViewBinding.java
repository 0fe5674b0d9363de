/*
 * Connects one per-units row to a PerUnitsAdapterNew.MyViewHolder. It fills three view fields and
 * registers listeners that pass spinner selection, count-field text changes and close, minus and
 * plus clicks to the holder's handlers. Any view given a listener is remembered in a field so
 * unbind can take that listener off again. Calling unbind more than once throws.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class PerUnitsAdapterNew$MyViewHolder_ViewBinding implements Unbinder {
  private PerUnitsAdapterNew.MyViewHolder target;

  /**
   * Kept purely so unbind can detach the listeners it attached here, from the same views.
   */
  private View spinnerView;

  private View editTextView;

  private TextWatcher textWatcher;

  private View closeView;

  private View minusView;

  private View plusView;

  public PerUnitsAdapterNew$MyViewHolder_ViewBinding(PerUnitsAdapterNew.MyViewHolder target,
       View source) {
    this.target = target;

    target.relativeLayoutDividing = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDividing, "field 'relativeLayoutDividing'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.spinnerCards, "field 'spinnerCards' and method 'onSelectItem'");
    target.spinnerCards = Utils.castView(view, R.id.spinnerCards, "field 'spinnerCards'", Spinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onSelectItem(position);
      }

      // Clearing the spinner's selection reaches the holder as nothing, leaving its current choice
      // in place.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextNumberCards, "field 'editTextNumberCards' and method 'onTextChanged'");
    target.editTextNumberCards = Utils.castView(view, R.id.editTextNumberCards, "field 'editTextNumberCards'", EditText.class);
    editTextView = view;
    // removeTextChangedListener needs this exact instance, hence the field; each change hands the
    // whole current text to the holder.
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickClose'");
    closeView = view;
    // The debouncing listener drops clicks until the main thread has re-enabled them, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMinus, "method 'onClickMinus'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPlus, "method 'onClickPlus'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPlus();
      }
    });
  }

  @Override
  public void unbind() {
    PerUnitsAdapterNew.MyViewHolder target = this.target;
    // target is cleared before anything else, so a repeated unbind throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled, then every listener is removed from its view before the reference to that
    // view is dropped.
    target.relativeLayoutDividing = null;
    target.spinnerCards = null;
    target.editTextNumberCards = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
    ((TextView) editTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    editTextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
