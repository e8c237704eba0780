/*
 * Starts one attempt run each time it is invoked with a time value: it builds an AttemptState from
 * the source's backoff and attempts, the key, the dispatcher and an AttemptCallback made from the
 * options, hands it to AttemptRunner.run with the scale and finish callback, and then publishes it
 * through the shared holder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationStarter implements Function1 {
   public final ValueHolder4 holder;
   public final Object key;
   public final RetryPolicy source;
   public final ScalarSeries dispatcher;
   public final AttemptResult options;
   public final float scale;
   public final Function1 onFinished;

   public AnimationStarter(ValueHolder4 holder, Object key, RetryPolicy source, ScalarSeries dispatcher, AttemptResult options, float scale, Function1 onFinished) {
      this.holder = holder;
      this.key = key;
      this.source = source;
      this.dispatcher = dispatcher;
      this.options = options;
      this.scale = scale;
      this.onFinished = onFinished;
   }

   @Override
   public final Object invoke(Object argument) {
      // The argument is unboxed directly, so it must be a non-null Long; the same time is passed
      // twice to the AttemptState constructor.
      long time = (Long)argument;
      RetryPolicy source = this.source;
      Payload backoff = source.getBackoff();
      Object attempts = source.getAttempts();
      AttemptResult options = this.options;
      AttemptCallback callback = new AttemptCallback(1, options);
      AttemptState state = new AttemptState(this.key, backoff, this.dispatcher, time, attempts, time, callback);
      AttemptRunner.run(state, time, this.scale, source, options, this.onFinished);
      // Each invocation overwrites holder.value after run returns, so the holder keeps only the
      // most recent state.
      this.holder.value = state;
      return Unit.INSTANCE;
   }
}
