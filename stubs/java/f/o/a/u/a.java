// Stand-in for simple-stack's retained navigator host fragment (f.o.a.u.a), on android.app.Fragment.
package f.o.a.u;

import android.app.Fragment;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

import f.o.a.d_2;
import f.o.a.t;

public class a extends Fragment {
    public t j;
    public f.o.a.c k;
    public d_2 l_2;
    public f.o.a.a.d_2 m;
    public List<f.o.a.a.c> n;
    public boolean o_2;
    public f.o.a.a p;
    public List<?> q;
    public ViewGroup r;
    /** The state saved before the process was ended, if any. */
    public Bundle s;

    public a() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(a.class.getClassLoader());
        }
        s = savedInstanceState;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (p != null && p.h != null) {
            outState.putParcelable("NAVIGATOR_STATE_BUNDLE", p.b());
        }
    }

    /** The activity is going away: no state change may reach it until the next one sets its own. */
    @Override
    public void onDetach() {
        if (p != null && p.h != null && p.h.e()) {
            p.h.g();
        }
        r = null;
        super.onDetach();
    }
}
