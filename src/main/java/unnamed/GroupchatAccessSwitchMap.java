/*
 * Builds a lookup array indexed by GroupchatAccess ordinal that maps three constants to case
 * numbers 1 to 3, for use by switch statements over that enum.
 */
package unnamed;

import tv.quasalia.service.data.groupchat.GroupchatAccess;

public abstract class GroupchatAccessSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$service$data$groupchat$GroupchatAccess;

    static {
        // The array is sized from values(), so every ordinal is a valid index, and any constant
        // not assigned below reads as 0.
        int[] ordinals = new int[GroupchatAccess.values().length];
        // constants missing at runtime are skipped
        try {
            ordinals[GroupchatAccess.MEMBERSHIP_ACCESS_EXPIRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GroupchatAccess.MEMBERSHIP_PENALTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GroupchatAccess.NO_MEMBERSHIP_UNQUALIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$service$data$groupchat$GroupchatAccess = ordinals;
    }
}
