/*
 * Wires the @BindView fields and @OnClick methods of TransferCardsActivity. Views are looked up by
 * id under the root and cast to each field's type. Three views get DebouncingOnClickListeners that
 * forward to the activity's click handlers. Those views are also kept in this binding's own
 * fields, so unbind can remove the listeners after the activity's fields are cleared.
 * textViewChange has a click handler but no activity field, so its view is held only here.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.transfer;

import android.view.View;
import android.widget.Button;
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
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private TransferCardsActivity target;

    /**
     * Kept so unbind can detach the click listeners, including the one for textViewChange, which
     * the activity does not hold.
     */
    private View textViewAddReceiverView;
    private View buttonTransferView;
    private View textViewChangeView;

    public TransferCardsActivity_ViewBinding(final TransferCardsActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.spinnerCards = Utils.findRequiredViewAsType(view, R.id.spinnerCards, "field 'spinnerCards'", Spinner.class);

        // Looked up once and used both as the field value and as the click source; the description
        // names the field and the method for error messages.
        View textViewAddReceiver = Utils.findRequiredView(view, R.id.textViewAddReceiver, "field 'textViewAddReceiver' and method 'onClickTextViewReceiver'");
        target.textViewAddReceiver = Utils.castView(textViewAddReceiver, R.id.textViewAddReceiver, "field 'textViewAddReceiver'", TextView.class);
        textViewAddReceiverView = textViewAddReceiver;
        // DebouncingOnClickListener collapses rapid repeat taps into one call of the handler.
        textViewAddReceiver.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTextViewReceiver();
            }
        });

        target.textViewReceiver = Utils.findRequiredViewAsType(view, R.id.textViewReceiver, "field 'textViewReceiver'", TextView.class);
        target.relativeLayoutReceiver = Utils.findRequiredViewAsType(view, R.id.relativeLayoutReceiver, "field 'relativeLayoutReceiver'", RelativeLayout.class);

        View buttonTransfer = Utils.findRequiredView(view, R.id.buttonTransfer, "field 'buttonTransfer' and method 'onClickButtonTransfer'");
        target.buttonTransfer = Utils.castView(buttonTransfer, R.id.buttonTransfer, "field 'buttonTransfer'", Button.class);
        buttonTransferView = buttonTransfer;
        // Debouncing here works together with the activity disabling the button once a transfer is
        // confirmed.
        buttonTransfer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickButtonTransfer();
            }
        });

        // Bound only for its click; a missing id still fails, naming the method.
        textViewChangeView = Utils.findRequiredView(view, R.id.textViewChange, "method 'onClickTextViewChange'");
        textViewChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTextViewChange();
            }
        });
    }

    @Override
    public void unbind() {
        TransferCardsActivity target = this.target;
        // Unbinding twice throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.spinnerCards = null;
        target.textViewAddReceiver = null;
        target.textViewReceiver = null;
        target.relativeLayoutReceiver = null;
        target.buttonTransfer = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners.
        textViewAddReceiverView.setOnClickListener(null);
        textViewAddReceiverView = null;

        buttonTransferView.setOnClickListener(null);
        buttonTransferView = null;

        textViewChangeView.setOnClickListener(null);
        textViewChangeView = null;
    }
}
