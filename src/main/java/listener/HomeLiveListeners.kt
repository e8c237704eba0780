package listener

import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.LifetimeBanner
import unnamed.StateObserver

/** Taps in the home live grid's banner slider; [row] is the slider's row (RowPropertyDelegate). */
interface BannerListener : StateObserver {
    fun onBannerSelected(banner: LifetimeBanner)
}

/** A category chosen in the home live grid's category row: its position, then the category. */
interface CategoryListener {
    fun onPositionSelected(position: Int)
    fun onCategorySelected(category: HomeLiveResponse.Category)
}

/** A live cell tapped in the home live grid: its index in its category, then the live. */
interface LiveListener {
    fun onIndexSelected(index: Int)
    fun onLiveSelected(kindLive: HomeLiveResponse.KindLive)
}
