// Stand-in for AndroidX TreeDocumentFile (e.l.a.b): a document of a picked tree, by its context and document Uri.
package e.l.a;

import android.content.Context;
import android.net.Uri;

public class b extends a {
    public final Context a;
    public final Uri b;

    public b(a parent, Context a, Uri b) {
        super(parent);
        this.a = a;
        this.b = b;
    }
}
