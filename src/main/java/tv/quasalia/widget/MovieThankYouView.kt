/*
 * Inflates a thank-you layout into this RelativeLayout and checks that its two required children
 * exist before keeping a LayoutBinding2. A missing child stops construction with a
 * NullPointerException that names the missing view's resource.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import unnamed.LayoutBinding2
import unnamed.ErrorHelper
import unnamed.ViewUtils2

class MovieThankYouView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet, 0) {

  private val binding: LayoutBinding2

  init {
    // Inflated with attachToRoot false and then added explicitly as the only child.
    val view = LayoutInflater.from(context).inflate(2131559067, this, false)
    addView(view)
    // Starts at the lottie child's id and switches to the image child's id only when the lottie
    // child exists, so the message names the first absent view.
    var missingId = 2131363853
    var inflated: LayoutBinding2? = null
    val lottieView = ViewUtils2.findChildViewById(2131363853, view) as LottieAnimationView?
    if (lottieView != null) {
      // The inflated root must be a RelativeLayout for this cast.
      val layout = view as RelativeLayout
      if ((ViewUtils2.findChildViewById(2131363855, view) as ImageView?) != null) {
        inflated = LayoutBinding2(layout, lottieView, 12)
      } else {
        missingId = 2131363855
      }
    }
    // 必須ビューが揃っていなければ例外
    if (inflated == null) {
      ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
      // Ensures construction stops here even if the helper returns.
      throw NullPointerException()
    }
    binding = inflated
  }
}
