// Stand-in for AndroidX ActivityResultCallback (e.a.e.b).
package e.a.e;

public interface b {
    void a(Object result);
}
