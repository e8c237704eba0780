/*
 * Builds a switch lookup table for ModeType, sized to the number of constants, storing case
 * numbers 1 to 3 at indices 0 to 2.
 */
package unnamed;

public abstract class ModeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ModeType;

    static {
        int[] iArr = new int[ModeType.values().length];
        try {
            // Each entry has its own guard, so a NoSuchFieldError on one leaves that slot 0 and
            // lets the rest fill.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ModeType = iArr;
    }
}
