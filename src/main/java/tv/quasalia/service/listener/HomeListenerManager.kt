/*
 * Gathers the home screen's receivers for banners, live events, follows, channel tags, app
 * navigation and the bonus dialog, and stores them as the entries list. Each receiver first
 * records tracking for the click through Puree events, ClickTracker, ViewTracker or
 * ItemTrackingLogger, then forwards a simpler call to the one HomeListener. The row and index path
 * each receiver reports come from OneShotPropertyDelegate properties built with -1 values.
 * Tracking runs even when no listener is set; only the forwarding is skipped then.
 */
package tv.quasalia.service.listener

import android.view.View
import com.cookpad.puree.Puree
import tv.quasalia.android.AppNavigationFragment
import tv.quasalia.android.BannerViewHolder
import tv.quasalia.android.ChannelTagViewHolder
import tv.quasalia.android.EventDetailsActivity
import tv.quasalia.android.HomeEventFragment
import tv.quasalia.android.HomeFollowFragment
import tv.quasalia.service.tracking.BannerClickEvent
import tv.quasalia.service.tracking.CategoryClickEvent
import tv.quasalia.service.tracking.ChannelSelectEvent
import tv.quasalia.service.tracking.ChannelTagClickEvent
import tv.quasalia.service.tracking.ClickTracker
import tv.quasalia.service.tracking.ItemTrackingLogger
import tv.quasalia.service.tracking.TrackingCodes
import tv.quasalia.service.tracking.ViewTracker
import tv.quasalia.service.data.Banner
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.LifetimeBanner
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.RecommendUser
import tv.quasalia.service.data.Tag
import tv.quasalia.service.data.User
import tv.quasalia.util.OneShotPropertyDelegate
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.pairlet
import tv.quasalia.widget.BroadcastEventBonusDialog

/**
 * Holds the listener entries of the home screen and forwards their events to [listener].
 */
class HomeListenerManager: ListenerViewModel() {

    /**
     * Listeners
     */
    interface HomeListener {
        fun onBannerClick(banner: Banner)
        fun onLiveClick(live: Live)
        fun onLiveEventClick(liveEvent: LiveEvent)
        fun onLiveEventRankingClick(liveEvent: LiveEvent, user: RankingUser?)
        fun onUserClick(user: User)

        /**
         * The movie defaults to null so that a click on a whole channel, a tag or a follow retry
         * opens the list without a chosen movie.
         */
        fun openChannelMovies(channel: Channel, movie: Movie? = null)
        fun openTagMovies(tag: Tag, movie: Movie? = null)
        fun openFollowMovies(movie: Movie? = null)

        fun onLoadMore()
        fun onHeaderRefresh()

        fun openRecommend()
        fun openFollow()
        fun openRanking()
        fun openEvents()
        fun openNotifications()
        fun openMyPage()
    }

    /**
     * While this is null every forwarded call is dropped, but the tracking steps before each call
     * still run.
     */
    var listener: HomeListener? = null

    /**
     * Receiver
     */
    private val bannerListener = object : BannerViewHolder.BannerListener {
        override var row: Int by OneShotPropertyDelegate(-1)

        override fun onClick(data: LifetimeBanner) {
            // Nothing is tracked or forwarded when the link URL does not resolve to a routing
            // target, since the whole body sits inside the let.
            UrlRoutingManager.findTerminatable(data.bannerLinkUrl)?.let {
                // The row is read once into a local so that the tracker and the event below get
                // the same value.
                val row = row
                // Event detail links put the banner id in the second slot of BannerClickEvent with
                // -1 in the first, and other links do the reverse; a banner with id 7 at row 2
                // gives (-1, 7, 2) or (7, -1, 2).
                if(it.activityClass == EventDetailsActivity::class.java) {
                    ClickTracker.trackingCode = TrackingCodes.bannerEventDetails()
                    ClickTracker.row = row
                    Puree.send(BannerClickEvent(-1, data.id, row))
                } else {
                    Puree.send(BannerClickEvent(data.id, -1, row))
                }
                listener?.onBannerClick(data)
            }
        }

        override fun onKindLiveClick(data: HomeLiveResponse.KindLive) {
            // Ad data is kept only when the live is advertising, so the logged icon id is -1 for
            // ordinary lives.
            val ad = data.live.ad.takeIf { it.advertising }
            ItemTrackingLogger.log(TrackingCodes.fromKind(data.kind), row, ad?.iconId ?: -1)
            listener?.onLiveClick(data.live)
        }

        override fun onCategoryClick(category: HomeLiveResponse.Category) {
            // Category clicks are only tracked; no listener call follows.
            Puree.send(CategoryClickEvent(category.kind, row))
        }
    }

    private val homeEventListener = object : HomeEventFragment.LiveEventListener {
        override var row: Int by OneShotPropertyDelegate(-1)
        // Ranking clicks set the ClickTracker, whereas event clicks below set the ViewTracker,
        // both with the liveEvent code and the current row.
        override fun onRankingClick(event: LiveEvent, user: RankingUser?) {
            ClickTracker.trackingCode = TrackingCodes.liveEvent()
            ClickTracker.row = row
            listener?.onLiveEventRankingClick(event, user)
        }

        override fun onEventClick(event: LiveEvent) {
            ViewTracker.trackingCode = TrackingCodes.liveEvent()
            ViewTracker.row = row
            listener?.onLiveEventClick(event)
        }

        // The elvis turns the nullable Unit? result into Unit so the override keeps its return
        // type when no listener is set.
        override fun onLoadMore() = listener?.onLoadMore() ?: Unit

        override fun onHeaderRefresh() = listener?.onHeaderRefresh() ?: Unit
    }

    private val followListener = object : HomeFollowFragment.HomeFollowListener {
        override var row: Int by OneShotPropertyDelegate(-1)
        override fun onLiveClick(data: Live) {
            ItemTrackingLogger.log(TrackingCodes.follow(), row)
            listener?.onLiveClick(data)
        }

        // A retry in the follow list reopens follow movies with no movie selected.
        override fun onRetry() = listener?.openFollowMovies() ?: Unit

        override fun onRecommendUserClick(data: RecommendUser) {
            listener?.onUserClick(data)
        }

        override fun onMovieClick(view: View, data: Movie) {
            listener?.openFollowMovies(data)
        }
    }

    private val appNavListener = object : AppNavigationFragment.AppNavigationListener {
        override fun onRecommend() = listener?.openRecommend() ?: Unit
        override fun onFollow() = listener?.openFollow() ?: Unit
        override fun onRanking() = listener?.openRanking() ?: Unit
        override fun onEvents() = listener?.openEvents() ?: Unit
        override fun onNotifications() = listener?.openNotifications() ?: Unit
        override fun onMyPage() = listener?.openMyPage() ?: Unit
    }

    private val bonusListener = object : BroadcastEventBonusDialog.BonusConfirmListener {
        override fun onConfirm() {
            listener?.openEvents()
        }
    }

    private val channelListener = object : ChannelTagViewHolder.ChannelTagListener {
        override var indexPath: Pair<Int, Int> by OneShotPropertyDelegate(-1 to -1)

        override fun onChannelMovieClick(channel: Channel, movie: Movie) {
            // Both the row and the column of the index path go into the click event, along with
            // the channel and movie ids.
            indexPath.pairlet { row, column ->
                Puree.send(ChannelTagClickEvent(channel.id, row, "channel", movie.id, column))
            }
            listener?.openChannelMovies(channel, movie)
        }

        override fun onTagMovieClick(tag: Tag, movie: Movie) {
            // For tags the channel id slot is -1 and the kind is "tag"; the movie id and column
            // are still sent.
            indexPath.pairlet { row, column ->
                Puree.send(ChannelTagClickEvent(-1, row, "tag", movie.id, column))
            }
            listener?.openTagMovies(tag, movie)
        }

        override fun onChannelClick(data: Channel) {
            // Whole channel or tag selections send only the row, the first part of the index path,
            // and no column.
            Puree.send(ChannelSelectEvent(data.id, indexPath.first, "channel"))
            listener?.openChannelMovies(data)
        }

        override fun onTagClick(data: Tag) {
            Puree.send(ChannelSelectEvent(-1, indexPath.first, "tag"))
            listener?.openTagMovies(data)
        }
    }

    /**
     * Entries
     */
    init {
        // All six receivers built above are registered here; the listener must still be assigned
        // on its own for the forwarded calls to reach anything.
        entries = listOf(bannerListener, homeEventListener, followListener, channelListener, appNavListener, bonusListener)
    }
}
