package tv.quasalia.media.facesetting

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.quasalia.R
import unnamed.EnumUtils

/**
 * The colours of each make-up filter ([type]); the OFF entry of a filter takes its make-up off.
 * Only the colours the code names are here.
 */
enum class MakeUpFilterColor(val type: MakeUpFilter, @StringRes private val filterNameResId: Int, @DrawableRes val iconResId: Int) {
    LIPSTICK_OFF(MakeUpFilter.LIPSTICK, R.string.make_up_color_off, R.drawable.icon_category_lipstick),
    LIPSTICK_CORAL(MakeUpFilter.LIPSTICK, R.string.make_up_color_coral, R.drawable.icon_category_lipstick),
    CHEEK_OFF(MakeUpFilter.CHEEK, R.string.make_up_color_off, R.drawable.icon_category_cheek),
    CHEEK_NATURAL(MakeUpFilter.CHEEK, R.string.make_up_color_natural, R.drawable.icon_category_cheek);

    /** The colour's position in values(), as the selectors compare it. */
    val id: Int
        get() = EnumUtils.indexOf(this, values())

    fun getFilterName(context: Context): String = context.getText(filterNameResId).toString()

    /** A colour (not an OFF entry) has a strength the slider sets. */
    fun canSetRatio(): Boolean = this != LIPSTICK_OFF && this != CHEEK_OFF
}
