/*
 * Lets the user fill five document slots, each an ImageView with a delete icon, and keeps them in
 * step with the server. Tapping a slot stores its type in pickTarget and opens the image chooser.
 * onActivityResult chains the chooser into the cropper and the cropper into upload, which
 * compresses the crop to JPEG, shows it in the slot and sends it through the presenter. The
 * presenter's replies come back through the DocumentsView callbacks, which show or hide the views
 * of the type the server names rather than pickTarget. Delete icons start hidden and are made
 * visible only by a successful upload reply.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Service;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Last step of adding a service provider (extras "center_id", "service_type"): each legal document
 * is picked, uploaded at once and can be deleted. Type numbers: 0 identity card, 1 commerce
 * register, 2 to 4 contract pages 1 to 3. A training centre's documents go to the centre
 * endpoints, a hotel's, restaurant's or teahouse's to the service endpoints. Skip and Finish go
 * back to the home.
 */
public class ServiceProviderDocumentsActivity extends BaseActivity implements DocumentsView {

    Toolbar toolbar;
    TextView textViewSkip;
    AppBarLayout appBarLayout;
    ImageView imageViewIdentityCard;
    ImageView imageViewDeleteIdentityCard;
    ImageView imageViewRegisterCommerce;
    ImageView imageViewDeleteRegisterCommerce;
    ImageView imageViewContractPage1;
    ImageView imageViewDeleteContractPage1;
    ImageView imageViewContractPage2;
    ImageView imageViewDeleteContractPage2;
    ImageView imageViewContractPage3;
    ImageView imageViewDeleteContractPage3;
    LinearLayout layoutSPFiles;
    Button buttonStep3;
    LinearLayout layoutStep3;

    /**
     * Made in onCreate with this activity as its view and detached in onDestroy, so each creation
     * of the activity gets its own presenter.
     */
    private DocumentsPresenter presenter;
    private Context context;
    /**
     * Read once from preferences and passed to every upload and delete call.
     */
    private String accessToken;
    /**
     * Read from the "center_id" extra and used as the owner id in every request; stays 0 when
     * there are no extras.
     */
    private int centerId;
    /**
     * Decides which presenter endpoint each upload and delete uses: education goes to the
     * education calls, any other type to the service calls. It keeps this default when the extra
     * is missing or null.
     */
    private Service.ServiceType serviceType = Service.ServiceType.education;
    /** The document type the picker was opened for. */
    private int pickTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_documents);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The presenter reports back to this activity through the DocumentsView methods below.
        presenter = new DocumentsPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            centerId = bundle.getInt("center_id");
            if (bundle.getSerializable("service_type") != null)
                serviceType = (Service.ServiceType) bundle.getSerializable("service_type");
        }
        // No document is on the server yet from this screen's point of view, so no delete icon is
        // offered until an upload succeeds.
        for (ImageView delete : deleteViews())
            delete.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Indexed by document type, so the order must match documentViews and the numbers passed to
     * pick and delete. A new array is built on each call.
     */
    private ImageView[] deleteViews() {
        return new ImageView[]{imageViewDeleteIdentityCard, imageViewDeleteRegisterCommerce,
                imageViewDeleteContractPage1, imageViewDeleteContractPage2, imageViewDeleteContractPage3};
    }

    private ImageView[] documentViews() {
        return new ImageView[]{imageViewIdentityCard, imageViewRegisterCommerce,
                imageViewContractPage1, imageViewContractPage2, imageViewContractPage3};
    }

    private void pick(int type) {
        // The chooser and cropper results carry no document type, so the slot is remembered here
        // and read later by upload. If a second pick starts before the first finishes, the later
        // type wins.
        pickTarget = type;
        CropImage.startPickImageActivity(this);
    }

    private void delete(int type) {
        // Only sends the request; the slot is cleared in onDocumentDeleted, once the reply reports
        // success.
        if (serviceType == Service.ServiceType.education)
            presenter.deleteEducationDocument(accessToken, centerId, type);
        else
            presenter.deleteServiceDocument(accessToken, centerId, type);
    }

    void onClickIdentityCard() {
        pick(0);
    }

    void onClickRegisterCommerce() {
        pick(1);
    }

    void onClickContractPage1() {
        pick(2);
    }

    void onClickContractPage2() {
        pick(3);
    }

    void onClickContractPage3() {
        pick(4);
    }

    void onClickDeleteIdentityCard() {
        delete(0);
    }

    void onClickDeleteRegisterCommerce() {
        delete(1);
    }

    void onClickDeleteContract1() {
        delete(2);
    }

    void onClickDeleteContract2() {
        delete(3);
    }

    void onClickDeleteContract3() {
        delete(4);
    }

    void onClickSkip() {
        goHome();
    }

    void onClickButtonStep3() {
        goHome();
    }

    private void goHome() {
        Intent intent = new Intent(context, StrategicAgentMainActivity.class);
        // If the home screen is already in the task, the screens above it are closed and that
        // instance receives the intent instead of a new one being made. finish() also ends this
        // screen when home was not in the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two steps: a chooser result starts the cropper with guidelines shown, and the cropper's
        // result starts the upload. A cancelled step (result not OK) leaves everything unchanged.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityBuilder crop = CropImage.activity(CropImage.getPickImageResultUri(this, data));
            crop.setGuidelines(CropImageView.Guidelines.ON);
            crop.start(this);
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            upload(data);
        }
    }

    private void upload(Intent data) {
        try {
            Uri uri = CropImage.getActivityResult(data).getUri();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Re-encodes whatever was picked as JPEG at quality 80, so the part below can always
            // be declared image/jpeg.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // Always the same cache file, so each upload overwrites the previous one, and the form
            // part's file name is always "document".
            File file = new File(context.getCacheDir(), "document");
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(out.toByteArray());
            fos.close();
            // The preview is shown before the server answers. If the reply reports failure, the
            // image stays but the delete icon stays hidden.
            documentViews()[pickTarget].setImageBitmap(bitmap);
            MultipartBody.Part part = MultipartBody.Part.createFormData("document", file.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), file));
            if (serviceType == Service.ServiceType.education)
                presenter.uploadEducationDocument(accessToken, centerId, pickTarget, part);
            else
                presenter.uploadServiceDocument(accessToken, centerId, pickTarget, part);
        } catch (Exception e) {
            // Any failure to read, encode or write the image is only printed. No message is shown
            // and nothing is sent.
            e.printStackTrace();
        }
    }

    /** The reply to a delete: the slot of response.type is emptied. */
    @Override
    public void onDocumentDeleted(UploadDocumentResponse document) {
        if (!document.success) {
            showMessage(document.msg);
            return;
        }
        // The type comes from the server, so it is range-checked before indexing the five-element
        // arrays; a null or out-of-range type is ignored. For example, type 3 clears contract page
        // 2 and hides its delete icon.
        if (document.type != null && document.type >= 0 && document.type < 5) {
            documentViews()[document.type].setImageDrawable(null);
            deleteViews()[document.type].setVisibility(View.GONE);
        }
    }

    @Override
    public void onDocumentUploaded(UploadDocumentResponse document) {
        if (!document.success) {
            showMessage(document.msg);
            return;
        }
        // The delete icon shown is the one for the type in the reply, not the type held in
        // pickTarget.
        if (document.type != null && document.type >= 0 && document.type < 5)
            deleteViews()[document.type].setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        // The finish button cannot be pressed while a request is running; on the screen it is
        // re-enabled only by onFailure.
        buttonStep3.setEnabled(false);
    }

    @Override
    public void onFailure() {
        buttonStep3.setEnabled(true);
    }
}
