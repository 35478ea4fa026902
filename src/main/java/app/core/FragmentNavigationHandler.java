package app.core;

import f.o.a.r;
import f.o.a.s;

/**
 * The navigation handler the simple state changer calls: each state change goes to the fragment
 * state changer, which swaps the fragments in the container.
 */
public final class FragmentNavigationHandler implements r.a {
    public final f.o.b.a.c fragmentStateChanger;

    public FragmentNavigationHandler(f.o.b.a.c fragmentStateChanger) {
        this.fragmentStateChanger = fragmentStateChanger;
    }

    @Override
    public void a(s change) {
        fragmentStateChanger.a(change);
    }
}
