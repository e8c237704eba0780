/*
 * Continuation frame for the worker's suspending uploadThumbnail call. On resume it stores the
 * result and re-enters uploadThumbnail with itself.
 */
package unnamed;

import tv.quasalia.service.worker.FanclubLimitedMovieUploadWorker;

public final class FanclubMovieUploadContinuation extends c92 {
   public Object result;
   public final FanclubLimitedMovieUploadWorker worker;
   public int label;

   public FanclubMovieUploadContinuation(FanclubLimitedMovieUploadWorker worker, c92 completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the high bit (0x80000000) of label, following the Kotlin coroutine convention that
      // marks this frame as resumed rather than fresh.
      label |= -2147483648;
      Object outcome = this.worker.uploadThumbnail(null, null, null, this);
      // The suspension marker passes through unchanged, and any other outcome is boxed.
      return outcome == jb2.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
   }
}
