/*
 * Builds a clip path of one circle plus one rectangle, placed on the left or right of the centre.
 * Sizes come packed in longs as raw float bits, width in the high 32 bits and height in the low
 * 32. The circle comes from circleRect with 60% of the height and a centre at mid-height. When the
 * first float of packedSize is below half the width, the circle sits left of centre and the
 * rectangle spans from the left edge to the circle's centre; otherwise both are mirrored to the
 * right.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.LayoutDirection;

public final class IndicatorRectPathFunction implements Function3 {
	public final float gap;
	public final long packedSize;

	public IndicatorRectPathFunction(float gap, long packedSize) {
		this.packedSize = packedSize;
		this.gap = gap;
	}
	
	public Object invoke(Object arg1, Object arg2, Object arg3) {
		RectF bounds;
		PathClipper drawWithContent = (PathClipper) arg1;
		TimeValue pathPath = (TimeValue) arg2;
		LayoutDirection markFilled = (LayoutDirection) arg3;
		// The getClass calls only force a NullPointerException on a null argument; the layout
		// direction is otherwise unused.
		drawWithContent.getClass();
		markFilled.getClass();
		float extent = Float.intBitsToFloat((int)(pathPath.packedValue & 0xFFFFFFFFL)) * 0.6f;
		if(Float.intBitsToFloat((int)(this.packedSize >> 32)) < Float.intBitsToFloat((int)(pathPath.packedValue >> 32)) / 2f) {
			// Example: width 100, height 20 and gap 10 give extent 12 and centre x 33, so the
			// rectangle covers x 0 to 33. The other branch gives centre x 67 and a rectangle from
			// x 67 to 100.
			float horizon = (Float.intBitsToFloat((int)(pathPath.packedValue >> 32)) - this.gap) / 2f - extent;
			float centerY = Float.intBitsToFloat((int)(pathPath.packedValue & 0xFFFFFFFFL)) / 2f;
			PathClipper.addOval(drawWithContent, CrossAxisAlignment.circleRect(extent, 0xFFFFFFFFL & (((long)Float.floatToRawIntBits(centerY))) | ((long)Float.floatToRawIntBits(horizon)) << 32));
			extent = Float.intBitsToFloat((int)(pathPath.packedValue & 0xFFFFFFFFL));
			if(Float.isNaN(0f) || Float.isNaN(0f) || Float.isNaN(horizon) || Float.isNaN(extent)) {
				PathPool.throwIllegalArgument("Invalid rectangle, make sure no value is NaN");
			}
			
			// The RectF is allocated on first use and reused on later calls.
			if(drawWithContent.rect == null) {
				drawWithContent.rect = new RectF();
			}
			
			bounds = drawWithContent.rect;
			bounds.getClass();
			bounds.set(0f, 0f, horizon, extent);
			drawWithContent.path.addRect(drawWithContent.rect, Path.Direction.CCW);
			return Unit.INSTANCE;
		}
		else {
			float start = (Float.intBitsToFloat((int)(pathPath.packedValue >> 32)) + this.gap) / 2f + extent;
			float left = Float.intBitsToFloat((int)(pathPath.packedValue & 0xFFFFFFFFL)) / 2f;
			PathClipper.addOval(drawWithContent, CrossAxisAlignment.circleRect(extent, 0xFFFFFFFFL & (((long)Float.floatToRawIntBits(left))) | ((long)Float.floatToRawIntBits(start)) << 32));
			extent = Float.intBitsToFloat((int)(pathPath.packedValue >> 32));
			left = Float.intBitsToFloat((int)(pathPath.packedValue & 0xFFFFFFFFL));
			if(Float.isNaN(start) || Float.isNaN(0f) || Float.isNaN(extent) || (Float.isNaN(left))) {
				PathPool.throwIllegalArgument("Invalid rectangle, make sure no value is NaN");
			}
			
			if(drawWithContent.rect == null) {
				drawWithContent.rect = new RectF();
			}
			
			bounds = drawWithContent.rect;
			bounds.getClass();
			bounds.set(start, 0f, extent, left);
			drawWithContent.path.addRect(drawWithContent.rect, Path.Direction.CCW);
			return Unit.INSTANCE;
		}
	}
}
