/*
 * Frame layout that re-measures itself to match a width-to-height ratio read from XML attributes
 * or set in code. onMeasure first lets the frame measure normally. Then, unless the mode or the
 * ratio turns correction off, it measures again with exact sizes derived from that first result
 * and the ratio. Both setters request a new layout only when the value actually changes, so the
 * next measure pass picks it up.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AttrIds;

public final class AspectRatioLayout extends FrameLayout {
    /**
     * Width divided by height; zero or a negative value turns the correction off. Read from
     * attribute index 0, defaulting to 0.
     */
    public float aspectRatio;
    /**
     * Selects which side onMeasure recomputes: 1 keeps the width, 2 keeps the height, 0 and 4 pick
     * a side from the measured shape, 3 skips correction, and unknown values behave like 0.
     */
    public int resizeMode = 0;

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.ASPECT_RATIO_LAYOUT);
            resizeMode = ta.getInt(1, 0);
            aspectRatio = ta.getFloat(0, 0f);
            ta.recycle();
        }

    }

    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (resizeMode != 3 && !(aspectRatio <= 0)) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float viewAspectRatio = (float) width / height;
            // Relative gap between the target and the measured ratio. For a ratio of 16/9 on a
            // 1000x1000 measurement it is 1.778 / 1.0 - 1 = 0.778; a positive value means the
            // target is wider than the view.
            float aspectDeviation = aspectRatio / viewAspectRatio - 1;

            float scaledHeight;
            float scaledWidth;
            // A gap of at most 1 percent keeps the first measurement unchanged.
            if (Math.abs(aspectDeviation) <= 0.01F) {
                return;
            }

            switch (resizeMode) {
                case 1:
                    // The width stays and the height becomes width / ratio, truncated by the cast,
                    // so 1000 at 16/9 gives 562.
                    scaledHeight = (float) width / aspectRatio;
                    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec((int) scaledHeight, MeasureSpec.EXACTLY));
                    break;
                case 2:
                    scaledWidth = (float) height * aspectRatio;
                    super.onMeasure(MeasureSpec.makeMeasureSpec((int) scaledWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
                    break;
                case 4:
                    // Enlarges one side. A target wider than the view widens it to height * ratio
                    // (1000 * 1.778 = 1777), and a narrower target makes it taller, so the result
                    // can exceed the first measurement.
                    if (aspectDeviation > 0) {
                        scaledWidth = (float) height * aspectRatio;
                        super.onMeasure(MeasureSpec.makeMeasureSpec((int) scaledWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
                    } else {
                        scaledHeight = (float) width / aspectRatio;
                        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec((int) scaledHeight, MeasureSpec.EXACTLY));
                    }
                    break;
                case 0:
                default:
                    // Shrinks one side to fit. A wider target lowers the height to width / ratio,
                    // and a narrower one reduces the width to height * ratio.
                    if (aspectDeviation > 0) {
                        scaledHeight = (float) width / aspectRatio;
                        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec((int) scaledHeight, MeasureSpec.EXACTLY));
                    } else {
                        scaledWidth = (float) height * aspectRatio;
                        super.onMeasure(MeasureSpec.makeMeasureSpec((int) scaledWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
                    }
            }
        }
    }

    public void setAspectRatio(float widthHeightRatio) {
        if (aspectRatio != widthHeightRatio) {
            aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

}
