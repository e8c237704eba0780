/*
 * Holds a progress value for a list of keyframes and turns it into an animated value. The
 * constructor picks a wrapper by keyframe count: none, one or many. setProgress clamps the
 * progress into the wrapper's start-delay and end range, stores it, and notifies listeners when
 * the wrapper reports a value change. getValue computes linear progress inside the current
 * keyframe and then either reuses the cached value or asks the subclass for a new one. Start-delay
 * and end progress are read lazily, with -1 meaning not read yet.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {

    public final ArrayList listeners = new ArrayList(1);

    public boolean isDiscrete = false;

    public float progress = 0.0f;

    public final KeyframesWrapper keyframesWrapper;

    public FanclubSelection valueCallback;

    public Object cachedValue = null;

    /**
     * -1 means not read yet; setProgress fills it on its first call when keyframes exist.
     */
    public float cachedStartDelayProgress = -1.0f;

    public float cachedEndProgress = -1.0f;

    public BaseKeyframeAnimation(List list) {
        if (list.isEmpty()) {
            this.keyframesWrapper = new EmptyKeyframesWrapper();
        } else if (list.size() == 1) {
            this.keyframesWrapper = new SingleKeyframeWrapper(list);
        } else {
            this.keyframesWrapper = new MultiKeyframeWrapper(list);
        }
    }

    public final void addListener(ListChangeListener listChangeListener) {
        this.listeners.add(listChangeListener);
    }

    /**
     * Reads the end progress from the wrapper once and reuses it afterwards; a wrapper that itself
     * returns -1 is queried again on every call.
     */
    public float getEndProgress() {
        if (this.cachedEndProgress == -1.0f) {
            this.cachedEndProgress = this.keyframesWrapper.getEndProgress();
        }
        return this.cachedEndProgress;
    }

    /**
     * Applies the current keyframe's interpolator to the linear progress; returns 0 when there is
     * no keyframe, the keyframe is static or it has no interpolator.
     */
    public final float getInterpolatedProgress() {
        Keyframe keyframe = this.keyframesWrapper.getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0.0f;
        }
        TimeInterpolator timeInterpolator = keyframe.interpolator;
        if (timeInterpolator != null) {
            return timeInterpolator.getInterpolation(getLinearProgress());
        }
        return 0.0f;
    }

    public final float getLinearProgress() {
        // In discrete mode the linear progress is pinned to 0.
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe keyframe = this.keyframesWrapper.getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        // Maps overall progress into the keyframe's own 0..1 span: with start 0.2, end 0.6 and
        // progress 0.4, (0.4 - 0.2) / (0.6 - 0.2) = 0.5.
        return (this.progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        FanclubSelection fanclubSelection = this.valueCallback;
        KeyframesWrapper keyframes = this.keyframesWrapper;
        // The cached value is reused only when no value callback is set, the wrapper allows
        // caching at this progress, and the subclass does not report a discrete callback.
        if (fanclubSelection == null && keyframes.isCachedValueEnabled(linearProgress) && !isValueCallbackDiscrete()) {
            return this.cachedValue;
        }
        Keyframe keyframe = keyframes.getCurrentKeyframe();
        TimeInterpolator timeInterpolator = keyframe.xInterpolator;
        TimeInterpolator timeInterpolator2 = keyframe.yInterpolator;
        Object value;
        // Split x/y interpolation runs only when both axis interpolators exist; each one receives
        // the same linear progress.
        if (timeInterpolator != null && timeInterpolator2 != null) {
            value = getValueFromSplitDimensions(keyframe, linearProgress, timeInterpolator.getInterpolation(linearProgress), timeInterpolator2.getInterpolation(linearProgress));
        } else {
            value = getValueForKeyframe(keyframe, getInterpolatedProgress());
        }
        // Stores the fresh value so a later call can return it through the cache shortcut above.
        this.cachedValue = value;
        return value;
    }

    /**
     * Default for subclasses without split x/y support; getValue reaches it only for keyframes
     * that have both axis interpolators.
     */
    public Object getValueFromSplitDimensions(Keyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public abstract Object getValueForKeyframe(Keyframe keyframe, float f);

    public boolean isValueCallbackDiscrete() {
        return false;
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ListChangeListener) this.listeners.get(i)).onChanged();
        }
    }

    public void setProgress(float f) {
        KeyframesWrapper keyframes = this.keyframesWrapper;
        // With no keyframes, progress never changes and listeners are never notified.
        if (!keyframes.isEmpty()) {
            if (this.cachedStartDelayProgress == -1.0f) {
                this.cachedStartDelayProgress = keyframes.getStartDelayProgress();
            }
            float f2 = this.cachedStartDelayProgress;
            // Clamps into the valid range: with a start delay of 0.1, f = 0.05 becomes 0.1, and
            // any f past the end progress is cut to the end.
            if (f < f2) {
                if (f2 == -1.0f) {
                    this.cachedStartDelayProgress = keyframes.getStartDelayProgress();
                }
                f = this.cachedStartDelayProgress;
            } else if (f > getEndProgress()) {
                f = getEndProgress();
            }
            // Listeners fire only when progress actually moves and the wrapper reports that the
            // value differs at the new progress.
            if (f != this.progress) {
                this.progress = f;
                if (keyframes.isValueChanged(f)) {
                    notifyListeners();
                }
            }
        }
    }

    /**
     * Replaces the callback; while it is non-null, getValue skips the cached-value shortcut.
     */
    public final void setValueCallback(FanclubSelection fanclubSelection) {
        FanclubSelection fanclubSelection2 = this.valueCallback;
        if (fanclubSelection2 != null) {
            fanclubSelection2.getClass();
        }
        this.valueCallback = fanclubSelection;
    }
}
