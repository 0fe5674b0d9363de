/*
 * Shows one service provider record passed in through the intent, lets the user edit it, and sends
 * the changes and the legal document images through a presenter. onCreate runs initDependencies,
 * bindServiceProvider and setupListeners in that order. The first sets the context, presenter and
 * access token used everywhere, the second builds and fills a form that depends on the provider
 * type, and the third attaches listeners to that form's views. An image pick goes through a
 * permission request, the cropper's picker, cropping and handleCroppedImage, and the shared
 * pickTarget field decides which slot receives the result. Presenter callbacks from
 * ServiceProviderView drive the dialogs, toasts and document slots.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.hbb20.CountryCodePicker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;
import com.nordavio.prosoft.nordavio.model.ServiceProvidersResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain.ChooseDomainActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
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
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements ServiceProviderView so the presenter can report back. Fields with a binding
 * annotation come from the activity layout. The plain view fields are assigned in
 * inflateProviderForm and stay null until it runs.
 */
public class ServiceProviderDetailsActivity extends BaseActivity implements ServiceProviderView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * These views have no binding annotation because some of them sit in a form layout added at
     * runtime. inflateProviderForm looks them up, and it only runs when the intent carries extras.
     */
    TextView textViewDomainHint;
    RoundedImageView imageViewProfile;
    TextView textViewLoadPicture;
    RelativeLayout relativeLayoutProfilePicture;
    TextView textViewAddDomain;
    TextView textViewChange;
    RelativeLayout relativeLayoutDomain;
    TextView textViewDomain;


    @BindView(R.id.imageViewAvatar)
    RoundedImageView imageViewAvatar;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewSubmissionDate)
    TextView textViewSubmissionDate;

    /**
     * Tells whether the about section is open. onClickAbout picks the visibility and arrow
     * rotation from the old value and only then flips it.
     */
    private boolean aboutExpanded = false;
    @BindView(R.id.linearLayoutInfo)
    LinearLayout linearLayoutInfo;
    @BindView(R.id.imageViewArrowAbout)
    ImageView imageViewArrowAbout;

    /**
     * Tells whether the documents section is open, toggled the same way as aboutExpanded by
     * onClickDocuments.
     */
    private boolean documentsExpanded = false;
    @BindView(R.id.linearLayoutDocumentsInfo)
    View linearLayoutDocumentsInfo;
    @BindView(R.id.imageViewArrowDocuments)
    ImageView imageViewArrowDocuments;

    @BindView(R.id.imageViewRegisterCommerce)
    ImageView imageViewRegisterCommerce;
    @BindView(R.id.imageViewContractPage1)
    ImageView imageViewContractPage1;
    @BindView(R.id.imageViewContractPage2)
    ImageView imageViewContractPage2;
    @BindView(R.id.imageViewContractPage3)
    ImageView imageViewContractPage3;
    @BindView(R.id.textViewOwner)
    TextView textViewOwner;
    @BindView(R.id.textViewContractStatus)
    TextView textViewContractStatus;
    @BindView(R.id.textViewCommerceRegisterStatus)
    TextView textViewCommerceRegisterStatus;
    @BindView(R.id.imageViewLegalDocuments)
    ImageView imageViewLegalDocuments;

    EditText editTextInstitutionName;
    EditText editTextBusinessOwner;
    EditText editTextAddress;
    EditText editTextEmailProvider;
    @BindView(R.id.linearLayoutServiceProvider)
    LinearLayout linearLayoutServiceProvider;
    EditText editTextPhone;
    CountryCodePicker countryCodePicker;
    EditText editTextDescription;


    EditText editTextVisaUrl;
    LinearLayout linearLayoutVisaInfo;
    Button buttonStep2;

    @BindView(R.id.imageViewDeleteRegisterCommerce)
    ImageView imageViewDeleteRegisterCommerce;
    @BindView(R.id.imageViewDeleteContractPage1)
    ImageView imageViewDeleteContractPage1;
    @BindView(R.id.imageViewDeleteContractPage2)
    ImageView imageViewDeleteContractPage2;
    @BindView(R.id.imageViewDeleteContractPage3)
    ImageView imageViewDeleteContractPage3;

    /**
     * Built in handleCroppedImage from cropped images. avatarPart is passed to the update call in
     * submitServiceProvider and is null when no new avatar was picked. onDocumentDeleted sets the
     * matching document part back to null.
     */
    private MultipartBody.Part avatarPart, registerCommercePart, contractPage1Part, contractPage2Part, contractPage3Part;
    /**
     * Set to this activity in initDependencies. bindServiceProvider already reads resources
     * through it, so initDependencies has to run first.
     */
    private Context context;

    CheckBox checkBoxPayInPlace;
    CheckBox checkBoxVisa;
    CheckBox checkBoxCcp;
    View viewCcpInfos;
    EditText editTextCcpNumber;
    EditText editTextCcpKey;

    private ServiceProviderPresenter presenter;
    private ServiceProvider serviceProvider;
    /**
     * One field holds two dialogs: the wait dialog from onRequestStarted and the success dialog
     * from showSuccessDialog. onFailure dismisses it and sets it to null, so the next request
     * builds a fresh wait dialog.
     */
    private AlertDialog dialog;
    // 1: commerce register, 2-4: contract pages, 5: avatar
    private int pickTarget = 1;
    /**
     * Read once from preferences in initDependencies and passed to every presenter call.
     */
    private String accessToken;
    /**
     * The wait dialog shown around document uploads and deletes. Each showPendingDialog call
     * replaces it, and onFailure dismisses it and sets it to null.
     */
    private AlertDialog pendingDialog;

    Spinner spinnerStars;
    EditText editTextHotelName;
    EditText editTextHotelOwner;
    LinearLayout linearLayoutDestination;
    TextView textViewDestination;
    EditText editTextEmailAddress;
    Button buttonNext;
    /**
     * Set by the stars spinner listener and copied into the provider on submit for non-education
     * types.
     */
    private int stars;
    /**
     * A value of 0 means no location has been chosen: submitServiceProvider refuses a
     * non-education form while either coordinate is 0. The values come from the saved record or
     * from a Places pick.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Location details for non-education types. They are loaded in fillProviderFields, replaced by
     * a Places result and sent back on submit.
     */
    private String address;
    private String city;
    private String country;
    private String countryCode;
    /**
     * -1 marks a missing domain. submitServiceProvider refuses it, and the domain picker result
     * falls back to -1 when it carries no id extra.
     */
    private int domainId;

    /**
     * Binds the annotated views and makes the toolbar the action bar with a white close icon as
     * its up indicator. If extras exist, it then reads the provider, inflates the type-specific
     * form and fills the header, status labels, form fields and document images.
     */
    private void bindServiceProvider() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // SRC_ATOP with white keeps the icon's shape and replaces its colors with white.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_decline);
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra must hold a ServiceProvider under "service_provider". The form is inflated
            // straight after because the fill steps below write into its views.
            serviceProvider = (ServiceProvider) bundle.getSerializable("service_provider");
            inflateProviderForm();
            getSupportActionBar().setTitle(serviceProvider.getInstitution());
            // The avatar field holds a path relative to the fixed image host, so it is appended to
            // that base address.
            Picasso.get().load("https://service-host.example/" + serviceProvider.getAvatar()).into(imageViewAvatar);
            textViewName.setText(serviceProvider.getInstitution());
            textViewOwner.setText(serviceProvider.getOwner());


            // Passes the right-to-left flag from resources, so the date is formatted for the
            // current layout direction.
            String convertedDate = AppUtils.formatDateLocalized(
                    serviceProvider.getDate(),
                    context.getResources().getBoolean(R.bool.is_right_to_left),
                    true
            );

            textViewSubmissionDate.setText(convertedDate);
            // Status 0 is pending and 1 is accepted, which also confirms both documents and shows
            // a check icon. Status 2 is rejected, shown in red text. Any other value leaves these
            // views as the layout defines them.
            int status = serviceProvider.getStatus();
            switch (status) {
                case 0:
                    textViewStatus.setText(context.getString(R.string.pending));
                    textViewContractStatus.setText(R.string.pending);
                    textViewCommerceRegisterStatus.setText(R.string.pending);
                    break;
                case 1:
                    textViewStatus.setText(R.string.accepted);
                    textViewContractStatus.setText(R.string.confirmed);
                    textViewCommerceRegisterStatus.setText(R.string.confirmed);
                    imageViewLegalDocuments.setImageResource(R.drawable.check);
                    break;
                case 2:
                    textViewStatus.setText(context.getString(R.string.rejected));
                    textViewContractStatus.setText(R.string.rejected);
                    textViewCommerceRegisterStatus.setText(R.string.rejected);
                    textViewStatus.setTextColor(getResources().getColor(R.color.cherry_red));
                    textViewContractStatus.setTextColor(getResources().getColor(R.color.cherry_red));
                    textViewCommerceRegisterStatus.setTextColor(getResources().getColor(R.color.cherry_red));
                    break;
            }

            // fillProviderFields sets the checkbox states here, before setupListeners attaches the
            // CCP listener.
            fillProviderFields(serviceProvider);
            loadServiceProviderImages(serviceProvider);
        }
    }

    /**
     * Must run after bindServiceProvider because it dereferences serviceProvider and the views
     * looked up in inflateProviderForm. The type check matters: type 0 only has buttonStep2, and
     * every other type only has the spinner, the destination row and buttonNext, so the fields of
     * the other form are null.
     */
    private void setupListeners() {
        // fillProviderFields runs before this listener is attached, so the checkbox state it loads
        // does not trigger the listener. Only later user toggles do: unchecking sets both CCP
        // fields to "0", and checking restores the provider's saved CCP details.
        checkBoxCcp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewCcpInfos.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            editTextCcpNumber.setText(isChecked ? serviceProvider.ccpNumber : "0");
            editTextCcpKey.setText(isChecked ? serviceProvider.ccpKey : "0");
        });

        // Both links open the domain chooser with request code 1. onActivityResult uses the result
        // to show the domain name and set domainId.
        textViewAddDomain.setOnClickListener(v -> startActivityForResult(new Intent(context, ChooseDomainActivity.class), 1));
        textViewChange.setOnClickListener(v -> startActivityForResult(new Intent(context, ChooseDomainActivity.class), 1));
        textViewLoadPicture.setOnClickListener(v -> requestImagePermission());
        relativeLayoutProfilePicture.setOnClickListener(v -> requestImagePermission());

        if (serviceProvider.getType() == 0)
            buttonStep2.setOnClickListener(v -> submitServiceProvider());

        if (serviceProvider.getType() != 0) {
            spinnerStars.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    // Each spinner item is parsed as an integer, so the items must be numeric
                    // strings. fillProviderFields selects position stars - 1, so a record with 4
                    // stars selects position 3, which should read "4".
                    stars = Integer.parseInt((String) parent.getItemAtPosition(i));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            linearLayoutDestination.setOnClickListener(v -> {
                // Asks Places for id, name, address and coordinates. onActivityResult reads the
                // address and coordinates back under request code 1993.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(context);
                startActivityForResult(intent, 1993);
            });

            buttonNext.setOnClickListener(v -> submitServiceProvider());
        }
    }

    /**
     * Starts the avatar pick and does nothing once the provider is accepted (status 1). pickTarget
     * is set to 5 first because the image comes back asynchronously, after the permission result,
     * picker and crop, and it is routed by that value.
     */
    private void requestImagePermission() {
        if (serviceProvider != null && serviceProvider.status == 1)
            return;

        pickTarget = 5;
        // From API 23 on, the picker is opened only from onRequestPermissionsResult once request
        // 555 is granted. On older versions it opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(ServiceProviderDetailsActivity.this)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            }
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {

            }
        } else {
            openImagePicker();
        }
    }

    /**
     * Reads the crop result, decodes it, encodes it as JPEG at quality 80 into a cache file, shows
     * it and wraps the file in a multipart part. For the avatar (pickTarget 5) the part is kept
     * for the next submit. For targets 1 to 4 the document is uploaded at once, behind the wait
     * dialog.
     */
    private void handleCroppedImage(Intent data) {
        try {
            Uri imageUri = CropImage.getActivityResult(data).getUri();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);

            Bitmap scaledBitmap;
            if (pickTarget == 5) {
                // createScaledBitmap does not keep the aspect ratio, but avatar crops are square
                // with at least 512 pixels per side. A 512x512 crop becomes 256x256, a quarter of
                // its pixels.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                byte[] compressedBytes = out.toByteArray();

                // The file name "avatar" is fixed, so each new pick overwrites the previous cache
                // file. The multipart file name is that same name, sent under the form field
                // "avatar".
                File compressedFile = new File(context.getCacheDir(), "avatar");
                FileOutputStream fos = new FileOutputStream(compressedFile);
                fos.write(compressedBytes);
                fos.flush();
                fos.close();

                imageViewProfile.setImageBitmap(scaledBitmap);
                avatarPart = MultipartBody.Part.createFormData("avatar", compressedFile.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), compressedFile));
            } else {
                // Documents keep their cropped size. createBitmap gives a bitmap with the same
                // pixels, which is then encoded like the avatar.
                scaledBitmap = Bitmap.createBitmap(bitmap);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                byte[] compressedBytes = out.toByteArray();

                switch (pickTarget) {
                    case 1:
                        // The document cases all write to a cache file named "document" and send
                        // it under the form field "document" with that file name.
                        File registerCommerceFile = new File(context.getCacheDir(), "document");
                        FileOutputStream fos = new FileOutputStream(registerCommerceFile);
                        fos.write(compressedBytes);
                        fos.flush();
                        fos.close();

                        registerCommercePart = MultipartBody.Part.createFormData("document", registerCommerceFile.getName(),
                                RequestBody.create(MediaType.parse("image/jpeg"), registerCommerceFile));
                        imageViewRegisterCommerce.setImageBitmap(scaledBitmap);
                        imageViewDeleteRegisterCommerce.setVisibility(View.VISIBLE);

                        // The wait dialog cannot be cancelled by back or an outside touch while
                        // the upload runs.
                        showPendingDialog();
                        // The type numbers match pickTarget and the delete handlers: 1 is the
                        // commerce register and 2 to 4 are the contract pages.
                        // onDocumentDeleted reads the same numbers back from response.type.
                        presenter.uploadLegalDocument(accessToken, serviceProvider.id, 1, registerCommercePart);
                        break;

                    case 2:
                        File contractPage1File = new File(context.getCacheDir(), "document");
                        fos = new FileOutputStream(contractPage1File);
                        fos.write(compressedBytes);
                        fos.flush();
                        fos.close();

                        contractPage1Part = MultipartBody.Part.createFormData("document", contractPage1File.getName(),
                                RequestBody.create(MediaType.parse("image/jpeg"), contractPage1File));
                        imageViewContractPage1.setImageBitmap(scaledBitmap);
                        imageViewDeleteContractPage1.setVisibility(View.VISIBLE);

                        showPendingDialog();
                        presenter.uploadLegalDocument(accessToken, serviceProvider.id, 2, contractPage1Part);
                        break;

                    case 3:
                        File contractPage2File = new File(context.getCacheDir(), "document");
                        fos = new FileOutputStream(contractPage2File);
                        fos.write(compressedBytes);
                        fos.flush();
                        fos.close();

                        contractPage2Part = MultipartBody.Part.createFormData("document", contractPage2File.getName(),
                                RequestBody.create(MediaType.parse("image/jpeg"), contractPage2File));
                        imageViewContractPage2.setImageBitmap(scaledBitmap);
                        imageViewDeleteContractPage2.setVisibility(View.VISIBLE);

                        showPendingDialog();
                        presenter.uploadLegalDocument(accessToken, serviceProvider.id, 3, contractPage2Part);
                        break;

                    case 4:
                        File contractPage3File = new File(context.getCacheDir(), "document");
                        fos = new FileOutputStream(contractPage3File);
                        fos.write(compressedBytes);
                        fos.flush();
                        fos.close();

                        contractPage3Part = MultipartBody.Part.createFormData("document", contractPage3File.getName(),
                                RequestBody.create(MediaType.parse("image/jpeg"), contractPage3File));
                        imageViewContractPage3.setImageBitmap(scaledBitmap);
                        imageViewDeleteContractPage3.setVisibility(View.VISIBLE);

                        showPendingDialog();
                        presenter.uploadLegalDocument(accessToken, serviceProvider.id, 4, contractPage3Part);
                        break;
                }
            }

        } catch (Exception e) {
            // A failure anywhere above, such as no crop result, a decode error or a file error, is
            // only printed to the log, and the user gets no message.
            e.printStackTrace();
        }
    }


    /**
     * Launches the cropper library's picker. Its result comes back to onActivityResult under
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    private void openImagePicker() {
        CropImage.startPickImageActivity(ServiceProviderDetailsActivity.this);
    }

    /**
     * Copies the saved record into the form. Type 0 goes to the education fields; other types go
     * to the hotel-style fields and also load the location fields that submit sends back. The
     * domain area switches to the chosen-domain view with the record's domain name.
     */
    private void fillProviderFields(ServiceProvider serviceProvider) {
        domainId = serviceProvider.getIdDomain();
        textViewDomainHint.setVisibility(View.GONE);
        textViewLoadPicture.setText(R.string.replace_image);
        textViewAddDomain.setVisibility(View.GONE);
        relativeLayoutDomain.setVisibility(View.VISIBLE);
        textViewDomain.setText(serviceProvider.getNameDomain());
        Picasso.get().load("https://service-host.example/" + serviceProvider.getAvatar()).into(imageViewProfile);

        if (serviceProvider.getType() == 0) {
            editTextInstitutionName.setText(serviceProvider.getInstitution());
            editTextBusinessOwner.setText(serviceProvider.getOwner());
            editTextAddress.setText(serviceProvider.getAddress());
            editTextEmailProvider.setText(serviceProvider.getEmail());
            buttonStep2.setText(getString(R.string.update));
        } else {
            editTextHotelName.setText(serviceProvider.getInstitution());
            editTextHotelOwner.setText(serviceProvider.getOwner());
            textViewDestination.setText(serviceProvider.getAddress());
            editTextEmailAddress.setText(serviceProvider.getEmail());
            // Stars count from 1 in the record and positions from 0 in the spinner, so 3 stars
            // selects position 2.
            spinnerStars.setSelection(serviceProvider.getStars() - 1);
            buttonNext.setText(getString(R.string.update));

            // Stored so that an unchanged location passes submit's coordinate check and is sent
            // back unchanged.
            address = serviceProvider.getAddress();
            city = serviceProvider.getCity();
            country = serviceProvider.getCountry();
            countryCode = serviceProvider.getCountryCode();
            latitude = serviceProvider.getLatitude();
            longitude = serviceProvider.getLongitude();
        }

        // The picker splits the saved number into a country code and the phone field that
        // inflateProviderForm linked to it.
        countryCodePicker.setFullNumber(serviceProvider.getPhone());
        editTextDescription.setText(serviceProvider.getDescription());
        // Payment flags are ints where 1 means enabled; any other value leaves the box unchecked.
        // The CCP listener is not attached yet, so these calls do not run it.
        checkBoxPayInPlace.setChecked(serviceProvider.payInPlace == 1);
        checkBoxVisa.setChecked(serviceProvider.payVisa == 1);
        checkBoxCcp.setChecked(serviceProvider.payCcp == 1);

        // The CCP fields are filled and shown only when CCP is enabled; otherwise they keep their
        // layout state.
        if (serviceProvider.getPayCcp() == 1) {
            editTextCcpNumber.setText(serviceProvider.ccpNumber);
            editTextCcpKey.setText(serviceProvider.ccpKey);
            viewCcpInfos.setVisibility(View.VISIBLE);
        }

        if (serviceProvider.getPayVisa() == 1) {
            linearLayoutVisaInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Delete buttons appear only for documents the record holds. Every slot then loads its image
     * with white as both placeholder and error image, so a slot whose load fails shows plain
     * white.
     */
    private void loadServiceProviderImages(ServiceProvider serviceProvider) {
        if (serviceProvider.registerCommerce != null)
            imageViewDeleteRegisterCommerce.setVisibility(View.VISIBLE);
        if (serviceProvider.contract1 != null)
            imageViewDeleteContractPage1.setVisibility(View.VISIBLE);
        if (serviceProvider.contract2 != null)
            imageViewDeleteContractPage2.setVisibility(View.VISIBLE);
        if (serviceProvider.contract3 != null)
            imageViewDeleteContractPage3.setVisibility(View.VISIBLE);

        RequestCreator registerCommerceRequest = Picasso.get().load("https://service-host.example/" + serviceProvider.getRegisterCommerce());
        registerCommerceRequest.placeholder(R.color.white);
        registerCommerceRequest.error(R.color.white);
        registerCommerceRequest.into(imageViewRegisterCommerce);

        RequestCreator contract1Request = Picasso.get().load("https://service-host.example/" + serviceProvider.getContract1());
        contract1Request.placeholder(R.color.white);
        contract1Request.error(R.color.white);
        contract1Request.into(imageViewContractPage1);

        RequestCreator contract2Request = Picasso.get().load("https://service-host.example/" + serviceProvider.getContract2());
        contract2Request.placeholder(R.color.white);
        contract2Request.error(R.color.white);
        contract2Request.into(imageViewContractPage2);

        RequestCreator contract3Request = Picasso.get().load("https://service-host.example/" + serviceProvider.getContract3());
        contract3Request.placeholder(R.color.white);
        contract3Request.error(R.color.white);
        contract3Request.into(imageViewContractPage3);
    }

    /**
     * Adds the form layout for the provider type to linearLayoutServiceProvider, then looks up its
     * views and the shared views. findViewById searches the whole activity hierarchy, so it also
     * finds views inside the added layout. This must run before fillProviderFields and
     * setupListeners.
     */
    private void inflateProviderForm() {
        if (serviceProvider.getType() == 0) {
            // Inflated with no parent, so the root layout params of the form are not applied and
            // addView gives it the container's defaults.
            View view = getLayoutInflater().inflate(R.layout.layout_service_provider_education_information, null);
            linearLayoutServiceProvider.addView(view);

            editTextInstitutionName = findViewById(R.id.editTextInstitutionName);
            editTextBusinessOwner = findViewById(R.id.editTextBusinessOwner);
            editTextAddress = findViewById(R.id.editTextAddress);
            editTextEmailProvider = findViewById(R.id.editTextEmailProvider);
            buttonStep2 = findViewById(R.id.buttonStep2);
        } else {
            View view = getLayoutInflater().inflate(R.layout.layout_service_provider_hotel_information, null);
            linearLayoutServiceProvider.addView(view);

            spinnerStars = findViewById(R.id.spinnerStars);
            editTextHotelName = findViewById(R.id.editTextHotelName);
            editTextHotelOwner = findViewById(R.id.editTextHotelOwner);
            linearLayoutDestination = findViewById(R.id.linearLayoutDestination);
            textViewDestination = findViewById(R.id.textViewDestination);
            editTextEmailAddress = findViewById(R.id.editTextEmailAddress);
            buttonNext = findViewById(R.id.buttonNext);
        }

        // These ids are looked up for both types, so they must exist in the activity layout or in
        // both form layouts.
        textViewDomainHint = findViewById(R.id.textView);
        imageViewProfile = findViewById(R.id.imageViewProfile);
        textViewLoadPicture = findViewById(R.id.textViewLoadPicture);
        relativeLayoutProfilePicture = findViewById(R.id.relativeLayoutProfilePicture);
        textViewAddDomain = findViewById(R.id.textViewAddDomain);
        textViewChange = findViewById(R.id.textViewChange);
        relativeLayoutDomain = findViewById(R.id.relativeLayoutDomain);
        textViewDomain = findViewById(R.id.textViewDomain);
        editTextPhone = findViewById(R.id.editTextPhone);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        editTextDescription = findViewById(R.id.editTextDescription);
        checkBoxPayInPlace = findViewById(R.id.checkBoxPayInPlace);
        checkBoxVisa = findViewById(R.id.checkBoxVisa);
        editTextVisaUrl = findViewById(R.id.editTextVisaUrl);
        linearLayoutVisaInfo = findViewById(R.id.linearLayoutVisaInfo);
        checkBoxCcp = findViewById(R.id.checkBoxCcp);
        viewCcpInfos = findViewById(R.id.viewCcpInfos);
        editTextCcpNumber = findViewById(R.id.editTextCcpNumber);
        editTextCcpKey = findViewById(R.id.editTextCcpKey);
        // Links the phone field to the picker so that setFullNumber and getFullNumberWithPlus work
        // on the typed number.
        countryCodePicker.registerCarrierNumberEditText(editTextPhone);
    }

    /**
     * Each call builds a new wait dialog with a transparent window that cannot be cancelled, and
     * stores it in pendingDialog in place of any earlier one.
     */
    private void showPendingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
        pendingDialog = new AlertDialog.Builder(this).create();
        pendingDialog.setView(view);
        ((TextView) view.findViewById(R.id.textView)).setText(getString(R.string.please_wait).toLowerCase());
        pendingDialog.setCancelable(false);
        pendingDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(pendingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pendingDialog.show();
        pendingDialog.show();
    }

    /**
     * Dismisses whatever dialog the field holds, such as the wait dialog from onRequestStarted,
     * and puts a success dialog in its place. showUpdatedServiceProvider attaches the dismiss
     * listener to this new dialog.
     */
    private void showSuccessDialog() {
        if (dialog != null)
            dialog.dismiss();

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        ((TextView) view.findViewById(R.id.textView)).setText(getString(R.string.updated));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking that field with
     * an error. Only when every check passes does it copy the form into serviceProvider and call
     * the update for its type. For example, a hotel form with everything filled except the
     * destination stops at the coordinate check, with the destination marked.
     */
    private void submitServiceProvider() {
        if (domainId == -1) {
            textViewDomain.setError(getString(R.string.fill_the_field));
            return;
        }

        // Only the phone is trimmed before its empty check; the checks below test the raw text.
        if (editTextPhone.getText().toString().trim().isEmpty()) {
            editTextPhone.setError(getString(R.string.fill_the_field));
            return;
        }

        if (editTextDescription.getText().toString().isEmpty()) {
            editTextDescription.setError(getString(R.string.fill_the_field));
            return;
        }

        if (checkBoxVisa.isChecked()) {
            // The URL is checked only while Visa is checked, against Android's WEB_URL pattern. A
            // malformed URL gets the same fill-the-field error as an empty one.
            if (!Patterns.WEB_URL.matcher(editTextVisaUrl.getText().toString().trim()).matches()) {
                editTextVisaUrl.setError(getString(R.string.fill_the_field));
                return;
            }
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

        if (serviceProvider.getType() == 0) {
            if (editTextInstitutionName.getText().toString().isEmpty()) {
                editTextInstitutionName.setError(getString(R.string.fill_the_field));
                return;
            }

            if (editTextBusinessOwner.getText().toString().isEmpty()) {
                editTextBusinessOwner.setError(getString(R.string.fill_the_field));
                return;
            }

            if (editTextEmailProvider.getText().toString().isEmpty()) {
                editTextEmailProvider.setError(getString(R.string.fill_the_field));
                return;
            }

            // The address is copied without a check for education providers.
            serviceProvider.institution = editTextInstitutionName.getText().toString();
            serviceProvider.owner = editTextBusinessOwner.getText().toString();
            serviceProvider.address = editTextAddress.getText().toString();
            serviceProvider.email = editTextEmailProvider.getText().toString();
        } else {
            if (editTextHotelName.getText().toString().isEmpty()) {
                editTextHotelName.setError(getString(R.string.fill_the_field));
                return;
            }

            if (editTextHotelOwner.getText().toString().isEmpty()) {
                editTextHotelOwner.setError(getString(R.string.fill_the_field));
                return;
            }

            if (editTextEmailAddress.getText().toString().isEmpty()) {
                editTextEmailAddress.setError(getString(R.string.fill_the_field));
                return;
            }

            if (latitude == 0 || longitude == 0) {
                textViewDestination.setError(getString(R.string.fill_the_field));
                return;
            }

            // Hotel-style types send the form's name in name, plus the location fields from
            // fillProviderFields or from the latest Places result.
            serviceProvider.stars = stars;
            serviceProvider.name = editTextHotelName.getText().toString();
            serviceProvider.owner = editTextHotelOwner.getText().toString();
            serviceProvider.email = editTextEmailAddress.getText().toString();
            serviceProvider.address = address;
            serviceProvider.longitude = longitude;
            serviceProvider.latitude = latitude;
            serviceProvider.country = country;
            serviceProvider.city = city;
            serviceProvider.countryCode = countryCode;
        }

        // Built from the picker's selected country code and the linked phone field, with a leading
        // plus.
        serviceProvider.phone = countryCodePicker.getFullNumberWithPlus();
        serviceProvider.idDomain = domainId;
        serviceProvider.description = editTextDescription.getText().toString();
        serviceProvider.payInPlace = checkBoxPayInPlace.isChecked() ? 1 : 0;
        serviceProvider.payVisa = checkBoxVisa.isChecked() ? 1 : 0;
        // The payment URL and CCP values are sent whatever the checkbox states are. Unchecking CCP
        // has already set both CCP fields to "0" through the listener.
        serviceProvider.paymentUrl = editTextVisaUrl.getText().toString();
        serviceProvider.payCcp = checkBoxCcp.isChecked() ? 1 : 0;
        serviceProvider.ccpNumber = editTextCcpNumber.getText().toString();
        serviceProvider.ccpKey = editTextCcpKey.getText().toString();

        // Types 0 to 3 each have their own update call, and any other type sends nothing.
        // avatarPart may be null here when no new avatar was picked.
        switch (serviceProvider.getType()) {
            case 0:
                presenter.updateEducationProvider(accessToken, avatarPart, serviceProvider.getId(), serviceProvider);
                break;
            case 1:
                presenter.updateHotelProvider(accessToken, avatarPart, serviceProvider.getId(), serviceProvider);
                break;
            case 2:
                presenter.updateRestaurantProvider(accessToken, avatarPart, serviceProvider.getId(), serviceProvider);
                break;
            case 3:
                presenter.updateTeahouseProvider(accessToken, avatarPart, serviceProvider.getId(), serviceProvider);
                break;
        }
    }


    /**
     * Avatar crops are held to a square (4:4 is the same ratio as 1:1) of at least 512 pixels per
     * side, which handleCroppedImage scales to 256x256. Document crops have no fixed shape. The
     * result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startImageCrop(Uri imageUri) {
        CropImage.ActivityBuilder cropRequest = CropImage.activity(imageUri);
        if (pickTarget == 5) {
            cropRequest.setMinCropResultSize(512, 512);
            cropRequest.setAspectRatio(4, 4);
        }
        cropRequest.setGuidelines(CropImageView.Guidelines.ON);
        cropRequest.setMultiTouchEnabled(false);
        cropRequest.start(ServiceProviderDetailsActivity.this);
    }

    /**
     * Must run first in onCreate because the binding, listeners and every presenter call use the
     * context, presenter and token set here.
     */
    private void initDependencies() {
        this.context = this;
        presenter = new ServiceProviderPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
    }

    /**
     * Shows a server or presenter message as a long toast.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * This screen takes no action for these two callbacks.
     */
    @Override
    public void onServiceProviderDeleted(SuccessResponse successResponse) {

    }

    @Override
    public void showServiceProviders(ServiceProvidersResponse response) {

    }

    /**
     * Builds the wait dialog only when the field is empty, then shows the dialog it holds, so
     * repeated calls reuse one dialog instead of stacking new ones.
     */
    @Override
    public void onRequestStarted() {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
            dialog = new AlertDialog.Builder(this).create();
            dialog.setView(view);
            ((TextView) view.findViewById(R.id.textView)).setText(getString(R.string.please_wait).toLowerCase());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        dialog.show();
    }

    /**
     * A successful upload shows a fixed string; a failed one shows the server's message.
     */
    @Override
    public void onDocumentUploaded(UploadDocumentResponse response) {
        if (response.success)
            showStatus(R.string.upload_successfully);
        else
            showMessage(response.msg);
    }

    /**
     * On success it clears the slot whose number matches response.type: a white image, a hidden
     * delete button and no part. A type outside 1 to 4 clears nothing but still shows the success
     * toast.
     */
    @Override
    public void onDocumentDeleted(UploadDocumentResponse response) {
        if (response.success) {
            switch (response.type) {
                case 1:
                    imageViewRegisterCommerce.setImageResource(R.color.white);
                    imageViewDeleteRegisterCommerce.setVisibility(View.GONE);
                    registerCommercePart = null;
                    break;
                case 2:
                    imageViewContractPage1.setImageResource(R.color.white);
                    imageViewDeleteContractPage1.setVisibility(View.GONE);
                    contractPage1Part = null;
                    break;
                case 3:
                    imageViewContractPage2.setImageResource(R.color.white);
                    imageViewDeleteContractPage2.setVisibility(View.GONE);
                    contractPage2Part = null;
                    break;
                case 4:
                    imageViewContractPage3.setImageResource(R.color.white);
                    imageViewDeleteContractPage3.setVisibility(View.GONE);
                    contractPage3Part = null;
                    break;
            }
            showStatus(R.string.deleted_successfully);
        } else {
            showMessage(response.msg);
        }
    }

    /**
     * On success the screen closes when the user dismisses the success dialog, returning
     * RESULT_CANCELED with an empty intent. On failure it shows the server message and dismisses
     * both dialogs through onFailure.
     */
    @Override
    public void showUpdatedServiceProvider(SuccessResponse response) {
        if (response.success) {
            showSuccessDialog();
            // Has to be set after showSuccessDialog, because that method replaces the dialog
            // field. The lambda parameter shadows the field of the same name.
            dialog.setOnDismissListener(dialog -> {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            });
        } else {
            showMessage(response.msg);
            onFailure();
        }
    }

    /**
     * Dismisses both dialogs and sets them to null, so a later onRequestStarted builds a fresh
     * wait dialog.
     */
    @Override
    public void onFailure() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }
    }

    /**
     * The request codes are checked one after another: 1 is the domain chooser, then the cropper's
     * two codes, then 1993 for Places.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            textViewAddDomain.setVisibility(View.GONE);
            relativeLayoutDomain.setVisibility(View.VISIBLE);
            textViewDomain.setText(data.getStringExtra("name"));
            domainId = data.getIntExtra("id", -1);
        }

        // These are the request codes the cropper library uses for its image picker and crop
        // screens. A picked image is passed straight on to cropping.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            startImageCrop(imageUri);
        }

        // Runs for every result code; if no crop result can be read, handleCroppedImage ends in
        // its catch.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            handleCroppedImage(data);
        }

        // Sets the destination text and coordinates from the place, then reverse-geocodes its
        // coordinates for country, country code and city. If the geocoder throws or returns an
        // empty list (get(0) then throws), city becomes the full address and the other location
        // fields keep their earlier values.
        if (requestCode == 1993) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                textViewDestination.setText(place.getAddress());
                LatLng latLng = place.getLatLng();
                latitude = latLng.latitude;
                longitude = latLng.longitude;

                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    Address add = addresses.get(0);
                    country = add.getCountryName();
                    countryCode = add.getCountryCode();
                    this.city = add.getLocality();
                    address = place.getAddress();
                } catch (IOException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    city = place.getAddress();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // autocomplete error
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesAutocomplete", status.getStatusMessage());
            }
        }
    }

    /**
     * Opens or closes the about section. The arrow turns to 180 degrees when opening and back to 0
     * when closing, over 400 ms.
     */
    @OnClick
    void onClickAbout() {
        linearLayoutInfo.setVisibility(aboutExpanded ? View.GONE : View.VISIBLE);
        imageViewArrowAbout.animate()
                .rotation(aboutExpanded ? 0 : 180)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
        aboutExpanded = !aboutExpanded;
    }

    /**
     * Same permission and picker flow as requestImagePermission, with pickTarget 2 for the first
     * contract page and no accepted-status check.
     */
    @OnClick
    void onClickContractPage1() {
        pickTarget = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(ServiceProviderDetailsActivity.this)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            }
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {}
        } else {
            openImagePicker();
        }
    }

    /**
     * Same flow with pickTarget 3 for the second contract page.
     */
    @OnClick
    void onClickContractPage2() {
        pickTarget = 3;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(ServiceProviderDetailsActivity.this)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            }
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {}
        } else {
            openImagePicker();
        }
    }

    /**
     * Same flow with pickTarget 4 for the third contract page.
     */
    @OnClick
    void onClickContractPage3() {
        pickTarget = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(ServiceProviderDetailsActivity.this)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            }
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {}
        } else {
            openImagePicker();
        }
    }

    /**
     * Shows the wait dialog and asks for document type 2 to be deleted. The slot is cleared only
     * when onDocumentDeleted reports success.
     */
    @OnClick
    void onClickDeleteContract1() {
        showPendingDialog();
        presenter.deleteLegalDocument(accessToken, serviceProvider.id, 2);
    }

    /**
     * Deletes document type 3, the second contract page, the same way.
     */
    @OnClick
    void onClickDeleteContract2() {
        showPendingDialog();
        presenter.deleteLegalDocument(accessToken, serviceProvider.id, 3);
    }

    /**
     * Deletes document type 4, the third contract page, the same way.
     */
    @OnClick
    void onClickDeleteContract3() {
        showPendingDialog();
        presenter.deleteLegalDocument(accessToken, serviceProvider.id, 4);
    }

    /**
     * Deletes document type 1, the commerce register, the same way.
     */
    @OnClick
    void onClickDeleteRegisterCommerce() {
        showPendingDialog();
        presenter.deleteLegalDocument(accessToken, serviceProvider.id, 1);
    }

    /**
     * An accepted provider (status 1) cannot open the documents section; otherwise it toggles like
     * the about section.
     */
    @OnClick
    void onClickDocuments() {
        if (serviceProvider.status == 1)
            return;

        linearLayoutDocumentsInfo.setVisibility(documentsExpanded ? View.GONE : View.VISIBLE);
        imageViewArrowDocuments.animate()
                .rotation(documentsExpanded ? 0 : 180)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
        documentsExpanded = !documentsExpanded;
    }

    /**
     * Same permission and picker flow with pickTarget 1 for the commerce register.
     */
    @OnClick
    void onClickRegisterCommerce() {
        pickTarget = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CropImage.isExplicitCameraPermissionRequired(ServiceProviderDetailsActivity.this)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE);
            }
            try {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            } catch (Exception e) {}
        } else {
            openImagePicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_details);
        initDependencies();
        bindServiceProvider();
        setupListeners();
    }

    /**
     * Detaches the presenter when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted 555 request opens the picker. A denied 555 request stops there, and any
        // other request code such as the camera's CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE asks for
        // the storage permissions again.
        if (requestCode == 555) {
            // Only the first result, the write-storage permission, is checked, so grants of
            // {GRANTED, DENIED} still open the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openImagePicker();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
            }
        }
    }

    /**
     * The white close icon set as the up indicator acts as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Shows a string resource as a long toast.
     */
    @Override
    public void showStatus(int status) {
        Toast.makeText(context, status, Toast.LENGTH_LONG).show();
    }
}
