package tv.quasalia.widget.waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import tv.quasalia.android.R;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.util.Display;

/**
 * The time ruler under AdjusterView's waveform: one tick a second, laid out like WaveformView
 * (the duration's pixels plus half a display width on each side), so tick n sits under the bars
 * of second n.
 */
public class TickRuler extends View {

    private final Display display;
    private final int halfWidth;
    private final int tickWidth;
    private final Paint paint = new Paint();
    private int durationMs;
    private boolean ready = false;

    public TickRuler(Context context) {
        super(context);
        display = new Display(context);
        halfWidth = display.widthPixels / 2;
        tickWidth = display.toPixels(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.gray400));
    }

    public void setDuration(int durationMs) {
        this.durationMs = durationMs;
    }

    public void applyLayoutWidth() {
        if (getMeasuredHeight() != 0) {
            int layoutWidth = (int) Timebase.getPixelsFromMilliseconds(display, durationMs) + halfWidth * 2;
            setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, getMeasuredHeight()));
            ready = true;
            invalidate();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready) {
            return;
        }
        float h = getHeight();
        for (int ms = 0; ms <= durationMs; ms += 1000) {
            float x = halfWidth + Timebase.getPixelsFromMilliseconds(display, ms);
            canvas.drawRect(x, h / 2, x + tickWidth, h, paint);
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!ready && getMeasuredHeight() != 0) {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                applyLayoutWidth();
            }
        }
    };
}
