package unnamed

import tv.quasalia.service.data.fanclub.Fanclub

/**
 * Told of a choice: a fanclub chosen in a list (FanclubListView, FanclubClickListener), or a tap
 * on a control that stands for no fanclub (the live header's ad bonus view: [onSelect]).
 */
interface FanclubSelectListener {
    fun onFanclubSelected(fanclub: Fanclub)

    /** A listener that only takes fanclubs has nothing to do on a bare tap. */
    fun onSelect() {}

    /** A banner tapped in the fanclub list's slider; a listener without banners ignores it. */
    fun onBannerSelected(banner: tv.quasalia.service.data.Banner) {}
}
