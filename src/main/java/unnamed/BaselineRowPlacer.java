/*
 * Lays out a fixed set of measured pieces when invoked with a PlacementContext, using the sizes,
 * padding and offsets captured at construction. The base and cover pieces go at the origin. The
 * centered piece sits between the paddings at a set distance above the bottom, and the bottom
 * piece rests on the total height. An optional anchored piece follows the anchor's offset and its
 * baseline, and the call returns UnitResult.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BaselineRowPlacer implements Function1 {
    public final LayoutPiece basePiece;
    public final LayoutPiece coverPiece;
    public final LayoutPiece centeredPiece;
    public final int totalWidth;
    public final PaddingSource padding;
    public final MeasureContext measureContext;
    public final int totalHeight;
    public final int centeredBottomOffset;
    public final LayoutPiece bottomPiece;
    public final AnchorPosition anchor;
    public final LayoutPiece anchoredPiece;
    public final Integer anchoredBaseline;

    public BaselineRowPlacer(LayoutPiece basePiece, LayoutPiece coverPiece, LayoutPiece centeredPiece, int totalWidth, PaddingSource padding, MeasureContext measureContext, int totalHeight, int centeredBottomOffset, LayoutPiece bottomPiece, AnchorPosition anchor, LayoutPiece anchoredPiece, Integer anchoredBaseline) {
        this.basePiece = basePiece;
        this.coverPiece = coverPiece;
        this.centeredPiece = centeredPiece;
        this.totalWidth = totalWidth;
        this.padding = padding;
        this.measureContext = measureContext;
        this.totalHeight = totalHeight;
        this.centeredBottomOffset = centeredBottomOffset;
        this.bottomPiece = bottomPiece;
        this.anchor = anchor;
        this.anchoredPiece = anchoredPiece;
        this.anchoredBaseline = anchoredBaseline;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext context = (PlacementContext) obj;
        PlacementContext.place(context, this.basePiece, 0, 0);
        PlacementContext.place(context, this.coverPiece, 0, 0);
        LayoutPiece centered = this.centeredPiece;
        int centeredWidth = centered.width;
        // The horizontal room left beside the centered piece: a totalWidth of 100 and a 40-wide
        // piece give 60.
        int freeWidth = this.totalWidth - centeredWidth;
        LayoutDirectionProvider provider = this.measureContext;
        LayoutDirectionValue layoutDirection = provider.getLayoutDirection();
        PaddingSource padding = this.padding;
        // Center horizontally within the space left between the paddings
        int x = (padding.leftPadding(provider, layoutDirection) + freeWidth - padding.rightPadding(provider, provider.getLayoutDirection())) / 2;
        int height = this.totalHeight;
        // The y value counts up from the bottom: height 200 and centeredBottomOffset 50 give y
        // 150.
        PlacementContext.place(context, centered, x, height - this.centeredBottomOffset);
        LayoutPiece bottom = this.bottomPiece;
        // Subtracting the piece's own height puts its bottom edge on totalHeight.
        PlacementContext.place(context, bottom, 0, height - bottom.height);
        AnchorPosition anchor = this.anchor;
        // Without an anchor, the anchored piece is not placed and anchoredBaseline is never read.
        if (anchor != null) {
            int anchorX = anchor.offset;
            Integer baseline = this.anchoredBaseline;
            // Throws NullPointerException when an anchor is given but anchoredBaseline is null, so
            // the two must be set together.
            baseline.getClass();
            // Height 200 and baseline 30 give y 170.
            int y = height - baseline.intValue();
            PlacementContext.place(context, this.anchoredPiece, anchorX, y);
        }
        return UnitResult.INSTANCE;
    }
}
