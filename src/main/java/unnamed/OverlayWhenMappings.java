package unnamed;

/**
 * The mirroring overlay's table for its app lifecycle switch (ConnectionViewUpdater kind 0): case 1
 * (the app in the foreground, where the app's own screens show) hides the overlay panel and controls;
 * the other states leave them shown.
 */
public final class OverlayWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AppLifecycleState.values().length];
        iArr[AppLifecycleState.FOREGROUND.ordinal()] = 1;
        $EnumSwitchMapping$0 = iArr;
    }
}
