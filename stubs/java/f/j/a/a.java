// Stand-in for OkDownload's DownloadListener (f.j.a.a).
package f.j.a;

import java.util.List;
import java.util.Map;

public interface a {
    void a(c task);

    void d(c task, Map<String, List<String>> requestHeaders);

    void e(c task, int responseCode, Map<String, List<String>> responseHeaders);

    void c(c task, f.j.a.f.e.b info);

    void f(c task, int blockIndex, Map<String, List<String>> requestHeaders);

    void j(c task, int blockIndex, long contentLength);

    void g(c task, int blockIndex, long increaseBytes);

    void k(c task, int blockIndex, long contentLength);

    void h(c task, f.j.a.f.e.b info, f.j.a.f.f.b cause);

    void i(c task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders);

    void b(c task, f.j.a.f.f.a cause, Exception realCause);
}
