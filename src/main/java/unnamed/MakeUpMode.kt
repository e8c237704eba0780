package unnamed

import androidx.annotation.StringRes
import tv.quasalia.R

/** The categories of the broadcaster's face settings panel, in the category selector's order. */
enum class MakeUpMode(@StringRes val labelResId: Int) {
    BEAUTY(R.string.make_up_mode_beauty),
    MAKE_UP(R.string.make_up_mode_make_up),
    COLOR_FILTER(R.string.make_up_mode_color_filter);

    /** The mode's position in values(): the category selector's item id. */
    val id: Int
        get() = EnumUtils.indexOf(this, values())
}

/** The make-up settings' view model under the name its other users give it. */
typealias MakeUpViewModel = BeautySettingsViewModel
