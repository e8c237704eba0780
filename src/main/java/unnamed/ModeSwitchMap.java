/*
 * Builds lookup tables from enum ordinals to small case numbers for switches over
 * LiveBroadcaster.MODE and LiveKind. Each table is sized to its enum's value count at load time,
 * and any constant not assigned below keeps the slot value 0.
 */
package unnamed;

import tv.quasalia.media.broadcast.LiveBroadcaster;
import tv.quasalia.service.data.LiveKind;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$media$broadcast$LiveBroadcaster$MODE;
    public static final int[] $SwitchMap$tv$quasalia$service$data$LiveKind;

    static {
        // Each assignment is guarded by NoSuchFieldError, so a constant absent at runtime leaves
        // its slot at 0 instead of failing class initialisation; LIVE, RADIO, MIRRORING and AVATAR
        // map to 1 through 4.
        int[] modes = new int[LiveBroadcaster.MODE.values().length];
        try {
            modes[LiveBroadcaster.MODE.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            modes[LiveBroadcaster.MODE.RADIO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            modes[LiveBroadcaster.MODE.MIRRORING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            modes[LiveBroadcaster.MODE.AVATAR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$tv$quasalia$media$broadcast$LiveBroadcaster$MODE = modes;
        // LiveKind uses the same numbering, so Live, Radio, Mirroring and Avatar get case numbers
        // 1 to 4 like the matching broadcaster modes.
        int[] kinds = new int[LiveKind.values().length];
        try {
            kinds[LiveKind.Live.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            kinds[LiveKind.Radio.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            kinds[LiveKind.Mirroring.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            kinds[LiveKind.Avatar.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$tv$quasalia$service$data$LiveKind = kinds;
    }
}
