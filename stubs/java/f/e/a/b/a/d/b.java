// Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener (f.e.a.b.a.d.b).
package f.e.a.b.a.d;

import android.view.View;

public interface b {
    boolean a(f.e.a.b.a.a adapter, View view, int position);
}
