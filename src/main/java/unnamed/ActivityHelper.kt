package unnamed

import android.content.Context

/** The mirroring broadcast's device check (MirroringBroadcastRoute). */
object ActivityHelper {
    /**
     * Whether the device can capture its screen: the media projection service that the mirroring
     * muxer (MirroringBroadcastMuxer) records through is there.
     */
    @JvmStatic
    fun isMirroringSupported(context: Context): Boolean =
        context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) != null
}
