/*
 * Delivers one stored player error to a Player.Listener passed in. Kinds 0 and 2 call
 * onPlayerErrorChanged, and every other kind calls onPlayerError.
 */
package unnamed;

import androidx.media3.common.Player;

public final class PlayerErrorNotifier implements Consumer2 {
    public final int kind;
    public final PlayerError error;

    public PlayerErrorNotifier(int kind, PlayerError playerError) {
        this.kind = kind;
        this.error = playerError;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerError playerError = this.error;
        // The argument must be a Player.Listener or the cast throws.
        Player.Listener playerListener = (Player.Listener) obj;
        switch (i) {
            case 0:
                playerListener.onPlayerErrorChanged(playerError);
                return;
            case 1:
                playerListener.onPlayerError(playerError);
                return;
            case 2:
                playerListener.onPlayerErrorChanged(playerError);
                return;
            default:
                playerListener.onPlayerError(playerError);
                return;
        }
    }
}
