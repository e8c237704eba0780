package unnamed

/*
 * A user's level colours: a gradient from [LevelColor.startColor] to [LevelColor.endColor] (also
 * read as status background and border colours). Entry n is level n; a band of five levels shares
 * one colour pair, and levels from 30 up (and any value out of range) use [LevelColor.Default].
 */

private const val GREY_START = 0xFF9E9E9E.toInt()
private const val GREY_END = 0xFFBDBDBD.toInt()
private const val GREEN_START = 0xFF66BB6A.toInt()
private const val GREEN_END = 0xFFA5D6A7.toInt()
private const val TEAL_START = 0xFF26A69A.toInt()
private const val TEAL_END = 0xFF80CBC4.toInt()
private const val BLUE_START = 0xFF42A5F5.toInt()
private const val BLUE_END = 0xFF90CAF9.toInt()
private const val PURPLE_START = 0xFFAB47BC.toInt()
private const val PURPLE_END = 0xFFCE93D8.toInt()
private const val PINK_START = 0xFFEC407A.toInt()
private const val PINK_END = 0xFFF48FB1.toInt()
private const val ORANGE_START = 0xFFFFA726.toInt()
private const val ORANGE_END = 0xFFFFCC80.toInt()
private const val GOLD_START = 0xFFFFB300.toInt()
private const val GOLD_END = 0xFFFFE082.toInt()

enum class LevelColor(@JvmField val startColor: Int, @JvmField val endColor: Int) {
    Lv0(GREY_START, GREY_END),
    Lv1(GREEN_START, GREEN_END),
    Lv2(GREEN_START, GREEN_END),
    Lv3(GREEN_START, GREEN_END),
    Lv4(GREEN_START, GREEN_END),
    Lv5(TEAL_START, TEAL_END),
    Lv6(TEAL_START, TEAL_END),
    Lv7(TEAL_START, TEAL_END),
    Lv8(TEAL_START, TEAL_END),
    Lv9(TEAL_START, TEAL_END),
    Lv10(BLUE_START, BLUE_END),
    Lv11(BLUE_START, BLUE_END),
    Lv12(BLUE_START, BLUE_END),
    Lv13(BLUE_START, BLUE_END),
    Lv14(BLUE_START, BLUE_END),
    Lv15(PURPLE_START, PURPLE_END),
    Lv16(PURPLE_START, PURPLE_END),
    Lv17(PURPLE_START, PURPLE_END),
    Lv18(PURPLE_START, PURPLE_END),
    Lv19(PURPLE_START, PURPLE_END),
    Lv20(PINK_START, PINK_END),
    Lv21(PINK_START, PINK_END),
    Lv22(PINK_START, PINK_END),
    Lv23(PINK_START, PINK_END),
    Lv24(PINK_START, PINK_END),
    Lv25(ORANGE_START, ORANGE_END),
    Lv26(ORANGE_START, ORANGE_END),
    Lv27(ORANGE_START, ORANGE_END),
    Lv28(ORANGE_START, ORANGE_END),
    Lv29(ORANGE_START, ORANGE_END),
    Default(GOLD_START, GOLD_END);

    val bgColor: Int get() = startColor
    val borderColor: Int get() = endColor

    companion object {
        /** Level [level]'s colours (StreamerRankComposables' level gradient): [getMatchingStatus]. */
        @JvmStatic
        fun forLevel(level: Int): LevelColor = level.getMatchingStatus()
    }
}

/** The colours of this level ([LevelColor.Default] when the level has no entry of its own). */
fun Int.getMatchingStatus(): LevelColor = LevelColor.values().getOrNull(this) ?: LevelColor.Default
