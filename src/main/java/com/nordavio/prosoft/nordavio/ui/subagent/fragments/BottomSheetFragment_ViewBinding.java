/*
 * Connects the bottom sheet's two layouts to the fragment's click handlers and keeps each view so
 * unbind can detach its listener later. ButterKnife.bind in the fragment creates this object.
 * unbind may run only once, and it leaves target null.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BottomSheetFragment_ViewBinding implements Unbinder {

    private BottomSheetFragment target;

    private View requestCardsView;

    private View transferCardsView;

    public BottomSheetFragment_ViewBinding(BottomSheetFragment target, View view) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id and puts the quoted handler name in
        // the error, so layout ids and handlers must stay in step.
        View view2 = Utils.findRequiredView(view, R.id.linearLayoutRequestCards, "method 'onClickRequestCards'");
        this.requestCardsView = view2;
        // The debouncing listener drops quick repeat taps, so one tap starts one activity.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRequestCards();
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.linearLayoutTransfercards, "method 'onClickTransferCards'");
        this.transferCardsView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTransferCards();
            }
        });
    }

    @Override
    public void unbind() {
        BottomSheetFragment bottomSheetFragment = this.target;
        // A second call throws here because the first call already cleared target.
        if (bottomSheetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.requestCardsView.setOnClickListener(null);
        this.requestCardsView = null;
        this.transferCardsView.setOnClickListener(null);
        this.transferCardsView = null;
    }
}
