package tv.quasalia.avatar.kit.config

/** Range, step and default values of a config type. */
interface Info<T> {
    /**
     * Each bound is a whole T, giving one value per property, and so per slider.
     */
    val min: T
    val max: T
    val step: T
    val defaults: T
}
