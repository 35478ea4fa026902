// Stand-in for Room's RoomSQLiteQuery (e.v.l): a query's SQL and its bound arguments.
package e.v;

public final class l {
    final String sql;
    final Object[] args;

    private l(String sql, int count) {
        this.sql = sql;
        this.args = new Object[count];
    }

    public static l Y(String sql, int count) {
        // Always a new query; Room's acquire reuses one from a shared pool when it can.
        return new l(sql, count);
    }

    public void Z() {
        java.util.Arrays.fill(args, null);
    }

    public void C(int index) {
        args[index - 1] = null;
    }

    public void q(int index, String value) {
        args[index - 1] = value;
    }

    public void r(int index, long value) {
        args[index - 1] = value;
    }
}
