package com.nordavio.prosoft.nordavio.ui.client.activities.editprofile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the profile in four parts, each saved on its own: names, gender, birth date and country
 * (updatePersonalInfo, which also updates the stored names), the avatar picked from the gallery
 * (updateAvatar), the phone (updatePhone) and the e-mail (updateMail, then patchEmail with the
 * mailed code).
 */
public class EditProfileActivity extends BaseActivity implements EditProfileView {

    static final int PICK_AVATAR = 41;

    Toolbar toolbar;
    RoundedImageView imageViewAvatar;
    EditText editTextFirstName, editTextLastName, editTextBirthDate, editTextCountry;
    EditText editTextDialCode, editTextPhone, editTextEmail;
    RadioButton radioButtonMale, radioButtonFemale;
    ProgressBar progressBar;
    private EditProfilePresenter presenter;
    private UserPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        imageViewAvatar = findViewById(R.id.imageViewAvatar);
        editTextFirstName = findViewById(R.id.editTextFirstName);
        editTextLastName = findViewById(R.id.editTextLastName);
        editTextBirthDate = findViewById(R.id.editTextBirthDate);
        editTextCountry = findViewById(R.id.editTextCountry);
        editTextDialCode = findViewById(R.id.editTextDialCode);
        editTextPhone = findViewById(R.id.editTextPhone);
        editTextEmail = findViewById(R.id.editTextEmail);
        radioButtonMale = findViewById(R.id.radioButtonMale);
        radioButtonFemale = findViewById(R.id.radioButtonFemale);
        progressBar = findViewById(R.id.progressBar);

        preferences = App.getPreferences();
        editTextFirstName.setText(preferences.getStringOr("first_name", ""));
        editTextLastName.setText(preferences.getStringOr("last_name", ""));
        editTextCountry.setText(preferences.getStringOr("country", ""));
        editTextBirthDate.setText(preferences.getStringOr("birth_date", ""));
        (preferences.getIntOr("gender", 1) == 2 ? radioButtonFemale : radioButtonMale).setChecked(true);

        presenter = new EditProfilePresenterImpl(this, ApiClient.getService());
        findViewById(R.id.buttonSaveInfo).setOnClickListener(v -> saveInfo());
        findViewById(R.id.buttonSavePhone).setOnClickListener(v -> savePhone());
        findViewById(R.id.buttonSaveEmail).setOnClickListener(v -> saveEmail());
        findViewById(R.id.buttonChangeAvatar).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_AVATAR);
        });
    }

    private String token() {
        return preferences.getString("access_token");
    }

    private void saveInfo() {
        String firstName = editTextFirstName.getText().toString().trim();
        String lastName = editTextLastName.getText().toString().trim();
        String birthDate = editTextBirthDate.getText().toString().trim();
        String country = editTextCountry.getText().toString().trim();
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)
                || TextUtils.isEmpty(birthDate) || TextUtils.isEmpty(country)) {
            showStatus(R.string.fill_the_field);
            return;
        }
        presenter.updatePersonalInfo(token(), firstName, lastName, radioButtonFemale.isChecked() ? 2 : 1, birthDate, country);
    }

    private void savePhone() {
        String phone = editTextPhone.getText().toString().trim();
        if (!AppUtils.isValidPhone(phone)) {
            editTextPhone.setError(getString(R.string.invalid_phone_number));
            return;
        }
        presenter.updatePhone(token(), editTextDialCode.getText().toString().trim(), phone);
    }

    private void saveEmail() {
        String email = editTextEmail.getText().toString().trim();
        if (!AppUtils.isValidEmail(email)) {
            editTextEmail.setError(getString(R.string.invalid_email));
            return;
        }
        presenter.updateMail(token(), email);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            String type = getContentResolver().getType(uri);
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), AppUtils.readBytes(in));
            imageViewAvatar.setImageURI(uri);
            presenter.updateAvatar(token(), MultipartBody.Part.createFormData("avatar", "avatar.jpg", body));
        } catch (Exception e) {
            showStatus(R.string.could_not_connect_to_server);
        }
    }

    @Override
    public void onProfileUpdated(int request, SuccessResponse response) {
        if (response.success && request == EditProfilePresenter.INFO) {
            preferences.putString("first_name", editTextFirstName.getText().toString().trim());
            preferences.putString("last_name", editTextLastName.getText().toString().trim());
            preferences.putString("country", editTextCountry.getText().toString().trim());
            preferences.putString("birth_date", editTextBirthDate.getText().toString().trim());
            preferences.putInt("gender", radioButtonFemale.isChecked() ? 2 : 1);
        }
        if (response.success && request == EditProfilePresenter.MAIL) {
            askEmailCode();
        } else if (response.success) {
            showStatus(R.string.updated_successfully);
        } else {
            showMessage(response.msg);
        }
    }

    /**
     * updateMail only mails a code to the new address; the code entered here confirms it
     * through patchEmail.
     */
    private void askEmailCode() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_email_code, null);
        EditText code = view.findViewById(R.id.editTextCode);
        new AlertDialog.Builder(this)
                .setTitle(R.string.sent_code)
                .setView(view)
                .setPositiveButton(R.string.ok, (dialog, which) -> presenter.patchEmail(token(),
                        editTextEmail.getText().toString().trim(), code.getText().toString().trim()))
                .show();
    }

    @Override
    public void onRequestStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        progressBar.setVisibility(View.GONE);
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
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
