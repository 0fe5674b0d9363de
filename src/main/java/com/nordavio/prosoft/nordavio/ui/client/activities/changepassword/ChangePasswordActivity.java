/*
 * Change-password screen. It rates the new password's strength on every edit and checks locally
 * that all three fields are filled and that new and confirm match. It then passes them to the
 * presenter with the stored access token. While the request runs, the spinner shows and save is
 * disabled. A successful reply closes the screen, and onDestroy detaches the presenter.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.changepassword;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.decorations.PasswordStrength;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * Current, new and confirmed password; the new one's strength is shown as it is typed. Empty
 * fields and a confirmation that differs are refused before anything is sent.
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    Toolbar toolbar;
    EditText editTextCurrentPassword, editTextNewPassword, editTextConfirmPassword;
    ProgressBar progressBarPasswordStrength, progressBar;
    TextView textViewPasswordStrength;
    Button buttonSave;
    private ChangePasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        editTextCurrentPassword = findViewById(R.id.editTextCurrentPassword);
        editTextNewPassword = findViewById(R.id.editTextNewPassword);
        editTextConfirmPassword = findViewById(R.id.editTextConfirmPassword);
        progressBarPasswordStrength = findViewById(R.id.progressBarPasswordStrength);
        textViewPasswordStrength = findViewById(R.id.textViewPasswordStrength);
        progressBar = findViewById(R.id.progressBar);
        buttonSave = findViewById(R.id.buttonSave);
        presenter = new ChangePasswordPresenterImpl(this, ApiClient.getService());

        editTextNewPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // The whole current text is passed on every edit, deletions included, so strength is
            // always recomputed from scratch.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordStrength(s.toString());
            }
        });
        buttonSave.setOnClickListener(v -> save());
    }

    private void updatePasswordStrength(String password) {
        // Empty text clears the label and the bar but keeps the last color and tint, which the
        // next evaluation overwrites.
        if (password.isEmpty()) {
            textViewPasswordStrength.setText("");
            progressBarPasswordStrength.setProgress(0);
            return;
        }
        PasswordStrength strength = PasswordStrength.evaluate(password);
        textViewPasswordStrength.setText(strength.getLabel(this));
        textViewPasswordStrength.setTextColor(strength.getColor());
        // SRC_IN tints only the drawn pixels of the progress drawable with the strength color.
        progressBarPasswordStrength.getProgressDrawable().setColorFilter(strength.getColor(), PorterDuff.Mode.SRC_IN);
        // The fill follows the strength's enum position: ordinal 0 gives 25, 1 gives 50, 2 gives
        // 75 and 3 gives 100.
        progressBarPasswordStrength.setProgress(25 * (strength.ordinal() + 1));
    }

    private void save() {
        String current = editTextCurrentPassword.getText().toString();
        String password = editTextNewPassword.getText().toString();
        String confirm = editTextConfirmPassword.getText().toString();
        // TextUtils.isEmpty is true only for zero-length text, so a field holding only spaces
        // passes this check.
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            showStatus(R.string.fill_the_field);
            return;
        }
        // The comparison is exact and case-sensitive. On a mismatch only the confirm field shows
        // the error, and nothing is sent.
        if (!password.equals(confirm)) {
            editTextConfirmPassword.setError(getString(R.string.password_mismatch));
            return;
        }
        // confirm is sent as well, although at this point it always equals password.
        presenter.changePassword(App.getPreferences().getString("access_token"), current, password, confirm);
    }

    @Override
    public void onPasswordChanged(SuccessResponse response) {
        // Success shows a toast and closes the screen. Any other reply keeps the entered text and
        // shows the server's msg.
        if (response.success) {
            showStatus(R.string.updated_successfully);
            finish();
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onRequestStarted() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabling save while the request runs stops a second submit, and onFailure turns it back
        // on.
        buttonSave.setEnabled(false);
    }

    @Override
    public void onFailure() {
        progressBar.setVisibility(View.GONE);
        buttonSave.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Detach is called before super so that, per Detachable, the request is ended and this
        // screen is dropped as it is destroyed.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
