// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth):
// only getSignInIntent(). The intent opens the stand-in SignInHubActivity and carries the
// (real, Parcelable) GoogleSignInOptions from play-services-base.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra(SignInHubActivity.EXTRA_OPTIONS, options);
        return intent;
    }
}
