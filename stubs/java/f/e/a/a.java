// Stand-in for XLog's static holder (f.e.a.a): whether it is initialized, its configuration and printer.
package f.e.a;

public final class a {
    public static boolean c;
    public static f.f.a.a a_4;
    public static f.f.a.d.c b_3;

    private a() {
    }
}
