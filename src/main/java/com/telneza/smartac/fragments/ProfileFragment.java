/*
 * Lets the logged-in user edit their display name and profile photo and send them to the server. A
 * photo comes from the camera (request 0) or the gallery (request 2) and goes into a crop activity
 * (request 1). The crop returns a thumbnail bitmap, which is kept in the bitmap field and shown.
 * The update button posts the name, the device time zone and that bitmap through the shared
 * serverCalls helper. A successful reply is written into the Realm-stored user record, and
 * MainActivity refreshes its profile display.
 */
package com.telneza.smartac.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.activities.MainActivity;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.model.UserInfoStruct;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    EditText userNameET;
    CircleImageView profilePhotoIV;
    Button updateBT;
    /**
     * One async client per fragment, passed to the token-checking call helper on each update.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    private MyApplication app;
    /**
     * Opened in initFragment and closed in onDestroy. parseUserProfileCallResponse writes the
     * updated user through it.
     */
    private Realm realm;
    Intent camIntent, galIntent, cropIntent;
    File file;
    /**
     * The image fed to the crop step. It is set before the camera launches, or replaced by the
     * gallery result.
     */
    Uri imgUri = null;
    /**
     * The cropped image waiting for upload. It stays null until a crop returns, and while null an
     * empty profile-image value is sent.
     */
    Bitmap bitmap = null;
    private static final int CAMERA_REQUEST_CODE = 10;
    public final int RequestPermissionCode = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.profile_fragment_view, container, false);
        initFragment(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an open instance is closed, because the view may never have been created.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private void initFragment(View v) {
        app = (MyApplication) getActivity().getApplication();
        // The existing instance is reused when the view is rebuilt while the fragment lives on, so
        // the fragment keeps at most one open Realm.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        userNameET = (EditText) v.findViewById(R.id.userNameET);
        profilePhotoIV = (CircleImageView) v.findViewById(R.id.profilePhotoIV);
        updateBT = (Button) v.findViewById(R.id.updateBT);

        profilePhotoIV.setOnClickListener(this);
        updateBT.setOnClickListener(this);
        updateProfile();

        app.fontType.setFontType(v);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(profilePhotoIV)) {
            selectImage();
        } else if (view.equals(updateBT)) {
            // The update goes ahead only when a network connection exists and the user is logged
            // in. Otherwise the tap does nothing.
            if (app.methods.haveNetworkConnection(getActivity())) {
                if (app.appManager.profileInfoStruct.isLogin()) {
                    makeUpdateProfileCall();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the camera (0), the photo was already written to imgUri, so it goes straight to
        // cropping. The gallery result (2) replaces imgUri with the picked URI first. The crop
        // result (1) carries a small bitmap in the data extra because return-data was requested.
        if(requestCode==0 && resultCode==Activity.RESULT_OK){
            imageCropFunction();

        } else if (requestCode==2) {
            if (data!=null) {
                imgUri = data.getData();
                imageCropFunction();
            }
        } else if (requestCode==1) {
            if (resultCode==Activity.RESULT_OK && data!=null && data.getExtras()!=null) {
                Bundle extras = data.getExtras();
                bitmap = extras.getParcelable("data");
                profilePhotoIV.setImageBitmap(bitmap);
            }
        }
    }

    public void imageCropFunction() {
        try {
            // Requests a 180x180 square crop (aspect 1:1) that is returned inline, not saved to a
            // file. If no app handles the crop action, ActivityNotFoundException is caught and a
            // dialog is shown.
            cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(imgUri,"image/*");
            cropIntent.putExtra("crop","true");
            cropIntent.putExtra("outputX",180);
            cropIntent.putExtra("outputY",180);
            cropIntent.putExtra("aspectX",1);
            cropIntent.putExtra("aspectY",1);
            cropIntent.putExtra("scaleUpIfNeeded",true);
            cropIntent.putExtra("return-data",true);
            startActivityForResult(cropIntent,1);
        } catch (ActivityNotFoundException e) {
            app.methods.showDialog(getActivity(), "Oops!",
                    "No app found to crop the image.", false);
        }
    }

    private void selectImage() {

        final CharSequence[] options = { "Take Photo", "Choose From Gallery","Cancel" };

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Select Option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by their label text, so the array and these comparisons must
                // change together.
                if (options[item].equals("Take Photo"))
                {
                    dialog.dismiss();
                    // Without the camera grant, API 23 and later ask for it and continue in
                    // onRequestPermissionsResult. Older versions have no runtime request, so the
                    // camera is launched directly.
                    if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                                    CAMERA_REQUEST_CODE);
                        } else {
                            clickImageFromCamera();
                        }
                    }
                    else {
                        clickImageFromCamera();
                    }
                }
                else if (options[item].equals("Choose From Gallery"))
                {
                    dialog.dismiss();
                    getImageFromGallery();
                }
                else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled. If the grant is denied or the result is empty,
        // nothing further happens.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  // Permission Granted
                clickImageFromCamera();
            }
        }
    }
    public void clickImageFromCamera()
    {
        camIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The current time in milliseconds is part of the name, so each capture writes a new file
        // on external storage.
        file = new File(Environment.getExternalStorageDirectory(),"file"+String.valueOf(System.currentTimeMillis())+".jpg");
        imgUri = Uri.fromFile(file);
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT,imgUri);
        camIntent.putExtra("return-data",true);
        startActivityForResult(camIntent, 0);
    }
    public void getImageFromGallery()
    {
        galIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picker is shown in a chooser, and its result comes back as request 2.
        startActivityForResult(Intent.createChooser(galIntent,"Select Image From Gallery"), 2);
    }

    public void updateProfile() {
        userNameET.setText(app.appManager.profileInfoStruct.getName());
        // The background is cleared so only the circular image loaded by makeImageCircle shows.
        profilePhotoIV.setBackgroundResource(android.R.color.transparent);

        app.appManager.makeImageCircle(getActivity(), app.appManager.profileInfoStruct.getProfileImage(), profilePhotoIV, null, R.drawable.pin_person_icon);
    }

    private void makeUpdateProfileCall() {
        Random generator = new Random();
        int n = 100000;
        n = generator.nextInt(n);
        Calendar mCalendar = Calendar.getInstance();
        TimeZone currentTimeZone = mCalendar.getTimeZone();

        StringBuilder url = new StringBuilder();
        url.append(app.appManager.baseURL).append("services/users/update-user-basic-profile?token=");
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "Please wait",
                "Updating...",
                false, false);
        RequestParams request = new RequestParams();

        request.put("name", userNameET.getText().toString());
        // The zone is sent by its ID, for example Europe/London.
        request.put("timezone", currentTimeZone.getID());
        // A pending bitmap is encoded as PNG, where the quality value of 100 has no effect, and
        // attached as a stream with a timestamped file name. Without a bitmap, profile-image is
        // still sent, as an empty string.
        if(bitmap!=null) {
            ByteArrayOutputStream baos=new  ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG,100, baos);
            byte[] imageBytes=baos.toByteArray();

            ByteArrayInputStream is=new ByteArrayInputStream(imageBytes);
            request.put("profile-image", is, "profile"+System.currentTimeMillis()+".png");
        }else {
            request.put("profile-image", "");
        }

        OnJSONResponseCallback OnJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int status, String response) {
                // Status 1 alone doesn't mean success. The body can still hold an error object,
                // which the parser shows itself before returning false, so no success dialog
                // appears.
                if (status == 1) {
                    if (parseUserProfileCallResponse(response)) {
                        ((MainActivity) getActivity()).setProfileInfo(getActivity());
                        app.methods.showDialog(getActivity(), "Congratulations!",
                                "Your profile updated successfully.",
                                false);
                    }
                } else {
                    app.methods.showDialog(getActivity(), "Failure", response, true);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, OnJSONResponseCallback,
                getActivity(), dialog, url.toString(), request);
    }

    /**
     * Returns true only for a body with a success key. An error key shows its message and returns
     * false. A body with neither key, or malformed JSON, returns false without any dialog.
     */
    public boolean parseUserProfileCallResponse(String json) {
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.has("error")) {
                json = jObj.getJSONObject("error").getString("message");
                app.methods.showDialog(getActivity(), "Oops!",
                        json, false);
            } else if (jObj.has("success")) {
                final JSONObject userInfoJsonObject = jObj.getJSONObject("success").getJSONObject("user");
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Reloads the managed user record by the current email so the setters
                        // change a live Realm object inside the transaction. The assignment also
                        // replaces the app-wide profile with that managed object.
                        app.appManager.profileInfoStruct = realm.where(UserInfoStruct.class).equalTo("email", app.appManager.profileInfoStruct.getEmail()).findFirst();

                        // The opt getters write 0 or an empty string over the stored value for any
                        // key missing from the reply.
                        app.appManager.profileInfoStruct.setRoleKey(userInfoJsonObject.optInt("role_key"));
                        app.appManager.profileInfoStruct.setEmail(userInfoJsonObject.optString("email"));
                        app.appManager.profileInfoStruct.setName(userInfoJsonObject.optString("name"));
                        app.appManager.profileInfoStruct.setProfileImage(userInfoJsonObject.optString("profile_image"));
                        app.appManager.profileInfoStruct.setLocationLatitude(userInfoJsonObject.optString("location_latitude"));
                        app.appManager.profileInfoStruct.setLocationLongitude(userInfoJsonObject.optString("location_longitude"));
                        app.appManager.profileInfoStruct.setDeviceToken(userInfoJsonObject.optString("device_token"));
                        app.appManager.profileInfoStruct.setStatus(userInfoJsonObject.optInt("status"));
                        app.appManager.profileInfoStruct.setUpdated_at(userInfoJsonObject.optString("updated_at"));
                        app.appManager.profileInfoStruct.setCreated_at(userInfoJsonObject.optString("created_at"));
                        realm.copyToRealmOrUpdate(app.appManager.profileInfoStruct);
                    }
                });
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
