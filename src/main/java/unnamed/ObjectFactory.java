/*
 * Maps a camera use case type and request size to implementation options.
 */
package unnamed;

public interface ObjectFactory {
    NullResolver DEFAULT_RESOLVER = new NullResolver();

    ImplementationOptions resolve(CameraUseCaseType type, int requestSize);
}
