/*
 * Lets a user finish a password reset by entering the emailed code and a new password twice, then
 * sending them to the server. A tap on the reset button runs isValidData and the connectivity
 * check, then chains two requests on one AsyncHttpClient: first the startup-values call, then the
 * reset call, which runs only if the startup response parses. One progress dialog is passed from
 * the first request to the second. The reset response is parsed into the message field, which the
 * success dialog then shows before leading to LoginActivity. The email is read from the launching
 * intent's extras, so the activity expects to be started with an "email" extra, as the email
 * verification screen does.
 */
package com.telneza.smartac.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ForgotPasswordCodeVerificationActivity extends AppCompatActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    /**
     * The activity itself, handed to every app helper call as the activity that dialogs, keyboards
     * and finishing act on.
     */
    Activity mActivity = ForgotPasswordCodeVerificationActivity.this;
    LinearLayout backLL;
    TextView tittleTV, viewNewPasswordTV, viewConfirmPasswordTV;
    EditText secretCodeET, newPasswordET, confirmPasswordET;
    CheckBox viewPassCB, viewConfirmPassCB;
    Button resetPasswordBT;
    MyApplication app;
    /**
     * A single client is shared by both chained requests of a reset attempt.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Carries the server's success message from parseResetPasswordCodeVerificationCallResponse to
     * the success dialog. It starts empty, so the dialog shows an empty text if the success object
     * has no message.
     */
    String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_reset_verfication_code);
        initActivity();
        app.fontType.overrideFonts(findViewById(android.R.id.content));
    }

    public void initActivity(){

        // The app object must be set first, because every later step and handler goes through it.
        // onCreate also calls app.fontType right after initActivity returns.
        this.app = (MyApplication) getApplication();
        // Hands this activity to the application object; onResume repeats this so the application
        // points back here after another screen has been in front.
        this.app.setActivity(mActivity);

        backLL = (LinearLayout) findViewById(R.id.backLL);
        viewPassCB = (CheckBox) findViewById(R.id.viewPassCB);
        viewConfirmPassCB = (CheckBox) findViewById(R.id.viewConfirmPassCB);
        viewNewPasswordTV = (TextView) findViewById(R.id.viewNewPasswordTV);
        viewConfirmPasswordTV = (TextView) findViewById(R.id.viewConfirmPasswordTV);
        secretCodeET = (EditText) findViewById(R.id.secretCodeET);
        newPasswordET = (EditText) findViewById(R.id.newPasswordET);
        confirmPasswordET = (EditText) findViewById(R.id.confirmPasswordET);
        tittleTV = (TextView) findViewById(R.id.tittleTV);
        resetPasswordBT = (Button) findViewById(R.id.resetPasswordBT);

        backLL.setOnClickListener(this);
        resetPasswordBT.setOnClickListener(this);
        viewPassCB.setOnCheckedChangeListener(this);
        viewConfirmPassCB.setOnCheckedChangeListener(this);

        secretCodeET.addTextChangedListener(this);
        newPasswordET.addTextChangedListener(this);
        confirmPasswordET.addTextChangedListener(this);

        tittleTV.setText("FORGOT PASSWORD");

        app.methods.hideKeyboard(mActivity);
    }

    @Override
    public void onResume(){
        super.onResume();
        app.setActivity(mActivity);
    }

    @Override
    public void onClick(View view) {

        // Views are matched against the fields bound in initActivity, so a new clickable view
        // needs both a field and a branch here.
        if(view.equals(backLL)){
            app.methods.finishActivity(mActivity);
        } else if(view.equals(resetPasswordBT)){
            // Validation runs before the connectivity check, so a form error is reported even when
            // offline; no request is made unless both checks pass.
            if(isValidData()){
                if(app.methods.checkInternetConnection(mActivity)) {
                    this.makeBasicStartupValuesCall();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // A checked box shows its own field as plain text and an unchecked box masks it again;
        // each box affects only its own password field.
        if(compoundButton.equals(viewPassCB)){
            if(b){
                newPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                newPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method re-applies the text, so the selection helper is
            // called on the same field right after each switch.
            app.methods.setEditTextSelectionLastIndex(newPasswordET);
        } else if(compoundButton.equals(viewConfirmPassCB)){
            if(b){
                confirmPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                confirmPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            app.methods.setEditTextSelectionLastIndex(confirmPasswordET);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Fields are checked in a fixed order, and the first failure shows one dialog and returns
     * false. For example, code "12" has length 2 < 4 and gets the code-length error, even when
     * both passwords are empty. A code of 4 or more characters passes, as does a new password of
     * at least 6. The confirmation is only checked for being non-empty and then for exact,
     * case-sensitive equality with no trimming.
     */
    public boolean isValidData(){

        if(secretCodeET.getText().toString().equals("")){
            app.methods.showDialog(mActivity, "Validation Error",
                    "Please enter your Secret Code.", false);
            return false;
        } else if (secretCodeET.getText().toString().length()<4){
            app.methods.showDialog(mActivity, "Validation Error",
                    "Code length should be 4.", false);
            return false;
        }else if(newPasswordET.getText().toString().equals("")){
            app.methods.showDialog(mActivity, "Validation Error",
                    "Please enter your New Password.", false);
            return false;
        } else if (newPasswordET.getText().toString().length()<6){
            app.methods.showDialog(mActivity, "Validation Error",
                    "Password length should be 6.", false);
            return false;
        }else if(confirmPasswordET.getText().toString().equals("")){
            app.methods.showDialog(mActivity, "Validation Error",
                    "Please enter your Confirm Password.", false);
            return false;
        } else if(!newPasswordET.getText().toString().equals(confirmPasswordET.getText().toString())){
            app.methods.showDialog(mActivity, "Validation Error",
                    "Confirm Password dose not match !", false);
            return false;
        }
        else{
            return true;
        }
    }

    private void makeBasicStartupValuesCall() {

            // The startup call posts an empty parameter set.
            String url = app.appManager.baseURL+"services/system/get-basic-value-on-startup";
            final RequestParams params = new RequestParams();

            // The last argument makes the dialog non-cancelable, so it cannot be dismissed while
            // the chain runs; the same dialog is passed on to the reset call.
            final ProgressDialog progressDialog = ProgressDialog.show(mActivity,"Please wait","Verifying...",false,false);
            OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
                @Override
                public void onResponseFetched(int responseCode, String response) {
                    // Response code 1 is the success path. Any other code shows the raw response
                    // text as the failure message. When parsing returns false, the chain simply
                    // stops here.
                    if(responseCode == 1){
                        if(app.parsingCalls.parseBasicStartupCallResponse(mActivity,response)){
                            makeResetPasswordCodeVerificationCall(progressDialog);
                        }
                    }else {
                        app.methods.showDialog(mActivity,"Failure",response,true);
                    }
                }
            };

            app.serverCalls.makePostApiCallWithoutToken(client, onJSONResponseCallback, mActivity,progressDialog,url,params);
    }

    private void makeResetPasswordCodeVerificationCall(final ProgressDialog progressDialog){

        String url = app.appManager.baseURL+"services/users/reset-password";
        final RequestParams params = new RequestParams();
        // The email was put into the intent by the email verification screen and is the account
        // the code belongs to.
        params.put("email",getIntent().getExtras().getString("email"));
        params.put("code" ,secretCodeET.getText().toString());
        params.put("password",newPasswordET.getText().toString());
        // Both password copies are sent, even though they were already compared locally.
        params.put("confirm-password" , confirmPasswordET.getText().toString());


        OnJSONResponseCallback onJSONResponseCallback = new OnJSONResponseCallback() {
            @Override
            public void onResponseFetched(int responseCode, String response) {
                if(responseCode == 1){
                    if(parseResetPasswordCodeVerificationCallResponse(response)){
                        // The success dialog shows the parsed message and leads to LoginActivity
                        // with the app's clear-back-stack start mode.
                        app.methods.showDialog(mActivity, LoginActivity.class,"Congrats!",message,"OK", app.appManager.START_ACTIVITY_WITH_CLEAR_BACK_STACK);
                    }
                } else {
                    app.methods.showDialog(mActivity, "Failure",response,true);
                }
            }
        };

        app.serverCalls.makePostApiCallUsingXCSRFTOKEN(client,onJSONResponseCallback,mActivity,progressDialog, url, params);
    }


    /**
     * Returns true only when the JSON has a "success" key. An "error" key shows its message, and
     * neither key shows "Value not found". Malformed JSON only prints a stack trace and returns
     * false with no dialog. "error" is checked first, so a response carrying both keys counts as a
     * failure.
     */
    private boolean parseResetPasswordCodeVerificationCallResponse(String response)
    {
        try {
            JSONObject responseObj = new JSONObject(response);

            if (responseObj.has("error")) {
                String message = responseObj.getJSONObject("error").getString("message");
                app.methods.showDialog(mActivity,"Ops",message,false);
            }

            else if (responseObj.has("success")) {
                // A missing or non-string success message is caught here, so success still returns
                // true and message keeps its previous value.
                try
                {
                    message = responseObj.getJSONObject("success").getString("message");
                }catch (JSONException ex)
                {
                    ex.printStackTrace();
                }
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
        // The default back handling runs first, and then the app's finish helper runs as well.
        super.onBackPressed();
        app.methods.finishActivity(mActivity);
    }
}
