// Stand-in for AndroidX core helpers (e.h.b.g_2): share-intent stream grant and one-column document query.
package e.h.b;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class g_2 {
    private g_2() {
    }

    public static void N(Intent intent, List<Uri> uris) {
        ClipData clip = new ClipData(null, new String[] {intent.getType()}, new ClipData.Item(uris.get(0)));
        for (int i = 1; i < uris.size(); i++) {
            clip.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static String U(Context context, Uri uri, String column, String defaultValue) {
        // The query-arguments form reaches document providers, which refuse the selection form.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {column}, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // an unreadable document gives the default
        }
        return defaultValue;
    }
}
