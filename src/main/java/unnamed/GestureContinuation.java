/*
 * Suspend lambda that reacts to a pointer position in one of two ways, chosen by kind. Kind 0
 * turns the position into a scroll offset on a LazyScope. Kind 1 records press timing on an
 * Animator2. invoke creates a fresh instance for each event, stores the packed position in
 * pressTime and runs invokeSuspend at once, so the instance that receives invoke never runs its
 * own body.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GestureContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Packed Offset value copied from the second invoke argument, read only by invokeSuspend.
    */
   public long pressTime;
   public final int kind;
   public final Object target;

   public GestureContinuation(Object obj, Continuation completion, int kind) {
      super(3, completion);
      this.kind = kind;
      this.target = obj;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // The first argument is ignored; only the Offset and the continuation are used.
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      Offset tick = (Offset) p2;
      switch(kind) {
      case 0: {
         long position = tick.getPackedValue();
         Continuation continuation = (Continuation) p3;
         GestureContinuation next = new GestureContinuation((LazyScope) target, continuation, 0);
         next.pressTime = position;
         next.invokeSuspend(unit);
         return unit;
      }
      default: {
         long position = tick.getPackedValue();
         Continuation continuation = (Continuation) p3;
         GestureContinuation next = new GestureContinuation((Animator2) target, continuation, 1);
         next.pressTime = position;
         next.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch(kind) {
      case 0: {
         CoroutineUtils.throwIfFailure(result);
         long position = this.pressTime;
         LazyScope scope = (LazyScope) target;
         // The packed position keeps x in the high 32 bits and y in the low 32 bits.
         float offset;
         // Vertical scrolling uses y. Reversed horizontal scrolling measures x from the far edge.
         // With a viewport of 500, x of 120 and an origin size of 20, the result is 500 - 120 - 20
         // = 360; without reversal it would be 100.
         if(scope.orientation == Orientation.Vertical) {
            offset = Float.intBitsToFloat((int)(position & 4294967295L));
         } else if(scope.reversed) {
            offset = scope.viewport.getSize() - Float.intBitsToFloat((int)(position >> 32));
         } else {
            offset = Float.intBitsToFloat((int)(position >> 32));
         }

         offset -= scope.origin.getSize();
         scope.scrollState.setValue(offset);
         return unit;
      }
      default: {
         long position = this.pressTime;
         CoroutineUtils.throwIfFailure(result);
         Animator2 animator = (Animator2) target;
         animator.getClass();
         // The interval must be computed before timestamp is overwritten on the next line,
         // otherwise it would always be about zero.
         animator.lastEventTime = System.currentTimeMillis() - animator.timestamp;
         animator.timestamp = System.currentTimeMillis();
         // The raw packed position is stored as is, not unpacked.
         animator.velocity = position;
         Logger.log(StringBuilders.concat(animator.lastEventTime, "pressTimeDiff: "));
         Logger.log("press");
         return unit;
      }
      }
   }
}
