// Stand-in for Google sign-in's GoogleSignInAccount: display name and photo Uri, Parcelable so
// it travels in the sign-in result intent.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only a display name and photo; the library's account also carries id, e-mail, tokens and
 * granted scopes.
 */
public class GoogleSignInAccount implements Parcelable {
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String displayName, Uri photo) {
        this.displayName = displayName;
        photoUrl = photo;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeParcelable(photoUrl, flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
