// Stand-in for XLog's default border formatter (f.f.a.b.a.a).
package f.f.a.b.a;

/**
 * Has no format method, unlike XLog's border formatter, which wraps log segments in a border.
 */
public class a {
}
