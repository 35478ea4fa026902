// Stand-in for XLog's default JSON message formatter (f.f.a.b.b.a.a).
package f.f.a.b.b.a;

/**
 * Has no format method, unlike XLog's JSON formatter, which turns a JSON message into indented
 * text.
 */
public class a {
}
