package unnamed

/**
 * Written from its caller (in no file of the tree): LevelView's pattern, chosen by the view's
 * `levelType` attribute (its typeId; unknown ids fall back to FEATURE). The tree holds no level
 * icons, so no level has an icon or a badge (-1).
 */
enum class LevelPattern(@JvmField val typeId: Int, @JvmField val textScale: Float) {
    /** The level chip's plain form (LevelView's default type 5); "LV " at the tree's level chip scale. */
    FEATURE(5, 0.78f);

    /** The icon before the level text at [level], or -1 for none. */
    fun iconResFor(level: Int): Int = -1

    /** The badge after the level text, or -1 for none. */
    fun badgeIconRes(): Int = -1
}
