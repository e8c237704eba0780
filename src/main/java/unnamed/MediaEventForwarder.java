/*
 * Forwards media load and session callbacks into the id space of a SessionHolder2. Each callback
 * first passes its window index and period id through resolveEventPeriod. A null result drops the
 * event. Otherwise a runnable holding this forwarder, the resolved pair and the event data is
 * handed to eventHandler.handler's c method. Resolution reads the holder's listeners, lock and
 * depth at call time, so those must already describe the current periods when a callback arrives.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaEventForwarder implements TransferCallbacks, MediaEventListener {
   public final MediaEventHandler eventHandler;
   /**
    * Supplies the active period list (listeners), the uid prefix (lock) and the window offset
    * (depth) used by resolveEventPeriod.
    */
   public final SessionHolder2 periodInfo;

   public MediaEventForwarder(MediaEventHandler eventHandler, SessionHolder2 periodInfo) {
      this.eventHandler = eventHandler;
      this.periodInfo = periodInfo;
   }

   @Override
   public void onErrorEvent(int windowIndex, MediaPeriodId2 mediaPeriodId, Exception error) {
      // Every callback below follows this pattern: resolve first, and post only on a non-null
      // result.
      Pair eventPeriod = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         ((m2c)this.eventHandler.handler).c(new ErrorRunnable(26, this, eventPeriod, error));
      }
   }

   @Override
   public void onMediaDataReceived(int windowIndex, MediaPeriodId2 mediaPeriodId, q28 mediaLoadData) {
      Pair eventPeriod = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         // The last argument, 0 here and 1 in onDownstreamFormatChanged, is the only difference
         // between the runnables these two callbacks post.
         MediaDataRunnable runnable = new MediaDataRunnable(this, eventPeriod, mediaLoadData, 0);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   @Override
   public void onSessionStateChanged(int windowIndex, MediaPeriodId2 mediaPeriodId, int sessionState) {
      Pair kl = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (kl != null) {
         // Posts sessionState together with the resolved pair. Code 13 is passed to
         // DispatchRunnable7 unchanged.
         DispatchRunnable7 runnable = new DispatchRunnable7(this, kl, sessionState, 13);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   @Override
   public void onLoadFailed(int windowIndex, MediaPeriodId2 mediaPeriodId, gm7 loadEventInfo, q28 mediaLoadData, IOException error, boolean wasCanceled) {
      // Unlike the other load callbacks, this one posts the IOException and the wasCanceled flag
      // as well.
      Pair eventPeriod = resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         ((m2c)eventHandler.handler).c(new LoadFailedRunnable(this, eventPeriod, loadEventInfo, mediaLoadData, error, wasCanceled));
      }
   }

   @Override
   public void onSessionEnded(int windowIndex, MediaPeriodId2 mediaPeriodId) {
      Pair kl = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (kl != null) {
         // SessionRunnable takes code 2 here, 0 in onSessionStarted and 1 in onSessionReset.
         SessionRunnable runnable = new SessionRunnable(this, kl, 2);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   @Override
   public void onSessionStarted(int windowIndex, MediaPeriodId2 mediaPeriodId) {
      Pair eventPeriod = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         SessionRunnable runnable = new SessionRunnable(this, eventPeriod, 0);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   @Override
   public void onLoadCompleted(int windowIndex, MediaPeriodId2 mediaPeriodId, gm7 loadEventInfo, q28 mediaLoadData, int count) {
      Pair eventPeriod = resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         ((m2c)eventHandler.handler).c(new DispatchRunnable11(this, eventPeriod, loadEventInfo, mediaLoadData, count, 3));
      }
   }

   @Override
   public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId2 mediaPeriodId, q28 mediaLoadData) {
      Pair eventPeriod = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         MediaDataRunnable runnable = new MediaDataRunnable(this, eventPeriod, mediaLoadData, 1);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   @Override
   public void onLoadStarted(int windowIndex, MediaPeriodId2 mediaPeriodId, gm7 loadEventInfo, q28 mediaLoadData) {
      Pair eventPeriod = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         // LoadRunnable takes code 0 here and 1 in onLoadCanceled.
         LoadRunnable runnable = new LoadRunnable(this, eventPeriod, loadEventInfo, mediaLoadData, 0);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   @Override
   public void onLoadCanceled(int windowIndex, MediaPeriodId2 mediaPeriodId, gm7 loadEventInfo, q28 mediaLoadData) {
      Pair eventPeriod = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (eventPeriod != null) {
         LoadRunnable runnable = new LoadRunnable(this, eventPeriod, loadEventInfo, mediaLoadData, 1);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   @Override
   public void onSessionReset(int windowIndex, MediaPeriodId2 mediaPeriodId) {
      Pair kl = this.resolveEventPeriod(windowIndex, mediaPeriodId);
      if (kl != null) {
         SessionRunnable runnable = new SessionRunnable(this, kl, 1);

         ((m2c)this.eventHandler.handler).c(runnable);
      }
   }

   // Maps the period id into the outer id space; null when the period is not one of the holder's active ones.
   public final Pair resolveEventPeriod(int windowIndex, MediaPeriodId2 mediaPeriodId) {
      SessionHolder2 periodInfo = this.periodInfo;
      MediaPeriodId2 mediaPeriodId2 = null;

      // A null period id skips the search and yields (windowIndex + depth, null). That event is
      // still forwarded, not dropped.
      if (mediaPeriodId != null) {
         int i = 0;
         while (true) {
            // A linear search matches on windowSequenceNumber, and the first match wins. If no
            // listener matches, the method returns null and the caller drops the event.
            if (i < periodInfo.listeners.size()) {
               if (((MediaPeriodId2)periodInfo.listeners.get(i)).windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                  ++i;
                  continue;
               }
               Object periodUid = mediaPeriodId.periodUid;
               Object lock = periodInfo.lock;
               int timelineMarker = n1.g;
               // The new uid wraps the original as Pair(lock, periodUid). Events from this source
               // therefore carry uids distinct from the bare ones.
               mediaPeriodId2 = mediaPeriodId.copyWithUid(Pair.create(lock, periodUid));
            } else {
               mediaPeriodId2 = null;
            }

            if (mediaPeriodId2 == null) {
               return null;
            } else {
               break;
            }
         }
      }

      // The window index is shifted by depth. For example, windowIndex 2 with depth 3 is reported
      // as 5.
      return Pair.create(windowIndex + periodInfo.depth, mediaPeriodId2);
   }
}
