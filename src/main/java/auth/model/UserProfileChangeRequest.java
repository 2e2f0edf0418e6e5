/*
 * Describes a profile edit: a new display name and photo URL, plus flags that ask for either one
 * to be removed. The Builder turns a null argument into a remove flag and converts its Uri to a
 * string in build. The constructor parses that string back into photoUri, which is not a parcel
 * field, so photoUri is rebuilt from photoUrl each time CREATOR reads an instance. Id 1 is
 * reserved, and the fields use ids 2 to 5.
 */
package auth.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(
        creator = "UserProfileChangeRequestCreator"
)
@SafeParcelable.Reserved({1})
public class UserProfileChangeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new UserProfileChangeRequestCreator();
    @SafeParcelable.Field(
            getter = "getDisplayName",
            id = 2
    )
    public String displayName;
    @SafeParcelable.Field(
            getter = "getPhotoUrl",
            id = 3
    )
    public String photoUrl;
    @SafeParcelable.Field(
            getter = "shouldRemoveDisplayName",
            id = 4
    )
    public boolean removeDisplayName;
    @SafeParcelable.Field(
            getter = "shouldRemovePhotoUri",
            id = 5
    )
    public boolean removePhotoUri;
    // Derived from photoUrl in the constructor and never written to the Parcel.
    public Uri photoUri;

    @SafeParcelable.Constructor
    public UserProfileChangeRequest(@SafeParcelable.Param(
            id = 2
    ) String displayName, @SafeParcelable.Param(
            id = 3
    ) String photoUrl, @SafeParcelable.Param(
            id = 4
    ) boolean removeDisplayName, @SafeParcelable.Param(
            id = 5
    ) boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
        // An empty or null photoUrl gives a null photoUri; for example, "" is never passed to
        // Uri.parse.
        this.photoUri = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }

    @Nullable
    public String getDisplayName() {
        return this.displayName;
    }

    @Nullable
    public Uri getPhotoUri() {
        return this.photoUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.getDisplayName(), false);
        // Only the string form is written; photoUri is rebuilt from it when the object is read
        // back.
        SafeParcelWriter.writeString(dest, 3, this.photoUrl, false);
        SafeParcelWriter.writeBoolean(dest, 4, this.removeDisplayName);
        SafeParcelWriter.writeBoolean(dest, 5, this.removePhotoUri);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final boolean shouldRemovePhotoUri() {
        return this.removePhotoUri;
    }

    public final boolean shouldRemoveDisplayName() {
        return this.removeDisplayName;
    }

    public static class Builder {
        public String displayName;
        public Uri photoUri;
        public boolean removeDisplayName;
        public boolean removePhotoUri;

        public Builder() {
        }

        public Builder setDisplayName(@Nullable String displayName) {
            // A null name only sets the remove flag and leaves any earlier name in place; a later
            // non-null call sets the name but does not clear the flag, so both can reach the
            // request.
            if (displayName == null) {
                this.removeDisplayName = true;
            } else {
                this.displayName = displayName;
            }

            return this;
        }

        public Builder setPhotoUri(@Nullable Uri photoUri) {
            // A null Uri only sets removePhotoUri, in the same way that setDisplayName handles a
            // null name, and an earlier Uri is kept.
            if (photoUri == null) {
                this.removePhotoUri = true;
            } else {
                this.photoUri = photoUri;
            }

            return this;
        }

        public UserProfileChangeRequest build() {
            Uri uri;
            // A null photoUri becomes a null photoUrl; otherwise toString gives the string that
            // the constructor parses back into photoUri.
            return new UserProfileChangeRequest(this.displayName, (uri = this.photoUri) == null ? null : uri.toString(), this.removeDisplayName, this.removePhotoUri);
        }
    }
}
