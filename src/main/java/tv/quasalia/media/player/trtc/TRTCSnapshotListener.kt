package tv.quasalia.media.player.trtc

import android.graphics.Bitmap

/**
 * Spec of Snapshot listener
 */
interface TRTCSnapshotListener {

    /**
    * Snapshot 完成
    * @param image bitmap
    */
    fun onSnapshotComplete(image: Bitmap)
}
