/*
 * Coroutine exception handler registered under DefaultMarker.key. It runs a DispatchingAction
 * built from the scope and handler list for the exception, then passes the exception to the
 * handler found in the list's context under the same key. If no handler is found there, the
 * exception is rethrown unchanged.
 */
package unnamed;

public final class ExceptionHandlerScope extends ExceptionBase implements ExceptionHandler {
   public final CoroutineScopeHolder scope;
   public final HandlerList handlers;

   public ExceptionHandlerScope(CoroutineScopeHolder scope, HandlerList handlers) {
      super(DefaultMarker.key);
      this.scope = scope;
      this.handlers = handlers;
   }

   @Override
   public final void handleException(ExecutionContext context, Throwable exception) {
      try {
         HandlerList handlers = this.handlers;
         ComposeState.invokeBlock(exception, new DispatchingAction(this.scope, handlers, 16));
         DefaultMarker key = DefaultMarker.key;
         ExceptionHandler handler = (ExceptionHandler) handlers.context.get(key);
         if (handler == null) {
            throw exception;
         }
         handler.handleException(context, exception);
      } catch (Throwable thrown) {
         // Checked exceptions, including the one rethrown when no handler exists, pass through
         // without being declared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
