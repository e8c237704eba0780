package tv.quasalia.media.broadcast.beauty

import com.tencent.xmagic.XmagicProperty
import com.tencent.xmagic.XmagicProperty.XmagicPropertyValues

import tv.quasalia.media.facesetting.BeautyFilter

/**
 * One beauty filter's effect setting: the filter and its effect property, whose value is the
 * slider's range and position (BeautyParameter stores the list as JSON).
 */
data class BeautyParam(
    val beautyFilter: BeautyFilter,
    val property: XmagicProperty<XmagicPropertyValues>
) {
    /**
     * The starting setting of each beauty filter. These are plain values (effect off: 0 on a
     * 0..100 slider); the app's tuned effect values are not in the tree.
     */
    enum class Preset(val param: BeautyParam, val defaultValue: Float) {
        BEAUTY_SET(BeautyFilter.BEAUTY_SET),
        SKIN_SMOOTHING(BeautyFilter.SKIN_SMOOTHING),
        SKIN_BRIGHTENING(BeautyFilter.SKIN_BRIGHTENING),
        RUDDY(BeautyFilter.RUDDY),
        THIN_FACE(BeautyFilter.THIN_FACE),
        V_FACE(BeautyFilter.V_FACE),
        SHORT_FACE(BeautyFilter.SHORT_FACE),
        NARROW_FACE(BeautyFilter.NARROW_FACE),
        ENLARGE_EYE(BeautyFilter.ENLARGE_EYE),
        LIGHTEN_EYE(BeautyFilter.LIGHTEN_EYE),
        EYE_DISTANCE(BeautyFilter.EYE_DISTANCE),
        REMOVE_EYE_BAGS(BeautyFilter.REMOVE_EYE_BAGS),
        NOSE_WING(BeautyFilter.NOSE_WING),
        THIN_NOSE(BeautyFilter.THIN_NOSE),
        MOUTH_SIZE(BeautyFilter.MOUTH_SIZE),
        MOUTH_HEIGHT(BeautyFilter.MOUTH_HEIGHT),
        TOOTH_WHITEN(BeautyFilter.TOOTH_WHITEN);

        constructor(filter: BeautyFilter) : this(
            BeautyParam(
                filter,
                XmagicProperty(XmagicProperty.Category.BEAUTY, filter.name, null, filter.name, XmagicPropertyValues(0f, 100f, 0f))
            ),
            0f
        )
    }
}
