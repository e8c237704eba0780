package tv.quasalia.media.broadcast.beauty

import com.tencent.xmagic.XmagicProperty
import com.tencent.xmagic.XmagicProperty.XmagicPropertyValues

import tv.quasalia.media.facesetting.ColorFilter

/**
 * One colour filter's effect setting: the filter and its effect property (resource path and the
 * filter's strength; ColorFilterParameter stores the list as JSON).
 */
data class ColorFilterParam(
    val colorFilter: ColorFilter,
    val property: XmagicProperty<XmagicPropertyValues>
) {
    /**
     * The starting setting of each colour filter. These are plain values (strength 0 on a 0..100
     * slider, the filter's name as its resource path); the app's tuned effect values and filter
     * resources are not in the tree.
     */
    enum class Preset(val param: ColorFilterParam, val defaultValue: Float) {
        NONE(ColorFilter.NONE),
        NATURAL(ColorFilter.NATURAL),
        SUPER(ColorFilter.SUPER),
        WHITE(ColorFilter.WHITE),
        CHERRY(ColorFilter.CHERRY),
        ROSY(ColorFilter.ROSY),
        BLUES(ColorFilter.BLUES),
        SWEET(ColorFilter.SWEET),
        ROMANTIC(ColorFilter.ROMANTIC),
        AESTHETIC(ColorFilter.AESTHETIC),
        NOSTALGIC(ColorFilter.NOSTALGIC);

        constructor(filter: ColorFilter) : this(
            ColorFilterParam(
                filter,
                XmagicProperty(XmagicProperty.Category.LUT, filter.name, filter.name, filter.name, XmagicPropertyValues(0f, 100f, 0f))
            ),
            0f
        )
    }
}
