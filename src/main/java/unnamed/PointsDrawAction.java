package unnamed;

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
        DrawCanvas imageView = (DrawCanvas) obj;
        ArrayList points = this.points;
        for (Object obj2 : points) {
            LinePoint point = (LinePoint) obj2;
            // Every point is drawn at the fixed x startX, with y flipped against height: height
            // 100 and y 30 draw at 70. Both coordinates are truncated to int.
            DrawCanvas.drawPoint(imageView, point, (int) this.startX, (int) (this.height - point.y));
        }

        return Unit.INSTANCE;
    }

    public final ArrayList points;
    public final float startX;
    public final float height;
}
