// Stand-in for Room's DBUtil (e.v.p.b).
package e.v.p;

import android.database.Cursor;
import android.os.CancellationSignal;

public final class b {
    private b() {
    }

    public static Cursor a(e.v.j_2 db, e.v.l query, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy is ignored; Room may copy a small windowed result into memory and close the
        // original cursor.
        return db.query(query, signal);
    }
}
