// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelperFactory (e.x.a.g.c); DB_Impl makes its open helper itself, so it has no members.
package e.x.a.g;

public final class c {
}
