// Stand-in for simple-stack DefaultKeyParceler (f.o.a.d_2): keys are Parcelables themselves.
package f.o.a;

import android.os.Parcelable;

public class d_2 {
    public Parcelable a(Object key) {
        if (!(key instanceof Parcelable)) {
            throw new IllegalArgumentException("Key is not Parcelable: " + key);
        }
        return (Parcelable) key;
    }

    public Object b(Parcelable parcelable) {
        return parcelable;
    }
}
