package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet

/** A round image (the library's CircleImageView) whose image the bindings set by drawable id. */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    de.hdodenhof.circleimageview.CircleImageView(context, attrs) {

    /** Shows the drawable [resId]; 0 clears the image. */
    fun setBitmapResourceId(resId: Int) {
        setImageResource(resId)
    }
}
