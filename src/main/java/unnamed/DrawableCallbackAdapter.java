/*
 * Adapts Drawable.Callback events to two kinds of target chosen by kind. Kind 0 forwards
 * invalidate, schedule and unschedule to a DrawableHolder's own self-methods. Any other kind
 * treats the target as a DrawableState: an invalidation bumps its counter and publishes the
 * drawable's current size into sizeState, and scheduling goes through the Handler held by
 * LazyDefaults.lazyValue.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import kotlin.Lazy;
import androidx.compose.runtime.MutableState;

public final class DrawableCallbackAdapter implements Drawable.Callback {

    public final int kind;
    public final Object target;

    public DrawableCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((DrawableHolder) this.target).invalidateSelf();
                return;
            default:
                // Fails fast with a NullPointerException when the drawable is null.
                drawable.getClass();
                DrawableState state = (DrawableState) this.target;
                MutableState counter = state.counter;
                // Reads the counter, adds one and writes it back, so every invalidation produces a
                // new value in the state.
                Integer valueOf = ((Number) ((MutableState) counter).getValue()).intValue() + 1;
                ((MutableState) counter).setValue(valueOf);
                Drawable current = state.drawable;
                Lazy lazy = LazyDefaults.lazyValue;
                // Falls back to a fixed packed value when the drawable reports no intrinsic size.
                long packedValue = current.getIntrinsicWidth() >= 0 && current.getIntrinsicHeight() >= 0
                        ? AttemptRunner.packSize(current.getIntrinsicWidth(), current.getIntrinsicHeight()) : 9205357640488583168L;
                // A new TimeValue wrapping the packed size replaces sizeState's value on every
                // invalidation, even when the size has not changed.
                MutableState mutableState = state.sizeState;
                TimeValue timeValue = new TimeValue(packedValue);
                ((MutableState) mutableState).setValue(timeValue);
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable what, long when) {
        switch (this.kind) {
            case 0:
                ((DrawableHolder) this.target).scheduleSelf(what, when);
                return;
            default:
                drawable.getClass();
                what.getClass();
                ((Handler) LazyDefaults.lazyValue.getValue()).postAtTime(what, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable what) {
        switch (this.kind) {
            case 0:
                ((DrawableHolder) this.target).unscheduleSelf(what);
                return;
            default:
                drawable.getClass();
                what.getClass();
                ((Handler) LazyDefaults.lazyValue.getValue()).removeCallbacks(what);
                return;
        }
    }
}
