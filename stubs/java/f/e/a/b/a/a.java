// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (f.e.a.b.a.a): one item layout, click listeners, empty view, diffing.
package f.e.a.b.a;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import e.u.b.m.d_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class a<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = 0x10000555;
    private final int layoutResId;
    public List<T> c_3;
    /** Item click, long click and child-view click listeners. */
    public f.e.a.b.a.d.a k;
    public f.e.a.b.a.d.b l;
    public f.e.a.b.a.d.a m;
    /** Ids of the child views whose clicks go to m. */
    public final LinkedHashSet<Integer> o = new LinkedHashSet<>();
    /** Item animation on/off and the animation. */
    public boolean e;
    public f.e.a.b.a.b.a g_4;
    private d_2<T> diff;
    private int emptyLayoutId;
    private View emptyView;
    private int lastAnimated = -1;

    public a(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.c_3 = data != null ? data : new ArrayList<>();
    }

    /** Binds one item to its row. */
    protected abstract void n(VH helper, T item);

    private boolean showsEmpty() {
        return c_3.isEmpty() && (emptyView != null || emptyLayoutId != 0);
    }

    @Override
    public int c() {
        return showsEmpty() ? 1 : c_3.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            View content = emptyView != null ? emptyView
                    : LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            box.addView(content);
            return (VH) new BaseViewHolder(box);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (k != null && position >= 0) k.a(this, v, position);
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return l != null && position >= 0 && l.a(this, v, position);
        });
        for (int id : o) {
            View child = view.findViewById(id);
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (m != null && position >= 0) m.a(this, v, position);
            });
        }
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (showsEmpty()) return;
        n(holder, c_3.get(position));
        // Animates at bind time, and only the first time a position is bound. The library animates
        // when the view attaches and repeats the animation when its first-only flag is off.
        if (e && g_4 != null && position > lastAnimated) {
            lastAnimated = position;
            for (Animator animator : g_4.a(holder.itemView)) {
                animator.setDuration(300);
                animator.start();
            }
        }
    }

    /** Sets the diff callback used by v. */
    public void u(d_2<T> callback) {
        diff = callback;
    }

    /** New data through the diff: nothing is rebound when every item is the same item with the same contents. */
    public void v(List<T> list) {
        List<T> data = list != null ? list : new ArrayList<>();
        if (diff != null && data.size() == c_3.size()) {
            boolean same = true;
            for (int i = 0; i < data.size() && same; i++) {
                same = diff.b(c_3.get(i), data.get(i)) && diff.a(c_3.get(i), data.get(i));
            }
            if (same) {
                c_3 = data;
                return;
            }
        }
        // Any difference, a size change included, rebinds every row and restarts the animation
        // count. The library computes a DiffUtil diff off the main thread and notifies only the
        // changed positions.
        y(data);
    }

    /** Empty view from a layout, shown while there is no data. */
    public void w(int layoutResId) {
        emptyLayoutId = layoutResId;
        emptyView = null;
        if (c_3.isEmpty()) notifyDataSetChanged();
    }

    /** Empty view, shown while there is no data. */
    public void x(View view) {
        emptyView = view;
        if (c_3.isEmpty()) notifyDataSetChanged();
    }

    /** Sets the data (null means none) and rebinds. */
    public void y(List<T> list) {
        c_3 = list != null ? list : new ArrayList<>();
        lastAnimated = -1;
        notifyDataSetChanged();
    }
}
