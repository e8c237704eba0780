/*
 * Static tables map enum ordinals to switch case numbers for ModeKind, RangeKind and StageKind,
 * and any ordinal without an entry stays 0. Each store sits in its own try, so a missing constant
 * does not stop the remaining stores.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        // The table is sized to the enum's constant count. Ordinal 1 maps to case 1 and ordinal 2
        // to case 2, while ordinal 0 stays 0.
        int[] iArr = new int[ModeKind.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ModeKind = iArr;
        int[] iArr2 = new int[RangeKind.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] iArr3 = new int[StageKind.values().length];
        try {
            iArr3[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
