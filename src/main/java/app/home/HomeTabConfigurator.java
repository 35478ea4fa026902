package app.home;

/**
 * Only keeps its fragment; no method is overridden in this class.
 */
public final class HomeTabConfigurator implements f.h.a.b.a0.e_2.b {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
