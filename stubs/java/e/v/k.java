// Stand-in for Room's RoomOpenHelper (e.v.k): creates the schema, keeps its identity hash, validates it on every open.
package e.v;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class k extends e.x.a.c.a {
    private static final String MASTER = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
    private final c config;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public k(c config, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.config = config;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(e.x.a.b db) {
        delegate.a(db);
        writeIdentity(db);
    }

    @Override
    public void onMigrate(e.x.a.b db, int from, int to) {
        if (!(from > to && config.downgradeDestructive) && config.requireMigration) {
            throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found.");
        }
        List<String> tables = new ArrayList<>();
        try (Cursor cur = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (cur.moveToNext()) tables.add(cur.getString(0));
        }
        // Drops every user table in the file, room_master_table included. Room's destructive path
        // drops only the entity tables named in its generated drop statement.
        for (String table : tables) db.o("DROP TABLE IF EXISTS `" + table + "`");
        onCreate(db);
    }

    @Override
    public void onOpen(e.x.a.b db) {
        // Validates the schema on every open. Room validates only when the file has no
        // room_master_table yet, and otherwise relies on the stored identity hash.
        b result = delegate.b(db);
        if (!result.valid) throw new IllegalStateException(result.message);
        db.o(MASTER);
        String stored = null;
        try (Cursor cur = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
            if (cur.moveToFirst()) stored = cur.getString(0);
        }
        if (stored == null) {
            writeIdentity(db);
        } else if (!stored.equals(identityHash) && !stored.equals(legacyHash)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the schema changed but the version number did not.");
        }
    }

    private void writeIdentity(e.x.a.b db) {
        db.o(MASTER);
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')");
    }

    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(e.x.a.b db);

        public abstract b b(e.x.a.b db);
    }

    public static class b {
        public final boolean valid;
        public final String message;

        public b(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
