package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import tv.quasalia.service.data.OfficialArchive

/**
 * The official player's state (OfficialPlayerActivity, its controller fragment and ArchiveLoadCallback):
 * the loaded archive, the last load or playback error, and the player's state as the player listener
 * reports it. Written in its plainest form from those callers: the tree's MutableStateViewModel /
 * PlayerEventListener are another version of it (PlayerState enum, obfuscated fields), left out.
 */
class OfficialPlayerViewModel : ViewModel() {
    /** The archive being played (ArchiveLoadCallback sets it from the server's answer). */
    val loadingState = MutableLiveData<OfficialArchive?>()

    /** The last error: an ApiError or parse exception from loading, a PlaybackException from the player. */
    val errorState = MutableLiveData<Any?>()

    /** The player's state. GUESS mapping (PlayerEventListener's: ready = playing or paused by playWhenReady). */
    val stateLive = MutableLiveData<PlaybackState>()

    /** The controller fragment's state: controls shown, a side tap rewinding or fast-forwarding (MutableStateViewModel's start value). */
    val forwardState = kotlinx.coroutines.flow.MutableStateFlow(PlayerControlsState(true, false, false, false))

    /** [forwardState] as LiveData (the controller fragment observes it). */
    val stateFlow: LiveData<PlayerControlsState> = forwardState.asLiveData()

    val playerListener: Player.Listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                stateLive.value = when (player.playbackState) {
                    Player.STATE_READY -> if (player.playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSED
                    Player.STATE_BUFFERING -> PlaybackState.BUFFERING
                    Player.STATE_ENDED -> PlaybackState.ENDED
                    else -> PlaybackState.UNKNOWN
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            errorState.value = error
        }
    }
}
