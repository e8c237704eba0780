/*
 * Shows a live, radio or record status badge as a state-list background and, for the first two
 * kinds, tints one gradient layer of it with a looping color animation. setKind picks the drawable
 * and color cycle and rebuilds the animator, setPlaying starts or stops the loop, and setAlive
 * toggles the activated state under which the gradient is looked up. The gradient is found by
 * reflection and cached in gradientDrawable. setKind and setPlaying clear that cache so the next
 * update looks it up again.
 */
package tv.quasalia.widget.live;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tv.quasalia.android.R;
import tv.quasalia.android.Styleables;

public class StatusView extends View {

    /**
     * Packed ARGB values fed to ArgbEvaluator; in each array the last entry repeats the first, so
     * restarting the loop does not jump in color.
     */
    public static final Integer[] LIVE_COLORS = {-50360, -613091, -924124, -13773704, -13660201, -11315509, -2937663, -50360};
    public static final Integer[] RADIO_COLORS = {-11476286, -13773448, -13660201, -11381044, -2937663, -50360, -613091, -858332, -11476286};

    private int kind;
    private ValueAnimator animator;
    private Integer[] colors;
    private GradientDrawable gradientDrawable;
    private boolean playing;
    private boolean alive;

    private long lastUpdateTime;

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.FanclubStyleable.StatusView);
        if (typedArray != null) {
            // Attribute index 1 is the kind, 2 is playing and 0 is alive; setPlaying runs after an
            // animator exists, so a true value can start it at once.
            setKind(typedArray.getInt(1, 0));
            setupAnimator();
            setPlaying(typedArray.getBoolean(2, false));
            setAlive(typedArray.getBoolean(0, false));
            typedArray.recycle();
        }
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getKind() {
        return kind;
    }

    /**
     * Clears the cached gradient so the next frame or stop looks it up on the current background;
     * a second true call does not restart a running loop.
     */
    public void setPlaying(boolean playing) {
        this.gradientDrawable = null;
        this.playing = playing;

        if (this.playing) {
            if (this.animator != null && !this.animator.isRunning()) {
                start();
            }
        } else {
            stop();
        }
    }

    /**
     * The activated state selects which state-list entry getGradientDrawable returns; going
     * inactive first stops the loop and resets the tint.
     */
    public void setAlive(boolean alive) {
        this.alive = alive;
        if (!this.alive) {
            stop();
        }
        setActivated(this.alive);
    }

    public void setKind(int kind) {
        this.kind = kind;

        int resId = 0;
        this.gradientDrawable = null;

        // Kind 2 only changes the background and assigns no color cycle.
        switch (this.kind) {
            case 0:
                resId = R.drawable.live_status_live;
                colors = LIVE_COLORS;
                break;
            case 1:
                resId = R.drawable.live_status_radio;
                colors = RADIO_COLORS;
                break;
            case 2:
                resId = R.drawable.live_status_record;
                break;
        }

        // A resId of 0 means an unhandled kind, so the current background is kept.
        if (resId > 0) {
            setBackgroundResource(resId);
            invalidate();
        }

        setupAnimator();
    }

    /**
     * Builds a 3000 ms linear loop over the whole array, for example 7 steps of about 429 ms for
     * the 8 live colors. It returns without building an animator while no cycle is set.
     */
    private void setupAnimator() {
        if (colors == null) {
            return;
        }
        animator = ValueAnimator.ofObject(new ArgbEvaluator(), (Object[]) colors);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // throttle color updates to at most one every 40 ms
                if (System.currentTimeMillis() - lastUpdateTime > 40) {
                    lastUpdateTime = System.currentTimeMillis();
                    if (gradientDrawable == null) {
                        gradientDrawable = getGradientDrawable();
                    }
                    if (gradientDrawable != null) {
                        // SRC_IN replaces the layer's color with the animated value and keeps the
                        // shape's alpha.
                        gradientDrawable.setColorFilter((Integer) animation.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        });
        // Starts the throttle window now, so no color is applied in the first 40 ms.
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Returns the live_status_gradient layer of the LayerDrawable shown for state_activated, or
     * null when there is no background or a reflective call fails; the casts require a
     * StateListDrawable background and a LayerDrawable entry.
     */
    private GradientDrawable getGradientDrawable() {

        try {
            StateListDrawable drawable = (StateListDrawable) getBackground();
            if (drawable == null) {
                return null;
            }
            // hidden StateListDrawable API, reached through reflection
            Method indexMethod = StateListDrawable.class.getMethod("getStateDrawableIndex", int[].class);
            Method drawableMethod = StateListDrawable.class.getMethod("getStateDrawable", int.class);
            Integer idx = (Integer) indexMethod.invoke(drawable, new Object[]{new int[]{android.R.attr.state_activated}});
            LayerDrawable layerDrawable = (LayerDrawable) drawableMethod.invoke(drawable, idx);

            return (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.live_status_gradient);
        } catch (NoSuchMethodException e) {
            Logger.error(e, null);
        } catch (InvocationTargetException e) {
            Logger.error(e, null);
        } catch (IllegalAccessException e) {
            Logger.error(e, null);
        }

        return null;
    }

    public void start() {
        if (this.animator != null) {
            this.animator.start();
        }
    }

    /**
     * end() jumps to the final value and stops the animator; the tint is then set to colors[0], so
     * a stopped badge shows the first color of its cycle.
     */
    public void stop() {
        if (this.animator != null) {
            this.animator.end();

            if (colors != null && colors.length > 0) {
                if (gradientDrawable == null) {
                    gradientDrawable = getGradientDrawable();
                }
                if (gradientDrawable != null) {
                    gradientDrawable.setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }
}
