package unnamed;

import androidx.media3.common.util.ListenerSet;

/**
 * media3's ListenerSet.Event under the name the player event code uses: one listener callback,
 * invoked once for each registered listener.
 */
public interface ListenerEvent extends ListenerSet.Event<Object> {
}
