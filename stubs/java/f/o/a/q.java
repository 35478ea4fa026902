// Stand-in for simple-stack ScopedServices (f.o.a.q): only its HandlesBack interface (q.b).
package f.o.a;

public interface q {
    interface b {
        /** True when back was consumed. */
        boolean a();
    }
}
