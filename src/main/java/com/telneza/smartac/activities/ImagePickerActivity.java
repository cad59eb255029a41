/*
 * Lets the user pick an image, crops it to the ratio given by the caller's AspectX and AspectY
 * extras, and returns the crop's URI string under "croppedImageUri" with RESULT_OK. onCreate
 * either asks for camera permission (code 2011) or opens the chooser. onActivityResult handles the
 * chooser result (200), which may first need storage permission (201), and then the crop result
 * (203). Every other outcome finishes with no result set.
 */
package com.telneza.smartac.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.telneza.smartac.R;
import com.telneza.smartac.common.Media.FilePath;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImagePickerActivity extends AppCompatActivity {

    Uri mCropImageUri = null;
    int aspectX,aspectY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // getInt yields 0 for a missing key, and the extras bundle itself must be present.
        aspectX = getIntent().getExtras().getInt("AspectX");
        aspectY = getIntent().getExtras().getInt("AspectY");

        if (CropImage.isExplicitCameraPermissionRequired(this)) {
            // request permissions and handle the result in onRequestPermissionsResult()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
            }
        } else {
            CropImage.startPickImageActivity(this);
        }
    }


    /**
     * Start crop image activity for the given image.
     */
    private void startCropActivity(Uri imageUri) {
        // The ratio is fixed, so the user can resize the crop box but not change its shape.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setAspectRatio(aspectX,aspectY)
                .setFixAspectRatio(true)
                .start(this);
    }


    @Override
    public void onBackPressed() {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A granted camera permission opens the chooser. A denial shows a toast and leaves the
        // activity open.
        if (requestCode == 2011) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(this);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
        // Resumes the crop for the URI saved before the storage permission request. This path
        // skips the file-extension check.
        if (requestCode == 201) {
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropActivity(mCropImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Handle result of pick image chooser activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A chooser that returns anything other than RESULT_OK falls through to the final else and
        // finishes.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, intent);
            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                mCropImageUri = imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }
            } else {
                mCropImageUri = imageUri;
                String filePath = FilePath.getPath(this,mCropImageUri);
                // The extension test is a substring match on the resolved path, in all-lower or
                // all-upper case only. For example, "photo.Png" fails it and the activity
                // finishes.
                if(filePath.contains(".jpg") || filePath.contains(".JPG") || filePath.contains(".jpeg") || filePath.contains(".JPEG")
                        || filePath.contains(".png") || filePath.contains(".PNG")){
                    startCropActivity(mCropImageUri);
                    // no permissions required or already granted, can start crop image activity
                }else{
                    finish();
                }

            }
        }else if(requestCode == 203){
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            // Both crop errors and cancellations finish without setting a result.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Intent profile_intent = new Intent();
                profile_intent.putExtra("croppedImageUri",resultUri.toString());
                setResult(Activity.RESULT_OK,profile_intent);
                finish();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                finish();
            } else{
                finish();
            }
        }else{
            finish();
        }

    }

}
