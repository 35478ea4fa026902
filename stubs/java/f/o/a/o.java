// Stand-in for simple-stack ScopeManager (f.o.a.o): scope nodes with their services, and the app's exit.
package f.o.a;

import android.os.Process;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class o {
    public final d_2 c = new d_2();
    /** Back handlers already asked during one back press. */
    public final Map<Object, Boolean> d = new HashMap<>();

    /** Ends the app by killing its own process. */
    public static void b() {
        Process.killProcess(Process.myPid());
    }

    /** A scope registered for a key: a_4 key, b scope name, c parent scopes, d and e flags. */
    public static final class c {
        public final Object a_4;
        public final String b;
        public final List<String> c;
        public boolean d, e;

        public c(Object key, String scope, List<String> parents) {
            a_4 = key;
            b = scope;
            c = parents;
        }
    }

    public static final class d_2 {
        public final LinkedHashMap<o.c, e> a = new LinkedHashMap<>();

        /** The services of the scope (none when the scope is unknown). */
        public e b(String scope) {
            for (Map.Entry<o.c, e> node : a.entrySet()) {
                if (node.getKey().b.equals(scope)) {
                    return node.getValue();
                }
            }
            return new e();
        }
    }

    /** The services of one scope, by name, in registration order. */
    public static final class e {
        final LinkedHashMap<String, Object> services = new LinkedHashMap<>();

        public Set<Map.Entry<String, Object>> a() {
            return Collections.unmodifiableSet(services.entrySet());
        }
    }
}
