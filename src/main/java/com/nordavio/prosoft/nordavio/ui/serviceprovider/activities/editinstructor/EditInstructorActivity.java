/*
 * Shows a form for one instructor, fills it from the server when an id is passed, and sends it
 * back as an add or an update with optional avatar and certificate images. onCreate builds the
 * presenter, binds the views and, when the intent has extras, asks the presenter to load. The
 * presenter answers through showInstructor, showUpdateResult, showStatus, onRequestStarted and
 * onFailure. Image picking runs as a chain: a click sets pickTarget and asks for permissions, and
 * the storage grant opens the picker. onActivityResult then sends the picked image to cropping and
 * the crop to processPickedImage, which stores a multipart part for the next send. The pending and
 * success dialogs share the dialog field, which onFailure clears.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editinstructor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Instructor;
import com.nordavio.prosoft.nordavio.model.InstructorResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

/**
 * Implements EditInstructorView so the presenter can drive this screen; the presenter keeps its
 * reference to this activity until detach is called from onDestroy.
 */
public class EditInstructorActivity extends BaseActivity implements EditInstructorView {

    /**
     * The annotation binds imageViewCertificate; imageViewDeleteCertificate, declared alongside
     * it, is set separately in EditInstructorActivity_ViewBinding, which also wires its click to
     * onClickDeleteCertificate.
     */
    @BindView(R.id.imageViewCertificate)
    ImageView imageViewCertificate, imageViewDeleteCertificate;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutCertificate)
    LinearLayout linearLayoutCertificate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextFunction)
    EditText editTextFunction;
    @BindView(R.id.editTextDescription)
    EditText editTextDescription;
    @BindView(R.id.imageViewAvatar)
    RoundedImageView imageViewAvatar;
    @BindView(R.id.textViewLoadPicture)
    TextView textViewLoadPicture;
    @BindView(R.id.buttonUpdate)
    Button buttonUpdate;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Read from preferences in initPresenter and passed with every presenter call.
     */
    private String accessToken;
    /**
     * Stays 0 when the intent has no extras, which onClickButtonSend treats as adding; otherwise
     * it is set from the extras in setupViews.
     */
    private int instructorId;
    private EditInstructorPresenter presenter;
    private Context context;
    /**
     * Built by processPickedImage from the cache files and null until an image is picked;
     * onClickDeleteCertificate resets certificatePart to null, and both are handed to the
     * presenter as they are.
     */
    private MultipartBody.Part certificatePart, avatarPart;
    /**
     * Holds whichever dialog is up, the pending one from onRequestStarted or the success one from
     * showSuccessDialog; null means none is held.
     */
    private AlertDialog dialog;
    /**
     * Set by the two click handlers before any permission request and read later by startCropping
     * and processPickedImage, so it must keep its value until the crop result comes back.
     */
    private int pickTarget = 1;    //0: for avatar, 1: for certificate image

    private void initSwipeRefresh() {
        // The spinner is stopped at once because the pending dialog shown by onRequestStarted covers the
        // reload.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Reloads the same instructorId with the stored token; showInstructor then overwrites
            // whatever is in the form fields.
            presenter.loadInstructor(accessToken, instructorId);
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Turns the crop result into a JPEG file in the cache directory and a multipart part, then
     * previews it. For the avatar, e.g. a 512x512 crop becomes 256x256 at JPEG quality 80 in the
     * file avatar, sent under the form field avatar; a certificate keeps its cropped size and goes
     * to the file certificate under the field certificate. The file names are fixed, so each pick
     * overwrites the previous file.
     */
    private void processPickedImage(Intent data) {
        try {
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            // pickTarget was set by the click that started this pick.
            switch (pickTarget) {
                case 0: {
                    Bitmap croppedBitMap = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    croppedBitMap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    byte[] byteArray = stream.toByteArray();
                    File avatarFile = new File(context.getCacheDir(), "avatar");
                    avatarFile.createNewFile();
                    FileOutputStream fos = new FileOutputStream(avatarFile);
                    fos.write(byteArray);
                    fos.flush();
                    fos.close();
                    // The request body reads from this file when the request is written, so the
                    // file has to stay in place until the next send.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), avatarFile);
                    avatarPart = MultipartBody.Part.createFormData("avatar", avatarFile.getName(), requestBody);
                    // The preview changes only after the file and part are ready, so a failure
                    // earlier in the block leaves the old preview and the old part.
                    imageViewAvatar.setImageBitmap(croppedBitMap);
                    break;
                }
                case 1: {
                    Bitmap croppedBitMap = Bitmap.createBitmap(bitmap);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    croppedBitMap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    byte[] byteArray = stream.toByteArray();
                    File certificateFile = new File(context.getCacheDir(), "certificate");
                    certificateFile.createNewFile();
                    FileOutputStream fos = new FileOutputStream(certificateFile);
                    fos.write(byteArray);
                    fos.flush();
                    fos.close();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), certificateFile);
                    certificatePart = MultipartBody.Part.createFormData("certificate", certificateFile.getName(), requestBody);
                    // Hides the picker prompt and shows the preview frame;
                    // onClickDeleteCertificate swaps these two back.
                    linearLayoutCertificate.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    imageViewCertificate.setImageBitmap(croppedBitMap);
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure in reading, scaling or writing is only printed; the part fields keep
            // their earlier values.
            e.printStackTrace();
        }
    }

    /**
     * Opens the library's chooser; its result returns to onActivityResult with
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    private void startImagePicker() {
        CropImage.startPickImageActivity(this);
    }

    /**
     * Replaces any open dialog with a transparent-framed success message that, unlike the pending
     * dialog, stays cancelable; showUpdateResult attaches the dismiss listener that closes the
     * activity.
     */
    private void showSuccessDialog() {
        if (dialog != null)
            dialog.dismiss();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        TextView textViewSuccess = dialogView.findViewById(R.id.textView);
        textViewSuccess.setText(getString(R.string.updated_successfully));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Avatar crops are held to a square 4:4 ratio of at least 512x512, which processPickedImage
     * then scales to 256x256; certificate crops get no ratio or size limit. The crop comes back
     * with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropping(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        if (pickTarget == 0) {
            builder.setMinCropResultSize(512, 512);
            builder.setAspectRatio(4, 4);
        }
        builder.setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(false).start(this);
    }

    /**
     * Sets context for the cache paths used in processPickedImage, creates the presenter with this
     * activity as its view, and reads the stored token.
     */
    private void initPresenter() {
        context = this;
        presenter = new EditInstructorPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    /**
     * The phone field is registered with countryCodePicker so that setFullNumber in showInstructor
     * and getFullNumberWithPlus in onClickButtonSend both work through it.
     */
    private void setupViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_decline);
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        countryCodePicker.registerCarrierNumberEditText(editTextPhone);
        // In right-to-left layouts the phone number is aligned to the view's end.
        if (getResources().getBoolean(R.bool.is_right_to_left))
            editTextPhone.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // With extras present but no instructor_id key, the id becomes -1 and the load is
            // still made with it.
            instructorId = b.getInt("instructor_id", -1);
            presenter.loadInstructor(accessToken, instructorId);
        }
    }

    /**
     * Fills the form from a response whose success is true; when it is false, the form is hidden
     * and the no-internet layout shown instead.
     */
    @Override
    public void showInstructor(InstructorResponse msg) {
        if (msg.success) {
            final Instructor instructor = msg.instructor;
            editTextFirstName.setText(instructor.getFirstName());
            editTextLastName.setText(instructor.getLastName());
            editTextEmail.setText(instructor.getEmail());
            // The stored phone is given whole to the picker, which splits it into the country and
            // the number shown in editTextPhone.
            countryCodePicker.setFullNumber(instructor.getPhone());
            editTextFunction.setText(instructor.getActivity());
            editTextDescription.setText(instructor.getDescription());
            // The avatar is loaded by instructorId and the stored file name with a 128x128_
            // prefix; a color placeholder shows while it loads and icon_no_photo on error.
            RequestCreator requestCreator = Picasso.get().load("https://media-host.example/images/instructor/"
                    + instructorId + "/profil/128x128_" + instructor.getAvatar());
            requestCreator.placeholder(R.color.bluwishgray);
            requestCreator.error(R.drawable.icon_no_photo);
            requestCreator.into(imageViewAvatar);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            linearLayoutNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the form, hides the no-internet layout and puts up a pending dialog that neither back
     * nor a touch outside can cancel. When a dialog is already held, that one is shown again
     * instead of building a new one.
     */
    @Override
    public void onRequestStarted() {
        nestedScrollView.setVisibility(View.VISIBLE);
        linearLayoutNoInternet.setVisibility(View.GONE);
        if (dialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
            dialog = new AlertDialog.Builder(this).create();
            dialog.setView(dialogView);
            TextView textViewWaiting = dialogView.findViewById(R.id.textView);
            textViewWaiting.setText(getString(R.string.please_wait).toLowerCase());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        dialog.show();
    }

    /**
     * On success the success dialog replaces the pending one; the presenter calls onFailure right
     * after this returns, which dismisses it and runs the listener, so the activity returns result
     * code 663 and finishes. On failure the server's message is toasted and the dialog dismissed;
     * the presenter's own onFailure call then finds the field null and does nothing.
     */
    @Override
    public void showUpdateResult(SuccessResponse msg) {
        if (msg.success) {
            showSuccessDialog();
            dialog.setOnDismissListener(dialog -> {
                setResult(663);
                finish();
            });
        } else {
            showMessage(msg.msg);
            onFailure();
        }
    }

    /**
     * Called after every response and on errors. Clearing the field makes the next onRequestStarted build
     * a fresh pending dialog.
     */
    @Override
    public void onFailure() {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PICK_IMAGE_CHOOSER_REQUEST_CODE carries the picked image, which goes on to cropping;
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE carries the crop result.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = CropImage.getPickImageResultUri(this, data);
            startCropping(uri);
        }
        // processPickedImage runs for every resultCode of the crop request.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            processPickedImage(data);
    }

    /**
     * Wired to buttonUpdate through EditInstructorActivity_ViewBinding. Builds an Instructor from
     * the form and sends it with whichever image parts are set; no field is checked here.
     */
    @OnClick
    void onClickButtonSend() {
        final Instructor instructor = new Instructor();
        instructor.id = instructorId;
        instructor.firstName = editTextFirstName.getText().toString();
        instructor.lastName = editTextLastName.getText().toString();
        instructor.email = editTextEmail.getText().toString();
        // Read from the picker, so the country code comes first with a plus, e.g. code 44 and
        // typed 7700 give +447700.
        instructor.phone = countryCodePicker.getFullNumberWithPlus();
        instructor.activity = editTextFunction.getText().toString();
        instructor.description = editTextDescription.getText().toString();
        // Opened without "instructor_id" (the add form), instructorId is 0: the instructor is new.
        if (instructorId == 0)
            presenter.addInstructor(accessToken, avatarPart, certificatePart, instructor);
        else
            presenter.updateInstructor(accessToken, avatarPart, certificatePart, instructor);
    }

    @OnClick
    void onClickDeleteCertificate() {
        // This swaps visibility and clears certificatePart, so onClickButtonSend no longer
        // sends an earlier pick.
        certificatePart = null;
        linearLayoutCertificate.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
    }

    /**
     * Wired to linearLayoutCertificate. On API 23 and up the picker opens only once the storage
     * grant reaches onRequestPermissionsResult; below that, permissions come with the install and
     * the picker opens at once.
     */
    @OnClick
    void onClickLinearLayoutCertificate() {
        pickTarget = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the library says a camera permission is needed, that request goes first; its
            // result leads to a second storage request in onRequestPermissionsResult.
            if (CropImage.isExplicitCameraPermissionRequired(this))
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {
            }
        } else
            startImagePicker();
    }

    /**
     * Same flow as onClickLinearLayoutCertificate, but pickTarget 0 makes the crop square and the
     * result the avatar; wired to both imageViewAvatar and textViewLoadPicture.
     */
    @OnClick
    void onClickLoadPicture() {
        pickTarget = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(this))
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {
            }
        } else
            startImagePicker();
    }

    /**
     * The order matters: the layout must be set before binding, and the presenter and token must
     * exist before setupViews starts the first load, whose onRequestStarted already touches bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_instructor);
        initPresenter();
        setupViews();
        initSwipeRefresh();
    }

    @Override
    protected void onDestroy() {
        // Disposes requests still in flight and clears the presenter's view reference before the
        // activity goes, so late responses don't reach it.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant (PERMISSION_GRANTED) for request 555 opens the picker. The result of the
        // camera request CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE asks for storage again.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startImagePicker();
        else if (requestCode == CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
        }
    }

    /**
     * Up navigation acts like back, and the super result is returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Takes a string resource id; the presenter uses it for its connection error text.
     */
    @Override
    public void showStatus(int msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
