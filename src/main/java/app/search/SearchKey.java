/*
 * Key for the search screen; b() returns a new SearchFragment on each call. It has no fields, so
 * every SearchKey equals every other, hashes to 1 and prints as SearchKey{}.
 */
package app.search;

import e.o.b.m;

public abstract class SearchKey extends f.o.b.a.a {

    @Override
    public m b() {
        return new SearchFragment();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof SearchKey) {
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
        StringBuilder sb = new StringBuilder("SearchKey");
        sb.append("{");
        sb.append("}");
        return sb.toString();
    }
}
