/*
 * Maps PopupNoticeOperationType ordinals to switch case numbers: ENTRY to 1, DETAIL to 2 and every
 * other constant to 0. Each lookup catches NoSuchFieldError, so a missing constant leaves its slot
 * at 0.
 */
package unnamed;

import tv.quasalia.service.data.notice.PopupNoticeOperationType;

public abstract class PopupNoticeSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$service$data$notice$PopupNoticeOperationType;

    static {
        int[] map = new int[PopupNoticeOperationType.values().length];
        try {
            map[PopupNoticeOperationType.ENTRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PopupNoticeOperationType.DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$service$data$notice$PopupNoticeOperationType = map;
    }
}
