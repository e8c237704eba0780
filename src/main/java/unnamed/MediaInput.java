package unnamed;

/**
 * The media input an extractor's timestamp search peeks into: its position and length in bytes,
 * and read(offset, length, target), which peeks length bytes into target at offset without
 * moving the position.
 */
public interface MediaInput {
    long getPosition();

    long getLength();

    void read(int offset, int length, byte[] target);
}
