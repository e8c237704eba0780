/*
 * Wraps a jpa so that recycling can be delayed while locked. recycle always marks the wrapper. The
 * wrapped resource is recycled and cleared, and the wrapper returned to POOL, only when unlocked.
 * unlock throws when not locked, and completes any recycle requested in the meantime.
 */
package unnamed;

public final class PooledResource implements jpa, f64 {
   public static final i68 POOL;
   public boolean recycled;
   public boolean locked;
   public final atb lock = new atb();
   public jpa wrapped;

   @Override
   public final Class a() {
      return this.wrapped.a();
   }

   @Override
   public final atb b() {
      return this.lock;
   }

   public final synchronized void unlock() {
      this.lock.a();
      if (!this.locked) {
         throw new IllegalStateException("Already unlocked");
      } else {
         this.locked = false;
         if (this.recycled) {
            this.recycle();
         }
      }
   }

   @Override
   public final Object get() {
      return this.wrapped.get();
   }

   @Override
   public final int getSize() {
      return this.wrapped.getSize();
   }

   @Override
   public final synchronized void recycle() {
      this.lock.a();
      this.recycled = true;
      if (!this.locked) {
         this.wrapped.recycle();
         // From here wrapped is null, so a, get and getSize must not be called until a new
         // resource is assigned.
         this.wrapped = null;
         POOL.a(this);
      }
   }

   static {
      POOL = ft0.y0(20, new pc8());
   }
}
