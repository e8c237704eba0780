/*
 * Draws a quarter-circle corner whose radius r is normalizedTime times angleDistance. An arc over
 * the square from (0, 0) to (2r, 2r), starting at 180 degrees and sweeping 90, is added to the
 * path and its shadow operations. The end point is set to the arc's top, (r, 0): angleDistance 8
 * and normalizedTime 0.5 give r = 4, an 8 by 8 box and an end near (4, 0).
 */
package unnamed;

import java.util.ArrayList;

public final class QuarterCircleCornerTreatment extends ComposeUiUtils2 {

    @Override
    public final void applyEasingCurve(EdgePath curve, float angleDistance, float normalizedTime) {
        float radius2 = normalizedTime * angleDistance;
        curve.reset(radius2, 180.0f, 90.0f);
        float f3 = normalizedTime * 2.0f * angleDistance;
        PathArc oval = new PathArc(0.0f, 0.0f, f3, f3);
        oval.startAngle = 180.0f;
        oval.sweepAngle = 90.0f;
        ArrayList arrayList = (ArrayList) curve.operations;
        arrayList.add(oval);
        ArcShadow arcOp = new ArcShadow(oval);
        curve.rotateTo(180.0f);
        ArrayList arrayList2 = (ArrayList) curve.shadowOperations;
        arrayList2.add(arcOp);
        curve.currentAngle = 270.0f;
        float centerX = (0.0f + f3) * 0.5f;
        float radius = (f3 - 0.0f) / 2.0F;
        curve.endX = (float) Math.cos(Math.toRadians(270.0)) * radius + centerX;
        // centerX also serves as the center's y because the box is square.
        curve.endY = radius * (float) Math.sin(Math.toRadians(270.0)) + centerX;
    }

}
