// Stand-in for simple-stack StateChanger (f.o.a.t): shows a state change, then calls the callback.
package f.o.a;

public interface t {
    void a(s change, a done);

    interface a {
        void a();
    }
}
