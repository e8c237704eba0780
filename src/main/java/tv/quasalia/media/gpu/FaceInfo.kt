/*
 * Holds a face boundary, its rotation and a tracking id that defaults to -1.
 */
package tv.quasalia.media.gpu

import android.graphics.RectF

data class FaceInfo(val boundary: RectF, val rotation: Float, val trackingId: Int = -1)
