// Stand-in for XLog's Printer (f.f.a.d.c).
package f.f.a.d;

public interface c {
    void a(int level, String tag, String message);
}
