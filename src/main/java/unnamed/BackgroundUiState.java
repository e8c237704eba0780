package unnamed;

/**
 * The avatar broadcast's background part of its screen state (AvatarBroadcastUiState holds it and
 * compares and hashes it with the rest). The background pickers that show and change it read and
 * set what they need.
 */
public final class BackgroundUiState {
}
