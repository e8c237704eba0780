/*
 * Maps each RoundingMode ordinal to a small fixed code from 1 to 8 for use in switch statements.
 * Each assignment is guarded separately, so a runtime RoundingMode without one of these constants
 * only leaves that slot at 0. For example, the slot at RoundingMode.FLOOR.ordinal() holds 3.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeMapping {
    /**
     * Sized from the runtime enum, so any constant not listed below maps to 0.
     */
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
