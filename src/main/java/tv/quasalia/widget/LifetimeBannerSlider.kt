/*
 * Declares a banner slider that adds nothing to LiveBannerView.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import unnamed.LiveBannerView

class LifetimeBannerSlider(context: Context, attributeSet: AttributeSet?) : LiveBannerView(context, attributeSet)
