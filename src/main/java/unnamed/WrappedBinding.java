/*
 * Holds one ApiError, named binding, as a UiHolder subtype.
 */
package unnamed;

public final class WrappedBinding extends UiHolder {
    public final ApiError binding;

    public WrappedBinding(ApiError binding) {
        this.binding = binding;
    }
}
