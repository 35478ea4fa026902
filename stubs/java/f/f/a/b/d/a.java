// Stand-in for XLog's default thread formatter (f.f.a.b.d.a).
package f.f.a.b.d;

/**
 * Has no format method, unlike XLog's thread formatter, which turns a thread into text.
 */
public class a {
}
