/*
 * Builds authentication requests from caller arguments and sends each one through AuthApiClient
 * with a new callback object that gets this instance and the caller's AuthCallback. Operations
 * that need a signed-in user go through withValidToken. It parses the token string into a zzes and
 * hands it to the callback at once when isValid() holds; otherwise it first sends a refresh
 * request. Sign-in results reach handleSignInResponse, which either reports a failure status or
 * builds token details and continues into an account lookup through fetchAccountInfoInternal. The
 * static helpers take the instance explicitly and return a field or forward to an instance method.
 */
package app.auth.callback;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzdz;
import com.google.android.gms.internal.firebase_auth.zzed;
import com.google.android.gms.internal.firebase_auth.zzeh;
import com.google.android.gms.internal.firebase_auth.zzei;
import com.google.android.gms.internal.firebase_auth.zzel;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzeq;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzfa;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.internal.firebase_auth.zzfg;
import com.google.android.gms.internal.firebase_auth.zzfi;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.android.gms.internal.firebase_auth.zzfo;
import com.google.android.gms.internal.firebase_auth.zzfr;
import com.google.android.gms.internal.firebase_auth.zzfs;
import com.google.android.gms.internal.firebase_auth.zzfw;

import android.support.annotation.Nullable;

import app.auth.phone.AuthErrors;

import auth.model.ActionCodeSettings;
import auth.model.ExtraUserInfo;
import auth.model.UserProfileChangeRequest;
import auth.model.ValueHolder;

public final class AccountRequests
{

	/**
	 * Every network call in this class goes through this client. The three fields are final and
	 * set only in the constructor, so an instance has no other state to keep in step.
	 */
	public final AuthApiClient apiClient;
	/**
	 * settings and featureFlags are only read together, in signInWithIdp and handleSignInResponse,
	 * and the extra behaviour there needs both to be on.
	 */
	public final AuthSettings   settings;
	public final FeatureFlags          featureFlags;
	
	
	
	
	
	/**
	 * Each argument is null-checked in order, so a null throws before the remaining fields are
	 * assigned, and later methods use the fields without further checks.
	 */
	public AccountRequests( AuthApiClient apiClient, AuthSettings settings,
									 FeatureFlags featureFlags )
	{
		this.apiClient = Preconditions.checkNotNull( apiClient );
		this.settings = Preconditions.checkNotNull( settings );
		this.featureFlags = Preconditions.checkNotNull( featureFlags );
	}

	/**
	 * These static helpers add no checks of their own; any argument validation happens in the
	 * instance methods they reach.
	 */
	public static AuthSettings getSettings(AccountRequests accountRequests) {
		return accountRequests.settings;
	}

	/**
	 * Delegates straight to mergeTokenInfo, so the result depends only on tokenInfo and response.
	 */
	public static zzes applyTokenInfo(AccountRequests accountRequests, zzes tokenInfo, zzfj response) {
		return mergeTokenInfo(tokenInfo, response);
	}

	public static void completeSignIn(AccountRequests accountRequests, zzfo response, AuthCallback listener, FailureListener failureListener) {
		accountRequests.handleSignInResponse(response,   listener,   failureListener);
	}

	public static AuthApiClient getApiClient(AccountRequests accountRequests) {
		return accountRequests.apiClient;
	}

	/**
	 * Returns either a new zzes or the same tokenInfo object. Example: with an id token "a" and an
	 * empty refresh token, the check below fails and tokenInfo is returned unchanged. When both
	 * are present, the tokens and expiry are replaced.
	 */
	public static zzes mergeTokenInfo(zzes tokenInfo,
												zzfj response)
	{
		// Both checks run before the response is read, so a null throws even in cases where
		// tokenInfo would have been returned as is.
		Preconditions.checkNotNull( tokenInfo );
		Preconditions.checkNotNull( response );
		
		String idToken = response.getIdToken();
		String refreshToken = response.zzs();
		
		// Only replace the token info when the response carries both tokens
		if (!TextUtils.isEmpty( idToken ) && !TextUtils.isEmpty( refreshToken ))
		{
			long expiresIn = response.zzt();
			// The fourth constructor value comes from the old tokenInfo, so it carries over while
			// the tokens and expiry are replaced.
			return new zzes( refreshToken, idToken,
									Long.valueOf( expiresIn ),
									tokenInfo.zzeu() );
		}
		
		return tokenInfo;
	}
	
	public static void signInWithEmailLink(AccountRequests accountRequests, zzeh request, AuthCallback callback)
	{
		accountRequests.signInWithEmailLink( request, callback );
	}
	
	public static void lookupAndUpdateAccount(AccountRequests accountRequests , AuthCallback listener,
												   zzes token, zzfg request, FailureListener failureListener)
	{
		accountRequests.lookupAndUpdateAccountRequest(  listener, token, request, failureListener );
	}
	
	public static FeatureFlags getFeatureFlags(AccountRequests accountRequests)
	{
		return accountRequests.featureFlags;
	}
	
	public static void fetchAccountInfo(AccountRequests accountRequests, zzes tokenInfo,
												 String   rawUserInfo, String   providerId, Boolean newUser,
												 ExtraUserInfo info, AuthCallback callback,
												 FailureListener   failureListener)
	{
		accountRequests.fetchAccountInfoInternal( tokenInfo, rawUserInfo,
										 providerId, newUser, info, callback, failureListener );
	}
	
	public static void updateAccount(AccountRequests accountRequests, AuthCallback listener , zzes tokenDetails, zzem user,
												 zzfg request, FailureListener failureListener)
	{
		accountRequests.updateAccountRequest( listener, tokenDetails, user, request, failureListener );
	}

	/**
	 * Goes through withValidToken, so DeleteAccountCallback receives either the token parsed as
	 * given or the result of refreshing it.
	 */
	public final void deleteAccount(String token, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotNull( listener );
		withValidToken( token, new DeleteAccountCallback(this, listener));
	}
	
	public final void sendVerificationCode(zzfe request, AuthCallback listener)
	{
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( listener );
		// The request is also handed to the callback, whereas most callbacks here get only this
		// instance and the listener.
		apiClient.sendVerificationCode(request, new VerificationCodeCallback(this, request, listener));
	}
	
	public final void fetchAccountInfoForToken(String token, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotNull( listener );
		// reload builds the same AccessTokenCallback through the same path, so the two methods
		// send identical work.
		withValidToken( token, new AccessTokenCallback(this, listener));
	}
	
	/**
	 * All five arguments must be non-null. user is not sent; it is only handed to the callback
	 * along with the token details.
	 */
	public final void updateAccountRequest(AuthCallback  listener, zzes tokenDetails, zzem user,
												zzfg request, FailureListener   failureListener)
	{
		Preconditions.checkNotNull( listener );
		Preconditions.checkNotNull( tokenDetails );
		Preconditions.checkNotNull( user );
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( failureListener );
		
		// The request goes out unchanged. tokenDetails, user and failureListener are kept in
		// LinkCredentialCallback together with the request.
		apiClient.updateAccount( request,  new LinkCredentialCallback(this, request, user , listener, tokenDetails, failureListener));
	}
	
	/**
	 * Uses the same request type as signInWithEmail with a null password slot, but the result goes
	 * to AccountInfoTokenCallback.
	 */
	public final void checkActionCode(String code, @Nullable  String tenantId, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( code );
		Preconditions.checkNotNull( listener );
		// The code takes the slot that signInWithEmail fills with the email. tenantId may be null
		// and is passed through.
		zzfa request = new zzfa( code, null, tenantId );
		apiClient.signInWithEmailRequest(request, new AccountInfoTokenCallback(this, listener));
	}
	
	public final void linkEmailAuthCredential(String email, String password, String token, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( email );
		Preconditions.checkNotEmpty( password );
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotNull( listener );
		// Email and password are not sent here; ReauthenticateCallback holds them until
		// withValidToken supplies a zzes.
		withValidToken( token, new ReauthenticateCallback(this, email, password, listener) );
	}
	
	public final void verifyCredential(ValueHolder valueHolder, AuthCallback listener)
	{
		Preconditions.checkNotNull( valueHolder );
		Preconditions.checkNotNull( listener );
		
		// With a token, the work waits for a valid token. Without one, a zzeh is built from the
		// holder with a null second argument and sent through signInWithEmailLink, so the same
		// listener is answered by an AssertionCallback.
		if (valueHolder.hasToken())
		{
			withValidToken( valueHolder.getIdToken(), new VerifyCredentialCallback(this, valueHolder, listener ) );
		}
		
		else
			signInWithEmailLink(new zzeh( valueHolder, null ), listener);
	}
	
	public final void createAuthUri(String email, @Nullable String   continueUri, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( email );
		Preconditions.checkNotNull( listener );
		// continueUri may be null and goes into the request as given.
		zzed request = new zzed( email, continueUri );
		apiClient.createAuthUri(request, new GetAccountInfoCallback(this, listener));
	}
	
	public final void signInWithCustomToken(zzfr request, AuthCallback listener)
	{
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( listener );
		apiClient.signInWithCustomToken(request, new TokenExchangeCallback(this, listener));
	}
	
	public final void sendActionCodeEmail(String email, ActionCodeSettings actionCodeSettings,
												@Nullable String   tenantId, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( email );
		Preconditions.checkNotNull( listener );
		
		zzeq request;
		
		// actionCodeSettings has no explicit check, but it is dereferenced here, so a null throws
		// NullPointerException. When zzk returns null, the request falls back to
		// OOB_REQ_TYPE_UNSPECIFIED, so it always has a type.
		zzfw actionType = zzfw.zzk( actionCodeSettings.getRequestType() );
		request = actionType != null
				  ? new zzeq( actionType )
				  : new zzeq( zzfw.OOB_REQ_TYPE_UNSPECIFIED );
		
		
		// Email, settings and tenant are set after construction. tenantId may be null. This path
		// calls the client directly rather than going through sendActionCode.
		request.zzcj( email );
		request.zza( actionCodeSettings );
		request.zzcl( tenantId );
		apiClient.sendActionCode(  request, new ActionCodeCallback(this, listener));
	}
	
	public final void getAccessToken(String refreshToken, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( refreshToken );
		Preconditions.checkNotNull( listener );
		zzei request = new zzei( refreshToken );
		// Always sends a refresh, unlike withValidToken, which refreshes only when the parsed
		// token is no longer valid.
		apiClient.refreshToken(request, new StatusResultCallback(this, listener));
	}
	
	public final void updateEmail(String token, String email, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotEmpty( email );
		Preconditions.checkNotNull( listener );
		// The new email is not sent here; AuthResultCallback holds it until a valid token is
		// available.
		withValidToken( token, new AuthResultCallback(this, email, listener) );
	}
	
	public final void reload(String token, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotNull( listener );
		withValidToken( token, new AccessTokenCallback(this, listener) );
	}
	
	public final void updatePassword(String token, String newPassword,
												AuthCallback listener)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotEmpty( newPassword );
		Preconditions.checkNotNull( listener );
		// The new password is held by UpdatePasswordCallback and used only after withValidToken
		// resolves the token.
		withValidToken( token, new UpdatePasswordCallback(this, newPassword, listener ) );
	}
	
	public final void updateProfile(String idToken, UserProfileChangeRequest requests,
												AuthCallback listeners)
	{
		Preconditions.checkNotEmpty( idToken );
		Preconditions.checkNotNull( requests );
		Preconditions.checkNotNull( listeners );
		// The change request is held in UpdateProfileCallback. Only idToken takes part in token
		// validation or refresh.
		withValidToken( idToken, new UpdateProfileCallback(this, requests, listeners) );
	}
	
	/**
	 * tenantId is not checked and may be null.
	 */
	public final void getProjectConfig(@Nullable  String tenantId, AuthCallback listener)
	{
		Preconditions.checkNotNull( listener );
		apiClient.getProjectConfig(tenantId, new ProviderInfoCallback(this, listener));
	}
	
	/**
	 * newPassword may be null and is set on the request as given.
	 */
	public final void applyActionCode(String code, @Nullable String newPassword, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( code );
		Preconditions.checkNotNull( listener );
		
		
		// A fresh zzfg carrying only the code and the possibly null password. It uses the same
		// updateAccount call as updateAccountRequest, but is answered by EmailCallback.
		zzfg request = new zzfg();
		request.zzcw( code );
		request.zzcx( newPassword );
		
		
		apiClient.updateAccount(  request, new EmailCallback( this, listener ) );
	}
	
	public final void signInWithEmail(String email, String password, @Nullable String tenantId, AuthCallback listener)
	{
		Preconditions.checkNotEmpty(  email );
		Preconditions.checkNotEmpty(  password );
		Preconditions.checkNotNull(listener );
		zzfa request = new zzfa( email, password, tenantId );
		// verifyPassword uses the same SignInCallback with a zzfs request and a different client
		// method.
		apiClient.signInWithEmailRequest(request, new SignInCallback(this, listener));
	}
	
	public final void sendActionCode(zzeq request, AuthCallback listener)
	{
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( listener );
		apiClient.sendActionCode( request, new ActionCodeCallback(this, listener));
	}
	
	public final void unlinkEmailCredential(String token, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotNull( listener );
		withValidToken( token, new UnlinkEmailCallback(this, listener));
	}
	
	public final void verifyPassword(String email, String password,
												@Nullable String tenantId, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( email );
		Preconditions.checkNotEmpty( password );
		Preconditions.checkNotNull( listener );
		zzfs request = new zzfs( email, password, tenantId );
		// Shares SignInCallback with signInWithEmail, so the listener sees both results through
		// the same handling.
		apiClient.verifyPassword(request, new SignInCallback(this, listener));
	}
	
	public final void signInWithEmailLink(zzeh request, AuthCallback listener)
	{
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( listener );
		// signInWithIdp also answers through AssertionCallback.
		apiClient.signInWithEmailLink(request, new AssertionCallback(this, listener));
	}
	
	/**
	 * tenantId is not checked and may be null.
	 */
	public final void signInAnonymously(@Nullable String tenantId , AuthCallback listener)
	{
		Preconditions.checkNotNull( listener );
		
		// Uses the one-argument zzfi constructor, with the same signUp call and
		// TokenResultCallback as createUserWithEmailAndPassword.
		zzfi request = new zzfi( tenantId );
		apiClient.signUp( request , new TokenResultCallback(this, listener) );
	}
	
	public final void fetchAccountInfoInternal(zzes tokenInfo, @Nullable String   rawUserInfo,
													 @Nullable String   providerId, @Nullable Boolean newUser, @Nullable ExtraUserInfo info,
													 AuthCallback callback, FailureListener   failureListener
	)
	{
		Preconditions.checkNotNull( tokenInfo );
		Preconditions.checkNotNull( failureListener );
		Preconditions.checkNotNull( callback );
		
		// Only the access token is sent. The nullable extras, tokenInfo, callback and
		// failureListener are stored in FetchAccountInfoCallback. handleSignInResponse reaches
		// this method after a successful sign-in.
		String accessToken = tokenInfo.getAccessToken();
		
		zzel accountInfoRequest = new zzel( accessToken );
		apiClient.lookupAccount(
								   accountInfoRequest,
								   new FetchAccountInfoCallback(
																	  this,
																	  failureListener,
																	  providerId,
																	  rawUserInfo,
																	  newUser,
																	  info,
																	  callback,
																	  tokenInfo
								   )
		);
	}
	
	public final void sendEmailVerification(String token, @Nullable ActionCodeSettings actionCodeSettings, AuthCallback listener)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotNull( listener );
		
		
		// The type is fixed to VERIFY_EMAIL and the token is set. Settings are applied only when
		// given, and sending through sendActionCode repeats the null checks on the request and
		// listener.
		zzeq request = new zzeq( zzfw.VERIFY_EMAIL );
		request.zzck( token );
		
		if (actionCodeSettings != null)
			request.zza( actionCodeSettings );
		
		sendActionCode( request, listener );
	}
	
	public final void sendActionCodeRequest(zzeq request, AuthCallback listener)
	{
		// Has no checks of its own; sendActionCode performs them.
		sendActionCode( request, listener );
	}
	
	public final void lookupAndUpdateAccountRequest(AuthCallback   listener,
														  zzes tokenDetails,
														  zzfg request,
														  FailureListener   failureListener)
	{
		Preconditions.checkNotNull( listener );
		Preconditions.checkNotNull( tokenDetails );
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( failureListener );
		
		
		// Unlike updateAccountRequest, this looks the account up first. The zzfg request is not
		// sent here but kept in LinkAccountCallback with the token details.
		String accessToken = tokenDetails.getAccessToken();
		
		final zzel lookupRequest = new zzel( accessToken );
		
		
		apiClient.lookupAccount(lookupRequest,
								   new LinkAccountCallback(this, failureListener, listener, tokenDetails, request));
	}
	
	/**
	 * Email and password must be non-empty, and the display name is always null on this path.
	 */
	public final void createUserWithEmailAndPassword(String email, String password, @Nullable String tenantId,
												  AuthCallback listener)
	{
		Preconditions.checkNotEmpty( email );
		Preconditions.checkNotEmpty( password );
		Preconditions.checkNotNull( listener );
		zzfi request = new zzfi( email, password, null, tenantId );
		apiClient.signUp( request, new TokenResultCallback(this, listener) );
	}
	
	public final void linkWithIdp(String token, zzfm request, AuthCallback callback)
	{
		Preconditions.checkNotEmpty( token );
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( callback );
		// The request travels inside ProfileUpdateCallback until a valid token exists.
		// signInWithIdp below sends a zzfm directly without any token.
		withValidToken( token, new ProfileUpdateCallback(this, request, callback) );
	}
	
	public final void signInWithIdp(zzfm request, AuthCallback callback)
	{
		Preconditions.checkNotNull( request );
		Preconditions.checkNotNull( callback );
		
		// zzr is called only when both switches are on, and it then receives settings.isEnabled(),
		// which is true at that point. Otherwise the request is sent unchanged.
		if (settings.isEnabled() && featureFlags.isActive())
			request.zzr( settings.isEnabled() );
		
		apiClient.signInWithIdp(request, new AssertionCallback(this, callback));
	}
	
	public final void handleSignInResponse(zzfo response, AuthCallback listener,
												  FailureListener failureListener)
	{
		
		// When zzfc() is true, no token details are built and no lookup is made; the listener
		// receives a failure.
		if (response.zzfc())
		{
			ExtraUserInfo extraUserInfo = response.zzdo();
			String email = response.getEmail();
			String tenantId = response.zzba();
			
			Status status;
			
			// zzfb() picks the fixed code; otherwise AuthErrors turns the response's error message
			// into a Status.
			if (response.zzfb())
			{
				// 17012: account already exists with a different credential
				status = new Status( 17012 );
			}
			
			
			else
				status = AuthErrors.toStatus( response.getErrorMessage() );
			
			// The caller always receives the status. Only when settings are enabled and the
			// feature flag is active is it wrapped in a zzdz with the extra info, email and tenant
			// and sent to onLinkFailure; otherwise it goes to onFailure.
			if (! settings.isEnabled()  || ! featureFlags.isActive())
				listener.onFailure( status);
			else
				listener.onLinkFailure(new zzdz( status,  extraUserInfo, email, tenantId ));
		}
		
		else
		{
			// Builds token details with the fixed type "Bearer" and then looks up the account. The
			// raw user info, provider id, new-user flag and extra info are passed unchanged to
			// FetchAccountInfoCallback.
			String refreshToken = response.zzs();
			String   idToken     = response.getIdToken();
			long expiresIn = response.zzt();
			String rawUserInfo      = response.getRawUserInfo();
			String providerId       = response.getProviderId();
			Boolean isNewUser         = response.isNewUser();
			ExtraUserInfo extraUserInfo = response.zzdo();
			
			
			// mergeTokenInfo keeps the old fourth value, whereas this path always sets "Bearer".
			zzes tokenDetails = new zzes( refreshToken, idToken,
												 		Long.valueOf( expiresIn ), "Bearer");
			
			
			fetchAccountInfoInternal(tokenDetails, rawUserInfo, providerId, isNewUser, extraUserInfo, listener,
									 failureListener );
		}
	}
	
	public final void unlinkFederatedCredential(String providerId, String token, AuthCallback callback)
	{
		
		// checkNotEmpty returns its argument, so checkedProviderId holds the checked value.
		final String checkedProviderId      = Preconditions.checkNotEmpty( providerId );
		Preconditions.checkNotEmpty( token );
		final AuthCallback listener   = Preconditions.checkNotNull( callback );
		
		
		// The provider id is held by the callback; only the token takes part in validation or
		// refresh.
		withValidToken( token, new SignInWithCredentialCallback(this, checkedProviderId, listener) );
	}
	
	// Uses the cached token while it is valid, otherwise refreshes it first
	public final void withValidToken(final String token, TokenCallback<zzes> listener)
	{
		Preconditions.checkNotNull( listener );
		Preconditions.checkNotEmpty( token );
		// When isValid() holds, the listener runs on the calling thread before this method
		// returns. Otherwise a refresh is sent and ForwardingCallback wraps the listener to
		// receive the refresh result.
		zzes tokenDetails = zzes.zzcn( token );
		
		
		if (tokenDetails.isValid())
		{
			listener.onSuccess(  tokenDetails );
			return;
		}
		
		// The refresh request uses the value read from the parsed details, not the token string
		// passed in.
		String refreshToken = tokenDetails.zzs();
		
		zzei request = new zzei( refreshToken );
		apiClient.refreshToken(request, new ForwardingCallback( this, listener ) );
	}
}
