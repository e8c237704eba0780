package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class DrawLayerAction implements ValueAction {
    public final int kind;
    public final LinePoint vertex;

    @Override // unnamed.ValueAction
    public final Object invoke(Object obj) {
        // Kinds differ only in calling drawRelative or drawAt, except kind 2, which computes its
        // own offset.
        int i = this.kind;
        Unit unit = UnitValue.INSTANCE;
        LinePoint lineVertex = this.vertex;
        DrawCanvas drawer = (DrawCanvas) obj;
        switch (i) {
            case 0:
                DrawCanvas.drawRelative(drawer, lineVertex, 0, 0);
                return unit;
            case 1:
                DrawCanvas.drawRelative(drawer, lineVertex, 0, 0);
                return unit;
            case 2:
                // In non left-to-right layouts, mirror the x position within the parent width.
                if (drawer.direction() != LayoutDirection.Ltr && drawer.parentWidth() != 0) {
                    // The x offset is packed into the upper 32 bits with y zero; a parent width of
                    // 300 and item width of 100 give 200 << 32.
                    long offset = (long) (drawer.parentWidth() - lineVertex.width) << 32;
                    DrawCanvas.prepare(drawer, lineVertex);
                    lineVertex.drawAtOffset(LongValue.plus(offset, lineVertex.offset), 0.0F, null);
                } else {
                    // With left-to-right text or zero parent width, only the item's own offset
                    // applies.
                    DrawCanvas.prepare(drawer, lineVertex);
                    lineVertex.drawAtOffset(LongValue.plus(0L, lineVertex.offset), 0.0F, null);
                }
                return unit;
            case 3:
                DrawCanvas.drawAt(drawer, lineVertex, 0, 0);
                return unit;
            case 4:
                // Kinds 4 and 5 also require a non-null drawer.
                drawer.getClass();
                DrawCanvas.drawAt(drawer, lineVertex, 0, 0);
                return unit;
            case 5:
                drawer.getClass();
                DrawCanvas.drawAt(drawer, lineVertex, 0, 0);
                return unit;
            case 6:
                DrawCanvas.drawRelative(drawer, lineVertex, 0, 0);
                return unit;
            case 7:
                DrawCanvas.drawAt(drawer, lineVertex, 0, 0);
                return unit;
            case 8:
                DrawCanvas.drawAt(drawer, lineVertex, 0, 0);
                return unit;
            case 9:
                DrawCanvas.drawAt(drawer, lineVertex, 0, 0);
                return unit;
            case 10:
                DrawCanvas.drawRelative(drawer, lineVertex, 0, 0);
                return unit;
            case 11:
                DrawCanvas.drawAt(drawer, lineVertex, 0, 0);
                return unit;
            default:
                DrawCanvas.drawRelative(drawer, lineVertex, 0, 0);
                return unit;
        }
    }

    public DrawLayerAction(LinePoint lineVertex, int i) {
        this.kind = i;
        this.vertex = lineVertex;
    }
}
