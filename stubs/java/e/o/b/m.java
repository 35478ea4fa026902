// Stand-in for AndroidX Fragment (e.o.b.m), built on android.app.Fragment.
package e.o.b;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import e.b.c.j_2;

/**
 * Extends the platform's android.app.Fragment, so the platform FragmentManager drives these hooks;
 * the AndroidX Fragment is a separate class run by its own FragmentManager.
 */
public class m extends Fragment {
    /** Set by every lifecycle hook of this class ("super was called"). */
    public boolean N;
    /** The host while attached, else null. */
    public y D;

    public m() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach makes a new y that holds only the context, whereas AndroidX gives the
        // fragment its activity's host object.
        D = new y(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        D = null;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        M(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return P(inflater, container, state);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        f0(view, state);
    }

    @Override
    public void onStart() {
        super.onStart();
        b0();
    }

    @Override
    public void onResume() {
        super.onResume();
        d0();
    }

    @Override
    public void onPause() {
        super.onPause();
        e0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        R();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        c0(out);
    }

    public void M(Bundle state) {
        N = true;
    }

    public View P(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    public void f0(View view, Bundle state) {
    }

    public void b0() {
        N = true;
    }

    public void d0() {
        N = true;
    }

    public void e0() {
        N = true;
    }

    public void R() {
        N = true;
    }

    public void c0(Bundle out) {
    }

    public final boolean C() {
        return isAdded();
    }

    public final j_2 f() {
        return (j_2) getActivity();
    }

    public final Context j() {
        return getContext();
    }

    public final j_2 l0() {
        j_2 activity = f();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context m0() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final Resources x() {
        return m0().getResources();
    }

    public final String B(int id) {
        return x().getString(id);
    }

    public final b0 i() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return new b0(fm);
    }
}
