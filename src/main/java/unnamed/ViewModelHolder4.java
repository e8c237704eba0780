/*
 * Holds one EntranceRoute built from the two use cases and the options, with 0 as its first
 * argument.
 */
package unnamed;

public final class ViewModelHolder4 {
    public final EntranceRoute delegate;

    public ViewModelHolder4(UseCase primaryUseCase, UseCase secondaryUseCase, RouteOptions options) {
        this.delegate = new EntranceRoute(0, primaryUseCase, secondaryUseCase, options);
    }
}
