// Stand-in for simple-stack StateBundle (f.o.c.a): the saved history keys as Parcelables.
package f.o.c;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class a implements Parcelable {
    /**
     * This stub holds only a list of keys, unlike simple-stack's StateBundle, which stores typed
     * values under string keys.
     */
    public final ArrayList<Parcelable> a;

    public a(ArrayList<Parcelable> keys) {
        a = keys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableList(a, flags);
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            ArrayList<Parcelable> keys = new ArrayList<>();
            in.readParcelableList(keys, a.class.getClassLoader());
            return new a(keys);
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}
