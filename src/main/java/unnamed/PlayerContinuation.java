/*
 * Continuation for the suspending load-and-render routine. Its fields keep the routine's locals
 * across suspension points, and label records where to resume. invokeSuspend stores the resumed
 * result and re-enters the routine with this object.
 */
package unnamed;

import android.view.Choreographer;

import com.dotlottie.dlplayer.DotLottiePlayer;

import kotlin.coroutines.Continuation;

public final class PlayerContinuation extends SuspendContinuation {
   public DotLottiePlayer player;
   public LottiePlayerController config;
   public Choreographer choreographer;
   public DotLottieFrameCallback frameState;
   public ObservableState currentState;
   public ObservableState endState;
   public ObservableState startState;
   public ObservableState lastState;
   public ObservableState pendingState;
   public FrameAnimator animator;
   public Mutex2 listener;
   public int width;
   public int height;
   public boolean running;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the continuation as resumed for the suspend function's state machine
      this.label |= Integer.MIN_VALUE;
      // Only this continuation carries state into the call; the other arguments are null or zero.
      return DotLottieRendering.loadAndRender(null, null, null, null, null, null, null, null, null, null, null, 0L, this);
   }

   public PlayerContinuation(Continuation continuation) {
      super(continuation);
   }
}
