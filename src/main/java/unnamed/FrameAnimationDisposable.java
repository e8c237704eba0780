/*
 * Tears down a running Lottie frame animation when disposed. It stops the per-frame callback,
 * cancels the coroutine scope doing the work, then launches one final render of the current bitmap
 * at the recorded start time on a shared scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import android.graphics.Bitmap;
import android.view.Choreographer;

import com.dotlottie.dlplayer.DotLottiePlayer;
import kotlinx.coroutines.CoroutineScope;

public final class FrameAnimationDisposable implements DisposeHandle {
    public final DotLottieFrameCallback frameCallback;
    public final Choreographer choreographer;
    public final CoroutineScope scope;
    public final DotLottiePlayer player;
    public final Mutex2 imageFlow;
    public final StateHolder startTimeState;
    public final StateHolder bitmapState;

    public FrameAnimationDisposable(DotLottieFrameCallback dotLottieFrameCallback, Choreographer choreographer, CoroutineScope taskScope, DotLottiePlayer dotLottiePlayer, Mutex2 imageFlow, StateHolder startTimeState, StateHolder bitmapState) {
        this.frameCallback = dotLottieFrameCallback;
        this.choreographer = choreographer;
        this.scope = taskScope;
        this.player = dotLottiePlayer;
        this.imageFlow = imageFlow;
        this.startTimeState = startTimeState;
        this.bitmapState = bitmapState;
    }

    @Override
    public final void dispose() {
        // The flag is cleared and the callback is removed from the Choreographer, so no further
        // frames are drawn through it.
        this.frameCallback.isRunning = false;
        this.choreographer.removeFrameCallback(this.frameCallback);
        CoroutineScopeKt.cancel(this.scope, null);
        long startTime = LottieAnimationSupport.readStartTime(this.startTimeState);
        Bitmap bitmap = (Bitmap) this.bitmapState.getValue();
        // The final render is started on LottieAnimationSupport.scope rather than this.scope,
        // because a cancelled coroutine scope does not run new work.
        ViewUtils2.startCoroutineWithDefaults(LottieAnimationSupport.scope, null, null, new LottieFrameRenderer(this.imageFlow, bitmap, startTime, this.player, null), 3);
    }
}
