package unnamed;

public abstract class ViewTypeOrdinalMap {
    // case index of each ViewType ordinal, used by switch statements
    public static final int[] $SwitchMap$unnamed$ViewType;

    static {
        // ViewType ordinals 0, 2 and 1 map to cases 1, 2 and 3. Any other ordinal stays 0.
        int[] map = new int[ViewType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ViewType = map;
    }
}
