package tv.quasalia.util

/**
 * A [BitmapCacheKey] implementation that is based only on the radius and corner set.
 */
data class RoundBitmapCacheKey(val radius: Float, val corners: Int) : BitmapCacheKey
