// Stand-in for AndroidX DiffUtil.ItemCallback (e.u.b.m.d_2).
package e.u.b.m;

public abstract class d_2<T> {
    /** Same item (identity). */
    public abstract boolean b(T oldItem, T newItem);

    /** Same contents. */
    public abstract boolean a(T oldItem, T newItem);
}
