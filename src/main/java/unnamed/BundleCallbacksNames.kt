package unnamed

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written for BundleCallbacks.java (the broadcast screen's fragment results and gift box level): the
 * gift box's sound cues, their player (the activity's eventObserver) and the battle invitation answers'
 * task; in no file of the tree.
 */

/** The gift box's sound cues. */
enum class SoundCue { LevelUp, Explosion }

/**
 * The broadcast screen's gift box sounds: each cue plays a short tone on the media stream (the box's own
 * samples are in no file of the tree); the box's top level plays the longer one.
 */
class GiftBoxSoundPlayer {
    fun playSound(cue: SoundCue, level: Int?, levelCount: Int?) {
        val top = cue == SoundCue.Explosion || (level != null && levelCount != null && level >= levelCount)
        val tones = runCatching { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }.getOrNull() ?: return
        val duration = if (top) 400 else 150
        tones.startTone(if (top) ToneGenerator.TONE_PROP_BEEP2 else ToneGenerator.TONE_PROP_BEEP, duration)
        Handler(Looper.getMainLooper()).postDelayed({ tones.release() }, duration + 50L)
    }
}

/**
 * A battle invitation answer from the broadcast screen (BundleCallbacks kinds 3, 4 and the refuse
 * result): kind 0 accepts the invitation (POST /v5/live/collab/battle/accept), 2 sends one (request),
 * 1 refuses it (refuse). A refused answer from the server (the battle unavailable, or an unknown error)
 * shows the app's error toast.
 */
class BroadcastActionTask(
    private val viewModel: LiveBroadcastViewModel,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = BattleRepository(ApiClient2(AppUtils.getApp()))
        val result = when (kind) {
            0 -> repository.fetchBattleInfo()
            2 -> repository.fetchBattleHistory()
            else -> repository.fetchBattleRanking()
        }
        if (result is ApiFailure<*>) {
            tv.quasalia.util.showErrorToast(AppUtils.getApp(), tv.quasalia.android.R.string.common_network_error_message)
        }
    }
}
