// Stand-in for com.theartofdev.edmodo:android-image-cropper (CropImageActivity), which is not
// served here (jcenter only). It crops nothing: it returns the picked image at once as the result.
// The app's manifest declares it, as the library asks its users to.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        // Returns the source at once; the real activity shows a cropper first.
        setResult(source == null ? RESULT_CANCELED : RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, source));
        finish();
    }
}
