/*
 * Supplies the CREATOR for ParcelableSplashKey. createFromParcel ignores the parcel and returns a
 * new key, and newArray allocates a typed array of the requested length.
 */
package app.splash;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSplashKeyCreator {
    public static final Parcelable.Creator<ParcelableSplashKey> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new ParcelableSplashKey();
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new ParcelableSplashKey[i];
        }
    };
}
