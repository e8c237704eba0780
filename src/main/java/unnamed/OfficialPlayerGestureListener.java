/*
 * Interprets player gestures: fling, scroll and long press only report interaction, while taps are
 * classified as single tap, double tap or side-tap seek. The seekMode, lastTapTime and resetJob
 * fields carry state between taps: once a double tap causes a seek, later taps go straight to
 * seeking until one is not handled, and each handled tap replaces the coroutine job held in
 * resetJob.
 */
package unnamed;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import tv.quasalia.android.official.OfficialPlayerControllerFragment;
import tv.quasalia.android.official.OfficialPlayerControllerView;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

public final class OfficialPlayerGestureListener implements GestureDetector.OnGestureListener {
    public final GestureAction onSingleTap;
    public final PlayerControllerCallback doubleTapCallback;
    public final PlayerControllerCallback seekCallback;
    public final GestureAction extraAction;
    public final GestureAction onInteraction;
    public final CoroutineScope scope;
    public final long doubleTapTimeout;
    public final long tapSequenceTimeout;
    public boolean seekMode;
    public long lastTapTime;
    public Job resetJob;

    public OfficialPlayerGestureListener(CoroutineScope scope, GestureAction onSingleTap, PlayerControllerCallback doubleTapCallback, PlayerControllerCallback seekCallback, GestureAction extraAction, GestureAction onInteraction) {
        this.onSingleTap = onSingleTap;
        this.doubleTapCallback = doubleTapCallback;
        this.seekCallback = seekCallback;
        this.extraAction = extraAction;
        this.onInteraction = onInteraction;
        this.scope = scope;
        // The system double-tap window in milliseconds, compared against differences of
        // SystemClock.elapsedRealtime.
        this.doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        this.tapSequenceTimeout = 500;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        // Reports interaction without consuming the event; long press and scroll do the same.
        this.onInteraction.invoke();
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        this.onInteraction.invoke();
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        this.onInteraction.invoke();
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // tap position packed as x in the high 32 bits and y in the low 32 bits
        long tapPosition = (((long) Float.floatToRawIntBits(motionEvent.getX())) << 32) | (((long) Float.floatToRawIntBits(motionEvent.getY())) & 4294967295L);
        boolean handled;
        // In seek mode every tap goes to seekOnSideTap, whatever the time since the last tap.
        if (this.seekMode) {
            handled = this.seekCallback.fragment.seekOnSideTap(tapPosition);
        } else if (elapsedRealtime - this.lastTapTime <= this.doubleTapTimeout) {
            // Reached when, e.g., a previous tap at 1000 ms and this one at 1250 ms fall inside a
            // 300 ms window and so count as a double tap.
            OfficialPlayerControllerFragment officialPlayerControllerFragment = this.doubleTapCallback.fragment;
            LayoutBinding2 layoutBinding2 = officialPlayerControllerFragment.binding;
            if (layoutBinding2 != null) {
                ((OfficialPlayerControllerView) layoutBinding2.contentView).onDoubleTap();
                boolean seekOnSideTap = officialPlayerControllerFragment.seekOnSideTap(tapPosition);
                // Only a double tap that actually seeks updates the view model's state, through a
                // compare-and-set retry so concurrent writers are not overwritten.
                if (seekOnSideTap) {
                    MutableStateFlow mutableStateFlow = officialPlayerControllerFragment.getViewModel().uiStateFlow;
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, PlayerControllerUiState.copy((PlayerControllerUiState) value, false, true, false, false, 13)));
                }
                handled = seekOnSideTap;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // A lone tap is never handled, so it also ends seek mode below.
            this.onSingleTap.invoke();
            handled = false;
        }
        // Each handled tap cancels the previous resetJob before starting a new one, so only the
        // latest job is left uncancelled.
        if (handled) {
            this.seekMode = true;
            Job coroutineJob = this.resetJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            this.resetJob = ViewUtils2.startCoroutineWithDefaults(this.scope, null, null, new SuspendCaseWorker(this, null, 16), 3);
        }
        // Ends seek mode whenever a tap was not handled; lastTapTime is updated for every tap so
        // the next one can be timed against it.
        this.seekMode = handled;
        this.lastTapTime = elapsedRealtime;
        return true;
    }
}
