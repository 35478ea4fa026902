/*
 * Parcelable form of HomeKey with no fields, so writeToParcel writes nothing. Its CREATOR is the
 * shared one from ParcelableCreators.
 */
package app.home;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHomeKey extends HomeKey {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<ParcelableHomeKey> CREATOR = ParcelableCreators.CREATOR;
}
