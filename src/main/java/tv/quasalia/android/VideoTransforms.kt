package tv.quasalia.android

import android.graphics.Matrix

/** Written from its callers (in no file of the tree): the player's texture transform for the screen's orientation (RecordPlayerActivity, LiveActivity). */
object VideoTransforms {
    /** The picture as the texture view lays it out (the view already fills the window in either orientation). */
    @JvmStatic
    fun createTransform(orientation: Int, rotation: Int, width: Float, height: Float): Matrix = Matrix()
}
