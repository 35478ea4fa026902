// Stand-in for XLog's default throwable formatter (f.f.a.b.b.c.a).
package f.f.a.b.b.c;

/**
 * Has no format method, unlike XLog's throwable formatter, which turns a throwable into text.
 */
public class a {
}
