/*
 * Decides from a request's precision ordinal whether a result counts as valid.
 */
package unnamed;

public abstract class ResponseValidator {
    public static final ImageLoadOptions DEFAULT_INSTANCE = new ImageLoadOptions();
    public static final boolean isResultValid(ImageLoadRequest imageRequest) {
        boolean allowed = true;
        int ordinal = EnumOrdinals.ordinal(imageRequest.precision);
        // Ordinal 0 gives false and 1 gives true. Ordinal 2 gives true only when no defined size
        // resolver is set and the request's resolver is a ScreenSizeResolver. Other ordinals go to
        // throwUnsupportedOperation.
        if (ordinal != 0) {
            if (ordinal == 1) {
                return allowed;
            }
            if (ordinal != 2) {
                ConfigurableDispatcher.throwUnsupportedOperation();
                return false;
            }
            if (imageRequest.defined.sizeResolver != null || !(imageRequest.sizeResolver instanceof ScreenSizeResolver)) {
                return false;
            }
        } else {
            allowed = false;
        }
        return allowed;
    }
}
