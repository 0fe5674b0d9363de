/*
 * Declares a row holder with a divider layout, a card spinner and a count field, plus abstract
 * handlers for the close click, the minus and plus buttons, spinner selection and text changes.
 * PerUnitsAdapter$MyViewHolder_ViewBinding fills the fields and routes each widget event to these
 * handlers, so a concrete subclass supplies the behaviour behind every one of them.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.nordavio.prosoft.nordavio.R;

public  abstract class PerUnitsAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.relativeLayoutDividing)
    RelativeLayout relativeLayoutDividing;
    @BindView(R.id.spinnerCards)
    Spinner spinnerCards;
    @BindView(R.id.editTextNumberCards)
    EditText editTextNumberCards;

    protected PerUnitsAdapter$MyViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick
     abstract void  onClickClose();

    @OnClick(R.id.buttonMinus)
    abstract void  onClickMinus();

    @OnClick(R.id.buttonPlus)
    abstract void  onClickPlus();

    @OnItemSelected(R.id.spinnerCards)
    abstract void  onSelectItem(int position);

    @OnTextChanged(R.id.editTextNumberCards)
    abstract void  onTextChanged(CharSequence charSequence);
}
