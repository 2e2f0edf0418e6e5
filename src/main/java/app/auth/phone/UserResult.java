/*
 * Represents a signed-in user as an AuthUser. The profile getters read entry 0 of userInfos,
 * getProviders lists the entries after it, and isAnonymous and getTenantId decode the claims of
 * the token held in response. The response, metadata, flags, refresh token and factors are set
 * after construction; copy duplicates them.
 */
package app.auth.phone;

import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth.zzes;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import auth.model.AuthUser;
import auth.model.ProviderData;
import auth.model.UserInfo;
import auth.model.UserProviderList;
import core.FirebaseApp;

/**
 * The signed-in user: its identities (entry 0 is the account itself, under "firebase", then each
 * linked provider), its token, metadata and second factors.
 */
public final class UserResult extends AuthUser {

    public final FirebaseApp firebaseApp;
    public List<UserInfo> userInfos;
    public zzes response;
    public auth.model.UserMetadata metadata;
    public boolean newUser;
    public String refreshToken;
    public List<ProviderData> mfaInfo = new ArrayList<>();

    public UserResult(FirebaseApp firebaseApp, List<? extends UserInfo> userInfos) {
        this.firebaseApp = firebaseApp;
        this.userInfos = new ArrayList<>(userInfos);
    }

    public void setMetadata(auth.model.UserMetadata metadata) {
        this.metadata = metadata;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setMfaInfo(List<ProviderData> mfaInfo) {
        // Unlike setProviderData, this keeps the caller's list itself, so the caller's later
        // changes show through.
        this.mfaInfo = mfaInfo;
    }

    private UserInfo account() {
        // Every profile getter goes through here, and with an empty userInfos this throws
        // IndexOutOfBoundsException.
        return userInfos.get(0);
    }

    /** The claims of the ID token, or an empty object without a readable token. */
    private JSONObject claims() {
        try {
            // A token of the form header.payload.signature gives its middle part; for example
            // "a.b.c" gives "b". A null response, a token without a dot, bad URL-safe Base64 or a
            // payload that is not JSON all land in the catch and yield an empty object.
            String[] parts = response.getAccessToken().split("\\.");
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return new JSONObject(new String(Base64.decode(parts[1], flags), StandardCharsets.UTF_8));
        } catch (RuntimeException | JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    @Override
    public AuthUser copy() {
        // The constructor copies userInfos and mfaInfo is copied below, so both lists are
        // independent of the original's. The response, the metadata and the list elements stay
        // shared.
        UserResult copy = new UserResult(firebaseApp, userInfos);
        copy.response = response;
        copy.metadata = metadata;
        copy.newUser = newUser;
        copy.refreshToken = refreshToken;
        copy.mfaInfo = new ArrayList<>(mfaInfo);
        return copy;
    }

    @Override
    public AuthUser withUserInfos(List<? extends UserInfo> userInfos) {
        this.userInfos = new ArrayList<>(userInfos);
        return this;
    }

    @Override
    public String getProviderId() {
        return account().getProviderId();
    }

    @Override
    public String getDisplayName() {
        return account().getDisplayName();
    }

    @Override
    public String getEmail() {
        return account().getEmail();
    }

    @Override
    public String getPhoneNumber() {
        return account().getPhoneNumber();
    }

    @Override
    public Uri getPhotoUrl() {
        return account().getPhotoUrl();
    }

    @Override
    public boolean isEmailVerified() {
        return account().isEmailVerified();
    }

    @Override
    public List<String> getProviders() {
        List<String> providers = new ArrayList<>();
        // Entry 0 is skipped, so a user with only the account entry gets an empty list; an empty
        // userInfos makes subList throw.
        for (UserInfo info : userInfos.subList(1, userInfos.size())) {
            providers.add(info.getProviderId());
        }
        return providers;
    }

    @Override
    public List<? extends UserInfo> getUserInfos() {
        return userInfos;
    }

    /** No linked provider, and signed in anonymously. */
    @Override
    public boolean isAnonymous() {
        JSONObject firebase = claims().optJSONObject("firebase");
        // Both conditions must hold: a user with one linked provider has two entries and is not
        // anonymous whatever the token says. With no readable token the result is false.
        return userInfos.size() == 1 && firebase != null && "anonymous".equals(firebase.optString("sign_in_provider"));
    }

    /** The tenant the user belongs to, if any. */
    @Override
    public String getTenantId() {
        JSONObject firebase = claims().optJSONObject("firebase");
        // isNull is true both for a missing tenant and for a JSON null, so either case gives null.
        return firebase == null || firebase.isNull("tenant") ? null : firebase.optString("tenant");
    }

    @Override
    public auth.model.UserMetadata getMetadata() {
        return metadata;
    }

    @Override
    public void setResponse(zzes response) {
        this.response = response;
    }

    @Override
    public zzes getResponse() {
        return response;
    }

    @Override
    public void setProviderData(List<ProviderData> userInfos) {
        this.mfaInfo = new ArrayList<>(userInfos);
    }

    @Override
    public UserProviderList getProviderList() {
        // The current list is captured here. A later setMfaInfo or setProviderData replaces the
        // field, and the returned object keeps the earlier list.
        final List<ProviderData> factors = mfaInfo;
        return new UserProviderList() {
            @Override
            public List<ProviderData> getProviderData() {
                return factors;
            }
        };
    }

    @Override
    public String getUid() {
        return account().getUid();
    }

    /** The token as the auth service takes it: the whole token response, serialized. */
    @Override
    public String getAccessToken() {
        return response == null ? null : response.toJson();
    }

    @Override
    public String getRefreshToken() {
        // Once a response is set, the refresh token comes from its zzs(). The value stored by
        // setRefreshToken is used only while there is no response.
        return response == null ? refreshToken : response.zzs();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null response or factor list leaves its field out instead of
        // writing a null marker. getUid() goes through account(), so userInfos must not be empty
        // here.
        SafeParcelWriter.writeParcelable(dest, 1, response, flags, false);
        SafeParcelWriter.writeString(dest, 2, firebaseApp.getName(), false);
        SafeParcelWriter.writeString(dest, 3, getUid(), false);
        SafeParcelWriter.writeBoolean(dest, 4, newUser);
        SafeParcelWriter.writeTypedList(dest, 5, mfaInfo, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
