/*
 * Builds a table sized to MappedState's constant count, in which entry 0 maps to case label 1 and
 * every other entry stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder3 {
    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$MappedState;

    static {
        int[] map = new int[MappedState.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$MappedState = map;
    }
}
