package unnamed;

/** The cancellation token that CancellationRequestHolder holds; the shrinker left no members in it, and nothing calls any. */
public interface CancellationSource {
}
