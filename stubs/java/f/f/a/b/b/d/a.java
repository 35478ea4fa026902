// Stand-in for XLog's default XML message formatter (f.f.a.b.b.d.a).
package f.f.a.b.b.d;

/**
 * Has no format method, unlike XLog's XML formatter, which turns an XML message into indented
 * text.
 */
public class a {
}
