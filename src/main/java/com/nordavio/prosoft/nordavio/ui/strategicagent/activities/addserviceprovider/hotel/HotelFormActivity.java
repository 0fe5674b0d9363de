/*
 * Collects a hotel, restaurant or teahouse provider's details and uploads them, opening the
 * documents step when the server accepts them. Three screens feed values back through
 * onActivityResult: the domain chooser (request 1), the image picker and cropper (saved as a small
 * JPEG in avatarFile), and the Places picker (request 1993, geocoded for city and country).
 * onClickButtonStep2 validates the fields in form order, builds one multipart form and sends it
 * through the presenter call that matches the type. The presenter's reply comes back through
 * onHotelAdded, onRestaurantAdded or onTeahouseAdded, which all go to the same success or failure
 * handling.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Hotel, restaurant or teahouse step of adding a service provider (extra "type"): validates the
 * form, posts it as multipart with the "verify_token", then opens the documents step with the
 * returned center id. The destination comes from the Places picker (request 1993).
 */
public class HotelFormActivity extends BaseActivity implements HotelFormView {

    Toolbar toolbar;
    RoundedImageView imageViewProfile;
    ProgressBar progressBarProfile;
    RelativeLayout relativeLayoutProfilePicture;
    TextView textViewProfilePicture;
    TextView textViewLoadPicture;
    TextView textViewAddDomain;
    TextView textViewDomain;
    TextView textViewChange;
    RelativeLayout relativeLayoutDomain;
    EditText editTextHotelName;
    Spinner spinnerStars;
    EditText editTextHotelOwner;
    EditText editTextEmailAddress;
    CountryCodePicker countryCodePicker;
    EditText editTextPhone;
    CheckBox checkBoxPayInPlace;
    CheckBox checkBoxVisa;
    LinearLayout linearLayoutVisaInfo;
    EditText editTextVisaUrl;
    CheckBox checkBoxCcp;
    EditText editTextCcpNumber;
    EditText editTextCcpKey;
    LinearLayout viewCcpInfo;
    Button buttonNext;
    EditText editTextDescription;
    TextView textViewDestination;
    TextView textViewServiceType;
    LinearLayout linearLayoutDestination;

    private HotelFormPresenter presenter;
    private Context context;
    private String accessToken;
    /**
     * Empty until read from the "verify_token" extra; it is sent as the "token" form part.
     */
    private String verifyToken = "";
    /**
     * Stays hotel when there is no "type" extra; the type picks both the label shown and the
     * request sent.
     */
    private Service.ServiceType type = Service.ServiceType.hotel;
    /**
     * Set only after a crop has been saved; while it is null, no avatar part is added to the
     * upload.
     */
    private File avatarFile;
    /**
     * Stays 0 when no domain was chosen, or becomes -1 when the chooser's result had no "id"; it
     * is sent as "id_domain" in every case.
     */
    private int domainId;
    /**
     * Starts at 1 and is replaced by the selected spinner label parsed as an int, so every spinner
     * entry must be a plain number string or parseInt throws.
     */
    private int stars = 1;
    /**
     * Both are zero until a destination is picked; the submit check treats a zero in either one as
     * no destination.
     */
    private double latitude, longitude;
    /**
     * Filled from the picked place and the geocoder; getCountryName and getLocality may give null,
     * which the upload turns into empty strings.
     */
    private String address = "", city = "", country = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_form);
        context = this;
        ButterKnife.bind(this);
        presenter = new HotelFormPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            verifyToken = bundle.getString("verify_token", "");
            // The extra is checked first so a missing one keeps the hotel default instead of null;
            // switching on a null enum in onClickButtonStep2 would throw.
            if (bundle.getSerializable("type") != null)
                type = (Service.ServiceType) bundle.getSerializable("type");
        }
        textViewServiceType.setText(type == Service.ServiceType.restaurant ? R.string.restaurant
                : type == Service.ServiceType.teahouse ? R.string.teahouse : R.string.hotel);
        // Lets the picker join the selected country code to the typed number, which
        // getFullNumberWithPlus reads at submit.
        countryCodePicker.registerCarrierNumberEditText(editTextPhone);
        // Payment details are visible only while their box is checked, and they are validated and
        // sent only in that case.
        checkBoxCcp.setOnCheckedChangeListener((b, checked) -> viewCcpInfo.setVisibility(checked ? View.VISIBLE : View.GONE));
        checkBoxVisa.setOnCheckedChangeListener((b, checked) -> linearLayoutVisaInfo.setVisibility(checked ? View.VISIBLE : View.GONE));
        spinnerStars.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                stars = Integer.parseInt((String) parent.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, the one for WRITE_EXTERNAL_STORAGE, and only for
        // request 555 from onClickLoadPicture.
        if (requestCode == 555 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            CropImage.startPickImageActivity(this);
    }

    void onClickLoadPicture() {
        // Before Android M, permissions are granted at install, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 555);
        } else
            CropImage.startPickImageActivity(this);
    }

    void onClickTextViewAddDomain() {
        // Request code 1 is matched in onActivityResult, which reads the chosen domain's "name"
        // and "id".
        startActivityForResult(new Intent(context, ChooseDomainActivity.class), 1);
    }

    void onLinearLayoutDestinationClicked() {
        // Only these fields are requested; onActivityResult reads the address and LAT_LNG from
        // them.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(context);
        startActivityForResult(intent, 1993);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            textViewAddDomain.setVisibility(View.GONE);
            relativeLayoutDomain.setVisibility(View.VISIBLE);
            textViewDomain.setText(data.getStringExtra("name"));
            domainId = data.getIntExtra("id", -1);
        }
        // The picked image goes straight into the cropper, which is square, at least 512 by 512,
        // with guidelines on and multi-touch off; its result comes back under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityBuilder crop = CropImage.activity(CropImage.getPickImageResultUri(this, data));
            crop.setMinCropResultSize(512, 512);
            crop.setAspectRatio(4, 4);
            crop.setGuidelines(CropImageView.Guidelines.ON);
            crop.setMultiTouchEnabled(false);
            crop.start(this);
        }
        // Handled for any result code; saveProfileImage catches every exception, so a failed crop
        // leaves the earlier avatar in place.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            saveProfileImage(data);
        }
        if (requestCode == 1993 && resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            textViewDestination.setText(place.getAddress());
            // Clears the error set by the submit check when no destination had been picked.
            textViewDestination.setError(null);
            LatLng latLng = place.getLatLng();
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            address = place.getAddress();
            try {
                // Asks for a single reverse-geocoded result; when the list is empty, country and
                // city keep their earlier values.
                List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    country = addresses.get(0).getCountryName();
                    city = addresses.get(0).getLocality();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Without the geocoder, the whole address is used as the city and country keeps
                // its earlier value.
                city = place.getAddress();
            }
        }
    }

    private void saveProfileImage(Intent data) {
        try {
            // Example: a 1024 by 1024 crop is scaled to 256 by 256, compressed as JPEG at quality
            // 80, and written to "avatar" in the cache dir, replacing any earlier pick.
            Uri imageUri = CropImage.getActivityResult(data).getUri();
            Bitmap dstBmp = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri), 256, 256, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            dstBmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            File f = new File(context.getCacheDir(), "avatar");
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(stream.toByteArray());
            fos.close();
            // The field and the preview change only after the write has finished.
            avatarFile = f;
            imageViewProfile.setImageBitmap(dstBmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in form order and stop at the first problem; e-mail and domain are not required.
     */
    void onClickButtonStep2() {
        // isEmpty flags the field with an error as it checks, so each early return leaves the
        // failing field marked.
        if (isEmpty(editTextHotelName) || isEmpty(editTextHotelOwner))
            return;
        if (editTextPhone.getText().toString().trim().isEmpty()) {
            editTextPhone.setError(getString(R.string.fill_the_field));
            return;
        }
        if (isEmpty(editTextDescription))
            return;
        if (latitude == 0 || longitude == 0) {
            textViewDestination.setError(getString(R.string.fill_the_field));
            return;
        }
        // With the visa box checked, the trimmed URL must match Patterns.WEB_URL; that trimmed
        // value is what gets sent.
        if (checkBoxVisa.isChecked() && !Patterns.WEB_URL.matcher(editTextVisaUrl.getText().toString().trim()).matches()) {
            editTextVisaUrl.setError(getString(R.string.fill_the_field));
            return;
        }
        if (checkBoxCcp.isChecked() && (isEmpty(editTextCcpNumber) || isEmpty(editTextCcpKey)))
            return;

        // Every part is sent on every request; unchecked payment options send "0" flags, an empty
        // URL, and "0" for ccp and cle_ccp.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("name", editTextHotelName.getText().toString());
        builder.addFormDataPart("nb_stars", String.valueOf(stars));
        builder.addFormDataPart("owner", editTextHotelOwner.getText().toString());
        builder.addFormDataPart("email", editTextEmailAddress.getText().toString());
        // The country code and the typed number are joined, with a leading plus sign.
        builder.addFormDataPart("phone", countryCodePicker.getFullNumberWithPlus());
        builder.addFormDataPart("id_domain", String.valueOf(domainId));
        builder.addFormDataPart("description", editTextDescription.getText().toString());
        builder.addFormDataPart("address", address);
        builder.addFormDataPart("city", city == null ? "" : city);
        builder.addFormDataPart("country", country == null ? "" : country);
        builder.addFormDataPart("latitude", String.valueOf(latitude));
        builder.addFormDataPart("longitude", String.valueOf(longitude));
        builder.addFormDataPart("pay_in_place", checkBoxPayInPlace.isChecked() ? "1" : "0");
        builder.addFormDataPart("pay_visa", checkBoxVisa.isChecked() ? "1" : "0");
        builder.addFormDataPart("epayment_url", checkBoxVisa.isChecked() ? editTextVisaUrl.getText().toString().trim() : "");
        builder.addFormDataPart("pay_ccp", checkBoxCcp.isChecked() ? "1" : "0");
        builder.addFormDataPart("ccp", checkBoxCcp.isChecked() ? editTextCcpNumber.getText().toString() : "0");
        builder.addFormDataPart("cle_ccp", checkBoxCcp.isChecked() ? editTextCcpKey.getText().toString() : "0");
        builder.addFormDataPart("token", verifyToken);
        if (avatarFile != null)
            builder.addFormDataPart("avatar", avatarFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), avatarFile));

        // Restaurants and teahouses have their own requests; every other type is added as a hotel.
        switch (type) {
            case restaurant:
                presenter.addRestaurant(accessToken, builder.build());
                break;
            case teahouse:
                presenter.addTeahouse(accessToken, builder.build());
                break;
            default:
                presenter.addHotel(accessToken, builder.build());
        }
    }

    /**
     * Does not trim, unlike the phone check, so a field holding only spaces counts as filled.
     */
    private boolean isEmpty(EditText editText) {
        if (!editText.getText().toString().isEmpty())
            return false;
        editText.setError(getString(R.string.fill_the_field));
        return true;
    }

    @Override
    public void showLoading() {
        // The button stays disabled between showLoading and hideLoading, so taps cannot submit the
        // form again in between.
        buttonNext.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        buttonNext.setEnabled(true);
    }

    @Override
    public void onRestaurantAdded(CenterResponse center) {
        // Restaurant and teahouse replies share onHotelAdded, because the next step needs only the
        // center id and the type.
        onHotelAdded(center);
    }

    @Override
    public void onHotelAdded(CenterResponse centerResponse) {
        // On success the documents step opens with "center_id" and the same type as
        // "service_type", and this form stays on the back stack; otherwise the server's msg is
        // shown.
        if (centerResponse.success) {
            Intent intent = new Intent(context, ServiceProviderDocumentsActivity.class);
            intent.putExtra("center_id", centerResponse.centerID);
            intent.putExtra("service_type", type);
            startActivity(intent);
        } else
            showMessage(centerResponse.msg);
    }

    @Override
    public void onTeahouseAdded(CenterResponse centerResponse) {
        onHotelAdded(centerResponse);
    }

    @Override
    public void showMessage(String message) {
        // Uses the application context, so the toast does not hold on to this activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestStarted() {
        progressBarProfile.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        progressBarProfile.setVisibility(View.GONE);
    }
}
