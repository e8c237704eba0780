/*
 * Bundles a result code and Intent with a live's title, event and game ids.
 */
package tv.quasalia.service.data

import android.content.Intent

data class LivePrepareData(
    val resultCode: Int,
    val data: Intent,
    val liveTitle: String,
    val eventId: Long,
    val gameId: Int
)
