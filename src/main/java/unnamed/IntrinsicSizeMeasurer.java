/*
 * Gives minimum intrinsic width and height from magnifier parameters, each with a variant that
 * also takes a text direction.
 */
package unnamed;

public interface IntrinsicSizeMeasurer {
    int minIntrinsicWidth(MagnifierParams magnifierParams);

    int minIntrinsicWidthAt(MagnifierParams magnifierParams, TextDirection textDirection);

    int minIntrinsicHeight(MagnifierParams magnifierParams);

    int minIntrinsicHeightAt(MagnifierParams magnifierParams, TextDirection textDirection);
}
