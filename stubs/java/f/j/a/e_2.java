// Stand-in for OkDownload's OkDownload singleton (f.j.a.e_2): holds the download dispatcher.
package f.j.a;

public final class e_2 {
    private static e_2 instance;

    public final f.j.a.f.h.b b = new f.j.a.f.h.b();

    private e_2() {
    }

    public static synchronized e_2 a() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }
}
