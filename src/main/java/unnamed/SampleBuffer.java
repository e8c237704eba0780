/*
 * BufferBase subtype adding one mutable public long field, timeUs.
 */
package unnamed;

public class SampleBuffer extends BufferBase {
    public long timeUs;

    public SampleBuffer(int i) {
        super(i);
    }
}
