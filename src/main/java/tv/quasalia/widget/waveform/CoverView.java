/*
 * Dims everything outside a clear horizontal band of a waveform with half-transparent rectangles.
 * The band starts at halfWidth and is offsetX wide. The bottom tick_height strip is never covered.
 * For example, with halfWidth 540 and offsetX 200, pixels 540 to 740 stay clear.
 */
package tv.quasalia.widget.waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import tv.quasalia.android.R;
import tv.quasalia.util.Display;

public class CoverView extends View {

    private float offsetX;
    private float halfWidth;
    private Paint paint;
    private int bottomInset;

    public CoverView(Context context) {
        super(context);
        init(context);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Display display = new Display(context);
        halfWidth = display.widthPixels / 2;
        paint = new Paint();
        paint.setColor( ContextCompat.getColor(context, R.color.background_more_dark ));
        // Set after the color, so this alpha of 128 out of 255 overrides the color's own alpha.
        paint.setAlpha(128);
        bottomInset = (int)context.getResources().getDimension(R.dimen.tick_height);
    }

    public void setOffsetX(float offsetX) {
        // Invalidates so the band redraws at the new width.
        this.offsetX = offsetX;
        invalidate();
    }

    public void reset() {
        offsetX = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stops above a strip as tall as tick_height.
        int visibleHeight = getMeasuredHeight() - bottomInset;
        int width= getMeasuredWidth();

        canvas.drawRect(0, 0, halfWidth, visibleHeight, paint);
        canvas.drawRect(halfWidth + offsetX, 0, width, visibleHeight, paint);
    }
}
