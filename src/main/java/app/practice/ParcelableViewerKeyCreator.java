/*
 * Rebuilds a ParcelableViewerKey from a parcel by reading long, string, long to match
 * writeToParcel. A null chapter string makes the ViewerKey constructor throw NullPointerException.
 */
package app.practice;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableViewerKeyCreator {
    public static final Parcelable.Creator<ParcelableViewerKey> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new ParcelableViewerKey(parcel.readLong(), parcel.readString(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new ParcelableViewerKey[i];
        }
    };
}
