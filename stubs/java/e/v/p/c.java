// Stand-in for Room's TableInfo (e.v.p.c): a table's schema, read from SQLite's PRAGMAs or expected by DB_Impl.
package e.v.p;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class c {
    public final String name;
    public final Map<String, a> columns;
    public final Set<b> foreignKeys;
    public final Set<d_2> indices;

    public c(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static c a(e.x.a.b db, String table) {
        Map<String, a> columns = new HashMap<>();
        try (Cursor cur = db.query("PRAGMA table_info(`" + table + "`)", null)) {
            while (cur.moveToNext()) {
                String column = text(cur, "name");
                columns.put(column, new a(column, text(cur, "type"), number(cur, "notnull") != 0,
                        number(cur, "pk"), text(cur, "dflt_value"), 2));
            }
        }
        Map<Integer, b> keys = new LinkedHashMap<>();
        try (Cursor cur = db.query("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (cur.moveToNext()) {
                b key = keys.computeIfAbsent(number(cur, "id"), id -> new b(text(cur, "table"),
                        text(cur, "on_delete"), text(cur, "on_update"), new ArrayList<>(), new ArrayList<>()));
                key.columnNames.add(text(cur, "from"));
                key.referenceColumnNames.add(text(cur, "to"));
            }
        }
        Set<d_2> indices = new HashSet<>();
        try (Cursor cur = db.query("PRAGMA index_list(`" + table + "`)", null)) {
            while (cur.moveToNext()) {
                if (!"c".equals(text(cur, "origin"))) continue; // only CREATE INDEX ones, not key indices
                String index = text(cur, "name");
                List<String> indexColumns = new ArrayList<>();
                // Reads index_info in row order, while Room reads index_xinfo and orders the
                // columns by seqno.
                try (Cursor info = db.query("PRAGMA index_info(`" + index + "`)", null)) {
                    while (info.moveToNext()) indexColumns.add(text(info, "name"));
                }
                indices.add(new d_2(index, number(cur, "unique") == 1, indexColumns));
            }
        }
        return new c(table, columns, new HashSet<>(keys.values()), indices);
    }

    private static String text(Cursor cur, String column) {
        return cur.getString(cur.getColumnIndexOrThrow(column));
    }

    private static int number(Cursor cur, String column) {
        return cur.getInt(cur.getColumnIndexOrThrow(column));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof c)) return false;
        c other = (c) o;
        return Objects.equals(name, other.name) && Objects.equals(columns, other.columns)
                && Objects.equals(foreignKeys, other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** A column; equal columns share name, type affinity, NOT NULL and primary key position. */
    public static final class a {
        public final String name;
        public final String type;
        public final String affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.affinity = affinity(type);
        }

        // SQLite's rules for a declared type's affinity (section 3.1 of its datatype page).
        private static String affinity(String type) {
            if (type == null) return "BLOB";
            String t = type.toUpperCase(Locale.US);
            if (t.contains("INT")) return "INTEGER";
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
            if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof a)) return false;
            a other = (a) o;
            // defaultValue never takes part, and createdFrom is dropped in the constructor; Room
            // compares default values when one column comes from an entity and the other from the
            // database.
            return name.equals(other.name) && affinity.equals(other.affinity) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key. */
    public static final class b {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                 List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof b)) return false;
            b other = (b) o;
            return Objects.equals(referenceTable, other.referenceTable) && Objects.equals(onDelete, other.onDelete)
                    && Objects.equals(onUpdate, other.onUpdate) && Objects.equals(columnNames, other.columnNames)
                    && Objects.equals(referenceColumnNames, other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** An index made by CREATE INDEX; Room's generated "index_..." names compare by that prefix alone. */
    public static final class d_2 {
        private static final String PREFIX = "index_";
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof d_2)) return false;
            d_2 other = (d_2) o;
            return unique == other.unique && columns.equals(other.columns)
                    && (name.startsWith(PREFIX) ? other.name.startsWith(PREFIX) : name.equals(other.name));
        }

        @Override
        public int hashCode() {
            return Objects.hash(name.startsWith(PREFIX) ? PREFIX : name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
