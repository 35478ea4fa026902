// Stand-in for AndroidX DocumentFile (e.l.a.a): a document with its parent.
package e.l.a;

public abstract class a {
    public final a parent;

    protected a(a parent) {
        this.parent = parent;
    }
}
