/*
 * A SearchKey that can go into a Parcel; it has no state, so nothing is written and the creator
 * builds a fresh instance.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSearchKey extends SearchKey {
    public static final Parcelable.Creator<ParcelableSearchKey> CREATOR = ParcelableSearchKeyCreators.creator;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
