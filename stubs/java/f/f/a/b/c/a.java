// Stand-in for XLog's default stack trace formatter (f.f.a.b.c.a).
package f.f.a.b.c;

/**
 * Has no format method, unlike XLog's stack trace formatter, which turns stack trace elements into
 * text.
 */
public class a {
}
