/*
 * Key whose b returns a new HomeFragment on each call. Every HomeKey equals every other HomeKey,
 * hashes to 1 and prints as HomeKey{}, so any two instances compare as the same key.
 */
package app.home;

public abstract class HomeKey extends f.o.b.a.a {

    @Override
    public e.o.b.m b() {
        return new HomeFragment();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HomeKey) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "HomeKey{}";
    }
}
