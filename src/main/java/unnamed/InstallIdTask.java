/*
 * A Runnable whose kind picks the job: kinds 0 and 1 call owner.refresh(), and any other kind runs
 * one read-update-write cycle on the stored installation entry. The cycle reads the entry while
 * holding InstallationOwner.LOCK and a ProcessLock, then computes an updated entry with neither
 * lock held. It writes the result back under the same locks and finally notifies the owner. The
 * entry's status decides whether registerEntry or fetchToken computes the update, and whether an
 * error or the entry is reported.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class InstallIdTask implements Runnable {
   public final int kind;
   public final InstallationOwner owner;

   public InstallIdTask(InstallationOwner installationOwner, int kind) {
      this.kind = kind;
      this.owner = installationOwner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      InstallationOwner owner = this.owner;
      switch(kind) {
      case 0:
         owner.refresh();
         return;
      case 1:
         owner.refresh();
         return;
      default: {
         Object lock = InstallationOwner.LOCK;
         InstallationEntry entry;
         // Both locked sections hold the static LOCK and also a ProcessLock acquired from
         // app.context. The ProcessLock is released in finally, and when acquire returns null only
         // LOCK is held.
         synchronized (lock) {
            AppInstance app = owner.app;
            app.ensureActive();
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
               entry = owner.store.read();
            } finally {
               if (processLock != null) {
                  processLock.release();
               }
            }
         }

         InstallationEntry updated;
         try {
            int status = entry.status;
            // Statuses 3 and 5 go to registerEntry. Any other status asks refreshPolicy first and,
            // when it declines, returns early without writing or notifying anything.
            if (status != 5 && status != 3) {
               if (!owner.refreshPolicy.shouldRefresh(entry)) {
                  return;
               }
               updated = owner.fetchToken(entry);
            } else {
               updated = owner.registerEntry(entry);
            }
         } catch (InstallationException exception) {
            owner.notifyError(exception);
            return;
         }

         synchronized (lock) {
            AppInstance app = owner.app;
            app.ensureActive();
            ProcessLock processLock = ProcessLock.acquire(app.context);
            try {
               owner.store.write(updated);
            } finally {
               if (processLock != null) {
                  processLock.release();
               }
            }
         }

         synchronized (owner) {
            if (owner.listeners.size() != 0 && !TextUtils.equals(entry.id, updated.id)) {
               Iterator iterator = owner.listeners.iterator();
               // any registered listener fails here
               if (iterator.hasNext()) {
                  if (iterator.next() == null) {
                     throw null;
                  }
                  throw new ClassCastException();
               }
            }
         }

         // Only status 4 updates cachedId, which is written under the owner's monitor.
         if (updated.status == 4) {
            String id = updated.id;
            synchronized (owner) {
               owner.cachedId = id;
            }
         }

         // Status 5 reports an InstallationException, statuses 1 and 2 report an IOException, and
         // every other status is delivered through notifyEntry.
         int status = updated.status;
         if (status == 5) {
            owner.notifyError(new InstallationException());
         } else if (status != 2 && status != 1) {
            owner.notifyEntry(updated);
         } else {
            owner.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
         }
         return;
      }
      }
   }
}
