/*
 * Marker interface with no members, used as a common type.
 */
package tv.quasalia.util

interface BitmapCacheKey
