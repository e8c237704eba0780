package unnamed;

/**
 * Shared stateless instance that declares no members of its own.
 */
public final class NoOpHandler implements AvatarListUiState {
    public static final NoOpHandler instance = new NoOpHandler();
}
