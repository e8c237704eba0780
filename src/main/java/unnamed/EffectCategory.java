package unnamed;

/**
 * The beauty-effect panels whose properties PropertyRegistry keeps, one list per category.
 */
public enum EffectCategory {
    BEAUTY,
    BODY_BEAUTY,
    MOTION,
    SEGMENTATION,
    MAKEUP
}
