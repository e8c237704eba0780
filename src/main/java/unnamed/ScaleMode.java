/*
 * Three ways to scale content into a target area.
 */
package unnamed;

public enum ScaleMode {
    FitXY,
    CenterCrop,
    CenterInside;
}
