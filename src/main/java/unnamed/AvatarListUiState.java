package unnamed;

/** The avatar list part of the avatar broadcast screen's state (NoOpHandler is one); the shrinker left no members in it, and nothing calls any. */
public interface AvatarListUiState {
}
