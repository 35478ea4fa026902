/*
 * Holds the Parcelable creator that ParcelableSearchKey exposes as its CREATOR field.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSearchKeyCreators {
    public static final Parcelable.Creator<ParcelableSearchKey> creator = new Parcelable.Creator<ParcelableSearchKey>() {
        @Override
        public ParcelableSearchKey createFromParcel(Parcel parcel) {
            // Reads nothing, since writeToParcel writes nothing; a fresh key equals any other
            // SearchKey, so nothing is lost.
            return new ParcelableSearchKey();
        }

        @Override
        public ParcelableSearchKey[] newArray(int size) {
            return new ParcelableSearchKey[size];
        }
    };
}
