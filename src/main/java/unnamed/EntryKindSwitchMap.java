/*
 * Maps EntryKind ordinals to switch labels for a switch over EntryKind: only ordinal 1 gets label
 * 1, and all others stay 0.
 */
package unnamed;

public abstract class EntryKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        int[] mapping = new int[EntryKind.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EntryKind = mapping;
    }
}
