package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.media.KaraokeSession
import tv.quasalia.widget.NetworkImageView

/**
 * The song select sheet's opening page (source type "recent"): a banner above the list, and the
 * "sung before" section, filled from the karaoke history (ActionRunner.onHistoryLoaded).
 */
class BannerRowView(context: Context) : KaraokeListPanel(context) {
    @JvmField
    val historyEntry = ViewEntry(SongListItemType.SECTION_HEADER, null, context.getString(R.string.title_karaoke_listview_old_section))
    @JvmField
    val banner: View = LayoutInflater.from(context).inflate(R.layout.view_karaoke_home_banner, this, false)
    @JvmField
    var bannerListener: KaraokeBannerClickListener? = null
    @JvmField
    var bannerListId: Int = -1
    @JvmField
    var bannerTitle: String = ""

    init {
        init(context)
        // The banner stays hidden until one is given (setBanner).
        banner.visibility = View.GONE
        banner.setOnClickListener { bannerListener?.onBannerClick(bannerListId, bannerTitle) }
        addView(banner)
        getListView().setSongs(listOf(historyEntry))
        KaraokeSession.loadHistory(context, KaraokeHistoryLoaded(this, historyEntry))
    }

    fun setBannerListener(listener: KaraokeBannerClickListener?) {
        bannerListener = listener
    }

    /** Shows the banner [imageUrl]; a tap opens the song list [listId] under [title]. */
    fun setBanner(imageUrl: String?, listId: Int, title: String) {
        bannerListId = listId
        bannerTitle = title
        (banner.findViewById<View>(R.id.imageView) as NetworkImageView).setImageUrl(imageUrl)
        banner.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** A tap on the karaoke banner: the song list it opens. */
fun interface KaraokeBannerClickListener {
    fun onBannerClick(listId: Int, title: String)
}

/**
 * The song select sheet's bookmark page (source type "bookmark"): the bookmarked songs, loaded
 * into the list by BookmarkLoadCallback; [ivEmpty] shows while there are none.
 */
class ArtistRowView(context: Context) : KaraokeListPanel(context) {
    @JvmField
    val ivEmpty = ImageView(context)

    init {
        init(context)
        ivEmpty.layoutParams = FrameLayout.LayoutParams(-2, -2, 17)
        ivEmpty.visibility = View.GONE
        addView(ivEmpty)
        load()
    }

    fun load() {
        getProgressBar().visibility = View.VISIBLE
        ApiClient2(context).execute(ApiClient2.newApiUrlBuilder("/v2/karaoke/bookmarks").build(), BookmarkLoadCallback(this))
    }
}

/** The song select sheet's holder of the broadcast screen it opens over: host.viewModel().isKaraokeSelectShowing. */
class ViewModelHolder3(@JvmField val host: LiveBroadcastActivity2)

/** The broadcast screen's karaoke sheet state, kept with the screen: whether the song select sheet is open. */
class KaraokeSelectViewModel : ViewModel() {
    val isKaraokeSelectShowing = MutableLiveData<Boolean>()
}

/** The broadcast screen's karaoke sheet state (the song select sheet sets isKaraokeSelectShowing while it is open). */
fun LiveBroadcastActivity2.viewModel(): KaraokeSelectViewModel = ViewModelProvider(this)[KaraokeSelectViewModel::class.java]
