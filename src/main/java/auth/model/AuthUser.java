/*
 * Abstract parcelable user that subclasses fill with profile fields, provider entries and tokens.
 * Each concrete method gets the FirebaseAuth instance for getFirebaseApp() and passes it this
 * user, so every action runs against the user's own app. Most check their arguments with
 * Preconditions and return the auth call's Task as is. Both email-verification methods instead
 * fetch an access token without forcing a refresh and chain a continuation onto that task.
 */
package auth.model;

import android.app.Activity;
import android.net.Uri;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import core.FirebaseApp;

import java.util.List;

public abstract class AuthUser extends AbstractSafeParcelable implements UserInfo {
  /**
   * Every concrete method below passes this to FirebaseAuth.getInstance to choose the auth
   * instance.
   */
  @NonNull
  public abstract FirebaseApp getFirebaseApp();

  public abstract AuthUser copy();

  @NonNull
  public abstract AuthUser withUserInfos(@NonNull List<? extends UserInfo> userInfos);

  @NonNull
  @Override
  public abstract String getProviderId();

  @Nullable
  @Override
  public abstract String getDisplayName();

  @Nullable
  @Override
  public abstract String getEmail();

  @Nullable
  @Override
  public abstract String getPhoneNumber();

  @Nullable
  @Override
  public abstract Uri getPhotoUrl();

  /**
   * May return null, unlike getUserInfos(), which is declared non-null.
   */
  @Nullable
  public abstract List<String> getProviders();


  @NonNull
  public abstract List<? extends UserInfo> getUserInfos();

  public abstract boolean isAnonymous();

  @Nullable
  public abstract String getTenantId();

  @Nullable
  public abstract UserMetadata getMetadata();


  public abstract void setResponse(@NonNull zzes response);

  @NonNull
  public abstract zzes getResponse();

  /**
   * The parameter has no nullness annotation; compare getProviderList(), whose UserProviderList
   * reports a non-null ProviderData list.
   */
  public abstract void setProviderData(List<ProviderData> userInfos);

  public abstract UserProviderList getProviderList();

  @NonNull
  @Override
  public abstract String getUid();

  @NonNull
  public Task<Void> sendEmailVerification() {
    // forceRefresh is false here; UserTokenContinuation then reads the token from the SignInResult
    // and sends verification with null settings. If the token task fails, getResult() throws
    // inside the continuation and the returned task fails.
    return FirebaseAuth.getInstance(getFirebaseApp())
        .getAccessToken(this, false)
        .continueWithTask(new UserTokenContinuation(this));
  }

  @NonNull
  public Task<SignInResult> getToken(boolean forceRefresh) {
    // Returns the token task without chaining; both verification continuations cast its result to
    // SignInResult and read its token.
    return FirebaseAuth.getInstance(getFirebaseApp()).getAccessToken(this, forceRefresh);
  }

  @NonNull
  public Task<Void> delete() {
    // No argument checks: delete and reload pass only this user.
    return FirebaseAuth.getInstance(getFirebaseApp()).deleteUser(this);
  }

  @NonNull
  public Task<Void> reload() {
    return FirebaseAuth.getInstance(getFirebaseApp()).reload(this);
  }

  /**
   * The credential is not checked for null here.
   */
  public Task<Void> updatePhoneNumber(@NonNull ListenerCallback credential) {
    return FirebaseAuth.getInstance(getFirebaseApp()).updatePhoneNumber(this, credential);
  }


  /**
   * Same token step as sendEmailVerification(), but settings are forwarded without a check and may be null.
   */
  @NonNull
  public Task<Void> sendEmailVerification(ActionCodeSettings settings) {
    // settings are held in UserLinkContinuation and reach FirebaseAuth.sendEmailVerification only
    // after the token task succeeds.
    return FirebaseAuth.getInstance(getFirebaseApp())
        .getAccessToken(this, false)
        .continueWithTask(new UserLinkContinuation(this, settings));
  }


  @NonNull
  public Task<Void> updateEmail(@NonNull String email) {
    // Throws IllegalArgumentException at once for null or "", so such input never reaches
    // FirebaseAuth and no Task is returned.
    Preconditions.checkNotEmpty(email);

    return FirebaseAuth.getInstance(getFirebaseApp()).updateEmail(this, email);
  }

  @NonNull
  public Task<Void> updatePassword(@NonNull String newPassword) {
    Preconditions.checkNotEmpty(newPassword);

    return FirebaseAuth.getInstance(getFirebaseApp()).updatePassword(this, newPassword);
  }

  @NonNull
  public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
    // A null request throws NullPointerException here instead of producing a failed Task.
    Preconditions.checkNotNull(request);

    return FirebaseAuth.getInstance(getFirebaseApp()).updateProfile(this, request);
  }

  public Task<AuthResult> unlink(@NonNull String provider) {
    // The provider id must be non-null and non-empty, the same synchronous check as updateEmail.
    Preconditions.checkNotEmpty(provider);

    return FirebaseAuth.getInstance(getFirebaseApp()).unlink(this, provider);
  }

  public Task<AuthResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential) {
    Preconditions.checkNotNull(credential);

    return FirebaseAuth.getInstance(getFirebaseApp()).reauthenticateAndRetrieveData(this, credential);
  }

  @NonNull
  public  Task<AuthResult> startActivityForReauth(
      @NonNull Activity activity, @NonNull AuthProvider provider) {
    // Both arguments are checked; FirebaseAuth receives activity, then provider, then this user
    // last.
    Preconditions.checkNotNull(activity);
    Preconditions.checkNotNull(provider);
    return FirebaseAuth.getInstance(getFirebaseApp()).startActivityForReauthenticateWithProvider(activity, provider, this);
  }

  /**
   * Same check as reauthenticateAndRetrieveData, but the returned task carries no AuthResult.
   */
  public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
    Preconditions.checkNotNull(credential);

    return FirebaseAuth.getInstance(getFirebaseApp()).reauthenticate(this, credential);
  }

  @NonNull
  public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
    Preconditions.checkNotNull(credential);

    return FirebaseAuth.getInstance(getFirebaseApp()).linkWithCredential(this, credential);
  }


  @NonNull
  public  Task<AuthResult> startActivityForLink(
      @NonNull Activity activity, @NonNull AuthProvider provider) {
    Preconditions.checkNotNull(activity);
    Preconditions.checkNotNull(provider);
    return FirebaseAuth.getInstance(getFirebaseApp()).startActivityForLinkWithProvider(activity, provider, this);
  }

  /**
   * A plain String from the subclass, unlike getToken(), which returns a Task from FirebaseAuth.
   */
  @NonNull
  public abstract String getAccessToken();

  @NonNull
  public abstract String getRefreshToken();
}
