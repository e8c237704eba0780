/*
 * Holds one curve segment as a vertex plus two control points, all mutable PointF objects exposed
 * through final fields.
 */
package unnamed;

import android.graphics.PointF;

public final class BezierCurve {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * Starts with three new points, each at the origin.
     */
    public BezierCurve() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[6];
        float f = this.vertex.x;
        objArr[0] = Float.valueOf(f);
        objArr[1] = Float.valueOf(this.vertex.y);
        objArr[2] = Float.valueOf(this.controlPoint1.x);
        objArr[3] = Float.valueOf(this.controlPoint1.y);
        objArr[4] = Float.valueOf(this.controlPoint2.x);
        objArr[5] = Float.valueOf(this.controlPoint2.y);
        // Prints the vertex first, then cp1 and cp2, each to two decimals, e.g. "v=1.00,2.50
        // cp1=0.00,0.00 cp2=3.00,4.00"; String.format uses the default locale, so some locales
        // print a comma as the decimal mark.
        String str = String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", objArr);
        return str;
    }

    /**
     * Stores the given points by reference, so later changes to them show up in this curve.
     */
    public BezierCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}
