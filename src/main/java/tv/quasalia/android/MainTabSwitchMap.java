package tv.quasalia.android;

import unnamed.MainTab;

public abstract class MainTabSwitchMap {
    // Maps MainTab ordinals to the case indices of a switch over MainTab.
    public static final int[] $SwitchMap$unnamed$MainTab;

    static {
        // Sized to all MainTab constants so any ordinal is a valid index. Entries left at 0 match
        // no case.
        int[] ordinals = new int[MainTab.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MainTab = ordinals;
    }
}
