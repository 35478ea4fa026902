// Stand-in for simple-stack DefaultKeyFilter (f.o.a.c): keeps every restored key.
package f.o.a;

import java.util.ArrayList;
import java.util.List;

public class c {
    public List<Object> a(List<Object> restoredKeys) {
        return new ArrayList<>(restoredKeys);
    }
}
