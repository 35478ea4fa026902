// Stand-in for simple-stack SimpleStateChanger (f.o.a.r): hands each state change to a navigation handler.
package f.o.a;

public final class r implements t {
    public interface a {
        void a(s change);
    }

    private final a handler;

    public r(a handler) {
        this.handler = handler;
    }

    @Override
    public void a(s change, t.a done) {
        handler.a(change);
        done.a();
    }
}
