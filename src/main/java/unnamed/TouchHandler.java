/*
 * Serves four touch behaviours from one listener: kind picks the branch, and primary and secondary
 * are cast to the types that branch needs, so a mismatched pair fails with ClassCastException at
 * the first touch. Kind 0 turns a tap into a profile dialog and forwards other events to a touch
 * target. Kind 1 expands a movie title or hides controls on a tap. Kind 2 tracks player-controller
 * gestures without consuming events, and other kinds delegate.
 */
package unnamed;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.android.official.OfficialPlayerControllerFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TouchHandler implements View.OnTouchListener {
    /**
     * 0, 1 and 2 pick the branches below; any other value reaches the default delegate.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TouchHandler(
        final Object primary,
        final Object secondary,
        int n
    ) {
        this.kind = n;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean onTouch(
        final View v,
        final MotionEvent event
    ) {
        var kind = this.kind;
        switch (kind){
            case 0: {
                boolean bl = true;
                // Action 1 is ACTION_UP; only a release the detector also reports as handled opens
                // the dialog.
                if (((GestureDetector)this.primary).onTouchEvent(event) && event.getAction() == 1) {
                    ((LiveActivitySub)this.secondary).showProfileDialog();
                    v.performClick();
                } else {
                    // The copy is offset by the view's position so the target gets parent
                    // coordinates while the original stays unchanged; recycle frees the copy.
                    var motionEvent = MotionEvent.obtain(event);
                    motionEvent.offsetLocation(v.getX(), v.getY());
                    bl = ((LiveActivitySub)this.secondary).binding.touchTarget.onTouchEvent(motionEvent);
                    motionEvent.recycle();
                }
                return bl;
            }
            case 1: {
                LiveState liveState = (LiveState)this.primary;
                var moviePlayerFragment = (MoviePlayerFragment)this.secondary;
                TextView movieTitle = liveState.movieTitle;
                // Both selection ends at -1 mean no text is selected; otherwise tap handling is
                // skipped and the event goes to default handling.
                if (movieTitle.getSelectionStart() == -1 && movieTitle.getSelectionEnd() == -1) {
                    switch (event.getAction()) {
                        // ACTION_DOWN stores the point and, in lastSeekPosition, the time in
                        // milliseconds.
                        case 0:
                        {
                            moviePlayerFragment.lastTouchPoint = new PointF(event.getX(), event.getY());
                            moviePlayerFragment.lastSeekPosition = System.currentTimeMillis();
                            break;
                        }
                        case 1:
                        {
                            var f1 = moviePlayerFragment.lastTouchPoint;
                            // An UP with no recorded DOWN throws.
                            if (f1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("movieTitleTouch");
                                throw null;
                            }
                            // a touch that moved 5px or more on both axes is not treated as a tap
                            if (!(Math.abs(f1.x - event.getX()) < 5.0f))
                                if (!(Math.abs(f1.y - event.getY()) < 5.0f)) {
                                    v.performClick();
                                    return v.onTouchEvent(event);
                                }
                            // A collapsed title expands only when its line count exceeds the
                            // integer resource. An expanded one hides the controls if over 500 ms
                            // passed since DOWN, so DOWN at 1000 and UP at 1600 hides them while
                            // UP at 1400 does not.
                            if (!liveState.titleExpanded) {
                                if (movieTitle.getLayout().getLineCount() > moviePlayerFragment.getResources().getInteger(2131427392)) {
                                    LiveState binding = moviePlayerFragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.setExpandedTitle(liveState.expandedTitle);
                                    // 4 is View.INVISIBLE, so the indicator keeps its space.
                                    liveState.expandIndicator.setVisibility(4);
                                    liveState.setTitleExpanded(true);
                                    moviePlayerFragment.getViewModel().titleExpandedLiveData.postValue(Boolean.TRUE);
                                }
                            }
                            else if (System.currentTimeMillis() - moviePlayerFragment.lastSeekPosition > 500L) {
                                moviePlayerFragment.hideMovieControls();
                            }
                            break;
                        }
                    }
                }
                // Every path of kind 1 that did not return early ends here with a click and
                // default touch handling.
                v.performClick();
                return v.onTouchEvent(event);
            }
            case 2: {
                var fragment = (OfficialPlayerControllerFragment)this.primary;
                var officialPlayerGestureListener = (OfficialPlayerGestureListener)this.secondary;
                var b = (PlayerControllerState) fragment.getViewModel().uiState.flow.getValue();
                if (b.gesturesEnabled) {
                    switch (event.getAction()) {
                        case 0: {
                            var stateFlow = fragment.getViewModel().mutableUiState;
                            // Compare-and-set loop: if another writer changed the state between
                            // read and write, it re-reads and retries instead of overwriting that
                            // update.
                            while (true) {
                                var value1 = stateFlow.getValue();
                                if (stateFlow.compareAndSet(value1, PlayerControllerState.copyDefault((PlayerControllerState)value1, false, false, false, false, 2))) {
                                    break;
                                }
                            }
                            var pendingJob = officialPlayerGestureListener.pendingJob;
                            if (pendingJob != null) {
                                pendingJob.cancel(null);
                            }
                            fragment.updateShowTimeout();
                            break;
                        }
                        // UP and CANCEL (3) cancel the old job before starting a new one, so
                        // pendingJob tracks only the latest.
                        case 1:
                        case 3: {
                            officialPlayerGestureListener.isDragging = true;
                            var coroutineJob = officialPlayerGestureListener.pendingJob;
                            if (coroutineJob != null) {
                                coroutineJob.cancel(null);
                            }
                            officialPlayerGestureListener.pendingJob = ViewUtils2.startCoroutineWithDefaults(officialPlayerGestureListener.scope, null, null, new SuspendCaseWorker(officialPlayerGestureListener, null, 16), 3);
                            break;
                        }
                        // ACTION_MOVE only refreshes the timeout.
                        case 2:
                            fragment.updateShowTimeout();
                            return false;
                    }
                }
                // Kind 2 returns false on every path, leaving the event to the view's own
                // handling.
                return false;
            }
            default: {
                // Passes both stored objects, the view and the event on, and returns the helper's
                // answer.
                return  com.applovin.impl.a1.f((com.applovin.impl.a1)this.primary, (FrameLayout)this.secondary, v, event);
            }
        }
    }
}
