/*
 * Collects first name, last name, email and phone, and enables the next button only while all four
 * pass validation. Every edit of any of the four fields calls onTextChanged, which re-runs the
 * whole check. The email and phone rules are delegated to AppUtils.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.buttonNext)
    Button buttonNext;

    private void setupToolbar() {
        // Binding happens here, after setContentView in onCreate. It fills the view fields and
        // attaches the text listeners that drive onTextChanged.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_decline);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    private boolean isFormValid() {
        // Names need more than three characters, so "Anna" passes and "Tom" does not. The checks
        // run in order and stop at the first failure, so AppUtils is consulted only when every
        // field is filled and both names are long enough.
        return !TextUtils.isEmpty(editTextFirstName.getText())
                && !TextUtils.isEmpty(editTextLastName.getText())
                && !TextUtils.isEmpty(editTextEmail.getText())
                && !TextUtils.isEmpty(editTextPhone.getText())
                && (editTextFirstName.getText().length() > 3)
                && (editTextLastName.getText().length() > 3)
                && AppUtils.isValidEmail(editTextEmail.getText())
                && AppUtils.isValidPhone(editTextPhone.getText());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        setupToolbar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * One handler serves all four fields, so the button state reflects the whole form, not just
     * the edited field.
     */
    @OnTextChanged({R.id.editTextFirstName, R.id.editTextLastName, R.id.editTextEmail, R.id.editTextPhone})
    void onTextChanged() {
        boolean isValid = isFormValid();
        buttonNext.setEnabled(isValid);
    }
}
