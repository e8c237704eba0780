/*
 * Standalone helpers, each taking the object it acts on as its only argument: ad start-up,
 * disk-cache trimming, gift-log batching, text classifier sessions, reload and flag triggers, and
 * small UI updates. The functions share no state with each other; any locking or state belongs to
 * the object passed in.
 */
package unnamed

import android.view.View
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.webkit.CookieManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import tv.quasalia.App
import tv.quasalia.R
import tv.quasalia.android.FanclubSubscribedActivity
import tv.quasalia.android.HashTagMovieListActivity
import tv.quasalia.android.HomeFollowActivity
import tv.quasalia.android.ReloadableScreen
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.StringSource
import tv.quasalia.util.observeOn
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.NetworkRefreshLayout

fun initializeMobileAds(app: App) {
    try {
        MobileAds.initialize(app, AdsInitializationListener(app))
    } catch (e: NullPointerException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

fun runCameraSession(handler: CameraSessionHandler) {
    handler.handle()
}

fun cleanupDiskCache(cache: JournalDiskCache) {
    // Holding the cache's monitor keeps trimming and journal rewriting from interleaving with
    // other code that locks the same cache.
    synchronized(cache) {
        if (!cache.initialized || cache.closed) {
            return
        }
        try {
            cache.trimToSize()
        } catch (e: IOException) {
            // A failed trim is only recorded, and the journal check below still runs.
            cache.mostRecentTrimFailed = true
        }
        try {
            // 冗長な操作が溜まったらジャーナルを書き直す
            if (cache.redundantOpCount >= 2000) {
                cache.writeJournal()
            }
        } catch (e: IOException) {
            cache.mostRecentRebuildFailed = true
            cache.journalWriter = BufferedSinkImpl(DiscardingSink())
        }
    }
}

fun showSubscribeError(activity: FanclubSubscribedActivity) {
    val string = activity.getString(R.string.error)
    activity.showErrorToast(string)
    (activity.binding.refreshView as NetworkRefreshLayout).setRefreshing(false)
}

fun notifyIfAllFinished(manager: HttpManager) {
    // The test is equality, not >=, so the callback fires only on a call where the finished count
    // exactly matches the request count.
    if (manager.finishedCount == manager.requestCount) {
        manager.onAllFinished()
    }
}

fun openFirstMovie(activity: HashTagMovieListActivity) {
    if (activity.movieFlag) {
        // The flag is cleared first, so only the first call after it is set can open a movie, even
        // when the list is empty.
        activity.movieFlag = false
        val secret = activity.movies.firstOrNull()?.secret
        if (secret != null) {
            activity.openMovie(Movie(secret = secret))
        }
    }
}

fun observeFollowClient(activity: HomeFollowActivity) {
    val pager = activity.binding.pager
    if (pager != null) {
        val client = FollowClient(activity, 6)
        client.followList.observeOn(activity, FollowObserver(pager, activity))
        client.isLoading.observeOn(activity, FollowObserver(activity, pager))
        client.init(activity, FollowCallback(client, 4))
    }
}

fun flushGiftLogs(aggregator: GiftLogAggregator): Unit? {
    val list = ArrayList<LiveComment>()
    val gifts = aggregator.pendingGifts
    // sortedWith is stable, so the list ends up ordered by the second comparator, with ties left
    // in the order set by the first. The pending gifts are cleared right after this snapshot.
    val sorted = ArrayList(gifts.toList().sortedWith(GiftLogComparator(6)).sortedWith(GiftLogComparator(7)))
    gifts.clear()

    // The first entry always gets its own comment, whatever its count.
    val first = sorted.firstOrNull()
    if (first != null) {
        val entry = first.second
        list.add(LiveComment.fromGiftLog(StringSource(2131952798, entry.senderName, entry.count, entry.gift.logName), entry.gift))
        sorted.remove(first)
    }

    // 10個以上のギフトは個別にコメントにする
    val large = sorted.filter { it.second.count >= 10 }
    for (pair in large) {
        val entry = pair.second
        list.add(LiveComment.fromGiftLog(StringSource(2131952798, entry.senderName, entry.count, entry.gift.logName), entry.gift))
        sorted.remove(pair)
    }

    // 残りはまとめて1つのコメントにする
    if (sorted.isNotEmpty()) {
        val size = sorted.size
        val total = sorted.sumOf { it.second.count }
        list.add(LiveComment.fromGiftLog(StringSource(2131952797, size, total, sorted.first().second.gift.logName), sorted.first().second.gift, true))
    }

    // With no listener, the built comments are dropped and null is returned, even though
    // pendingGifts has already been cleared.
    val listener = aggregator.listener ?: return null
    // The listener must be a MirroringGiftLogListener, or this cast throws.
    val service = (listener as MirroringGiftLogListener).service
    service.handler.post(LiveCommentPoster(list, service, 10))
    return Unit
}

fun onCollectStart(target: FlowStartTarget) = Unit

fun reload(screen: ReloadableScreen) {
    screen.reloadViewModel().reload()
}

fun updateTooltipVisibility(view: NaviNoticeTooltipContainerView) {
    view.visibility = if (view.uiState.isVisible) View.VISIBLE else View.GONE
}

fun loadDeferred(loader: DeferredLoader): Any? {
    return loader.source.load()
}

fun createTextClassificationSession(wrapper: TextClassifierWrapper): TextClassifier {
    val context = wrapper.context
    val widget = wrapper.widget
    // The !! throws if the service is unavailable.
    val systemService = context.getSystemService(TextClassificationManager::class.java)!!
    // The when covers both widget kinds and picks the widget-type string used in the session
    // context.
    val str = when (widget) {
        TextClassifierWidget.EDIT_TEXT -> "edittext"
        TextClassifierWidget.TEXT_VIEW -> "textview"
    }
    val textClassificationSession = systemService.createTextClassificationSession(TextClassificationContext.Builder(context.packageName, str).build())
    // The new session is stored on the wrapper as well as returned.
    wrapper.textClassifier = textClassificationSession
    return textClassificationSession
}

fun flushCookies(cookieManager: CookieManager) {
    cookieManager.flush()
}

fun setFlag(flag: MutableFlag) {
    flag.value = true
}

fun publishReload(viewModel: ReloadViewModel) {
    viewModel.reloadEvents.publish(Unit)
}
