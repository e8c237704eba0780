package unnamed;

/**
 * Marker that adds nothing to DisposableResource.
 */
public interface ObservableDisposable
extends DisposableResource {
}
