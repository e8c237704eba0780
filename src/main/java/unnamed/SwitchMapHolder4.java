/*
 * Static lookup table sized to EventType2's constant count, with entry 1 set to 1 and every other
 * entry left at 0.
 */
package unnamed;

public abstract class SwitchMapHolder4 {

    public static final int[] $SwitchMap$unnamed$EventType2;

    static {
        int[] map = new int[EventType2.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EventType2 = map;
    }
}
