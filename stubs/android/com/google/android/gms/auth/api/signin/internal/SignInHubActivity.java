// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity
// (play-services-auth), the screen a sign-in intent opens. It shows nothing and finishes at once:
// RESULT_OK when an id token is configured (system property google.signin.idToken), otherwise
// RESULT_CANCELED as if the user backed out. The result intent carries the request's options back
// to GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    // System properties that configure the stand-in sign-in (read by GoogleSignIn too).
    public static final String PROPERTY_ID_TOKEN = "google.signin.idToken";
    public static final String PROPERTY_EMAIL = "google.signin.email";
    public static final String PROPERTY_DISPLAY_NAME = "google.signin.displayName";
    public static final String PROPERTY_ID = "google.signin.id";
    /** Intent extra holding the request's GoogleSignInOptions. */
    public static final String EXTRA_OPTIONS = "com.google.android.gms.auth.api.signin.options";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        Bundle extras = getIntent().getExtras();
        if (extras != null) result.putExtras(extras);
        String idToken = System.getProperty(PROPERTY_ID_TOKEN);
        setResult(idToken != null && !idToken.isEmpty() ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
