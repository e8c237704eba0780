/*
 * Caches bitmaps per drawable resource, with a separate LRU cache of 10 or 2 entries for each of
 * two resources. get builds a missing bitmap with creator and stores it; any other resource calls
 * creator every time, uncached.
 */
package tv.quasalia.util

import android.graphics.Bitmap
import android.util.LruCache
import tv.quasalia.R

object DrawableBitmapCache {

  private val cacheMap: Map<Int, LruCache<BitmapCacheKey, Bitmap>> = hashMapOf(
    R.drawable.ic_share_button_default to LruCache<BitmapCacheKey, Bitmap>(10),
    R.drawable.ic_share_button_quasalia_black to LruCache<BitmapCacheKey, Bitmap>(2)
  )

  /**
   * 指定したresourceIdに対応するキャッシュが存在すれば
   * そこから指定したkeyに対応するBitmapを返す。
   *
   * 存在しなければcreatorから生成したBitmapを返す。
   */
  fun get(resId: Int,
          key: BitmapCacheKey,
          creator: () -> Bitmap): Bitmap {
    cacheMap[resId]?.let { cache ->
      var bitmap = cache.get(key)
      if (bitmap == null) {
        bitmap = creator()
        cache.put(key, bitmap)
      }
      return bitmap
    }
    return creator()
  }
}
