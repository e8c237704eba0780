/*
 * Supplies a fixed buffer size of 512 through one static getter.
 */
package unnamed;

public abstract class BufferConfig {

    public static int getBufferSize() {
        return 512;
    }
}
