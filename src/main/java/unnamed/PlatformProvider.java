package unnamed;

/** The platform's provider (WindowBoundsProvider.DEFAULT_PROVIDER); one shared instance. */
public final class PlatformProvider {
    public static final PlatformProvider instance = new PlatformProvider();

    private PlatformProvider() {
    }
}
