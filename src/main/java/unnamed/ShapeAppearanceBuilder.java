/*
 * Holds the four corner treatments, four corner sizes and four edges of a shape. It can test
 * whether they form a plain rounded rectangle and can copy them into a ShapeModelBuilder. The
 * static methods read corner families and sizes from theme style resources. A per-corner value is
 * used when present, otherwise a shared value, otherwise a given default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceBuilder {
    public LiveCodec topEdge;

    public ListBuilder bottomLeftCorner;

    public ListBuilder bottomRightCorner;

    public LiveCodec leftEdge;

    public LiveCodec bottomEdge;

    public ListBuilder topRightCorner;

    public LiveCodec rightEdge;

    public CornerSizing topRightCornerSize;

    public CornerSizing bottomLeftCornerSize;

    public CornerSizing bottomRightCornerSize;

    public CornerSizing topLeftCornerSize;

    public ListBuilder topLeftCorner;

    /**
     * n is the base style and n2 is an optional overlay applied on top of it. Edges are not read
     * here and are left as ShapeModelBuilder's own defaults.
     */
    public static ShapeModelBuilder fromStyleResources(Context context, int n, int n2, AbsoluteCornerSizing defaultSize) {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, n);
        Context wrapper = n2 != 0 ? new ContextThemeWrapper(contextWrapper, n2) : contextWrapper;
        TypedArray paramArray = wrapper.obtainStyledAttributes(ShapeStyleables.shapeAppearance);

        try {
            // Each corner's family falls back to the shared value at index 0, and then to 0 if
            // that is also absent.
            int nTopLeft = paramArray.getInt(3, paramArray.getInt(0, 0));
            int nTopRight = paramArray.getInt(4, paramArray.getInt(0, 0));
            int nBottomRight = paramArray.getInt(2, paramArray.getInt(0, 0));
            int nBottomLeft = paramArray.getInt(1, paramArray.getInt(0, 0));

            // Sizes fall back the same way. Each corner uses its own index if present, then the
            // shared size at index 5, then defaultSize.
            CornerSizing cornerSize = readCornerSize(paramArray, 5, defaultSize);
            CornerSizing topLeftSize = readCornerSize(paramArray, 8, cornerSize);
            CornerSizing topRightSize = readCornerSize(paramArray, 9, cornerSize);
            CornerSizing bottomRightSize = readCornerSize(paramArray, 7, cornerSize);
            CornerSizing bottomLeftSize = readCornerSize(paramArray, 6, cornerSize);

            ShapeModelBuilder builder = new ShapeModelBuilder();
            builder.topLeftCorner = CornerTreatments.fromFamily(nTopLeft);
            builder.topLeftCornerSize = topLeftSize;
            builder.topRightCorner = CornerTreatments.fromFamily(nTopRight);
            builder.topRightCornerSize = topRightSize;
            builder.bottomRightCorner = CornerTreatments.fromFamily(nBottomRight);
            builder.bottomRightCornerSize = bottomRightSize;
            builder.bottomLeftCorner = CornerTreatments.fromFamily(nBottomLeft);
            builder.bottomLeftCornerSize = bottomLeftSize;

            return builder;
        } finally {
            // The TypedArray is recycled even if a read throws.
            paramArray.recycle();
        }
    }

    public final boolean isRoundRect(RectF rectF) {
        float v5 = topLeftCornerSize.resolve(rectF);
        // Edges must be exactly LiveCodec, since getClass().equals rejects subclasses, while
        // corners only need to be instances of QuarterCircleCornerTreatment. Sizes are compared
        // after resolving against the same rect, so two sizes of different types still match if
        // they resolve to the same float.
        return leftEdge.getClass().equals(LiveCodec.class) && rightEdge.getClass().equals(LiveCodec.class) && topEdge.getClass().equals(LiveCodec.class) && bottomEdge.getClass().equals(LiveCodec.class) && topRightCornerSize.resolve(rectF) == v5 && (bottomLeftCornerSize.resolve(rectF) == v5 && (bottomRightCornerSize.resolve(rectF) == v5)) && (topRightCorner instanceof QuarterCircleCornerTreatment && topLeftCorner instanceof QuarterCircleCornerTreatment && (bottomRightCorner instanceof QuarterCircleCornerTreatment) && (bottomLeftCorner instanceof QuarterCircleCornerTreatment));
    }

    public static CornerSizing readCornerSize(TypedArray paramArray, int n, CornerSizing defaultSize) {
        // Only dimension (type 5, TYPE_DIMENSION) and fraction (type 6, TYPE_FRACTION) values are
        // accepted. An absent attribute or any other type returns defaultSize.
        TypedValue paramValue = paramArray.peekValue(n);
        if (paramValue != null) {
            int type = paramValue.type;
            if (type == 5) {
                // The dimension is converted to whole pixels for the current display metrics.
                return new AbsoluteCornerSizing((float) TypedValue.complexToDimensionPixelSize(paramValue.data, paramArray.getResources().getDisplayMetrics()));
            }

            if (type == 6) {
                // Base and parent base are both 1, so "50%" becomes a relative size of 0.5.
                return new RelativeCornerSizing(paramValue.getFraction(1.0f, 1.0f));
            }
        }

        return defaultSize;
    }

    /**
     * The new builder shares the same corner, size and edge objects rather than copies of them.
     */
    public final ShapeModelBuilder toBuilder() {
        ShapeModelBuilder builder = new ShapeModelBuilder(0);

        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftCornerSize = topLeftCornerSize;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        builder.topEdge = topEdge;
        builder.rightEdge = rightEdge;
        builder.bottomEdge = bottomEdge;
        builder.leftEdge = leftEdge;

        return builder;
    }

    /**
     * These defaults pass every type check in isRoundRect, with all sizes set to zero.
     */
    public ShapeAppearanceBuilder() {
        topLeftCorner = new QuarterCircleCornerTreatment();
        topRightCorner = new QuarterCircleCornerTreatment();
        bottomRightCorner = new QuarterCircleCornerTreatment();
        bottomLeftCorner = new QuarterCircleCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSizing(0.0f);
        topRightCornerSize = new AbsoluteCornerSizing(0.0f);
        bottomRightCornerSize = new AbsoluteCornerSizing(0.0f);
        bottomLeftCornerSize = new AbsoluteCornerSizing(0.0f);
        topEdge = new LiveCodec(0);
        rightEdge = new LiveCodec(0);
        bottomEdge = new LiveCodec(0);
        leftEdge = new LiveCodec(0);
    }

    /**
     * Reads the two style references from the view's attributes, where n is the default style
     * attribute and n2 the default style resource. It then builds the shape from them with a zero
     * default corner size.
     */
    public static ShapeModelBuilder fromAttributes(Context context, AttributeSet attributeSet, int n, int n2) {
        AbsoluteCornerSizing size = new AbsoluteCornerSizing(0.0f);

        TypedArray paramArray = context.obtainStyledAttributes(attributeSet, ShapeStyleables.shapeAppearanceReference, n, n2);
        int n3 = paramArray.getResourceId(0, 0);
        int n4 = paramArray.getResourceId(1, 0);
        paramArray.recycle();

        return ShapeAppearanceBuilder.fromStyleResources(context, n3, n4, size);
    }

    // Leaves every field unset.
    public ShapeAppearanceBuilder(int ignored) {}
}
