// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper (e.x.a.g.b) on android.database.sqlite.SQLiteOpenHelper.
package e.x.a.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class b implements e.x.a.c {
    private final SQLiteOpenHelper helper;

    public b(Context context, String name, e.x.a.c.a callback, boolean noBackupDirectory) {
        String path = noBackupDirectory && name != null ? new File(context.getNoBackupFilesDir(), name).getPath() : name;
        // The platform helper gets no corruption handler and no onConfigure override; the AndroidX
        // helper forwards both to its callback.
        helper = new SQLiteOpenHelper(context, path, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new e.x.a.b(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
                callback.onMigrate(new e.x.a.b(db), from, to);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int from, int to) {
                callback.onMigrate(new e.x.a.b(db), from, to);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new e.x.a.b(db));
            }
        };
    }

    @Override
    public e.x.a.b getWritableDatabase() {
        return new e.x.a.b(helper.getWritableDatabase());
    }
}
