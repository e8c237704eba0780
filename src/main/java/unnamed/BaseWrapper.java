package unnamed;

/**
 * A JVM type as LiveCodec.parseType reads it from a descriptor: DelegatingWrapper is an array of
 * its delegate type.
 */
public abstract class BaseWrapper {
}
