/*
 * Image view set to center-crop scaling, which fills its bounds and cuts off whatever overflows.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class UgsvSelectionView @JvmOverloads constructor(context: Context,  attrs: AttributeSet?) :
        AppCompatImageView(context, attrs) {
    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
