/*
 * Places the captured Placeable at the origin of the parent with z-index 0, as a Compose layout
 * placement callback. kind only chooses the placement call. Kinds 0, 1, 2, 6 and 10, and any value
 * above 11, use placeRelative. Kinds 3, 4, 5, 7, 8, 9 and 11 use place, which keeps the x position
 * unmirrored in every layout direction. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DrawLayerAction implements Function1 {
    public final int kind;
    public final Placeable vertex;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Placeable lineVertex = this.vertex;
        Placeable.PlacementScope drawer = (Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                drawer.placeRelative(lineVertex, 0, 0, 0.0F);
                return unit;
            case 1:
                drawer.placeRelative(lineVertex, 0, 0, 0.0F);
                return unit;
            case 2:
                // placeRelative mirrors the x position within the parent width in non left-to-right layouts.
                drawer.placeRelative(lineVertex, 0, 0, 0.0F);
                return unit;
            case 3:
                drawer.place(lineVertex, 0, 0, 0.0F);
                return unit;
            case 4:
                // getClass makes a null scope throw before placing.
                drawer.getClass();
                drawer.place(lineVertex, 0, 0, 0.0F);
                return unit;
            case 5:
                drawer.getClass();
                drawer.place(lineVertex, 0, 0, 0.0F);
                return unit;
            case 6:
                drawer.placeRelative(lineVertex, 0, 0, 0.0F);
                return unit;
            case 7:
                drawer.place(lineVertex, 0, 0, 0.0F);
                return unit;
            case 8:
                drawer.place(lineVertex, 0, 0, 0.0F);
                return unit;
            case 9:
                drawer.place(lineVertex, 0, 0, 0.0F);
                return unit;
            case 10:
                drawer.placeRelative(lineVertex, 0, 0, 0.0F);
                return unit;
            case 11:
                drawer.place(lineVertex, 0, 0, 0.0F);
                return unit;
            default:
                drawer.placeRelative(lineVertex, 0, 0, 0.0F);
                return unit;
        }
    }

    public DrawLayerAction(Placeable lineVertex, int i) {
        this.kind = i;
        this.vertex = lineVertex;
    }
}
