// Stand-in for simple-stack KeyedFragment (f.o.b.a.d_2): a fragment that knows its navigation key.
package f.o.b.a;

import android.os.Bundle;

public class d_2 extends e.o.b.m {
    static final String KEY = "KEY";

    /** The key this fragment was created for. */
    public final a A0() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("Fragment " + this + " was not created for a navigation key");
        }
        args.setClassLoader(a.class.getClassLoader());
        return args.getParcelable(KEY);
    }
}
