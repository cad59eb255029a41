/*
 * Shows the reset password screen by inflating its layout; it sets no listeners and holds no state
 * of its own.
 */
package com.telneza.smartac.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telneza.smartac.R;

public class ResetPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
    }
}
