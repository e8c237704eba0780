/*
 * Closing sends Unit into a channel created when the holder is constructed.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelHolder implements ClosableResource {
    public final e11 channel = ux5.c(0, null, null, 7);

    public final void close() {
        this.channel.b(Unit.INSTANCE);
    }
}
