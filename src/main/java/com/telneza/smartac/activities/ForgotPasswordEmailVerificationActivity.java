/*
 * First step of password recovery: the user enters an email address, which is sent to the server
 * so a reset code can be mailed. On success, the code-entry screen opens with that email. Every
 * edit re-evaluates the text to enable or grey out the recover button, and the click handler
 * checks the email again before any network work. A click chains the startup-values request and
 * then the forget-password request on one AsyncHttpClient with one progress dialog. Only a parsed
 * success response starts ForgotPasswordCodeVerificationActivity and finishes this activity.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;
import com.telneza.smartac.interfaces.OnJSONResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordEmailVerificationActivity extends AppCompatActivity implements View.OnClickListener ,TextWatcher{

    Activity mActivity = ForgotPasswordEmailVerificationActivity.this;
    LinearLayout backLL;
    TextView tittleTV;
    EditText emailET;
    Button recoverPasswordBT;
    MyApplication app;
    AsyncHttpClient client = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_email_verification);

        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    public void initActivity(){

        this.app = (MyApplication) getApplication();

        backLL = (LinearLayout) findViewById(R.id.backLL);
        emailET = (EditText) findViewById(R.id.emailET);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        recoverPasswordBT = (Button) findViewById(R.id.recoverPasswordBT);

        backLL.setOnClickListener(this);
        recoverPasswordBT.setOnClickListener(this);
        emailET.addTextChangedListener(this);

        tittleTV.setText("FORGOT PASSWORD");

        this.app.methods.hideKeyboard(mActivity);
    }

    @Override
    public void onResume(){
        super.onResume();
        this.app.setActivity(mActivity);
    }

    @Override
    public void onClick(View view) {

        if(view.equals(backLL)){
            app.methods.finishActivity(mActivity);
        }else if(view.equals(recoverPasswordBT)){
            // An email that fails the check leaves this handler without a dialog or request.
            if(this.app.methods.isValidEmail(emailET.getText().toString())){
                if(app.methods.checkInternetConnection(mActivity)){
                    // The keyboard is hidden only once a request is actually about to start.
                    this.app.methods.hideEditTextKeyboard(mActivity, emailET);
                    this.makeBasicStartupValuesCall();
                }
            }
        }
    }

    private void makeBasicStartupValuesCall() {

        String url = this.app.appManager.baseURL+"services/system/get-basic-value-on-startup";
        final RequestParams params = new RequestParams();

        // The last argument makes the dialog non-cancelable; it is handed on to the
        // forget-password call so one dialog covers both requests.
        final ProgressDialog progressDialog = ProgressDialog.show(mActivity,"Please wait","Email sending...",false,false);
        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int responseCode, String response) {
                if(responseCode == 1){
                    if(app.parsingCalls.parseBasicStartupCallResponse(mActivity,response)){
                        // The forget-password request is sent only after the startup response
                        // parses successfully.
                        makeRecoverPasswordEmailVerificationCall(progressDialog);
                    }
                }else {
                    app.methods.showDialog(mActivity,"Failure",response,true);
                }
            }
        };

        this.app.serverCalls.makePostApiCallWithoutToken(client, onJSONResponseCallback, mActivity,progressDialog,url,params);
    }

    private void makeRecoverPasswordEmailVerificationCall(final ProgressDialog progressDialog){

        String url = this.app.appManager.baseURL+"services/users/forget-password";
        final RequestParams params = new RequestParams();
        // The email is the only parameter, read again from the field at send time.
        params.put("email",emailET.getText().toString());

        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int responseCode, String response) {
                if(responseCode == 1){
                    if(parseRecoverPasswordEmailCallResponse(response)){

                        Intent intent1 = new Intent(mActivity, ForgotPasswordCodeVerificationActivity.class);
                        // The extra key "email" is the one the code verification screen reads back
                        // when it sends the reset request.
                        intent1.putExtra("email", emailET.getText().toString());
                        startActivity(intent1);
                        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                        // Finishing here keeps this screen off the back stack, so pressing back on
                        // the code screen does not return to it.
                        finish();

                    }
                } else {
                    app.methods.showDialog(mActivity,"Network Failure",response,true);
                }
            }
        };
        this.app.serverCalls.makePostApiCallUsingXCSRFTOKEN(client,onJSONResponseCallback,mActivity,progressDialog,url, params);
    }

    /**
     * Returns true only when the JSON has a "success" key, whose content is not read. An "error"
     * key shows its message, and is checked first. Malformed JSON prints a stack trace and returns
     * false with no dialog.
     */
    private boolean parseRecoverPasswordEmailCallResponse(String response) {
        JSONObject responseObj = null;
        try {
            responseObj = new JSONObject(response);
            if (responseObj.has("error")) {
                String message = responseObj.getJSONObject("error").getString("message");
                app.methods.showDialog(mActivity,"Oops!",message,true);
            }else if (responseObj.has("success")) {
                return true;
            }
            else
            {
                app.methods.showDialog(mActivity, "Oops!","Value not found",false);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        app.methods.finishActivity(mActivity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs on every edit, so the button always follows the current text. Empty text or a
        // failed email check disables it with the translucent colour; otherwise it is enabled and
        // white. Before the first edit, the button keeps whatever state the layout gives it.
        if(emailET.getText().toString().equals("") || !app.methods.isValidEmail(emailET.getText().toString())){
            recoverPasswordBT.setEnabled(false);
            recoverPasswordBT.setTextColor(ContextCompat.getColor(mActivity, R.color.trans_white));
        }else {
            recoverPasswordBT.setEnabled(true);
            recoverPasswordBT.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
