/*
 * Holds the settings for an emailed action-code link: a continue URL, iOS bundle and App Store id,
 * Android package with install flag and minimum version, whether the app handles the code itself,
 * and a locale header, request type and dynamic link domain. Instances come from Builder.build,
 * which requires a URL, from createEmpty, which checks nothing, or from the annotated constructor
 * that CREATOR uses when reading a Parcel. writeToParcel writes ids 1 to 10, so the field ids,
 * constructor parameter ids and write calls must stay in step. Only localeHeader and requestType
 * have setters and can change after construction.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzfw;

@SafeParcelable.Class(
        creator = "ActionCodeSettingsCreator"
)
public class ActionCodeSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionCodeSettings> CREATOR;
    @SafeParcelable.Field(
            getter = "getUrl",
            id = 1
    )
    public final String url;
    @SafeParcelable.Field(
            getter = "getIOSBundle",
            id = 2
    )
    public final String iosBundle;
    @SafeParcelable.Field(
            getter = "getIOSAppStoreId",
            id = 3
    )
    public final String iosAppStoreId;
    @SafeParcelable.Field(
            getter = "getAndroidPackageName",
            id = 4
    )
    public final String androidPackageName;
    @SafeParcelable.Field(
            getter = "getAndroidInstallApp",
            id = 5
    )
    public final boolean androidInstallApp;
    @SafeParcelable.Field(
            getter = "getAndroidMinimumVersion",
            id = 6
    )
    public final String androidMinimumVersion;
    @SafeParcelable.Field(
            getter = "canHandleCodeInApp",
            id = 7
    )
    public final boolean canHandleCodeInApp;
    @SafeParcelable.Field(
            getter = "getLocaleHeader",
            id = 8
    )
    public String localeHeader;
    @SafeParcelable.Field(
            getter = "getRequestType",
            id = 9
    )
    public int requestType;
    @SafeParcelable.Field(
            getter = "getDynamicLinkDomain",
            id = 10
    )
    public String dynamicLinkDomain;

    /**
     * The builder carries no App Store id, locale header or request type, so iosAppStoreId is set
     * to null here and localeHeader and requestType keep their defaults of null and 0.
     */
    public ActionCodeSettings(Builder builder) {
        this.url = builder.url;
        this.iosBundle = builder.iosBundle;
        this.iosAppStoreId = null;
        this.androidPackageName = builder.androidPackageName;
        this.androidInstallApp = builder.androidInstallApp;
        this.androidMinimumVersion = builder.androidMinimumVersion;
        this.canHandleCodeInApp = builder.canHandleCodeInApp;
        this.dynamicLinkDomain = builder.dynamicLinkDomain;
    }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel; each parameter id must match the field
     * id written in writeToParcel.
     */
    @SafeParcelable.Constructor
    public ActionCodeSettings(@SafeParcelable.Param(
            id = 1
    ) String url, @SafeParcelable.Param(
            id = 2
    ) String iosBundle, @SafeParcelable.Param(
            id = 3
    ) String iosAppStoreId, @SafeParcelable.Param(
            id = 4
    ) String androidPackageName, @SafeParcelable.Param(
            id = 5
    ) boolean androidInstallApp, @SafeParcelable.Param(
            id = 6
    ) String androidMinimumVersion, @SafeParcelable.Param(
            id = 7
    ) boolean canHandleCodeInApp, @SafeParcelable.Param(
            id = 8
    ) String localeHeader, @SafeParcelable.Param(
            id = 9
    ) int requestType, @SafeParcelable.Param(
            id = 10
    ) String dynamicLinkDomain) {
        this.url = url;
        this.iosBundle = iosBundle;
        this.iosAppStoreId = iosAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.canHandleCodeInApp = canHandleCodeInApp;
        this.localeHeader = localeHeader;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }

    // Built directly from an empty builder, so no URL is required.
    public static ActionCodeSettings createEmpty() {
        return new ActionCodeSettings(new Builder());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader uses it to fill in
        // the written size, so every write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.getUrl(), false);
        SafeParcelWriter.writeString(dest, 2, this.getIosBundle(), false);
        // The false flag skips a null string instead of writing it, so on reading the field comes
        // back as null, its default.
        SafeParcelWriter.writeString(dest, 3, this.iosAppStoreId, false);
        SafeParcelWriter.writeString(dest, 4, this.getAndroidPackageName(), false);
        SafeParcelWriter.writeBoolean(dest, 5, this.getAndroidInstallApp());
        SafeParcelWriter.writeString(dest, 6, this.getAndroidMinimumVersion(), false);
        SafeParcelWriter.writeBoolean(dest, 7, this.canHandleCodeInApp());
        SafeParcelWriter.writeString(dest, 8, this.localeHeader, false);
        SafeParcelWriter.writeInt(dest, 9, this.requestType);
        SafeParcelWriter.writeString(dest, 10, this.dynamicLinkDomain, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    public final String getDynamicLinkDomain() {
        return this.dynamicLinkDomain;
    }

    public String getAndroidPackageName() {
        return this.androidPackageName;
    }

    /**
     * Only the int from zzbq is stored, so the field and the parcel carry a number, not the zzfw
     * value.
     */
    public final void setRequestType(@NonNull zzfw type) {
        this.requestType = type.zzbq();
    }

    public String getUrl() {
        return this.url;
    }

    public final String getIosAppStoreId() {
        return this.iosAppStoreId;
    }

    public boolean canHandleCodeInApp() {
        return this.canHandleCodeInApp;
    }

    public String getAndroidMinimumVersion() {
        return this.androidMinimumVersion;
    }

    public final void setLocaleHeader(@NonNull String localeHeader) {
        this.localeHeader = localeHeader;
    }

    public final int getRequestType() {
        return this.requestType;
    }

    public String getIosBundle() {
        return this.iosBundle;
    }

    public final String getLocaleHeader() {
        return this.localeHeader;
    }

    public boolean getAndroidInstallApp() {
        return this.androidInstallApp;
    }

    static {
        // CREATOR is set in a static block and is shared by every read of this type from a Parcel.
        CREATOR = new ActionCodeSettingsCreator();
    }

    /**
     * Collects the URL, iOS and Android settings, the in-app flag and the dynamic link domain;
     * build is the only exit that checks anything.
     */
    public static class Builder {
        public String url;
        public String iosBundle;
        public String androidPackageName;
        public boolean androidInstallApp;
        public String androidMinimumVersion;
        public boolean canHandleCodeInApp = false;
        public String dynamicLinkDomain;

        public Builder() {
        }

        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        public Builder setIosBundle(@NonNull String iosBundle) {
            this.iosBundle = iosBundle;
            return this;
        }

        /**
         * Sets all three Android fields together; a null minimum version is allowed and stored as
         * is.
         */
        public Builder setAndroidInstallApp(@NonNull String androidPackageName, boolean androidInstallApp, @Nullable String androidMinimumVersion) {
            this.androidPackageName = androidPackageName;
            this.androidInstallApp = androidInstallApp;
            this.androidMinimumVersion = androidMinimumVersion;
            return this;
        }

        public Builder setDynamicLinkDomain(String dynamicLinkDomain) {
            this.dynamicLinkDomain = dynamicLinkDomain;
            return this;
        }

        public Builder setCanHandleCodeInApp(boolean canHandleCodeInApp) {
            this.canHandleCodeInApp = canHandleCodeInApp;
            return this;
        }

        public ActionCodeSettings build() {
            // Only null is refused; an empty string passes and is stored as the URL.
            if (this.url == null) {
                throw new IllegalArgumentException("Cannot build ActionCodeSettings with null URL. Call #setUrl(String) before calling build()");
            } else {
                return new ActionCodeSettings(this);
            }
        }
    }
}
