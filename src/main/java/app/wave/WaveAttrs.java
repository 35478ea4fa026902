/*
 * Holds twelve attribute resource ids in one fixed-order array; code indexing it depends on each
 * position staying the same.
 */
package app.wave;

public final class WaveAttrs {
    public static final int[] attrIds = new int[] {
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315
    };
}
