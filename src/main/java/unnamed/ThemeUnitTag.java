package unnamed;

/** Holds Kotlin's reflection factory (see Reflection) under the name its callers read it by. */
public final class ThemeUnitTag {
    public static final Reflection.Factory factory = Reflection.factory;

    private ThemeUnitTag() {
    }
}
