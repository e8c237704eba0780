package unnamed

import tv.quasalia.util.imagesegmentation.VirtualTheme

/**
 * Maps a selector list's selected value to the id its cells compare with their own (kind 13: the
 * virtual theme list's selected VirtualTheme to the theme's id; no theme selects no cell).
 */
class SelectionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> (value as VirtualTheme?)?.id ?: -1
        else -> value
    }
}
