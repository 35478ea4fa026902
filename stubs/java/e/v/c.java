// Stand-in for Room's DatabaseConfiguration (e.v.c).
package e.v;

import android.content.Context;

/**
 * Six settings only; Room's version also carries migrations, callbacks and executors.
 */
public final class c {
    public final e.x.a.g.c a;
    public final Context b;
    public final String c;
    public final boolean allowMainThread;
    public final boolean requireMigration;
    public final boolean downgradeDestructive;

    c(e.x.a.g.c factory, Context context, String name, boolean allowMainThread, boolean requireMigration,
      boolean downgradeDestructive) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.allowMainThread = allowMainThread;
        this.requireMigration = requireMigration;
        this.downgradeDestructive = downgradeDestructive;
    }
}
