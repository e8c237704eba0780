package unnamed

import androidx.recyclerview.widget.LinearLayoutManager

// RecyclerView members under the shrunk names the list views call them by.

/** LinearLayoutManager.f1(orientation) = setOrientation (HORIZONTAL 0, VERTICAL 1). */
fun LinearLayoutManager.f1(orientation: Int) {
    this.orientation = orientation
}

/** LinearLayoutManager.O0() = findFirstVisibleItemPosition (the first child's adapter position; EventGenreListView, FanclubChatListView, LiveBannerView). */
fun LinearLayoutManager.O0(): Int = findFirstVisibleItemPosition()
