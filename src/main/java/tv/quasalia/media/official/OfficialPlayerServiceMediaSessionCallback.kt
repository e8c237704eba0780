/*
 * Media session callback that advertises the default session commands plus each custom button's
 * command, and handles those custom commands by seeking the session's player forward or back. The
 * other callbacks are empty or return fixed values.
 */
package tv.quasalia.media.official

import android.content.Intent
import android.os.Bundle
import unnamed.ColorResolver
import unnamed.Commands
import unnamed.ConnectionResult
import unnamed.MediaPeriodId
import unnamed.MediaSession
import unnamed.PendingFuture
import unnamed.PlayerHolder
import unnamed.SessionCallback
import unnamed.SessionCommand
import unnamed.SessionCommands
import unnamed.SessionResult
import unnamed.command

internal class OfficialPlayerServiceMediaSessionCallback : SessionCallback {
    override fun onConnect(
        session: MediaSession,
        controller: MediaPeriodId,
    ): ConnectionResult {
        // Copied into a new HashSet so the custom button commands can be added without changing
        // the default set.
        val availableSessionCommands = HashSet(ConnectionResult.DEFAULT_SESSION_COMMANDS.commands)
        for (customButton in OfficialPlayerService.CustomButton.entries) {
            // A button whose command is null adds nothing, so controllers are not offered it.
            customButton.button.command?.let { sessionCommand -> availableSessionCommands.add(sessionCommand) }
        }
        return ConnectionResult(
            SessionCommands(availableSessionCommands),
            ConnectionResult.DEFAULT_PLAYER_COMMANDS,
            null,
            null,
        )
    }

    override fun onPostConnect(
        session: MediaSession,
        controller: MediaPeriodId,
    ) {
    }

    override fun onDisconnected(
        session: MediaSession,
        controller: MediaPeriodId,
    ) {
    }

    override fun onMediaButtonEvent(
        session: MediaSession,
        controller: MediaPeriodId,
        mediaButtonIntent: Intent,
    ): Boolean {
        // Always reports the media button event as not handled here.
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerCommandRequest(
        session: MediaSession,
        controller: MediaPeriodId,
        playerCommand: Int,
    ): Int {
        return 0
    }

    override fun onPlayerInteractionFinished(
        session: MediaSession,
        controller: MediaPeriodId,
        playerCommands: Commands,
    ) {
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaPeriodId,
        customCommand: SessionCommand,
        args: Bundle,
    ): PendingFuture<SessionResult> {
        // Maps the custom action string back to a CustomButton; an action that matches no entry
        // yields null and falls to the last branch.
        return when (OfficialPlayerService.CustomButton.fromAction(customCommand.customAction)) {
            OfficialPlayerService.CustomButton.FORWARD -> {
                (session.getPlayer() as PlayerHolder).seekForward()
                // Both seek branches answer with result code 0, while unmatched actions get -6.
                ColorResolver.immediateFuture(SessionResult(0))
            }

            OfficialPlayerService.CustomButton.BACK -> {
                (session.getPlayer() as PlayerHolder).seekBack()
                ColorResolver.immediateFuture(SessionResult(0))
            }

            // 未対応のコマンド
            null -> ColorResolver.immediateFuture(SessionResult(-6))
        }
    }
}
