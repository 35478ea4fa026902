// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (f.e.a.b.a.d.a); also used for child-view clicks.
package f.e.a.b.a.d;

import android.view.View;

public interface a {
    void a(f.e.a.b.a.a adapter, View view, int position);
}
