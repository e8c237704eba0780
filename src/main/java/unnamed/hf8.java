package unnamed;

/** The switch map MirroringStateCallback reads: AppLifecycleState's ordinal to its case (1: FOREGROUND). */
public final class hf8 {
    public static final int[] $SwitchMap$unnamed$AppLifecycleState = new int[AppLifecycleState.values().length];

    static {
        $SwitchMap$unnamed$AppLifecycleState[AppLifecycleState.FOREGROUND.ordinal()] = 1;
        $SwitchMap$unnamed$AppLifecycleState[AppLifecycleState.BACKGROUND.ordinal()] = 2;
        $SwitchMap$unnamed$AppLifecycleState[AppLifecycleState.KILL.ordinal()] = 3;
    }

    private hf8() {
    }
}
