/*
 * Continuation frame for requestGroupchat on GroupchatMessageRepository. On resume it stores the
 * result, sets the high bit of label and re-enters requestGroupchat with this frame.
 */
package unnamed;

public final class MovieUploadContinuation extends c92 {
   public Object result;
   public final GroupchatMessageRepository repository;
   public int label;

   public MovieUploadContinuation(GroupchatMessageRepository repository, c92 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      label |= -2147483648;
      Object outcome = this.repository.requestGroupchat(null, this);
      // The suspension marker is returned as it is, so the caller suspends too; any other value is
      // boxed.
      return outcome == jb2.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
   }
}
