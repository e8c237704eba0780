package unnamed;

/** Stand-in (see MirroringStreamEngine.java): pooled packet buffers of one size. */
public class BufferPool {
    public final int size;

    public BufferPool(int size) {
        this.size = size;
    }
}
