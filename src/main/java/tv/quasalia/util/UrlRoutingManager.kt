/*
 * Resolves an app-scheme or web URL to a screen and launches it, optionally through intermediate
 * screens. The URL is parsed into a Scheme, and every entry in Routes tests its host and path
 * segments; the last matching Terminatable receives the Scheme and becomes the target. rotate then
 * picks either that target or the hop after the caller's current activity in its hops chain. It
 * asks that route for an Intent through a Hoppable.Callback and hands the result, or a
 * RoutingException, to a Listener. The route objects are singletons whose scheme field, like
 * preCategory, is shared mutable state, so findTerminatable must run before a route's scheme is
 * read.
 */
package tv.quasalia.util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tv.quasalia.App
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.HomeOfficialDetailsActivity
import tv.quasalia.android.OfferWallActivity
import tv.quasalia.android.EventDetailsActivity
import tv.quasalia.android.RoutingActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.service.log.EventContext
import tv.quasalia.service.log.LiveLoggingHelper
import tv.quasalia.service.log.ViewEventLog
import unnamed.BaseLiveActivity
import tv.quasalia.android.EntranceActivity.Page as EntranceKind
import unnamed.EventDetailsPage as EventPage
import unnamed.LiveArchivePlayerIntents
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity
import unnamed.UserProfileIntents
import unnamed.createEventIntent
import unnamed.reportException

object UrlRoutingManager {

  /**
   * Base of every failure passed to a Listener or to notifyFailure here; it carries the source URL
   * so reports show what failed to route.
   */
  open class RoutingException(
      message: String,
      from: Class<*>?,
      to: Class<*>?,
      val url: String
  ) : Exception(message) {
    /**
     * Stored as text because Crashlytics custom keys take strings; a missing class becomes the
     * literal "null".
     */
    val from: String = if (from == null) "null" else from.toString()
    val to: String = if (to == null) "null" else to.toString()
  }

  const val KEY_TIME_STAMP = "timeStamp"

  /**
   * First path segment of the last EntranceActivity URL that isRoutable accepted; it starts null
   * and persists for as long as this object lives.
   */
  private var preCategory: String? = null

  /**
   * Raised when Scheme cannot parse the URL, before any source or target is known, so both classes
   * are null.
   */
  class IllegalSchemeFormatException(
      uri: String
  ) : RoutingException("Illegal scheme format found.", null, null, uri)

  /**
   * Raised when a route matched but could not build its Intent, e.g. because toLong rejects a
   * non-numeric id.
   */
  class IllegalSchemeParameterException(
      from: FragmentActivity,
      to: Class<*>,
      uri: String
  ) : RoutingException("Illegal scheme parameter found.", from.javaClass, to, uri)

  /**
   * Given to the listener when no route in Routes matches the URL.
   */
  class RouteNotFoundException(
      from: FragmentActivity,
      uri: String
  ) : RoutingException("Unknown route found.", from.javaClass, null, uri)

  /**
   * ルーティングの起点
   */
  internal val Root: Hoppable = object : Hoppable {
    override val activityClass: Class<*> = RoutingActivity::class.java

    /**
     * Ignores the scheme and always succeeds with a bare RoutingActivity intent; each route object
     * defined in this file lists Root as its first hop.
     */
    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      callback.onSuccess(Intent(from, activityClass))
    }
  }

  /**
   * ホーム画面
   */
  internal val Home: Hoppable = object : Terminatable {
    // Set by findTerminatable on a match and read by rotate; it stays null until then.
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = EntranceActivity::class.java

    override var hosts: List<String> = listOf("home")
    override var hops: List<Hoppable> = listOf(Root)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      // The three flags bring an existing EntranceActivity forward to receive the intent instead
      // of stacking a fresh copy above it.
      val intent = Intent()
      intent.setClass(from, activityClass)
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
          Intent.FLAG_ACTIVITY_NEW_TASK or
          Intent.FLAG_ACTIVITY_SINGLE_TOP
      callback.onSuccess(intent)
    }

    // Matches on host alone, so home URLs with any path segments still land here.
    override fun isRoutable(scheme: Scheme): Boolean {
      return hosts.contains(scheme.host)
    }
  }

  /**
   * マイページ
   */
  internal val Mypage: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = EntranceActivity::class.java

    override var hosts: List<String> = listOf("mypage")
    // With traceRoute, a caller on RoutingActivity is sent to Home first, and a caller already on
    // EntranceActivity (the last hop) goes straight to this route.
    override var hops: List<Hoppable> = listOf(Root, Home)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      callback.onSuccess(
          EntranceActivity.buildIntent(from, navigationPage = EntranceKind.MY_PAGE)
      )
    }

    override fun isRoutable(scheme: Scheme): Boolean {
      return hosts.contains(scheme.host)
    }
  }

  /**
   * 公式トップ
   */
  internal val Official: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = EntranceActivity::class.java

    override var hosts: List<String> = listOf("official")
    override var hops: List<Hoppable> = listOf(Root)

    // Opens EntranceActivity at tab index 2 rather than launching a separate activity.
    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      callback.onSuccess(
          EntranceActivity.buildIntent(from, showTabIndex = 2)
      )
    }

    // Only the bare official URL matches here; a single path segment is claimed by OfficialSeries
    // instead.
    override fun isRoutable(scheme: Scheme): Boolean {
      return hosts.contains(
          scheme.host
      ) && (scheme.paths.size == 0 || scheme.paths[0].isEmpty())
    }
  }

  /**
   * 公式シリーズ詳細
   */
  internal val OfficialSeries: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = HomeOfficialDetailsActivity::class.java

    override var hosts: List<String> = listOf("official")
    override var hops: List<Hoppable> = listOf(Root, Official)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      // A non-numeric segment throws here; rotate catches the exception and reports
      // IllegalSchemeParameterException.
      val seriesId = scheme.paths[0].toLong()
      val intent = Intent(from, HomeOfficialDetailsActivity::class.java)
      intent.putExtra("key_series_id", seriesId)
      callback.onSuccess(intent)
    }

    override fun isRoutable(scheme: Scheme): Boolean {
      // Requires exactly one segment, so official/12 gives seriesId 12, while official/12/x
      // matches neither this route nor Official.
      return hosts.contains(scheme.host) && scheme.paths.size == 1
    }
  }

  /**
   * ユーザー
   */
  internal val User: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = UserActivity::class.java

    override var hosts: List<String> = listOf("u")
    override var hops: List<Hoppable> = listOf(Root, Home)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      val userId = scheme.paths[0].toLong()
      callback.onSuccess(
          UserProfileIntents.createUserIntent(
              from,
              userId
          )
      )
    }

    // Matches any u URL, but Live and LiveArchive come later in Routes and, because the last match
    // wins, take u/42/live and u/42/live_archive/9 away from this route.
    override fun isRoutable(scheme: Scheme): Boolean {
      return hosts.contains(scheme.host)
    }
  }

  /**
   * イベント詳細
   */
  internal val Event: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = EventDetailsActivity::class.java

    override var hosts: List<String> = listOf("e")
    override var hops: List<Hoppable> = listOf(Root, Home)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      val eventId = scheme.paths[0].toLong()
      // Default page when there is no second segment or it is neither summary nor live;
      // e/5/summary opens Summary, while e/5/foo opens UserRanking.
      var initPage = EventPage.UserRanking
      if (scheme.paths.size > 1) {
        val subPage = scheme.paths[1]
        if (subPage == "summary") {
          initPage = EventPage.Summary
        } else if (subPage == "live") {
          initPage = EventPage.Live
        }
      }
      callback.onSuccess(
          createEventIntent(
              from,
              eventId,
              initPage
          )
      )
    }

    override fun isRoutable(scheme: Scheme): Boolean {
      // A second segment of recruit is refused here, leaving e/5/recruit to whichever later route
      // in Routes accepts it.
      return hosts.contains(
          scheme.host
      ) && (scheme.paths.size <= 1 || scheme.paths[1] != "recruit")
    }
  }

  /**
   * オファーウォール
   */
  private val OfferWall: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = OfferWallActivity::class.java

    override var hosts: List<String> = listOf("offerwall")
    // Computed on every read, so the chain reflects app state at routing time; the setter discards
    // any assignment.
    override var hops: List<Hoppable>
      get() {
        // Home is inserted when no non-routing activity is on the stack yet or attribution has
        // been received; otherwise the chain is only Root.
        return if (!App.instance.activityStackManager.existsNonRoutingActivity || App.instance.attributionReceived) {
          listOf(Root, Home)
        } else {
          listOf(Root)
        }
      }
      set(value) {}

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      val intent = Intent(from, activityClass)
      // CLEAR_TOP removes activities above an existing OfferWallActivity so that it is not stacked
      // twice.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      callback.onSuccess(intent)
    }

    override fun isRoutable(scheme: Scheme): Boolean {
      return hosts.contains(scheme.host)
    }
  }

  /**
   * ライブ (u/<userId>/live, the URL that a live's share button builds)
   */
  internal val Live: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = BaseLiveActivity::class.java

    override var hosts: List<String> = listOf("u")
    override var hops: List<Hoppable> = listOf(Root, Home)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      val userId = scheme.paths[0].toLong()
      // The URL supplies only the user id, so a User built from that id alone is passed, with null
      // as the second argument.
      callback.onSuccess(BaseLiveActivity.createLiveIntent(from, null, tv.quasalia.service.data.User(userId)))
    }

    override fun isRoutable(scheme: Scheme): Boolean {
      // Accepts exactly u/<id>/live; a URL with more segments is left to other routes.
      return hosts.contains(scheme.host) && scheme.paths.size == 2 && scheme.paths[1] == "live"
    }
  }

  /**
   * ライブアーカイブ (u/<userId>/live_archive/<liveSessionId>[?time_millis=<ms>], the URL that an
   * archive's share button builds and that chat messages link)
   */
  internal val LiveArchive: Hoppable = object : Terminatable {
    override var scheme: tv.quasalia.util.UrlRoutingManager.Scheme? = null
    override val activityClass: Class<*> = LiveArchivePlayerActivity::class.java

    override var hosts: List<String> = listOf("u")
    // No hop between the hub and the player.
    override var hops: List<Hoppable> = listOf(Root, Home)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Hoppable.Callback) {
      val userId = scheme.paths[0].toLong()
      val liveSessionId = scheme.paths[2].toLong()
      // A missing or non-numeric time_millis passes 0; u/7/live_archive/99?time_millis=1500 gives
      // user 7, session 99 and 1500.
      val timeMillis = scheme.queries["time_millis"]?.toLongOrNull() ?: 0L
      callback.onSuccess(LiveArchivePlayerIntents.createIntent(from, userId, liveSessionId, timeMillis))
    }

    override fun isRoutable(scheme: Scheme): Boolean {
      // The segment count and the literal live_archive keep this route apart from Live and User on
      // the same host.
      return hosts.contains(scheme.host) && scheme.paths.size == 3 && scheme.paths[1] == "live_archive"
    }
  }

  /**
   * すべてのルート
   */
  private val Routes = ArrayList<Terminatable>(
      listOf(
          Home as Terminatable,
          Official as Terminatable,
          OfficialSeries as Terminatable,
          User as Terminatable,
          Mypage as Terminatable,
          NotificationRoute(),
          EntranceRoute(),
          HashTagRoute(),
          MoviePlayerRoute(),
          WebRoute(),
          UgsvRoute(),
          LiveViewArchiveRoute(),
          MirroringBroadcastRoute(),
          FanclubListRoute(),
          Event as Terminatable,
          HomeLiveRoute(),
          OfficialSeriesRoute(),
          MypageRoute(),
          LiveScheduleRoute(),
          EventRecruitRoute(),
          TeamMemberRoute(),
          FanclubChatRoute(),
          Live as Terminatable,
          LiveArchive as Terminatable,
          // Route19 to Route22: no URL that the app builds or reads implies them.
          OfferWall as Terminatable
          // Route23 to Route25: the same.
      )
  )

  /**
   * Exposes the private OfferWall route to callers outside this object.
   */
  fun getOfferWall(): Hoppable {
    return OfferWall
  }

  /**
   * ルーティング失敗報告
   */
  internal fun notifyFailure(e: RoutingException) {
    // Reports through the app helper, then tags Crashlytics with the source class, target class
    // and URL before recording, so those keys accompany this record.
    reportException(e, null)
    FirebaseCrashlytics.getInstance().setCustomKey("from", e.from)
    FirebaseCrashlytics.getInstance().setCustomKey("to", e.to)
    FirebaseCrashlytics.getInstance().setCustomKey("url", e.url)
    FirebaseCrashlytics.getInstance().recordException(e)
  }

  /**
   * terminatableを取得
   */
  fun findTerminatable(uri: String?): Terminatable? {
    // A null or empty string yields null without reporting anything.
    if ((uri ?: return null).isNotEmpty()) {
      val scheme = try {
        Scheme(uri)
      } catch (e: Exception) {
        // Any parse failure, including Scheme's rejection of an unknown scheme or host, is
        // reported and treated as no route.
        val exception =
          uri.let { IllegalSchemeFormatException(uri = it) }
        notifyFailure(exception)
        return null
      }
      return findTerminatable(scheme)
    }
    return null
  }

  /**
   * 再ルーティングすべき状況かを判定する。
   */
  fun isRoutable(from: FragmentActivity, uri: String?): Boolean {
    // As a side effect, the lookup also assigns the URL's Scheme to every matching route.
    val terminatable = findTerminatable(uri) ?: return false
    // EntranceActivity hosts several screens, so its first path segment serves as a category. With
    // preCategory null, a URL whose first segment is x returns true and stores x; the same URL
    // again falls through to the class check.
    if (terminatable.activityClass == EntranceActivity::class.java) {
      if (preCategory != if (terminatable.scheme != null) terminatable.scheme!!.paths.firstOrNull() else null) {
        preCategory =
          if (terminatable.scheme != null) terminatable.scheme!!.paths.firstOrNull() else null
        return true
      }
    }
    // Rerouting happens only when the target activity differs from the caller's, so a URL for the
    // screen already shown returns false.
    return terminatable.activityClass != from.javaClass
  }

  @JvmOverloads
  fun rotate(
      from: FragmentActivity,
      uri: String,
      listener: Listener,
      traceRoute: Boolean = false
  ) {
    val terminatable = findTerminatable(uri)
    // An unmatched URL goes to the listener as RouteNotFoundException, with no Crashlytics report.
    terminatable?.also {
      rotate(from, terminatable, listener, traceRoute)
    } ?: listener.onFailure(RouteNotFoundException(from, uri))
  }

  /**
   * ルーティング履歴を作って遷移する
   */
  @JvmOverloads
  fun rotate(
      from: FragmentActivity,
      terminatable: Terminatable,
      listener: Listener,
      traceRoute: Boolean = false
  ) {
    var route: Hoppable = terminatable
    // Finds the caller's class in hops and targets the hop after it, or the terminatable when the
    // caller is the last hop; with no match, the terminatable itself is used. For example, User
    // from RoutingActivity goes to Home, and from EntranceActivity goes to User.
    if (traceRoute) {
      val hops = terminatable.hops
      for (i in hops.indices) {
        // There is no break, so if the caller's class appears more than once, the last occurrence
        // decides.
        if ((from.javaClass == hops[i].activityClass)) {
          route = if (i == hops.size - 1)
            terminatable
          else
            hops[i + 1]
        }
      }
    }
    // The listener and the failure reports see the chosen route's class, not the terminatable's.
    val targetClass = route.activityClass
    // Without a scheme, which only findTerminatable assigns, the listener gets onFailure(null).
    terminatable.scheme?.let { s ->
      val callback =
        object : Hoppable.Callback {
          override fun onSuccess(intent: Intent?) {
            if (intent != null) {
              RoutingCallback(s, listener, from, targetClass).onSuccess(intent) // puts the URL, ACTION_VIEW and "timeStamp" on the hop's intent
            } else {
              // A null intent is passed on as a parameter error but, unlike a thrown exception, is
              // not sent to notifyFailure.
              listener.onFailure(
                  IllegalSchemeParameterException(from, targetClass, s.source.toString()))
            }
          }

          override fun onFailure(e: Exception?) {
            // A hop's own failure is forwarded to the listener unchanged.
            listener.onFailure(e)
          }
        }
      try {
        // Even an intermediate hop receives the terminatable's Scheme; exceptions it throws here,
        // such as toLong or index errors, are caught below.
        route.fetchIntentFromUrl(from, s, callback)
      } catch (e: Exception) {
        val e1 =
          IllegalSchemeParameterException(
              from,
              targetClass,
              s.source.toString())
        listener.onFailure(e1)
        notifyFailure(e1)
      }
    } ?: listener.onFailure(null)
  }

  /**
   * ログ送信
   */
  fun setDeepLinkState(action: String?, terminatable: Terminatable) {
    val to = terminatable.activityClass
    // For a live target, the action sets the logged entry context: ACTION_VIEW counts as a URL
    // entry, "PUSH" as a push entry, and any other action logs nothing.
    if (to == BaseLiveActivity::class.java) {
      if (Intent.ACTION_VIEW == action) {
        LiveLoggingHelper.notifyWillEnterLive(EventContext.Url)
      } else if ("PUSH" == action) {
        LiveLoggingHelper.notifyWillEnterLive(EventContext.Push)
      }
    } else if (to == EventDetailsActivity::class.java) {
      // Event details always get the URL context, whatever the action; other targets log nothing
      // here.
      ViewEventLog.contextPending = EventContext.Url
    }
  }

  /**
   * terminatable取得
   */
  fun findTerminatable(uri: Uri?): Terminatable? {
    // Mirrors the String overload: a parse failure is reported and yields null.
    if (uri != null) {
      val scheme = try {
        Scheme(uri)
      } catch (e: Exception) {
        val exception =
          IllegalSchemeFormatException(uri.toString())
        notifyFailure(exception)
        return null
      }
      return findTerminatable(scheme)
    }
    return null
  }

  /**
   * terminatable取得（一致したルートすべてにスキーマを設定し、最後に一致したものを返す）
   */
  private fun findTerminatable(scheme: Scheme?): Terminatable? {
    var found: Terminatable? = null
    if (scheme != null) {
      // Every route is tested, and each match overwrites both scheme and found. Order in Routes
      // therefore matters: the last match wins, and earlier matches keep the new scheme too.
      for (terminatable in Routes) {
        val match = try {
          // A route that throws while being tested, e.g. by indexing a missing segment, counts as
          // no match.
          terminatable.isRoutable(scheme)
        } catch (e: Exception) {
          false
        }
        if (match) {
          terminatable.scheme = scheme
          found = terminatable
        }
      }
    }
    return found
  }

  /**
   * ターミネーター
   */
  interface Terminatable : Hoppable {
    /**
     * スキーマ
     */
    var scheme: Scheme?

    /**
     * ホスト名チェック
     */
    fun isRoutable(scheme: Scheme): Boolean

    /**
     * ルーティング履歴Hoppableのリスト
     */
    val hops: List<Hoppable>

    /**
     * 対応ホスト名のリスト
     */
    val hosts: List<String>
  }

  /**
   * ルーターホップ
   */
  interface Hoppable {
    /**
     * 遷移先アクティビティクラス
     */
    val activityClass: Class<*>

    /**
     * Intent作成
     * 結果はコールバックで返す。
     */
    fun fetchIntentFromUrl(from: FragmentActivity, scheme: Scheme, callback: Callback)

    /**
     * ルート解析コールバック
     */
    interface Callback {
      /**
       * 解析成功
       */
      fun onSuccess(intent: Intent?)
      /**
       * 解析失敗
       */
      fun onFailure(e: Exception?)
    }
  }

  /**
   * スキーマ（URLからhost・path・クエリを解析する）
   */
  class Scheme {
    /**
     * The URL as given, used in failure reports.
     */
    val source: Uri
    /**
     * For the app scheme this is the URI host; for the accepted web hosts it is the first path
     * segment, so both URL forms route the same way.
     */
    val host: String?
    val paths: List<String>
    /**
     * Query names mapped to their first decoded value; the LinkedHashMap built below keeps them in
     * the order the URL lists them.
     */
    val queries: Map<String, String?>

    constructor(uri: String) : this(Uri.parse(uri))

    constructor(source: Uri) {
      this.source = source
      // スキームチェック
      when (source.scheme) {
        "exampleapp" -> {
          host = source.host
          paths = source.pathSegments
        }
        "http", "https" -> {
          val h = source.host
          // Web links are accepted only from these three hosts; any other host or scheme throws,
          // which findTerminatable reports as a format error.
          if (h == "streaming.example" || h == Uri.parse("https://livestream.example")
                .host || h == "sub.streaming.example"
          ) {
            val list = ArrayList(source.pathSegments)
            if (list.size > 0) {
              host = list.removeAt(0)
              paths = list
            } else {
              // A bare web host with no path gives nothing to route on, so it is rejected like an
              // unknown host.
              throw NullPointerException()
            }
          } else {
            throw NullPointerException()
          }
        }
        else -> throw NullPointerException()
      }
      val params: MutableMap<String, String?> = LinkedHashMap()
      for (queryName in source.queryParameterNames) {
        params[queryName] = source.getQueryParameter(queryName)
      }
      queries = params
    }
  }

  /**
   * ルーティング結果リスナー
   */
  interface Listener {
    /**
     * 解析成功
     */
    fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent)

    /**
     * 解析失敗
     */
    fun onFailure(e: Exception?)
  }
}
