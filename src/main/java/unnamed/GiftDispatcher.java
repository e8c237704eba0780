/*
 * Collects incoming gifts and processes them on one scheduled worker thread. The constructor
 * starts a repeating GiftDispatchRun, enqueueGift queues each gift as a GiftMerge task on that
 * same thread, and shutdown ends both. initialize stores the callback and fills the shared RANDOM
 * drop-path lists once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tv.quasalia.service.data.L1Gift;
import tv.quasalia.util.GiftResourceManager;

public final class GiftDispatcher {
   public final HashMap giftMap;
   public final ArrayList giftList;
   public final ScheduledExecutorService executor;
   public final LazyValue lazyValue;
   public final Random random;
   public int counter;
   public int sequence;
   public TimerTask2 callback;
   public boolean active;
   public final EventBus2 source;

   public GiftDispatcher(EventBus2 source) {
      super();
      this.source = source;
      this.giftMap = new HashMap();
      this.giftList = new ArrayList();
      ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
      this.executor = scheduler;
      this.lazyValue = new LazyValue(() -> GiftResourceManager.Companion.getInstance()); // DependencyFactory2 kind 10
      this.random = new Random();
      this.sequence = 1;
      // The first run comes 200 ms after construction, then one every 333 ms. With only one
      // thread, a slow run delays the next tick rather than overlapping it.
      scheduler.scheduleAtFixedRate(new GiftDispatchRun(this), 200L, 333L, TimeUnit.MILLISECONDS);
   }

   public final void enqueueGift(L1Gift gift) {
      ScheduledExecutorService scheduler = this.executor;
      // After shutdown the gift is dropped quietly, where submit would otherwise throw
      // RejectedExecutionException.
      if (scheduler != null) {
         if (!scheduler.isShutdown()) {
            scheduler.submit(new GiftMerge(this, gift));
         }
      }
   }

   /** The live entry's name for {@link #initialize}: the gifts fly on {@code controller}, in the orientation of {@link #counter}. */
   public final void attach(tv.quasalia.widget.gift.PhysicsController controller) {
      initialize(new GiftParticleSprites(controller, () -> counter));
   }

   public final void initialize(TimerTask2 callback) {
      this.callback = callback;
      EventBus2 eventSource = this.source;
      // The lock keeps two callers from building the shared lists at the same time.
      synchronized(ItemPoolRegistry.LOCK) {
         PathSet pathSet = (PathSet)ItemPoolRegistry.POOLS.get(PlaylistSource.RANDOM);
         // If there is no RANDOM pool, no paths are built.
         if (pathSet != null) {
            // Both lists already filled: nothing to build.
            if (pathSet.portraitPaths != null && pathSet.landscapePaths != null) {
               return;
            }

            // Reached when either list is null, so an already filled list is rebuilt too.
            // create(true) feeds portraitPaths and create(false) feeds landscapePaths, 50 paths
            // each.
            DropPathBuilder builder = new DropPathBuilder(23);
            ArrayList list = new ArrayList(50);

            int index;
            for (index = 0; index < 50; ++index) {
               list.add(builder.build(eventSource.create(true)));
            }

            pathSet.portraitPaths = list;
            list = new ArrayList(50);

            for (index = 0; index < 50; ++index) {
               list.add(builder.build(eventSource.create(false)));
            }

            pathSet.landscapePaths = list;
         }
      }
   }

   public final void shutdown() {
      ScheduledExecutorService scheduler = this.executor;
      if (scheduler != null) {
         // A plain negation, so a repeat call does nothing. After this the periodic run stops.
         if (scheduler.isShutdown() ^ true) {
            scheduler.shutdown();
         }
      }

   }
}
