// Stand-in for OkDownload's Util (f.j.a.f.d_2).
package f.j.a.f;

import android.content.ContentResolver;
import android.net.Uri;

public final class d_2 {
    private d_2() {
    }

    public static boolean e(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }
}
