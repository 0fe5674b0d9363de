/*
 * Connects ChooseDomainActivity's view fields to views found in a source view and sends
 * confirm-button clicks to onClickButtonConfirm. The constructor looks up each id and casts it to
 * the field's type; Utils throws, naming the quoted field, if a view is missing or of the wrong
 * type. unbind undoes all of this, and it may run only once.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class ChooseDomainActivity_ViewBinding implements Unbinder {
    private ChooseDomainActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View confirmView;

    public ChooseDomainActivity_ViewBinding(ChooseDomainActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The lookup and the cast are separate steps because this one view both fills a field and
        // receives the click listener.
        View view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onClickButtonConfirm'");
        target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        confirmView = view;
        // DebouncingOnClickListener ignores a quick repeat tap, so the activity does not call
        // confirm twice in a burst.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseDomainActivity target = this.target;
        // target is cleared right after this check, so a second unbind fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.buttonConfirm = null;

        // Removing the listener drops the button's reference back to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
