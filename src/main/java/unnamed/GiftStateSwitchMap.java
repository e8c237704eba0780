/*
 * Builds, when the class loads, a table from each GiftResourceManager.STATE ordinal to a case
 * number: FAILED 1, UPDATED 2, NOT_ENOUGH_STORAGE 3, and 0 for every other state.
 */
package unnamed;

import tv.quasalia.util.GiftResourceManager;

public abstract class GiftStateSwitchMap {
    public static final int[] $SwitchMap$tv$quasalia$util$GiftResourceManager$STATE;

    static {
        int[] states = new int[GiftResourceManager.STATE.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            states[GiftResourceManager.STATE.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[GiftResourceManager.STATE.UPDATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[GiftResourceManager.STATE.NOT_ENOUGH_STORAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$quasalia$util$GiftResourceManager$STATE = states;
    }
}
