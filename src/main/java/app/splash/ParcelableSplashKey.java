/*
 * Parcelable SplashKey with no fields. writeToParcel writes nothing and the creator reads nothing,
 * which works because every SplashKey equals every other.
 */
package app.splash;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSplashKey extends SplashKey {
    public static final Parcelable.Creator<ParcelableSplashKey> CREATOR = ParcelableSplashKeyCreator.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
    }
}
