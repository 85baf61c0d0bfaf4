// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth). Sign-in
// is not rebuilt: the account comes from JVM system properties
//   google.signin.idToken (required; unset = the user cancelled, status 12501),
//   google.signin.email, google.signin.displayName, google.signin.id (optional; the id defaults to
//   a number derived from the email or token).
// Only what the GoogleSignInOptions asked for is filled in (openid scope: id, profile: display
// name, email: email, requestIdToken: id token); a result intent that carries no options gets all.
// A successful result is remembered in SharedPreferences and returned by getLastSignedInAccount.
// GoogleSignInAccount and GoogleSignInOptions are the real classes from play-services-base.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String PREFS = "google_signin_standin";
    private static final long VALID_SECONDS = 3600;

    private static volatile Context appContext;

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        remember(context);
        return new GoogleSignInClient(context, options);
    }

    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(@NonNull Context context) {
        remember(context);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("expirationTimeSecs")) return null;
        return account(prefs.getString("id", null), prefs.getString("idToken", null),
                prefs.getString("email", null), prefs.getString("displayName", null),
                prefs.getLong("expirationTimeSecs", 0), new HashSet<>());
    }

    /**
     * Parses a sign-in result. Already complete when returned, so getResult can be called at
     * once. Fails with ApiException(12501) for a null intent or when no id token is configured.
     */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        String idToken = System.getProperty(SignInHubActivity.PROPERTY_ID_TOKEN);
        if (data == null || idToken == null || idToken.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        @SuppressWarnings("deprecation")
        GoogleSignInOptions options = data.getParcelableExtra(SignInHubActivity.EXTRA_OPTIONS);
        Set<String> scopes = new HashSet<>();
        Set<Scope> granted = new HashSet<>();
        if (options != null) {
            for (Scope s : options.getScopes()) {
                scopes.add(s.getScopeUri());
                granted.add(s);
            }
        }
        boolean all = options == null;
        String email = System.getProperty(SignInHubActivity.PROPERTY_EMAIL);
        String id = System.getProperty(SignInHubActivity.PROPERTY_ID);
        if (id == null || id.isEmpty()) {
            String seed = email != null ? email : idToken;
            id = Long.toUnsignedString(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8))
                    .getMostSignificantBits());
        }
        long expirationTimeSecs = System.currentTimeMillis() / 1000 + VALID_SECONDS;
        GoogleSignInAccount account = account(
                all || scopes.contains("openid") ? id : null,
                all || options.isIdTokenRequested() ? idToken : null,
                all || scopes.contains("email") ? email : null,
                all || scopes.contains("profile") ? System.getProperty(SignInHubActivity.PROPERTY_DISPLAY_NAME) : null,
                expirationTimeSecs, granted);
        save(account, expirationTimeSecs);
        return Tasks.forResult(account);
    }

    // play-services-base only exposes its account factory under the obfuscated name zaa
    // (id, idToken, email, displayName, givenName, familyName, photoUrl, expirationTimeSecs,
    // obfuscatedIdentifier, grantedScopes); pinned to play-services-base 18.5.0.
    // The obfuscated identifier must not be empty; the account id (or the token) serves.
    private static GoogleSignInAccount account(String id, String idToken, String email, String displayName,
                                               long expirationTimeSecs, Set<Scope> granted) {
        String obfuscated = id != null ? id : String.valueOf(idToken);
        return GoogleSignInAccount.zaa(id, idToken, email, displayName, null, null, null,
                expirationTimeSecs, obfuscated, granted);
    }

    private static void remember(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    private static void save(GoogleSignInAccount account, long expirationTimeSecs) {
        Context context = appContext;
        if (context == null) return;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("id", account.getId())
                .putString("idToken", account.getIdToken())
                .putString("email", account.getEmail())
                .putString("displayName", account.getDisplayName())
                .putLong("expirationTimeSecs", expirationTimeSecs)
                .apply();
    }
}
