/*
 * Parcelable form of ViewerKey that writes topicId, chapterId and setNo in that order;
 * ParcelableViewerKeyCreator must read them back in the same order.
 */
package app.practice;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableViewerKey extends ViewerKey {
    public static final Parcelable.Creator<ParcelableViewerKey> CREATOR = ParcelableViewerKeyCreator.CREATOR;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public ParcelableViewerKey(long topicId, String chapterId, long setNo) {
        super(topicId, chapterId, setNo);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.topicId);
        parcel.writeString(this.chapterId);
        parcel.writeLong(this.setNo);
    }
}
