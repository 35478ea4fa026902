// Stand-in for Room's CursorUtil (e.t.s).
package e.t;

import android.database.Cursor;

import java.util.Arrays;

public final class s {
    private s() {
    }

    public static int d(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0) index = cursor.getColumnIndex("`" + column + "`");
        // Unlike AndroidX Room, there is no fallback match on a column-name suffix for API 25 and
        // below.
        if (index >= 0) return index;
        throw new IllegalArgumentException("column '" + column + "' does not exist. Available columns: "
                + Arrays.toString(cursor.getColumnNames()));
    }
}
