/*
 * Key whose b() creates a new SplashFragment on each call. All SplashKey instances are equal and
 * share hash code 1, so equals and hashCode stay consistent.
 */
package app.splash;

import e.o.b.m;

public abstract class SplashKey extends f.o.b.a.a {
    public SplashKey() {
    }

    @Override
    public m b() {
        return new SplashFragment();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SplashKey) {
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
        return "SplashKey{}";
    }
}
