// Stand-in for simple-stack DefaultFragmentKey (f.o.b.a.a): a Parcelable key that makes its fragment; toString is the tag.
package f.o.b.a;

import android.os.Parcelable;

public abstract class a implements Parcelable {
    public abstract e.o.b.m b();
}
