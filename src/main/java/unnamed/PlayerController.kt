/*
 * Wraps an ExoPlayer with state flows for playback state, position, settings, playing and
 * buffering, and sends gift comments through a VideoPlayer. Any change to the state, settings or
 * playing flow restarts an auto-lock timer, and a loop polls the player position every 250 ms. The
 * settings playing flag is set by beginSeek and cleared by seekTo, and polled updates are
 * suppressed while it is set. Every coroutine runs in the given scope.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.User
import tv.quasalia.service.data.livearchive.LiveArchiveUser
import tv.quasalia.service.data.livearchive.comment.ItemComment

class PlayerController(
    private val player: ExoPlayer,
    private val giftSender: VideoPlayer,
    private val scope: CoroutineScope,
) {
    private val stateFlow = MutableStateFlow(PlayerState.IDLE)
    private val _state = stateFlow.asStateFlow()

    @Volatile
    private var skipNextUpdate = false

    private val positionFlow = MutableStateFlow(Position(0, 0, 0, isSeeking = false))
    private val _position = positionFlow.asStateFlow()

    private val settingsFlow = MutableStateFlow(Settings(false, PlayerControlWakeLock.LOCKED, 1.0f))
    private val _settings = settingsFlow.asStateFlow()

    private val playingFlow = MutableStateFlow(false)
    private val _playing = playingFlow.asStateFlow()

    private val bufferingFlow = MutableStateFlow(false)
    private val _buffering = bufferingFlow.asStateFlow()

    private var controlsJob: Job? = null

    init {
        PlayerHolder(this).also { player.addListener(it) }

        scope.launch { _state.collect { scheduleRetry() } }
        scope.launch { runPositionLoop() }
        scope.launch { _settings.collect { scheduleRetry() } }
        scope.launch { _playing.collect { scheduleRetry() } }
    }

    fun seekTo(msec: Long) {
        // The flag set by beginSeek must be cleared first, because updatePosition returns early
        // while it is true.
        settingsFlow.update { it.copy(playing = false) }
        player.seekTo(msec)
        updatePosition(true)
    }

    fun beginSeek(msec: Long) {
        // Setting the flag freezes updatePosition, so the polling loop cannot overwrite the
        // dragged position published below.
        settingsFlow.update { it.copy(playing = true) }
        positionFlow.update {
            Position(
                position = msec,
                duration = player.duration.coerceAtLeast(0),
                buffered = player.bufferedPosition,
                isSeeking = true,
            )
        }
    }

    fun playOrReplay() {
        if (_state.value == PlayerState.IDLE) {
            player.prepare()
        }
        // At or past the end, playback restarts from 0 rather than resuming at the end.
        if (player.currentPosition >= player.duration) {
            player.seekTo(0)
            updatePosition(true)
        }
        player.play()
    }

    private fun updatePosition(skipUpdate: Boolean) {
        if (settingsFlow.value.playing) return

        // This makes the loop skip its next tick. For example, after seekTo at t, the tick at
        // t+100 ms is skipped and polling resumes at t+350 ms.
        skipNextUpdate = skipUpdate
        // ExoPlayer reports an unknown duration as a negative value, which is clamped to 0 here.
        positionFlow.update {
            Position(
                position = player.currentPosition,
                duration = player.duration.coerceAtLeast(0),
                buffered = player.bufferedPosition,
                isSeeking = skipUpdate,
            )
        }
    }

    // Refreshes the position every 250 ms, skipping one refresh right after an explicit update.
    private suspend fun runPositionLoop() {
        while (true) {
            // Reading and clearing the flag in one step means one explicit update skips exactly
            // one tick.
            if (skipNextUpdate.also { if (it) skipNextUpdate = false }.not()) {
                updatePosition(skipUpdate = false)
            }
            delay(250)
        }
    }

    private fun isPlaybackReady(): Boolean {
        return (_state.value != PlayerState.PLAY || _playing.value) && _settings.value.wakeLocked == PlayerControlWakeLock.UNLOCKED
    }

    /**
     * Each change restarts a 3000 ms timer that sets wakeLocked to LOCKED once playback is ready.
     * The lock itself changes settings and reruns this method, but isPlaybackReady is then false,
     * so no new timer starts.
     */
    private fun scheduleRetry() {
        controlsJob?.cancel()
        if (isPlaybackReady()) {
            controlsJob =
                scope.launch {
                    delay(3000)
                    settingsFlow.update { it.copy(wakeLocked = PlayerControlWakeLock.LOCKED) }
                }
        }
    }

    suspend fun sendGiftComment(
        gift: ItemComment,
        targetUser: LiveArchiveUser,
    ) {
        val giftComment = ItemComment.createGift(gift)
        // A gift that createGift does not return as a SpecialGiftProtocol is not sent.
        if (giftComment is SpecialGiftProtocol) {
            giftComment.user =
                User(
                    userId = gift.userId,
                    name = gift.userName,
                    thumbnailURL = gift.profileImageUrl
                )
            giftComment.setTargetUser(
                User(
                    userId = targetUser.id,
                    name = targetUser.name,
                    thumbnailURL = targetUser.profileImageUrl
                )
            )
            giftSender.send(giftComment, 0L)
        }
    }
}
