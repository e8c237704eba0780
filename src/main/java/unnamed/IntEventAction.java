/*
 * Carries one int and an event code, and applies the int either to a PlayerHolder through accept
 * or to a Player.Listener through invoke. The code picks which setter or callback receives the
 * value.
 */
package unnamed;

import androidx.media3.common.Player;

public final class IntEventAction implements Consumer2, ResultCallback4 {

    public final int value;

    public final int eventType;

    public IntEventAction(int value, int eventType) {
        this.eventType = eventType;
        this.value = value;
    }

    @Override
    public void accept(Object object) {
        PlayerHolder player = (PlayerHolder) object;
        switch (eventType) {
            case 3:
                player.setPlaybackSpeed(value);
                return;
            case 4:
                player.setSeekPosition(value);
                return;
            case 5:
                player.setRepeatCount(value);
                return;
            // Any code other than 3, 4 or 5 sets play-when-ready.
            default:
                player.setPlayWhenReady(value);
        }
    }

    @Override
    public void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        switch (eventType) {
            case 0:
                listener.onRepeatModeChanged(value);
                return;
            case 1:
                listener.onAudioSessionIdChanged(value);
                return;
            // Code 0, like every code other than 1, reports a repeat-mode change.
            default:
                listener.onRepeatModeChanged(value);
        }
    }

}
