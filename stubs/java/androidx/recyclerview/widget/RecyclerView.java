// Stand-in for AndroidX RecyclerView: a vertical scrolling list that creates and binds every item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout items;
    private Adapter<?> adapter;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) adapter.a_4.unregisterObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.a_4.registerObserver(observer);
        bindAll();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    private void bindAll() {
        // Every change removes and recreates all item views without recycling holders, unlike
        // AndroidX, which binds only the items in view and reuses holders.
        items.removeAllViews();
        if (adapter != null) bindAll(adapter);
    }

    private <VH extends ViewHolder> void bindAll(Adapter<VH> a) {
        for (int i = 0; i < a.c(); i++) {
            VH holder = a.onCreateViewHolder(items, a.getItemViewType(i));
            // The position is fixed at creation; AndroidX updates the adapter position as items
            // move.
            holder.position = i;
            a.onBindViewHolder(holder, i);
            items.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        /** Item count. */
        public abstract int c();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            a_4.notifyChanged();
        }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            synchronized (mObservers) {
                for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public abstract void onChanged();
    }

    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
