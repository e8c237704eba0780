package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import unnamed.LiveBannerView

/**
 * Recruit 開催イベントのslider
 */
class RecruitEventBannerSlider(context: Context, attrs: AttributeSet?) : LiveBannerView(context, attrs)
