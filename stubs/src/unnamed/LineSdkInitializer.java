// Part of the stand-in for the LINE SDK (not served): the SDK's once-per-process flag for the
// worker-thread setup that a sign-in starts (ContextTask kind 14), under the shrunk name the app's
// callers use. The caller sets it before queuing the setup.
package unnamed;

public final class LineSdkInitializer {
    public static boolean started;

    private LineSdkInitializer() {
    }
}
