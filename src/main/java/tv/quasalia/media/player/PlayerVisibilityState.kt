/*
 * Visibility of the HLS, IVS and TRTC player views for each player mode; exactly one is VISIBLE.
 */
package tv.quasalia.media.player

import android.view.View

enum class PlayerVisibilityState(
    val hlsVisibility: Int,
    val ivsVisibility: Int,
    val trtcVisibility: Int,
) {
    HLS( View.VISIBLE, View.GONE, View.GONE ),
    IVS( View.GONE, View.VISIBLE, View.GONE ),
    TRTC( View.GONE, View.GONE, View.VISIBLE )
}
