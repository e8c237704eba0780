/*
 * Maps Karaoke.DATA_TYPE ordinals to switch label numbers: ARTIST to 1, MUSIC to 2, and any other
 * constant stays 0. Each lookup is guarded, so a constant missing at run time leaves its slot 0
 * instead of failing class setup.
 */
package unnamed;

import tv.quasalia.service.data.Karaoke;

public abstract class DataTypeSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$service$data$Karaoke$DATA_TYPE;

    static {
        int[] is = new int[Karaoke.DATA_TYPE.values().length];
        try {
            is[Karaoke.DATA_TYPE.ARTIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Karaoke.DATA_TYPE.MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$service$data$Karaoke$DATA_TYPE = is;
    }
}
