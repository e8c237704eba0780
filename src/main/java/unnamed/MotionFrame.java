/*
 * Motion frame state: a position used for sorting, bounds (x, y, width, height) and settings
 * copied from a MotionFrameSource. After setBounds, linkPath turns the bounds into a polar offset
 * from the previous frame's center, and getCenterPoint turns that offset back into a center around
 * a pivot evaluated from the PathMotion.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MotionFrame implements Comparable
{
    public static final String[] ATTRIBUTE_NAMES;
    public Easing easing;
    public float time;
    public float position;
    public float x;
    public float y;
    public float width;
    public float height;
    public int drawMode = 0;
    /**
     * NaN marks progress and pathRotate as unset; linkPath checks pathRotate for NaN to choose how
     * the angle is derived.
     */
    public float progress = Float.NaN;
    public int relativeTo = -1;
    public int curveFit = -1;
    public float pathRotate = Float.NaN;
    public PathMotion pathMotion = null;
    public final LinkedHashMap attributes = new LinkedHashMap<>();
    public double[] valueBuffer = new double[18];
    public double[] rateBuffer = new double[18];
    
    /**
     * Returns false when both values are NaN, true when exactly one is, and otherwise true only if
     * they differ by more than 1e-6; for example 1.0 and 1.0000005 count as equal.
     */
    public static boolean approxNotEqual(final float first, final float second) {
        final boolean nan = Float.isNaN(first);
        boolean result = true;
        final boolean differs = true;
        if (nan || Float.isNaN(second)) {
            if (Float.isNaN(first) == Float.isNaN(second)) {
                result = false;
            }
            return result;
        }
        boolean outside = differs;
        if (Math.abs(first - second) <= 1.0E-6f) {
            outside = false;
        }
        return outside;
    }
    
    /**
     * Type codes 1 to 4 select left, top, width and height from values; other codes are ignored
     * and unset parts stay 0. The output is the point fractionX, fractionY of the way across the
     * box: left 10, width 20, fractionX 0.5 gives out[0] = 20.
     */
    public static void computeBoundsCenter(final float fractionX, final float fractionY, final float[] out, final int[] types, final double[] values, final double[] rates) {
        float left = 0.0f;
        float top = 0.0f;
        float width = 0.0f;
        float height = 0.0f;
        for (int i = 0; i < types.length; ++i) {
            final float value = (float)values[i];
            final double rate = rates[i];
            switch (types[i]) {
                case 4: {
                    height = value;
                    break;
                }
                case 3: {
                    width = value;
                    break;
                }
                case 2: {
                    top = value;
                    break;
                }
                case 1: {
                    left = value;
                    break;
                }
            }
        }
        final float startX = left - 0.0f * width / 2.0f;
        final float startY = top - 0.0f * height / 2.0f;
        out[0] = (width * 1.0f + startX) * fractionX + (1.0f - fractionX) * startX + 0.0f;
        out[1] = (height * 1.0f + startY) * fractionY + (1.0f - fractionY) * startY + 0.0f;
    }
    
    public void loadFrom(final MotionFrameSource source) {
        this.easing = Easing.of(source.params.easing);
        final MotionParams params = source.params;
        this.relativeTo = params.relativeTo;
        this.curveFit = params.curveFit;
        this.progress = params.progress;
        this.drawMode = params.drawMode;
        this.pathRotate = source.layout.pathRotate;
        for (final String key : (Set<String>)source.customAttributes.keySet()) {
            final CustomAttribute attribute = (CustomAttribute)source.customAttributes.get(key);
            if (attribute == null) {
                continue;
            }
            final int type = AttributeTypes.ordinal(attribute.type);
            if (type == 4 || type == 5 || type == 7) {
                continue;
            }
            this.attributes.put(key, attribute);
        }
    }
    
    /**
     * Starts from the stored bounds, lets codes 1 to 4 in types override x, y, width or height,
     * then writes the center into out at offset and offset + 1.
     */
    public void getCenterPoint(final double time, final int[] types, final double[] values, final float[] out, final int offset) {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        for (int i = 0; i < types.length; ++i) {
            final float value = (float)values[i];
            switch (types[i]) {
                case 4: {
                    height = value;
                    break;
                }
                case 3: {
                    width = value;
                    break;
                }
                case 2: {
                    y = value;
                    break;
                }
                case 1: {
                    x = value;
                    break;
                }
            }
        }
        final PathMotion pathMotion = this.pathMotion;
        if (pathMotion != null) {
            final float[] point = new float[2];
            pathMotion.evaluate(time, point, new float[2]);
            final float pivotX = point[0];
            final float pivotY = point[1];
            // x and y hold a polar offset (radius, angle) from the pivot
            final double radius = x;
            final double angle = y;
            x = (float)(Math.sin(angle) * radius + pivotX - width / 2.0f);
            // This inverts linkPath: with angle = atan2(dy, dx) + π/2, sin(angle) equals
            // cos(atan2) and -cos(angle) equals sin(atan2), so the center lands at pivot + (dx,
            // dy). Example: radius 5 from dx 3, dy 4 gives the center (pivotX + 3, pivotY + 4).
            y = (float)(pivotY - Math.cos(angle) * radius - height / 2.0f);
        }
        out[offset] = width / 2.0f + x + 0.0f;
        out[offset + 1] = height / 2.0f + y + 0.0f;
    }
    
    @Override
    public final int compareTo(final Object o) {
        return Float.compare(this.position, ((MotionFrame)o).position);
    }
    
    public void setBounds(final float x, final float y, final float width, final float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    /**
     * Must run after setBounds on both frames since it reads their bounds; it then overwrites x
     * and y with radius and angle, leaving width and height as the only raw bounds.
     */
    public void linkPath(final PathMotion pathMotion, final MotionFrame previous) {
        final float x = this.x;
        final float width = this.width;
        final double dx = x + width / 2.0f - previous.x - previous.width / 2.0f;
        final float y = this.y;
        final float height = this.height;
        final double dy = y + height / 2.0f - previous.y - previous.height / 2.0f;
        this.pathMotion = pathMotion;
        // store the position as a polar offset from the previous frame's center
        this.x = (float)Math.hypot(dy, dx);
        if (Float.isNaN(this.pathRotate)) {
            // Adding π/2 lets getCenterPoint use sin for x and -cos for y; a set pathRotate, in
            // degrees, replaces the computed angle.
            this.y = (float)(Math.atan2(dy, dx) + 1.5707963267948966);
            return;
        }
        this.y = (float)Math.toRadians(this.pathRotate);
    }
    
    static {
        ATTRIBUTE_NAMES = new String[] { "position", "x", "y", "width", "height", "pathRotate" };
    }
}
