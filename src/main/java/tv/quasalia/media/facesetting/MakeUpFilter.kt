/*
 * Enumerates the makeup categories, each tied to a name string resource and an icon drawable; the
 * name is resolved against a Context when asked.
 */
package tv.quasalia.media.facesetting

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.quasalia.R
import unnamed.EnumUtils

enum class MakeUpFilter(@StringRes private val filterNameResId: Int, @DrawableRes val iconResId: Int) {
    LIPSTICK(R.string.camera_setting_category_lipstick, R.drawable.icon_category_lipstick),
    CHEEK(R.string.camera_setting_category_cheek, R.drawable.icon_category_cheek);

    /**
     * Recomputed on every read by looking this constant up in values().
     */
    val id: Int
        get() = EnumUtils.indexOf(this, values())

    fun getFilterName(context: Context): String {
        return context.getText(filterNameResId).toString()
    }
}
