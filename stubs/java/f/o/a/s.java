// Stand-in for simple-stack StateChange (f.o.a.s): previous history, new history, direction.
package f.o.a;

public final class s {
    /** Direction: -1 back, 0 replace, +1 forward. */
    public final g_2<Object> a, b;
    public final int c;

    public s(g_2<Object> previous, g_2<Object> next, int direction) {
        a = previous;
        b = next;
        c = direction;
    }
}
