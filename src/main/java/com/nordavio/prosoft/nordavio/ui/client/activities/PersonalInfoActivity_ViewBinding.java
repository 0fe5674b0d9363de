/*
 * Finds the personal-info screen's toolbar, four input fields and next button in a root view and
 * stores them in the activity. It adds a TextWatcher to each input field that calls the activity's
 * onTextChanged after every edit. Each field's view and watcher are kept as a pair so unbind can
 * remove exactly the listener it added before clearing the references. A binding can be unbound
 * once; after that the activity's view fields are null.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {

    /**
     * Cleared on unbind; null marks a binding that has already been unbound.
     */
    private PersonalInfoActivity target;
    private View firstNameView;
    private TextWatcher firstNameWatcher;
    private View lastNameView;
    private TextWatcher lastNameWatcher;
    private View emailView;
    private TextWatcher emailWatcher;
    private View phoneView;
    private TextWatcher phoneWatcher;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the listener; castView then requires an EditText.
        View view2 = Utils.findRequiredView(view, R.id.editTextFirstName, "field 'editTextFirstName' and method 'onTextChanged'");
        target.editTextFirstName = Utils.castView(view2, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        firstNameView = view2;
        firstNameWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        }
        ;
        ((TextView) view2).addTextChangedListener(firstNameWatcher);
        // The last name, email and phone fields repeat the same find, cast, store and watch steps.
        view2 = Utils.findRequiredView(view, R.id.editTextLastName, "field 'editTextLastName' and method 'onTextChanged'");
        target.editTextLastName = Utils.castView(view2, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        lastNameView = view2;
        lastNameWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        }
        ;
        ((TextView) view2).addTextChangedListener(lastNameWatcher);
        view2 = Utils.findRequiredView(view, R.id.editTextEmail, "field 'editTextEmail' and method 'onTextChanged'");
        target.editTextEmail = Utils.castView(view2, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        emailView = view2;
        emailWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        }
        ;
        ((TextView) view2).addTextChangedListener(emailWatcher);
        view2 = Utils.findRequiredView(view, R.id.editTextPhone, "field 'editTextPhone' and method 'onTextChanged'");
        target.editTextPhone = Utils.castView(view2, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
        phoneView = view2;
        phoneWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        }
        ;
        ((TextView) view2).addTextChangedListener(phoneWatcher);
        // buttonNext is bound after the watchers. Attaching a watcher fires nothing, so the first
        // onTextChanged call comes only with a later edit, when the button is already set.
        target.buttonNext = Utils.findRequiredViewAsType(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second unbind throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first. The watchers are removed below through the
        // binding's own view references, which are still set.
        target.toolbar = null;
        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.editTextEmail = null;
        target.editTextPhone = null;
        target.buttonNext = null;

        ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
        // Each watcher is removed from the view it was added to, then both references are dropped,
        // so the fields keep no handler that calls back into the activity.
        firstNameWatcher = null;
        firstNameView = null;
        ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
        lastNameWatcher = null;
        lastNameView = null;
        ((TextView) emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;
        ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
        phoneWatcher = null;
        phoneView = null;
    }
}
