// Stand-in for Room's InvalidationTracker (e.v.i_2): holds the observed tables; nothing here observes them.
package e.v;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class i_2 {
    final j_2 database;
    final Set<String> tables = new TreeSet<>();

    /**
     * shadowTables and viewTables are ignored; Room's tracker keeps both maps so that observed
     * names resolve to real tables.
     */
    public i_2(j_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        for (String name : tableNames) tables.add(name.toLowerCase(Locale.US));
    }
}
