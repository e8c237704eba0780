package unnamed

import android.graphics.PointF

/** A shared zero point (ClickHandler4 kind 0 reads it). */
object PointDefaults {
    @JvmField
    val origin = PointF()
}
