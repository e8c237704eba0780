package unnamed

import tv.quasalia.service.data.Banner

/**
 * Listener of a [LiveBannerView]: told which banner was tapped (the pager adapter's page click).
 * LruBucket (left out) implements the same callback under the name BannerClickListener.
 */
interface BannerListener {
    fun onBannerClicked(banner: Banner)
}

/** The recruit-event slider's listener ([tv.quasalia.widget.RecruitEventBannerSlider] is a LiveBannerView). */
typealias RecruitBannerListener = BannerListener
