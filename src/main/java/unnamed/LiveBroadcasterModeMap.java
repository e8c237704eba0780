/*
 * Builds a table from each LiveBroadcaster.MODE ordinal to a switch case number, LIVE 1, AVATAR 2,
 * RADIO 3, MIRRORING 4, with 0 for any other mode.
 */
package unnamed;

import tv.quasalia.media.broadcast.LiveBroadcaster;

/** Switch indices for the LiveBroadcaster modes. */
public abstract class LiveBroadcasterModeMap {
    public static final int[] $SwitchMap$tv$quasalia$media$broadcast$LiveBroadcaster$MODE;

    static {
        // Sized from the enum at load time; each slot is filled in its own try so a missing
        // constant leaves 0 instead of failing class setup.
        int[] modes = new int[LiveBroadcaster.MODE.values().length];
        try {
            modes[LiveBroadcaster.MODE.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[LiveBroadcaster.MODE.AVATAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[LiveBroadcaster.MODE.RADIO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            modes[LiveBroadcaster.MODE.MIRRORING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$tv$quasalia$media$broadcast$LiveBroadcaster$MODE = modes;
    }
}
