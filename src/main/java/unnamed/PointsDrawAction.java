package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointsDrawAction implements Function1 {

    public PointsDrawAction(ArrayList points, float startX, float height) {
        this.points = points;
        this.startX = startX;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope imageView = (Placeable.PlacementScope) obj;
        ArrayList points = this.points;
        for (Object obj2 : points) {
            Placeable point = (Placeable) obj2;
            // Every placeable is placed at the fixed x startX, its bottom on height: height 100 and
            // a placeable 30 high go at 70. Both coordinates are truncated to int.
            imageView.place(point, (int) this.startX, (int) (this.height - point.getHeight()), 0f);
        }

        return Unit.INSTANCE;
    }

    public final ArrayList points;
    public final float startX;
    public final float height;
}
