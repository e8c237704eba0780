/*
 * Maps a Class to its ObjectEncoder; registerEncoder returns a registry, so calls can be chained.
 */
package unnamed;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class type, ObjectEncoder encoder);
}
