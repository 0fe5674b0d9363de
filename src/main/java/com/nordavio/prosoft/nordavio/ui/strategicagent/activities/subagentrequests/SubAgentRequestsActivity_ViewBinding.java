/*
 * Connects SubAgentRequestsActivity to its layout. The constructor looks up every annotated field
 * by id under the given root view and fails if a view is absent or of the wrong type. It also
 * attaches debouncing click listeners that call onClickTransfer for buttonTransfer and
 * onClickRequestCards for textViewRequestCards. unbind reverses all of this, nulling the fields
 * and detaching both listeners, and may run only once.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagentrequests;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class SubAgentRequestsActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind and checked there, so a second unbind is detected.
     */
    private SubAgentRequestsActivity target;

    /**
     * Kept only so unbind can remove the listeners it attached.
     */
    private View transferButtonView;
    private View requestCardsView;

    public SubAgentRequestsActivity_ViewBinding(SubAgentRequestsActivity target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayoutWarning = Utils.findRequiredViewAsType(view, R.id.linearLayoutWarning, "field 'linearLayoutWarning'", LinearLayout.class);
        target.textViewWarning = Utils.findRequiredViewAsType(view, R.id.textViewWarning, "field 'textViewWarning'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(view, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(view, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(view, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
        target.relativeLayoutDiamond = Utils.findRequiredViewAsType(view, R.id.relativeLayoutDiamond, "field 'relativeLayoutDiamond'", RelativeLayout.class);
        target.textViewDiamondNumber = Utils.findRequiredViewAsType(view, R.id.textViewDiamondNumber, "field 'textViewDiamondNumber'", TextView.class);
        target.textViewDiamondStatus = Utils.findRequiredViewAsType(view, R.id.textViewDiamondStatus, "field 'textViewDiamondStatus'", TextView.class);
        target.textViewDiamondTotalPrice = Utils.findRequiredViewAsType(view, R.id.textViewDiamondTotalPrice, "field 'textViewDiamondTotalPrice'", TextView.class);
        target.relativeLayoutGold = Utils.findRequiredViewAsType(view, R.id.relativeLayoutGold, "field 'relativeLayoutGold'", RelativeLayout.class);
        target.textViewGoldNumber = Utils.findRequiredViewAsType(view, R.id.textViewGoldNumber, "field 'textViewGoldNumber'", TextView.class);
        target.textViewGoldStatus = Utils.findRequiredViewAsType(view, R.id.textViewGoldStatus, "field 'textViewGoldStatus'", TextView.class);
        target.textViewGoldTotalPrice = Utils.findRequiredViewAsType(view, R.id.textViewGoldTotalPrice, "field 'textViewGoldTotalPrice'", TextView.class);
        target.relativeLayoutSilver = Utils.findRequiredViewAsType(view, R.id.relativeLayoutSilver, "field 'relativeLayoutSilver'", RelativeLayout.class);
        target.textViewSilverNumber = Utils.findRequiredViewAsType(view, R.id.textViewSilverNumber, "field 'textViewSilverNumber'", TextView.class);
        target.textViewSilverStatus = Utils.findRequiredViewAsType(view, R.id.textViewSilverStatus, "field 'textViewSilverStatus'", TextView.class);
        target.textViewSilverTotalPrice = Utils.findRequiredViewAsType(view, R.id.textViewSilverTotalPrice, "field 'textViewSilverTotalPrice'", TextView.class);
        target.relativeLayoutStudent = Utils.findRequiredViewAsType(view, R.id.relativeLayoutStudent, "field 'relativeLayoutStudent'", RelativeLayout.class);
        target.textViewStudentNumber = Utils.findRequiredViewAsType(view, R.id.textViewStudentNumber, "field 'textViewStudentNumber'", TextView.class);
        target.textViewStudentStatus = Utils.findRequiredViewAsType(view, R.id.textViewStudentStatus, "field 'textViewStudentStatus'", TextView.class);
        target.textViewStudentTotalPrice = Utils.findRequiredViewAsType(view, R.id.textViewStudentTotalPrice, "field 'textViewStudentTotalPrice'", TextView.class);
        target.textViewTotalPrice = Utils.findRequiredViewAsType(view, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
        target.textViewCount = Utils.findRequiredViewAsType(view, R.id.textViewCount, "field 'textViewCount'", TextView.class);
        // Found and cast in two steps, because the same view is both stored in the field and given
        // the transfer click listener.
        View view1 = Utils.findRequiredView(view, R.id.buttonTransfer, "field 'buttonTransfer' and method 'onClickTransfer'");
        target.buttonTransfer = Utils.castView(view1, R.id.buttonTransfer, "field 'buttonTransfer'", Button.class);
        transferButtonView = view1;
        // The debouncing listener drops repeat clicks that come in quick succession, so a rapid
        // double tap starts one transfer request rather than two.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTransfer();
            }
        });
        // This text view has no field of its own and gets only the listener for
        // onClickRequestCards.
        view1 = Utils.findRequiredView(view, R.id.textViewRequestCards, "method 'onClickRequestCards'");
        requestCardsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRequestCards();
            }
        });
    }

    @Override
    public void unbind() {
        SubAgentRequestsActivity target = this.target;
        // Guards against a second call, which would otherwise touch fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the layout's views.
        target.toolbar = null;
        target.linearLayoutWarning = null;
        target.textViewWarning = null;
        target.textViewName = null;
        target.textViewDate = null;
        target.imageViewAvatar = null;
        target.relativeLayoutDiamond = null;
        target.textViewDiamondNumber = null;
        target.textViewDiamondStatus = null;
        target.textViewDiamondTotalPrice = null;
        target.relativeLayoutGold = null;
        target.textViewGoldNumber = null;
        target.textViewGoldStatus = null;
        target.textViewGoldTotalPrice = null;
        target.relativeLayoutSilver = null;
        target.textViewSilverNumber = null;
        target.textViewSilverStatus = null;
        target.textViewSilverTotalPrice = null;
        target.relativeLayoutStudent = null;
        target.textViewStudentNumber = null;
        target.textViewStudentStatus = null;
        target.textViewStudentTotalPrice = null;
        target.textViewTotalPrice = null;
        target.textViewCount = null;
        target.buttonTransfer = null;

        // Removing the listeners breaks their hold on the activity through the anonymous classes
        // that capture target.
        transferButtonView.setOnClickListener(null);
        transferButtonView = null;
        requestCardsView.setOnClickListener(null);
        requestCardsView = null;
    }
}
