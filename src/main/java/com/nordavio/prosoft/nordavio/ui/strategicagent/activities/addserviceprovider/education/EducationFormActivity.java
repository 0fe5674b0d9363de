/*
 * Collects an education provider's registration form, checks it, and posts it as a multipart
 * request through the presenter. On success it opens the documents step with the returned center
 * id. The domain comes back from ChooseDomainActivity under request code 1. The profile picture
 * goes through runtime permissions, the CropImage picker and the cropper, and is then saved as a
 * 256 by 256 JPEG in the cache directory before it is attached. The presenter reports progress
 * through the EducationFormView callbacks, which toggle the next button and a pending dialog. A
 * verify token taken from the launching intent is sent with the form.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.education;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.CenterResponse;
import com.nordavio.prosoft.nordavio.model.Service;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents.ServiceProviderDocumentsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain.ChooseDomainActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class EducationFormActivity extends BaseActivity implements EducationFormView {

    /**
     * Created in initDependencies and detached in onDestroy. Detaching disposes any pending
     * request and drops the presenter's view, so no callback reaches this activity after it is
     * destroyed.
     */
    private EducationFormPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageViewProfile)
    RoundedImageView imageViewProfile;
    @BindView(R.id.textViewAddDomain)
    TextView textViewAddDomain;
    @BindView(R.id.textViewDomain)
    TextView textViewDomain;
    @BindView(R.id.buttonStep2)
    Button buttonNext;
    @BindView(R.id.relativeLayoutDomain)
    RelativeLayout relativeLayoutDomain;
    @BindView(R.id.editTextInstitutionName)
    EditText editTextInstitutionName;
    @BindView(R.id.editTextBusinessOwner)
    EditText editTextBusinessOwner;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.editTextEmailProvider)
    EditText editTextEmailProvider;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextDescription)
    EditText editTextDescription;
    @BindView(R.id.checkBoxPayInPlace)
    CheckBox checkBoxPayInPlace;
    @BindView(R.id.checkBoxVisa)
    CheckBox checkBoxVisa;
    @BindView(R.id.linearLayoutVisaInfo)
    LinearLayout linearLayoutVisaInfo;
    @BindView(R.id.editTextVisaUrl)
    EditText editTextVisaUrl;
    @BindView(R.id.checkBoxCcp)
    CheckBox checkBoxCcp;
    @BindView(R.id.editTextCcpNumber)
    EditText editTextCcpNumber;
    @BindView(R.id.editTextCcpKey)
    EditText editTextCcpKey;
    @BindView(R.id.viewCcpInfos)
    LinearLayout viewCcpInfos;

    /**
     * Set by saveProfileImage after a crop. While it is null, the form is sent without an avatar
     * part.
     */
    private File avatarFile;
    /**
     * Stays 0 until a domain is picked, so a form sent without one carries id_domain "0". A
     * chooser result with no "id" extra stores -1.
     */
    private int domainId;
    /**
     * Read once from the app preferences under "access_token" and passed to the presenter on each
     * submit.
     */
    private String accessToken;

    /**
     * Holds this activity and is set in initDependencies before any callback can run. Toasts, the
     * cache directory and intents all go through it.
     */
    private Context context;
    /**
     * Built lazily by onRequestStarted and reset to null by onFailure, so each request cycle
     * creates a new dialog.
     */
    private AlertDialog progressDialog;
    /**
     * Sent as the "token" form part. It is replaced only when the launching intent carries extras.
     */
    private String verifyToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_form);
        // Binding must come before initViews, which uses the bound toolbar, phone field and
        // picker, and before the checkbox listeners are attached.
        ButterKnife.bind(this);

        initDependencies();
        initViews();

        bindCheckBoxListeners();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 555 is the storage request made in onClickLoadPicture. Only the first result, write
        // access, decides whether the picker opens. The camera request's result asks for storage
        // again.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else if (requestCode == CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
        }
    }

    private void bindCheckBoxListeners() {
        // Each payment checkbox shows its detail fields only while it is checked.
        // onClickButtonStep2 also checks those fields only when the box is ticked.
        checkBoxCcp.setOnCheckedChangeListener((buttonView, isChecked) -> viewCcpInfos.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        checkBoxVisa.setOnCheckedChangeListener((buttonView, isChecked) -> linearLayoutVisaInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation acts like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showStatus(int status) {
        // status is a string resource id, for example R.string.could_not_connect_to_server from
        // the presenter's error path.
        Toast.makeText(context.getApplicationContext(), status, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void enableNextButton() {
        buttonNext.setEnabled(true);
    }

    @Override
    public void disableNextButton() {
        buttonNext.setEnabled(false);
    }

    private void saveProfileImage(Intent data) {
        try {
            // Steps: crop URI to bitmap, scaled to 256 by 256 with filtering, JPEG at quality 80,
            // then written to the cache file. Any exception is only printed, and the preview keeps
            // its previous image.
            Uri imageUri = CropImage.getActivityResult(data).getUri();
            Bitmap srcBmp = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            Bitmap dstBmp = Bitmap.createScaledBitmap(srcBmp, 256, 256, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            dstBmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] byteArray = stream.toByteArray();

            // The fixed name means each new crop overwrites the same file, so only the latest
            // picture is uploaded.
            File f = new File(context.getCacheDir(), "avatar");
            avatarFile = f;
            f.createNewFile();

            FileOutputStream fos = new FileOutputStream(f);
            fos.write(byteArray);
            fos.flush();
            fos.close();

            imageViewProfile.setImageBitmap(dstBmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestStarted() {
        // Built with a transparent window, and it cannot be closed with back or an outside touch.
        // The user therefore waits until onFailure dismisses it.
        if (progressDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);

            View view = inflater.inflate(R.layout.dialog_pending, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            progressDialog = builder.create();
            progressDialog.setView(view);
            TextView textView = view.findViewById(R.id.textView);
            textView.setText(getString(R.string.please_wait).toLowerCase());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        }
        progressDialog.show();
    }

    @Override
    public void onFailure() {
        // The presenter calls this after both success and error, so it is the end-of-request hook.
        // Setting the field to null makes the next request rebuild the dialog.
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void onSubmitResult(CenterResponse result) {
        // On success the documents step receives the center id and the education service type.
        // Otherwise the server's message is shown and the user stays on the form.
        if (result.success) {
            int centerId = result.centerID;
            Intent intent = new Intent(context, ServiceProviderDocumentsActivity.class);
            intent.putExtra("center_id", centerId);
            intent.putExtra("service_type", Service.ServiceType.education);
            startActivity(intent);
        } else
            showMessage(result.msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the domain chooser started in onClickTextViewAddDomain. The add link
        // is replaced by the domain row, which shows the chosen name.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            textViewAddDomain.setVisibility(View.GONE);
            relativeLayoutDomain.setVisibility(View.VISIBLE);
            textViewDomain.setText(data.getStringExtra("name"));
            domainId = data.getIntExtra("id", -1);
        }

        // This is the result of CropImage.startPickImageActivity. The picked image goes straight to
        // cropping.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            startImageCrop(imageUri);
        }

        // Runs for every result code. Any failure while reading the result is caught inside
        // saveProfileImage.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            saveProfileImage(data);
        }
    }

    @OnClick({R.id.textViewLoadPicture, R.id.relativeLayoutProfilePicture})
    void onClickLoadPicture() {
        // From Android M on, the picker opens only from onRequestPermissionsResult. Earlier
        // versions open it directly. Camera permission is asked for only when CropImage says it
        // must be requested explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(this)) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            }
            try {
                // The storage request is sent right after the camera request, without waiting for
                // its answer. Any exception it throws is ignored.
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {
            }
        } else
            openImagePicker();
    }

    @OnClick({R.id.textViewAddDomain, R.id.textViewChange})
    void onClickTextViewAddDomain() {
        // Request code 1 is matched in onActivityResult.
        startActivityForResult(new Intent(context, ChooseDomainActivity.class), 1);
    }

    @OnClick(R.id.buttonStep2)
    void onClickButtonStep2() {
        // Fields are checked in screen order. The first empty one gets the error and stops the
        // submit, so only one error shows at a time. Only the phone and Visa URL are trimmed, and
        // email is not checked at all.
        if (editTextInstitutionName.getText().toString().isEmpty()) {
            editTextInstitutionName.setError(getString(R.string.fill_the_field));
            return;
        }

        if (editTextBusinessOwner.getText().toString().isEmpty()) {
            editTextBusinessOwner.setError(getString(R.string.fill_the_field));
            return;
        }

        if (editTextAddress.getText().toString().isEmpty()) {
            editTextAddress.setError(getString(R.string.fill_the_field));
            return;
        }

        // Checks the number typed in editTextPhone (registered with the picker in initViews).
        // The error is shown on editTextPhone.
        if (editTextPhone.getText().toString().trim().isEmpty()) {
            editTextPhone.setError(getString(R.string.fill_the_field));
            return;
        }

        if (editTextDescription.getText().toString().isEmpty()) {
            editTextDescription.setError(getString(R.string.fill_the_field));
            return;
        }

        // With Visa ticked, the trimmed URL must match Patterns.WEB_URL, so an empty field fails.
        // The generic fill-the-field message is reused.
        if (checkBoxVisa.isChecked() && !Patterns.WEB_URL.matcher(editTextVisaUrl.getText().toString().trim()).matches()) {
            editTextVisaUrl.setError(getString(R.string.fill_the_field));
            return;
        }

        if (checkBoxCcp.isChecked()) {
            if (editTextCcpNumber.getText().toString().isEmpty()) {
                editTextCcpNumber.setError(getString(R.string.fill_the_field));
                return;
            }

            if (editTextCcpKey.getText().toString().isEmpty()) {
                editTextCcpKey.setError(getString(R.string.fill_the_field));
                return;
            }
        }

        // Every part is a text field except the optional avatar. Unchecked payment options send
        // the flag "0", an empty URL, and "0" for the ccp number and key.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("institution", editTextInstitutionName.getText().toString());
        builder.addFormDataPart("owner", editTextBusinessOwner.getText().toString());
        builder.addFormDataPart("address", editTextAddress.getText().toString());
        builder.addFormDataPart("email", editTextEmailProvider.getText().toString());
        // The picker joins the selected country code with editTextPhone into a number starting
        // with "+".
        builder.addFormDataPart("phone", countryCodePicker.getFullNumberWithPlus());
        builder.addFormDataPart("id_domain", String.valueOf(domainId));
        builder.addFormDataPart("description", editTextDescription.getText().toString());
        builder.addFormDataPart("pay_in_place", checkBoxPayInPlace.isChecked() ? "1" : "0");
        builder.addFormDataPart("pay_visa", checkBoxVisa.isChecked() ? "1" : "0");
        builder.addFormDataPart("epayment_url", checkBoxVisa.isChecked() ? editTextVisaUrl.getText().toString().trim() : "");
        builder.addFormDataPart("pay_ccp", checkBoxCcp.isChecked() ? "1" : "0");
        builder.addFormDataPart("ccp", checkBoxCcp.isChecked() ? editTextCcpNumber.getText().toString() : "0");
        builder.addFormDataPart("cle_ccp", checkBoxCcp.isChecked() ? editTextCcpKey.getText().toString() : "0");
        builder.addFormDataPart("token", verifyToken);

        // The part's file name is "avatar", the cache file's name, sent as image/jpeg.
        if (avatarFile != null)
            builder.addFormDataPart("avatar", avatarFile.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), avatarFile));

        // The presenter runs the call. The UI changes only through the EducationFormView
        // callbacks.
        presenter.submitForm(accessToken, builder.build());
    }

    private void startImageCrop(Uri imageUri) {
        CropImage.ActivityBuilder cropImageActivity = CropImage.activity(imageUri);
        // The crop is square (4:4 is 1:1) and at least 512 px per side. saveProfileImage then
        // scales it down to 256 by 256 with no distortion.
        cropImageActivity.setMinCropResultSize(512, 512);
        cropImageActivity.setAspectRatio(4, 4);
        cropImageActivity.setGuidelines(CropImageView.Guidelines.ON);
        cropImageActivity.setMultiTouchEnabled(false);
        cropImageActivity.start(this);
    }

    private void openImagePicker() {
        CropImage.startPickImageActivity(this);
    }

    private void initDependencies() {
        // Must be set first, because showStatus, showMessage, saveProfileImage and the intents
        // read it.
        context = this;
        presenter = new EducationFormPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    private void initViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The empty default token is replaced only when the intent has extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            verifyToken = bundle.getString("verify_token");

        // Registering the field lets getFullNumberWithPlus build the full number from what the
        // user typed.
        countryCodePicker.registerCarrierNumberEditText(editTextPhone);
    }
}
