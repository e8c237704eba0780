package unnamed;

/**
 * Only two states. HIDE comes first, so its ordinal is 0.
 */
public enum Visibility {
    HIDE,
    SHOW
}
