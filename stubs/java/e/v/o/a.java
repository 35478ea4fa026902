// Stand-in for Room's AutoMigrationSpec (e.v.o.a), named only as a type by DB_Impl.
package e.v.o;

public interface a {
}
