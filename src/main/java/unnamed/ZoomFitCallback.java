/*
 * Stretches a graphics layer vertically while a bottom sheet sits above its largest anchor offset,
 * or for any kind other than 0 applies the reciprocal stretch. Both branches compute the overshoot
 * from the sheet's anchored-drag state and the layer height, then pin the transform origin at the
 * top centre.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomFitCallback implements Function1 {
    public final int kind;
    public final BottomSheetState sheetState;

    public ZoomFitCallback(BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // A scale of 1 leaves the layer unchanged when there is no overshoot.
        float defaultScale = 1.0f;
        BottomSheetState bottomSheetState = this.sheetState;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (this.kind) {
            case 0: {
                AnchoredDraggableState draggableState = bottomSheetState.anchoredDraggableState;
                // Overshoot is how far the current offset is below the largest anchor: maxOffset
                // 800 and offset 750 give 50; an offset of 800 or more gives 0.
                float offset = ((FloatStateHolder) draggableState.offsetState).getFloatValue();
                float maxOffset = draggableState.getAnchors().getMaxOffset();
                // The low 32 bits of size hold the height as float bits: with height 400 and
                // overshoot 50, kind 0 scales by 450 / 400 = 1.125.
                float overshoot;
                if (offset < maxOffset) {
                    overshoot = maxOffset - offset;
                } else {
                    overshoot = 0.0f;
                }
                // grow the layer's height by the distance the sheet sits above its maximum offset
                graphicsLayerScope.setScaleY(overshoot > 0.0f
                        ? (Float.intBitsToFloat((int) (graphicsLayerScope.size & 4294967295L)) + overshoot)
                        / Float.intBitsToFloat((int) (graphicsLayerScope.size & 4294967295L)) : defaultScale);
                // (0.5, 0) pins the top centre while scaling.
                graphicsLayerScope.setTransformOrigin(ColorResolver.packOrigin(0.5f, 0.0f));
                return unit;
            }
            default: {
                // With the same height 400 and overshoot 50 this branch scales by 1 / 1.125, about
                // 0.889, undoing the 1.125 stretch.
                AnchoredDraggableState draggableState = bottomSheetState.anchoredDraggableState;
                float offset = ((FloatStateHolder) draggableState.offsetState).getFloatValue();
                float maxOffset = draggableState.getAnchors().getMaxOffset();
                float overshoot;
                if (offset < maxOffset) {
                    overshoot = maxOffset - offset;
                } else {
                    overshoot = 0.0f;
                }
                // inverse of the stretch above, so the content keeps its size
                graphicsLayerScope.setScaleY(overshoot > 0.0f
                        ? 1.0f / ((Float.intBitsToFloat((int) (graphicsLayerScope.size & 4294967295L)) + overshoot)
                        / Float.intBitsToFloat((int) (4294967295L & graphicsLayerScope.size))) : defaultScale);
                // The same top-centre origin as kind 0 keeps both scalings anchored at one edge.
                graphicsLayerScope.setTransformOrigin(ColorResolver.packOrigin(0.5f, 0.0f));
                return unit;
            }
        }
    }
}
