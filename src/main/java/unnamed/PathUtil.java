/*
 * Static helpers for graphics: point addition, clamping, floor modulus, lerp, turning a CurvePath
 * of Bezier segments into an android Path, and collecting PathMatch results for a node. buildPath
 * tracks the previous end point in the shared scratchPoint, so concurrent calls write to the same
 * point.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PathUtil {
    public static final PointF scratchPoint = new PointF();

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);

    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampColor(int hexColor) {
        // Clamps to the 0 to 255 channel range: 300 gives 255 and -5 gives 0.
        return Math.max(0, Math.min(255, hexColor));
    }

    // floor modulus of the truncated arguments: the result has the sign of the modulus
    public static int floorMod(float valueY, float modulusZ) {
        int y = (int) valueY;
        int z = (int) modulusZ;

        // Both inputs are truncated first. Example: -7.9 and 3 give y -7 and z 3, the quotient -2
        // becomes -3 because the signs differ and -7 % 3 is -1, and the result is -7 - (-9) = 2. A
        // modulus that truncates to 0 throws ArithmeticException.
        int m = y / z;
        //we want a floor instead of just the quotient so calculate the remainder to see if we are a whole number.
        if (!(((y ^ z) >= 0)) && (y % z) != 0)
            m--;
        return y - m * z;
    }

    public static void buildPath(CurvePath curves, Path path) {
        path.reset();
        PointF pp = curves.start;
        ArrayList<BezierCurve> list = curves.curves;
        path.moveTo(pp.x, pp.y);
        PointF startPoint = scratchPoint;
        startPoint.set(pp.x, pp.y);
        for (int i=0; i<list.size(); i++) {



            BezierCurve curve = list.get(i);
            PointF cp1 = curve.controlPoint1;
            PointF cp2 = curve.controlPoint2;
            PointF ep = curve.vertex;

            // A segment whose first control point is the previous end point and whose second is
            // its own end is straight, so lineTo draws it instead of cubicTo.
            if (cp1.equals(startPoint) && cp2.equals(ep)) {
                path.lineTo(ep.x, ep.y );
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, ep.x, ep.y );

            }
            startPoint.set(ep.x, ep.y);
        }
        if (curves.closed)
            path.close();
    }

    public static float lerpFloat(float start, float end, float percentage) {
        return d71.e(end, start, percentage, start);

    }

    public static void collectMatches(PathMatch slashMe, int nodeDepth, ArrayList matches, PathMatch seed, NodeInfo node) {
        // Nothing is added when slashMe does not match at nodeDepth. Otherwise the node's name is
        // appended to a PathMatch built from seed, and a further PathMatch built from it and
        // carrying the node is added to matches.
        if (slashMe.matches(nodeDepth, node.getName())) {
            String newName = node.getName();
            PathMatch next = new PathMatch(seed);
            next.names.add(newName);
            PathMatch newSlasher = new PathMatch(next);
            newSlasher.nodeInfo = node;
            matches.add(newSlasher);
        }
    }
}
