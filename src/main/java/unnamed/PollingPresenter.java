/*
 * Ties a ticker's lifetime to the Subscribable callbacks of a control panel scope. resume starts
 * the ticker, which is built with j62(this, 0). release first passes any current subscriber to
 * addSubscriberToGlobal and then stops the ticker. pause does nothing, so the ticker keeps running
 * while paused.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class PollingPresenter implements Subscribable {
   public final ControlPanelScope presenter;
   public final EventDispatcher2 ticker;
   public boolean attached;
   public Handler handler;
   public final j62 resumeTask;
   public final ArrayList pendingItems;

   public PollingPresenter(ControlPanelScope presenter) {
      this.presenter = presenter;
      this.ticker = new EventDispatcher2(new j62(this, 0));
      this.attached = true;
      this.resumeTask = new j62(this, 1);
      this.pendingItems = new ArrayList();
   }

   @Override
   public void pause() {
   }

   @Override
   public void release() {
      EventDispatcher2 dispatcher = this.ticker;
      if (dispatcher.subscriber != null) {
         dispatcher.subscriber.addSubscriberToGlobal();
      }

      dispatcher.stop();
   }

   @Override
   public void resume() {
      this.ticker.start();
   }
}
