/*
 * Pairs a byte array with a string key in final fields.
 */
package unnamed;

public final class KeyedBytes {
    public final byte[] data;
    public final String key;

    public KeyedBytes(byte[] data, String key) {
        this.data = data;
        this.key = key;
    }
}
