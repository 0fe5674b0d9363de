/*
 * Connects RequestCards to its layout. The constructor finds each bound view by id, checks its
 * type, stores it in the activity field, and attaches click listeners that call the two button
 * handlers. unbind reverses this by clearing the fields and removing the listeners, and it may run
 * only once. ButterKnife.bind(this) in the activity reaches this constructor.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.request;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.R;

public class RequestCards_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses the null to detect a second call.
     */
    private RequestCards target;

    /**
     * The two button views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View buttonAddToCartView;
    private View buttonAddView;

    public RequestCards_ViewBinding(RequestCards target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // it names the quoted field in the message.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayoutNoInternet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutNoInternet, "field 'linearLayoutNoInternet'", LinearLayout.class);
        target.linearLayoutLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'linearLayoutLoading'", LinearLayout.class);
        target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.relativeLayoutAddToCart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutAddToCart, "field 'relativeLayoutAddToCart'", RelativeLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textViewTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the message names both uses.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonAddToCart, "field 'buttonAddToCart' and method 'onClickAddToCart'");
        target.buttonAddToCart = butterknife.internal.Utils.castView(view, R.id.buttonAddToCart, "field 'buttonAddToCart'", Button.class);
        buttonAddToCartView = view;
        // DebouncingOnClickListener drops further clicks until the next frame across all such
        // listeners, so a quick double tap starts checkout only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickAddToCart();
            }
        });
        // The add-row button is wired the same way, with its own debounced listener calling
        // onClickAddItem.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onClickAddItem'");
        target.buttonAdd = butterknife.internal.Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
        buttonAddView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickAddItem();
            }
        });
    }

    @Override
    public void unbind() {
        RequestCards target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's hold on the views.
        target.toolbar = null;
        target.linearLayoutNoInternet = null;
        target.linearLayoutLoading = null;
        target.scrollView = null;
        target.relativeLayoutAddToCart = null;
        target.recyclerView = null;
        target.textViewTotal = null;
        target.buttonAddToCart = null;
        target.buttonAdd = null;

        // Listeners are removed so the buttons no longer call into the activity.
        buttonAddToCartView.setOnClickListener(null);
        buttonAddToCartView = null;
        buttonAddView.setOnClickListener(null);
        buttonAddView = null;
    }
}
