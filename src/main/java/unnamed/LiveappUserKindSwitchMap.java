/*
 * Maps LiveappUserKind ordinals to case numbers: GUEST to 1 and HOST to 2. Other ordinals stay 0.
 * Each entry is guarded by its own NoSuchFieldError catch, so one missing constant at runtime
 * leaves the other entry and the table usable.
 */
package unnamed;

import tv.quasalia.service.data.liveapp.LiveappUserKind;

public abstract class LiveappUserKindSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$service$data$liveapp$LiveappUserKind;

    static {
        int[] iArr = new int[LiveappUserKind.values().length];
        try {
            iArr[LiveappUserKind.GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LiveappUserKind.HOST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$tv$quasalia$service$data$liveapp$LiveappUserKind = iArr;
    }
}
