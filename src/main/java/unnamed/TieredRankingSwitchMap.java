/*
 * Maps each TieredRankingSwitches ordinal to a switch case number: All gives 1, Movies gives 2,
 * and any other constant stays 0.
 */
package unnamed;

import tv.quasalia.service.data.TieredRankingSwitches;

public abstract class TieredRankingSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$service$data$TieredRankingSwitches;

    static {
        int[] iArr = new int[TieredRankingSwitches.values().length];
        try {
            // If a constant is missing at run time, the NoSuchFieldError is swallowed so that the
            // rest of the table still builds.
            iArr[TieredRankingSwitches.All.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TieredRankingSwitches.Movies.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$tv$quasalia$service$data$TieredRankingSwitches = iArr;
    }
}
