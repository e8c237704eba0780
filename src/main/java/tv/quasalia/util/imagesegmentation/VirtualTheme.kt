/*
 * Lists the selectable virtual themes with display string, thumbnail and name, and derives each
 * theme's portrait and landscape video asset URIs from that name.
 */
package tv.quasalia.util.imagesegmentation

import android.net.Uri
import tv.quasalia.R

enum class VirtualTheme(
    val id: Int,
    val displayNameResourceId: Int,
    val thumbnailResourceId: Int,
    val themeName: String,
    val parameterIndex: Int
) {
    /**
     * OFF alone has parameterIndex -1.
     */
    OFF(0, R.string.virtualtheme_off, R.drawable.icon_virtualtheme_off, "OFF", -1 ),
    HALLOWEEN(1, R.string.virtualtheme_halloween, R.drawable.icon_virtualtheme_halloween, "halloween", 0 ),
    CHRISTMAS(2, R.string.virtualtheme_christmas, R.drawable.icon_virtualtheme_christmas, "christmas", 1),
    WINTER(3, R.string.virtualtheme_winter, R.drawable.icon_virtualtheme_winter,  "winter", 2),

    ;

    val verticalResourceUri: Uri
        get() = Uri.parse("asset:///virtualtheme/" + themeName + "_v.mp4")

    val horizontalResourceUri: Uri
        get() = Uri.parse("asset:///virtualtheme/" + themeName + "_h.mp4")
}
