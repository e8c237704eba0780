package tv.quasalia.widget

/**
 * The four face morph strengths (0..1) that FaceMorphSettingViewModel's sliders show ×1000, with
 * the presets of FilterSettingViewModel's face modes. Preset codes are those QuasaliaPreferences
 * keeps: 0 dolly, 1 natural, 2 beauty, other = custom (the values last stored).
 */
data class FaceMorphParams(
    val first: Float,
    val second: Float,
    val third: Float,
    val fourth: Float,
) {
    val morphValueOne: Float get() = first
    val morphValueTwo: Float get() = second
    val morphValueThree: Float get() = third
    val morphValueFour: Float get() = fourth

    companion object {
        private val DEFAULT = FaceMorphParams(0f, 0f, 0f, 0f)
        private val DOLLY = FaceMorphParams(0.7f, 0.7f, 0.5f, 0.5f)
        private val NATURAL = FaceMorphParams(0.2f, 0.2f, 0.2f, 0.2f)
        private val BEAUTY = FaceMorphParams(0.4f, 0.4f, 0.3f, 0.3f)

        /** The values last stored (the custom mode's values); none stored yet gives the default. */
        @Volatile
        var current: FaceMorphParams = DEFAULT
            private set

        fun store(params: FaceMorphParams) {
            current = params
        }

        fun defaultParams(): FaceMorphParams = DEFAULT

        fun dollyPreset(): FaceMorphParams = DOLLY

        fun naturalPreset(): FaceMorphParams = NATURAL

        fun beautyPreset(): FaceMorphParams = BEAUTY

        fun customPreset(): FaceMorphParams = current

        fun presetOne(): FaceMorphParams = dollyPreset()

        fun presetTwo(): FaceMorphParams = naturalPreset()

        fun presetThree(): FaceMorphParams = beautyPreset()

        fun presetFour(): FaceMorphParams = customPreset()
    }
}
