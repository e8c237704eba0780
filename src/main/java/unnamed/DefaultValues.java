/*
 * Holds StyleKind.Primary as the default kind, set once at class load.
 */
package unnamed;

public abstract class DefaultValues {
    public static final StyleKind defaultKind;

    static {
        LayoutFactory.rounded(3.0f);
        defaultKind = StyleKind.Primary;
    }
}
