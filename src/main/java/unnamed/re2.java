package unnamed;

/**
 * Three-state result; any switch over it needs a branch for each constant.
 */
public enum re2 {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
