/*
 * Forwards session state to a player listener. invoke reports the session's current media
 * metadata. onEvents2 wraps the given flags in Player.Events and reports them with session.b as
 * the player.
 */
package unnamed;

import androidx.media3.common.Player;

public final class PlayerEventForwarder implements Consumer2, MetadataConsumer {
    public final androidx.media3.session.a session;

    public PlayerEventForwarder(androidx.media3.session.a aVar) {
        this.session = aVar;
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged(((SessionPlayerState) this.session.p.a).mediaMetadata);
    }

    @Override
    public void onEvents2(Object obj, EventFlags eventFlags) {
        ((Player.Listener) obj).onEvents(this.session.b, new Player.Events(eventFlags));
    }
}
