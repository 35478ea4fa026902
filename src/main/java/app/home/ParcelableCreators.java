/*
 * Holds the Parcelable creator for ParcelableHomeKey. The key carries no fields, so
 * createFromParcel reads nothing and returns a fresh instance.
 */
package app.home;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreators {
    public static final Parcelable.Creator<ParcelableHomeKey> CREATOR = new Parcelable.Creator<>() {
        @Override
        public ParcelableHomeKey createFromParcel(Parcel in) {
            return new ParcelableHomeKey();
        }

        @Override
        public ParcelableHomeKey[] newArray(int size) {
            return new ParcelableHomeKey[size];
        }
    };
}
