// Stand-in for XLog's LogConfiguration (f.f.a.a) and its Builder (a_2): holds the settings.
package f.f.a;

import java.util.Map;

public final class a {
    public final boolean withStackTrace;
    public final String stackTraceOrigin;
    public final int stackTraceDepth;
    public final boolean withBorder;
    public final f.f.a.b.b.a.a jsonFormatter;
    public final f.f.a.b.b.d.a xmlFormatter;
    public final f.f.a.b.b.c.a throwableFormatter;
    public final f.f.a.b.d.a threadFormatter;
    public final f.f.a.b.c.a stackTraceFormatter;
    public final f.f.a.b.a.a borderFormatter;
    public final Map<Class<?>, Object> objectFormatters;

    public a(a_2 builder) {
        withStackTrace = builder.a;
        stackTraceOrigin = builder.b;
        stackTraceDepth = builder.c;
        withBorder = builder.d;
        jsonFormatter = builder.e;
        xmlFormatter = builder.f;
        throwableFormatter = builder.g;
        threadFormatter = builder.h;
        stackTraceFormatter = builder.i;
        borderFormatter = builder.j;
        objectFormatters = builder.k;
    }

    /**
     * Bare public fields, no setters or build(); XLog's Builder fills unset fields with defaults,
     * but here nulls pass straight through.
     */
    public static final class a_2 {
        public boolean a;
        public String b;
        public int c;
        public boolean d;
        public f.f.a.b.b.a.a e;
        public f.f.a.b.b.d.a f;
        public f.f.a.b.b.c.a g;
        public f.f.a.b.d.a h;
        public f.f.a.b.c.a i;
        public f.f.a.b.a.a j;
        public Map<Class<?>, Object> k;
    }
}
