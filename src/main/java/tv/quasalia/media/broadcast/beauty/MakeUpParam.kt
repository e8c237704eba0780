package tv.quasalia.media.broadcast.beauty

import com.tencent.xmagic.XmagicProperty
import com.tencent.xmagic.XmagicProperty.XmagicPropertyValues

import tv.quasalia.media.facesetting.MakeUpFilterColor

/**
 * One make-up colour's effect setting: the colour and its effect property, whose value is the
 * slider's range and position (MakeUpParameter stores the list as JSON).
 */
data class MakeUpParam(
    val filter: MakeUpFilterColor,
    val property: XmagicProperty<XmagicPropertyValues>
) {
    /**
     * The starting setting of each make-up colour. These are plain values (effect off: 0 on a
     * 0..100 slider); the app's tuned effect values are not in the tree.
     */
    enum class Preset(val param: MakeUpParam, val defaultValue: Float) {
        CHEEK_OFF(MakeUpFilterColor.CHEEK_OFF),
        CHEEK_NATURAL(MakeUpFilterColor.CHEEK_NATURAL),
        LIPSTICK_OFF(MakeUpFilterColor.LIPSTICK_OFF),
        LIPSTICK_CORAL(MakeUpFilterColor.LIPSTICK_CORAL);

        constructor(color: MakeUpFilterColor) : this(
            MakeUpParam(
                color,
                XmagicProperty(XmagicProperty.Category.MAKEUP, color.name, null, color.name, XmagicPropertyValues(0f, 100f, 0f))
            ),
            0f
        )
    }
}
