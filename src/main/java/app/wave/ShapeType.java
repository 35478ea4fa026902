/*
 * Lists three outline shapes: plain rectangle, rounded rectangle and oval.
 */
package app.wave;

public enum ShapeType
{
    Rect,
    RoundRect,
    Oval;

    private ShapeType(){}
}
