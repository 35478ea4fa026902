// Stand-in for Room's Migration (e.v.o.b), named only as a type by DB_Impl (it has none).
package e.v.o;

public abstract class b {
}
