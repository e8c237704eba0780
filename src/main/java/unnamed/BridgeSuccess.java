package unnamed;

/** A native-bridge call that succeeded, with the value that NativeBridge2 writes into its response (null when there is none). */
public final class BridgeSuccess extends BitmapUtils2 {
    public final Object value;

    public BridgeSuccess(Object value) {
        this.value = value;
    }
}
