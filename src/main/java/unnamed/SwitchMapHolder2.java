/*
 * Maps ItemType ordinals to switch case numbers: ordinal 0 maps to case 1, and every other ordinal
 * stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$ItemType;

    static {
        int[] ordinals = new int[ItemType.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ItemType = ordinals;
    }
}
