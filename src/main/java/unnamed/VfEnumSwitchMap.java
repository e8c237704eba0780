/*
 * Switch table for VfState in which ordinals 0, 1 and 2 map to cases 1, 2 and 3. Each store is
 * guarded, so a missing constant leaves its slot at 0.
 */
package unnamed;

public abstract class VfEnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$VfState;

    static {
        int[] iArr = new int[VfState.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$VfState = iArr;
    }
}
