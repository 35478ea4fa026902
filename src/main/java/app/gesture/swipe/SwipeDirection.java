/*
 * Enumerates swipe outcomes: four directions plus NOT_DETECTED; the Companion holder is empty.
 */
package app.gesture.swipe;

public enum SwipeDirection {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT;
    public static final Companion Companion = new Companion();

    private SwipeDirection(){ }

    public static final class Companion {
        public Companion(){}
    }
}
