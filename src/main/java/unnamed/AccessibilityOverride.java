package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityOverride {

    public static final AccessibilityOverride implementation;

    // Picks the implementation by the runtime's major Java version.
    static {
        // Chosen once when the class loads. Every caller shares this one instance.
        implementation = RuntimeVersion.majorVersion < 9 ? (AccessibilityOverride) (new AccessibleSetter()) : (AccessibilityOverride) (new ModuleAccessOverride());
    }

    public abstract void makeAccessible(AccessibleObject target);
}
