package unnamed;

/** The theme of a StyledImageView; the shrinker left no members in it, and nothing calls any. */
public interface ImageTheme {
}
