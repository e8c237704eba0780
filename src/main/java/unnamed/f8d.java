package unnamed;

import android.os.Handler;

public final class f8d {
   public final Handler a;
   public final g8d b;

   public f8d(Handler handler, g8d listener) {
      Handler checkedHandler;
      // Without a listener there is nothing to dispatch to, so no handler is kept.
      if (listener != null) {
         // A listener given with a null handler fails here with a NullPointerException.
         handler.getClass();
         checkedHandler = handler;
      } else {
         checkedHandler = null;
      }

      this.a = checkedHandler;
      this.b = listener;
   }

   /**
    * Runs the event on the handler's thread. Does nothing when built without a listener.
    */
   public final void a(k8d event) {
      Handler localHandler = this.a;
      if (localHandler != null) {
         localHandler.post(new SwitchRunnable2(this, event, 16));
      }
   }
}
