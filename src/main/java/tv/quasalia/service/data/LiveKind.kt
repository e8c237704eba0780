/*
 * Maps numeric live-kind codes and broadcaster modes to enum entries, each carrying a white icon,
 * a coloured icon and a colour resource.
 */
package tv.quasalia.service.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import tv.quasalia.R
import tv.quasalia.media.broadcast.LiveBroadcaster

enum class LiveKind(val value: Int,
                    @DrawableRes
                    val whiteIconResId: Int,
                    @DrawableRes
                    val coloredIconResId: Int,
                    @ColorRes
                    val colorResId: Int) {

    Live(0, R.drawable.ic_nasic_live, R.drawable.ic_nasic_live_colored, R.color.liveKindColorLive),
    Radio(1, R.drawable.ic_nasic_radio, R.drawable.ic_nasic_radio_colored, R.color.liveKindColorRadio),
    Mirroring(2, R.drawable.ic_nasic_mirroring, R.drawable.ic_nasic_mirroring_colored, R.color.liveKindColorMirroring),
    /**
     * Avatar reuses Live's icons and colour and differs from it only in its value.
     */
    Avatar(3, R.drawable.ic_nasic_live, R.drawable.ic_nasic_live_colored, R.color.liveKindColorLive);

    companion object {
        /**
         * Any code that matches no entry falls back to Live.
         */
        fun fromLiveKind(kind: Int): LiveKind {
            return entries.find { it.value == kind } ?: Live
        }
        fun fromBroadcastMode(mode: LiveBroadcaster.MODE): LiveKind {
            // Because this when is used as the return value, it must cover every MODE. Adding a
            // new mode will not compile until that mode is mapped here.
            return when (mode) {
                LiveBroadcaster.MODE.LIVE -> { LiveKind.Live }
                LiveBroadcaster.MODE.RADIO -> { LiveKind.Radio }
                LiveBroadcaster.MODE.MIRRORING -> { LiveKind.Mirroring }
                LiveBroadcaster.MODE.AVATAR -> { LiveKind.Avatar }
            }
        }
    }
}
