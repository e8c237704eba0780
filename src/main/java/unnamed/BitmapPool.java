package unnamed;

import android.graphics.Bitmap;

/**
 * A pool of reusable Bitmaps.
 */
public interface BitmapPool {
   /**
    * Compare getDirty below, which may hand back a bitmap with its old contents.
    */
   Bitmap get(int width, int height, Bitmap.Config config);

   /**
    * Returns a Bitmap in the given dimensions and configuration whose contents may not be cleared.
    */
   Bitmap getDirty(int width, int height, Bitmap.Config config);

   void clear();

   /**
    * Offers a Bitmap back to the pool.
    */
   void put(Bitmap bitmap);

   void trim(int level);
}
