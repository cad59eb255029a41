/*
 * Edits the user's basic profile by sending the entered name, fixed values for gender, birth date
 * and address fields, and the device time-zone ID to the update endpoint. The request goes through
 * app.serverCalls.checkTokenExpirationAndMakeCall, and the callback receives a status code and the
 * raw response. On success, parseEditUserProfileCallResponse builds a new UserInfoStruct from the
 * returned user and installs it as app.appManager.profileInfoStruct, then a confirmation dialog
 * appears. Error bodies and failed calls both show dialogs.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.common.AppManager;
import com.telneza.smartac.common.BaseActivity;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;
import com.telneza.smartac.model.UserInfoStruct;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity = this;
    MyApplication app;
    /**
     * One HTTP client per screen, passed to every server call it makes.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    LinearLayout backLL;
    EditText userNameET, emailET;
    Button submitBT;
    TextView tittleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    public void initActivity() {
        app = (MyApplication) getApplication();
        backLL = (LinearLayout) findViewById(R.id.backLL);
        userNameET = (EditText) findViewById(R.id.userNameET);
        emailET = (EditText) findViewById(R.id.emailET);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        submitBT = (Button) findViewById(R.id.submitBT);

        backLL.setOnClickListener(this);
        submitBT.setOnClickListener(this);
        tittleTV.setText("EDIT PROFILE");
    }

    // Activity Life Cycle Callbacks
    @Override
    public void onResume() {
        super.onResume();
        app.setActivity(mActivity);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(backLL)) {
            app.methods.finishActivity(mActivity);
        } else if (view.equals(submitBT)) {
            makeEditUserProfileCall();
        }
    }

    private void makeEditUserProfileCall() {
        String finalURL = AppManager.baseURL + "services/users/update-user-basic-profile?token=";

        // Uses the device's current time zone; its ID, such as "Europe/London", goes in the
        // timezone parameter.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        RequestParams params = new RequestParams();
        // Only the name comes from the form; the other parameters are fixed literals.
        params.put("name", userNameET.getText().toString());
        params.put("gender", "male");
        params.put("date-of-birth", "2000-10-27");
        params.put("address", "Pak");
        params.put("city", "Pak");
        params.put("state", "Pak");
        params.put("country", "Pak");
        params.put("timezone", tz.getID());

        // Cannot be cancelled by the user; it is handed to the server call together with the
        // request.
        ProgressDialog progressDialog = ProgressDialog.show(mActivity, "Please wait", "Fetching profile details ...", false, false);
        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int statusCode, String response) {

                // Status 1 counts as success; any other status shows the response text as the
                // failure message.
                if (statusCode == 1) {
                    // The success dialog appears only when parsing returns true; dialogs for an
                    // error body are shown inside the parser.
                    if (parseEditUserProfileCallResponse(response)) {
                        app.methods.showDialog(mActivity, "Congrats!", "Your profile has been updated successfully", false);
                    }
                } else {
                    app.methods.showDialog(mActivity, "Failure", response, true);
                }
            }
        };
        app.serverCalls.checkTokenExpirationAndMakeCall(client, onJSONResponseCallback, mActivity, progressDialog, finalURL, params);
    }

    /**
     * Returns true only for a body with a "success" object containing "user". An "error" object
     * shows its message and returns false, and so does a body with neither key. Malformed JSON or
     * a missing "user" ends in the catch and also returns false. The opt* getters give 0 or "" for
     * absent fields. The new struct replaces the in-memory profile only; nothing is written to
     * Realm here.
     */
    private boolean parseEditUserProfileCallResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("error")) {
                JSONObject errorJSONObj = jsonObject.getJSONObject("error");
                String msg = errorJSONObj.getString("message");
                app.methods.showDialog(mActivity, "Oops!", msg, false);
            } else {
                if (jsonObject.has("success")) {
                    JSONObject successJSONObj = jsonObject.getJSONObject("success");
                    JSONObject userJSONObj = successJSONObj.getJSONObject("user");
                    UserInfoStruct profileInfoStruct = new UserInfoStruct();
                    profileInfoStruct.setRealmUserID(userJSONObj.optInt("id"));
                    profileInfoStruct.setRoleKey(userJSONObj.optInt("role_key"));
                    profileInfoStruct.setEmail(userJSONObj.optString("email"));
                    profileInfoStruct.setName(userJSONObj.optString("name"));
                    profileInfoStruct.setDeviceToken(userJSONObj.optString("device_token"));
                    profileInfoStruct.setStatus(userJSONObj.optInt("status"));
                    profileInfoStruct.setUpdated_at(userJSONObj.optString("updated_at"));
                    profileInfoStruct.setCreated_at(userJSONObj.optString("created_at"));
                    app.appManager.profileInfoStruct = profileInfoStruct;
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        app.methods.finishActivity(mActivity);
    }
}
