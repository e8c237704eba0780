/*
 * ObjectFactory that resolves every use-case type and index to null.
 */
package unnamed;

public final class NullResolver implements ObjectFactory {
    @Override
    public ImplementationOptions resolve(CameraUseCaseType cameraUseCaseType, int i) {
        return null;
    }
}
