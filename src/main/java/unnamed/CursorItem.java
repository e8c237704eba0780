package unnamed;

/** The current item of ItemCursor; the shrinker left no members in it, and nothing calls any. */
public interface CursorItem {
}
