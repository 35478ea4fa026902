// Stand-in for simple-stack DefaultStateClearStrategy (f.o.a.e_2): drops scope nodes of keys no longer in history.
package f.o.a;

import java.util.List;
import java.util.Map;

public class e_2 implements a.d_2 {
    @Override
    public void a(Map<o.c, ?> nodes, List<?> history) {
        nodes.keySet().removeIf(node -> node.a_4 != null && !history.contains(node.a_4));
    }
}
