/*
 * Static lookup that maps LiveTarget ordinals to switch case numbers: NEW_USER to 1, SUPERFAN to
 * 2, and 0 for any other constant.
 */
package unnamed;

import tv.quasalia.service.data.LiveTarget;

public abstract class LiveTargetMapping {
    public static final int[] $SwitchMap$tv$quasalia$service$data$LiveTarget;

    static {
        int[] targets = new int[LiveTarget.values().length];
        // Each store is guarded, so a constant missing at run time (NoSuchFieldError) leaves its
        // slot at 0 instead of failing class setup.
        try {
            targets[LiveTarget.NEW_USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targets[LiveTarget.SUPERFAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$service$data$LiveTarget = targets;
        int[] statuses = new int[TargetStatus.values().length];
        try {
            statuses[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[4] = 4;
        } catch (NoSuchFieldError e) {}
        int[] kinds = new int[TargetKind.values().length];
        try {
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[2] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
