package unnamed

import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import com.google.common.util.concurrent.ListenableFuture

// media3 session names as OfficialPlayerServiceMediaSessionCallback calls them (round11-facts "## vlive").

typealias SessionCallback = androidx.media3.session.MediaSession.Callback
typealias MediaPeriodId = androidx.media3.session.MediaSession.ControllerInfo
typealias ConnectionResult = androidx.media3.session.MediaSession.ConnectionResult
typealias PendingFuture<T> = ListenableFuture<T>

/** The session's player: seekForward/seekBack are Player's. */
typealias PlayerHolder = Player

/** An accepted connection with these commands; null custom layout / button preferences keep the session's. */
@Suppress("UNUSED_PARAMETER")
fun ConnectionResult(
    sessionCommands: SessionCommands,
    playerCommands: Player.Commands,
    customLayout: List<CommandButton>?,
    mediaButtonPreferences: List<CommandButton>?,
): ConnectionResult = ConnectionResult.accept(sessionCommands, playerCommands)

/** A command set of these commands. */
fun SessionCommands(commands: HashSet<SessionCommand>): SessionCommands =
    androidx.media3.session.SessionCommands.Builder().addSessionCommands(commands).build()

/** A button's custom session command (null for a player-command button). */
val CommandButton.command: SessionCommand? get() = sessionCommand
