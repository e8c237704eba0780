/*
 * Placement callback that is invoked with a DrawCanvas and positions children during layout, in
 * one of two modes fixed by kind at construction. Kind 0 walks an array of children and places
 * each one at its precomputed main-axis position from an int array. The cross-axis offset comes
 * from the child's own alignment or from a shared spacing spec. Kind 1 places a single child at
 * the offset an alignment function computes from the space left over and the layout direction.
 * Both modes return the Unit instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChildPlacer implements Function1 {
    /**
     * Selects the branch in invoke; what the three Object fields and two int fields hold depends
     * on it, as set by the matching constructor.
     */
    public final int kind;
    public final Object arg1;
    public final int intArg1;
    public final Object arg2;
    public final int intArg2;
    public final Object arg3;

    /**
     * Kind 1: int1 and int2 are the width and height that the child is aligned within.
     */
    public ChildPlacer(SizeHolder holder, int int1, LinePoint linePoint, int int2, MeasureHost measureHost) {
        this.kind = 1;
        this.arg1 = holder;
        this.intArg1 = int1;
        this.arg2 = linePoint;
        this.intArg2 = int2;
        this.arg3 = measureHost;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = UnitResult.INSTANCE;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (this.kind) {
            case 0:
                {
                    LinePoint[] children = (LinePoint[]) arg1;
                    SpacingSpec spacing = (SpacingSpec) arg2;
                    int[] positions = (int[]) arg3;
                    DrawCanvas canvas = (DrawCanvas) o;
                    int index = 0;
                    for (LinePoint child : children) {
                        int next = index + 1;
                        Object parentData = child.getParentData();
                        ParentLayoutData layoutData;
                        // Children whose parent data is not ParentLayoutData, or that carry no
                        // cross-axis alignment, fall back to the spacing spec.
                        if (parentData instanceof ParentLayoutData) {
                            layoutData = (ParentLayoutData) parentData;
                        } else {
                            layoutData = null;
                        }
                        CrossAlignment align = null;
                        if (layoutData != null) {
                            align = layoutData.crossAxisAlignment;
                        }
                        int layoutWidth = this.intArg1;
                        // The alignment always gets left-to-right direction and the child's
                        // height, so this offset runs along the vertical axis.
                        int position = align != null
                                ? align.align(layoutWidth, child.height, TextDirection.Ltr, child, this.intArg2)
                                : spacing.spacing.calculate(child.height, layoutWidth);
                        // positions must hold at least one entry per child, in the same order as
                        // children.
                        DrawCanvas.placeAt(canvas, child, positions[index], position);
                        index = next;
                    }
                    return unit;
                }
            default:
                {
                    SizeHolder holder = (SizeHolder) arg1;
                    LinePoint child = (LinePoint) arg2;
                    LayoutDirectionAware directionAware = (MeasureHost) arg3;
                    DrawCanvas canvas = (DrawCanvas) o;
                    Function2 alignment = holder.alignment;
                    int width = child.width;
                    // Free space can be negative when the child is larger than the area.
                    int freeWidth = this.intArg1 - width;
                    int height = child.height;
                    // Packs the free width and height into one value, width in the high 32 bits.
                    long packed = (long) freeWidth << 32 | this.intArg2 - height & 0xffffffffL;
                    DrawCanvas.placeAtOffset(canvas, child,
                            ((PackedOffset) alignment.invoke(new PackedSize(packed), directionAware.getLayoutDirection())).packed);
                    return unit;
                }
        }
    }

    /**
     * Kind 0: outPosition holds each child's main-axis position by index.
     */
    public ChildPlacer(LinePoint[] children, SpacingSpec spacing, int layoutWidth, int childrenCount, int[] outPosition) {
        this.kind = 0;
        this.arg1 = children;
        this.arg2 = spacing;
        this.intArg1 = layoutWidth;
        this.intArg2 = childrenCount;
        this.arg3 = outPosition;
    }
}
