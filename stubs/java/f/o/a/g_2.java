// Stand-in for simple-stack History (f.o.a.g_2): an immutable key list with a builder.
package f.o.a;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Only get and size are defined; simple-stack's History also offers top(), root() and fromTop().
 */
public final class g_2<T> extends AbstractList<T> {
    private final Object[] keys;

    public g_2(List<? extends T> list) {
        keys = list.toArray();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        return (T) keys[index];
    }

    @Override
    public int size() {
        return keys.length;
    }

    public static a c(List<?> list) {
        return new a(list);
    }

    public static final class a {
        private final ArrayList<Object> keys;

        a(List<?> list) {
            keys = new ArrayList<>(list);
        }

        /** Removes the last key. */
        public a e() {
            if (keys.isEmpty()) {
                throw new IllegalStateException("Cannot remove a key from an empty history");
            }
            keys.remove(keys.size() - 1);
            return this;
        }

        public g_2<Object> c() {
            return new g_2<>(keys);
        }
    }
}
