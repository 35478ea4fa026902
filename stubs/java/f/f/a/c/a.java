// Stand-in for XLog's Platform (f.f.a.c.a): the Android platform's printer, formatters and warnings.
package f.f.a.c;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public class a {
    public static final a a = new a();

    public Map<Class<?>, Object> a() {
        return Collections.emptyMap();
    }

    public f.f.a.d.c b() {
        return new f.f.a.d.a();
    }

    public void c(String message) {
        Log.w("XLog", message);
    }
}
