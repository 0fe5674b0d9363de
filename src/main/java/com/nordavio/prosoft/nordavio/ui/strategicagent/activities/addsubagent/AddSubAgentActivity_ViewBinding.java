/*
 * Binds the add-sub-agent screen's views into the activity's fields and routes five clicks to its
 * handler methods. The constructor finds each view by id inside the given source view, casts it to
 * its field's type and stores it on the target. For each clickable view it also keeps a private
 * reference so the listener can be removed later. Calling unbind clears the target's view fields
 * and detaches every click listener; a second call throws.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addsubagent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.nordavio.prosoft.nordavio.R;

public class AddSubAgentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null means the bindings are already cleared.
     */
    private AddSubAgentActivity target;

    /**
     * These five views each carry a click listener that captures target; keeping them here lets
     * unbind remove those listeners, including on views with no field on the activity.
     */
    private View viewSendInvitation;

    private View viewUseEmail;

    private View viewChange;

    private View viewAddDomain;

    private View viewUsePhone;

    public AddSubAgentActivity_ViewBinding(final AddSubAgentActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView fails with this description if the layout lacks the id,
        // so a renamed view breaks the screen at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.textViewAddDomain, "field 'textViewAddDomain' and method 'onClickTextViewAddDomain'");
        target.textViewAddDomain = Utils.castView(view, R.id.textViewAddDomain, "field 'textViewAddDomain'", TextView.class);
        viewAddDomain = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap starts the
        // domain chooser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextViewAddDomain();
            }
        });
        target.relativeLayoutDomain = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDomain, "field 'relativeLayoutDomain'", RelativeLayout.class);
        target.textViewDomain = Utils.findRequiredViewAsType(source, R.id.textViewDomain, "field 'textViewDomain'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayoutEmail = Utils.findRequiredViewAsType(source, R.id.linearLayoutEmail, "field 'linearLayoutEmail'", LinearLayout.class);
        target.linearLayoutPhone = Utils.findRequiredViewAsType(source, R.id.linearLayoutPhone, "field 'linearLayoutPhone'", LinearLayout.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
        // The activity's handler also disables this button before calling the presenter; the
        // button is enabled again only when a result arrives.
        view = Utils.findRequiredView(source, R.id.buttonSendInvitation, "field 'buttonSendInvitation' and method 'onClickButtonSendInvitation'");
        target.buttonSendInvitation = Utils.castView(view, R.id.buttonSendInvitation, "field 'buttonSendInvitation'", Button.class);
        viewSendInvitation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButtonSendInvitation();
            }
        });
        // Bound only to a method, so the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.textViewUsePhone, "method 'onClickTextViewUsePhone'");
        viewUsePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextViewUsePhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewUseEmail, "method 'onClickTextViewUseEmail'");
        viewUseEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextViewUseEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewChange, "method 'onClickTextViewChange'");
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextViewChange();
            }
        });
    }

    @Override
    public void unbind() {
        AddSubAgentActivity target = this.target;
        // Makes unbind single-use; bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the guard above.
        this.target = null;

        target.textViewAddDomain = null;
        target.relativeLayoutDomain = null;
        target.textViewDomain = null;
        target.toolbar = null;
        target.linearLayoutEmail = null;
        target.linearLayoutPhone = null;
        target.editTextEmail = null;
        target.ccp = null;
        target.editTextPhone = null;
        target.buttonSendInvitation = null;

        // Removing each listener drops the capture of the activity, so these views no longer keep
        // it reachable after unbind.
        viewAddDomain.setOnClickListener(null);
        viewAddDomain = null;
        viewSendInvitation.setOnClickListener(null);
        viewSendInvitation = null;
        viewUsePhone.setOnClickListener(null);
        viewUsePhone = null;
        viewUseEmail.setOnClickListener(null);
        viewUseEmail = null;
        viewChange.setOnClickListener(null);
        viewChange = null;
    }
}
