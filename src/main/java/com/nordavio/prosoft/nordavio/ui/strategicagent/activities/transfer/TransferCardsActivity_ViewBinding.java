/*
 * Connects TransferCardsActivity's view fields and click methods to the views under a given root,
 * and disconnects them again. The constructor finds each required view by id, casts it and stores
 * it in the activity's field. Five clickable views get a DebouncingOnClickListener that forwards
 * to the matching activity method, and each of those views is also kept here so unbind can remove
 * its listener. unbind clears the activity fields and listeners and can run only once.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class TransferCardsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TransferCardsActivity target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View viewAddReceiver;
    private View viewTransfer;
    private View viewPlus;
    private View viewMinus;
    private View viewChange;

    public TransferCardsActivity_ViewBinding(final TransferCardsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when a view with this id is
        // missing or of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.spinnerCards = Utils.findRequiredViewAsType(source, R.id.spinnerCards, "field 'spinnerCards'", Spinner.class);
        target.textViewNumberCards = Utils.findRequiredViewAsType(source, R.id.textViewNumberCards, "field 'textViewNumberCards'", EditText.class);
        // This view is both a bound field and a click target, so it is found once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.textViewAddReceiver, "field 'textViewAddReceiver' and method 'onClickTextViewReceiver'");
        target.textViewAddReceiver = Utils.castView(view, R.id.textViewAddReceiver, "field 'textViewAddReceiver'", TextView.class);
        viewAddReceiver = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextViewReceiver();
            }
        });
        target.textViewReceiver = Utils.findRequiredViewAsType(source, R.id.textViewReceiver, "field 'textViewReceiver'", TextView.class);
        target.relativeLayoutReceiver = Utils.findRequiredViewAsType(source, R.id.relativeLayoutReceiver, "field 'relativeLayoutReceiver'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.buttonTransfer, "field 'buttonTransfer' and method 'onClickButtonTransfer'");
        target.buttonTransfer = Utils.castView(view, R.id.buttonTransfer, "field 'buttonTransfer'", Button.class);
        viewTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonTransfer();
            }
        });
        // Plus, minus and change have click handlers but no activity field, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.buttonPlus, "method 'onClickButtonPlus'");
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonPlus();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonMinus, "method 'onClickMinus'");
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMinus();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewChange, "method 'onClickTextViewChange'");
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextViewChange();
            }
        });
    }

    @Override
    public void unbind() {
        TransferCardsActivity target = this.target;
        // A second unbind throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.spinnerCards = null;
        target.textViewNumberCards = null;
        target.textViewAddReceiver = null;
        target.textViewReceiver = null;
        target.relativeLayoutReceiver = null;
        target.buttonTransfer = null;

        // Removing the listeners stops them from holding on to the activity through target.
        viewAddReceiver.setOnClickListener(null);
        viewAddReceiver = null;
        viewTransfer.setOnClickListener(null);
        viewTransfer = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewChange.setOnClickListener(null);
        viewChange = null;
    }
}
