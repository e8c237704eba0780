package unnamed;

/**
 * An R8-merged class. Written here as the live-game native bridge's result (NativeBridge2's
 * *Result hooks answer BridgeSuccess with a value, or TypefaceSpec with an error message). Other
 * files name static Compose node helpers on it (currentValueOf, readLocal, clickable, ...) and
 * SwipeDismissDragCallback extends it: those kinds are not written yet.
 */
public abstract class BitmapUtils2 {
    protected BitmapUtils2() {
    }
}
