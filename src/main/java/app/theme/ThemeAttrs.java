/*
 * Holds a fixed array of four attribute resource ids.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attrIds = new int[] {
        2130968627,
        2130968628,
        2130968751,
        2130968752
    };
}
