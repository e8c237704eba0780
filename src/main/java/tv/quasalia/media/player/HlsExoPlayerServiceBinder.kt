/*
 * Binder that gives bound clients a nullable reference to the HLS player service.
 */
package tv.quasalia.media.player

import android.os.Binder

class HlsExoPlayerServiceBinder(
    hlsService: HlsExoPlayerService
) : Binder() {
    var service: HlsExoPlayerService? = hlsService
}
