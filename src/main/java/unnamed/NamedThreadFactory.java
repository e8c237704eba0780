/*
 * Thread factory whose naming scheme is chosen by kind. Each new thread gets a prefix for its kind
 * plus the next value of a per-factory counter. Kinds 0 to 2 count from 0, kinds 3 and 4 count
 * from 1, and any other kind counts from 0. The counter is atomic, so concurrent newThread calls
 * never share a number within one factory.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final int kind;
   public final AtomicInteger threadCount;

   public NamedThreadFactory(int kind) {
      this.kind = kind;

      AtomicInteger counter;
      switch (kind) {
         case 0:
         case 1:
         case 2:
            counter = new AtomicInteger(0);
            break;
         case 3:
         case 4:
            // Kinds 3 and 4 start numbering at 1, so the first thread of a kind 4 factory is named
            // ModernAsyncTask #1.
            counter = new AtomicInteger(1);
            break;
         default:
            counter = new AtomicInteger(0);
      }

      this.threadCount = counter;
   }

   @Override
   public final Thread newThread(Runnable r) {
      int currentKind = this.kind;
      AtomicInteger localAtomicInteger = this.threadCount;
      Thread thread;
      switch (currentKind) {
         case 0:
            thread = new Thread(r);
            Locale coreLocale = Locale.US;
            StringBuilder coreName = new StringBuilder("CameraX-core_camera_");
            // getAndIncrement returns the value before the increment, so the first kind 0 thread
            // ends in _0 and the next in _1.
            coreName.append(localAtomicInteger.getAndIncrement());
            thread.setName(coreName.toString());
            break;
         case 1:
            thread = new Thread(r);
            // The first kind 1 thread is named arch_disk_io_0.
            thread.setName("arch_disk_io_" + localAtomicInteger.getAndIncrement());
            break;
         case 2:
            thread = new Thread(r);
            Locale ioLocale = Locale.US;
            StringBuilder ioName = new StringBuilder("CameraX-camerax_io_");
            ioName.append(localAtomicInteger.getAndIncrement());
            thread.setName(ioName.toString());
            break;
         case 3:
            // Only kind 3 null-checks the runnable here, throwing NullPointerException for null.
            r.getClass();
            thread = new Thread(r, FragmentEffectUtils.concatStringAndInt(localAtomicInteger.getAndIncrement(), "GMA-Mediation(BG) "));
            break;
         default:
            // Kind 4 and every unknown kind use this name.
            thread = new Thread(r, "ModernAsyncTask #" + localAtomicInteger.getAndIncrement());
      }

      return thread;
   }
}
