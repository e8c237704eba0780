/*
 * Shows the logged-in user's own page. One mypage request fills the profile header, the stats
 * models, the follower, follow, event, movie, record and subscribed-fanclub lists, and the coin
 * that Coin.getMostFaintingOne picks, while ProfileSectionState flags which sections got data.
 * Section and grid clicks go through confirmCancelEditProfile, so a bio edit in progress is kept
 * or discarded before navigating. Child screens start with request codes that onActivityResult
 * maps to a reload, a local user update or closing this page. Free coins come from a reward video,
 * whose manager follows this activity's lifecycle, and then a purchase listener pushes the new
 * coin counts into the stored user.
 */
package tv.quasalia.android

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.DataBindingUtil
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import org.json.JSONObject
import tv.quasalia.android.databinding.ActivityMypageBinding
import unnamed.LimitedFeatureDialogFragment as LimitedFeatureDialog
import tv.quasalia.dialog.VipLineDialogFragment
import tv.quasalia.model.BoardStatsModel
import tv.quasalia.model.CoinModel
import tv.quasalia.model.CommentInputHandler
import tv.quasalia.model.LiveStatsModel
import tv.quasalia.model.MovieStatsModel
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiSession
import tv.quasalia.service.FeatureLimiter
import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.ProfileEditHandler
import tv.quasalia.service.ProfileEditor
import tv.quasalia.service.PurchaseManager
import tv.quasalia.service.ads.AdTargeting
import tv.quasalia.service.ads.RewardCaller
import tv.quasalia.service.ads.RewardVideoManager
import tv.quasalia.service.data.BoardStats
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Coin
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.service.data.LiveStats
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieStats
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.Record
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.SubscribedFanclub
import tv.quasalia.service.tracking.Tracker
import tv.quasalia.service.tracking.TrackingEvents
import tv.quasalia.util.Display
import tv.quasalia.util.PurchaseUtils
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.ads.AppDriverAdapter
import tv.quasalia.util.bgModel
import tv.quasalia.util.bindable
import tv.quasalia.util.dp
import tv.quasalia.util.isActive
import tv.quasalia.util.observeOn
import tv.quasalia.util.optStringOrDefault
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.show
import tv.quasalia.widget.BillingDialog
import tv.quasalia.widget.BorderGradient
import tv.quasalia.widget.EventUserListView
import tv.quasalia.widget.FanclubMemberCardDialog
import tv.quasalia.widget.GetFreeCoinDialog
import tv.quasalia.widget.IntentLaunchListener
import tv.quasalia.widget.MovieGridView2
import tv.quasalia.widget.RecordGridView
import tv.quasalia.widget.SubscribedFanclubListView
import tv.quasalia.widget.user.RankingUserGridView
import tv.quasalia.widget.user.UserGridView

/**
 * Implements the comment-input user actions, the profile edit handler, and the billing and
 * free-coin dialog listeners, so those handlers and dialogs call back into this activity.
 */
class MypageActivity : BaseActivity2(),
        CommentInputHandler.UserActionHandler,
        ProfileEditHandler,
        BillingDialog.Listener,
        GetFreeCoinDialog.Listener {

    /**
     * Forwards the resume, pause and destroy events of whatever lifecycle it is added to into the
     * wrapped RewardVideoManager. onCreate adds it to this activity's lifecycle, so the manager
     * needs no manual forwarding.
     */
    class RewardVideoLifeManager(val instance: RewardVideoManager) : LifecycleObserver {
        /**
         * Builds the manager from the activity itself.
         */
        constructor(act: Activity) : this(RewardVideoManager(act))

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) fun resume() {
            instance.onResume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) fun pause() {
            instance.onPause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) fun close() {
            instance.onDestroy()
        }
    }

    /**
     * Callers pass this to launchIfLoggedIn, which hands it the ready intent through
     * IntentLaunchListener.onSuccess.
     */
    interface MypageActions : IntentLaunchListener

    companion object {
        /**
         * Starts nothing itself. With a session it gives the listener the intent and returns true;
         * without one it returns false and leaves the rest to the caller.
         */
        fun launchIfLoggedIn(act: FragmentActivity, listener: MypageActions): Boolean {
            return if (ApiSession.isLoggedIn(act)) {
                listener.onSuccess(act, createIntent(act))
                true
            } else {
                false
            }
        }

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MypageActivity::class.java)
        }
    }

    /**
     * Returned by profileEditCallback, so edit results for this screen arrive here. Each handler
     * runs the super default first and then updates the bound handler.
     */
    private var editInfoListener: ProfileEditor.Callback = object : ProfileEditor.Callback {

        override fun onCancel(info: ProfileEditor.EditInfo<*>) {
            super.onCancel(info)
            // Only a bio cancel needs UI work. The animated transition leaves edit mode, and the
            // text goes back to the pre-edit value, or to an empty string when oldValue is null.
            if (info is ProfileEditor.EditInfo.Bio) {
                androidx.transition.TransitionManager.beginDelayedTransition(binding.chMypageInfo, androidx.transition.ChangeBounds())
                binding.profileSectionState?.editingProfileBio = false
                binding.userActionHandler?.setBio(info.oldValue ?: "")
            }
        }

        override fun onSuccess(info: ProfileEditor.EditInfo<*>) {
            super.onSuccess(info)
            // Link edits apply only a non-null new value. A bio edit also leaves edit mode and
            // writes the new text into the stored user, so later confirmCancelEditProfile
            // comparisons use the saved bio.
            when (info) {
                is ProfileEditor.EditInfo.PrimaryLink -> info.newValue?.let { binding.userActionHandler?.setPrimaryLink(it) }
                is ProfileEditor.EditInfo.SecondaryLink -> info.newValue?.let { binding.userActionHandler?.setSecondaryLink(it) }
                is ProfileEditor.EditInfo.Bio -> {
                    androidx.transition.TransitionManager.beginDelayedTransition(binding.chMypageInfo, androidx.transition.ChangeBounds())
                    binding.profileSectionState?.editingProfileBio = false
                    info.newValue?.let {
                        user?.bio = it
                        binding.userActionHandler?.setBio(it)
                    }
                }
            }
            // The toast shows for every edit kind, even when newValue was null and nothing changed
            // on screen.
            ViewUtils.showSuccessToast(this@MypageActivity, R.string.updated)
        }

        override fun onNetworkError(info: ProfileEditor.EditInfo<*>) {
            super.onNetworkError(info)
            ViewUtils.showErrorToast(this@MypageActivity, R.string.network_failed)
        }

        override fun onCleared(info: ProfileEditor.EditInfo<*>) {
            super.onCleared(info)
            // Clearing empties the matching link on screen. A cleared bio matches no branch, yet
            // the toast below still appears.
            when (info) {
                is ProfileEditor.EditInfo.PrimaryLink -> binding.userActionHandler?.setPrimaryLink("")
                is ProfileEditor.EditInfo.SecondaryLink -> binding.userActionHandler?.setSecondaryLink("")
            }
            ViewUtils.showSuccessToast(this@MypageActivity, R.string.updated)
        }
    }

    /**
     * Observable state set on the binding. Each has* flag tells whether its section got data in
     * the last load, editingProfileBio switches the bio between display and edit mode, and
     * subscribedFanclubHeightPx sizes the fanclub strip.
     */
    class ProfileSectionState : BaseObservable() {
        /**
         * Set in onCreate to forward each section click to the matching open* or start* method of
         * the activity.
         */
        var listener: SectionClickListener? = null

        var hasFollowers: Boolean by bindable(false, 94)
        var hasFollows: Boolean by bindable(false, 105)
        var hasMoviesPost: Boolean by bindable(false, 335)
        var hasMoviesFav: Boolean by bindable(false, 252)
        var hasEventsNow: Boolean by bindable(false, 135)
        var hasRecords: Boolean by bindable(false, 363)
        var editingProfileBio: Boolean by bindable(false, 192)
        var hasSubscribedFanclub: Boolean by bindable(false, 106)
        var subscribedFanclubHeightPx: Int by bindable(0, 167)

        interface SectionClickListener {
            fun onClickFollowers()
            fun onClickCoin()
            fun onClickBilling()
            fun onClickFreeCoin()
            fun onClickRecords()
            fun onClickMyMovies()
            fun onClickFavMovies()
            fun onClickFollows()
            fun onClickSecondaryLink()
            fun onClickPrimaryLink()
            fun onClickEditBio()
            fun onClickSaveBio()
            fun onClickCancelBio()
        }
    }

    /**
     * Last user stored by loadMypage, a profile edit result or a coin update. It is null until the
     * first load succeeds, and most navigation actions do nothing while it is null.
     */
    private var user: User? = null
    /**
     * True when any follower in the last load had a positive rank. openFollowers passes its
     * negation to the followers screen.
     */
    private var rankedFollowers: Boolean = false
    /**
     * Kept from the last load so openMyMovies and openRecordList can pass stats on; while null,
     * those screens open without them.
     */
    private var movieStats: MovieStats? = null
    private var liveStats: LiveStats? = null
    /**
     * Coin chosen in the last load that had an expiring coin. A later load with no expiring coin
     * keeps the old value.
     */
    private var coin: Coin? = null
    /**
     * Read from live_histories_url in the mypage response; openAbout uses it only when it is
     * non-empty.
     */
    private var liveHistoriesUrl: String? = null
    /**
     * Assigned in onCreate after the login check, so it stays unset when that check finishes the
     * activity early.
     */
    private lateinit var binding: ActivityMypageBinding
    private lateinit var rewardVideoLifeManager: RewardVideoLifeManager

    /**
     * Order matters here. The login check runs before inflating the layout, and every listener is
     * attached before the first loadMypage delivers data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!ApiSession.isLoggedIn(this)) {
            finish()
            return
        }
        // This local `user` is the session user. It shadows the property inside this block, so
        // onClickEditBio falls back to it only until loadMypage has stored a user.
        val user = ApiSession.getApiSession(this).user
        binding = DataBindingUtil.setContentView<ActivityMypageBinding>(this, R.layout.activity_mypage).also {
            // Pull-to-refresh reruns the whole page load; no section is refreshed on its own.
            it.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    binding.swipeRefresh.startRefreshing(false)
                    loadMypage()
                }
            })
            it.pageBackground = bgModel { }
            // The board button model draws a 2 dp horizontal yellow-to-pink gradient border with
            // 22 dp corners. It is set on the binding and is also turned into a drawable for the
            // button's layout directly.
            val boardButtonBackground = bgModel {
                setBorderGradient(2.dp, intArrayOf(
                    ResourcesCompat.getColor(resources, R.color.quasalia_yellow, null),
                    ResourcesCompat.getColor(resources, R.color.quasalia_pink, null)
                ), -65536, BorderGradient.Orientation.HORIZONTAL)
                cornerRadius = 22.dp
            }
            it.boardButtonBackground = boardButtonBackground
            it.boardButton.layout.background = boardButtonBackground.createDrawable()
            // Shared fill for the gradient buttons: yellow start, pink end, 19 dp corners.
            it.buttonBackground = bgModel {
                startColor = ResourcesCompat.getColor(resources, R.color.quasalia_yellow, null)
                endColor = ResourcesCompat.getColor(resources, R.color.quasalia_pink, null)
                cornerRadius = 19.dp
            }
            // Starts from the session user so the header has content before the first load
            // replaces it through setUser.
            it.userActionHandler = CommentInputHandler().setUser(user)
            it.profileSectionState = ProfileSectionState().apply {
                // Each click maps onto one activity method. All the private open* methods named
                // here wrap their work in confirmCancelEditProfile.
                listener = object : ProfileSectionState.SectionClickListener {
                    override fun onClickFollowers() {
                        openFollowers()
                    }

                    override fun onClickCoin() {
                        openCoin()
                    }

                    override fun onClickBilling() {
                        openBilling()
                    }

                    // The free-coin button goes through openMovieChange, which requests a reward
                    // video.
                    override fun onClickFreeCoin() {
                        openMovieChange()
                    }

                    override fun onClickRecords() {
                        openRecordList()
                    }

                    override fun onClickMyMovies() {
                        openMyMovies()
                    }

                    override fun onClickFavMovies() {
                        openFavMovies()
                    }

                    override fun onClickFollows() {
                        openFollows()
                    }

                    override fun onClickPrimaryLink() {
                        this@MypageActivity.startPrimaryLink()
                    }

                    override fun onClickSecondaryLink() {
                        this@MypageActivity.startSecondaryLink()
                    }

                    override fun onClickEditBio() {
                        // Starting the edit takes the bio text from the stored user, or from the
                        // session user captured above before the first load.
                        androidx.transition.TransitionManager.beginDelayedTransition(binding.chMypageInfo, androidx.transition.AutoTransition().apply { setDuration(100L) })
                        binding.profileSectionState?.editingProfileBio = true
                        startEditing(binding.profileBio, (this@MypageActivity.user ?: user).bio)
                    }

                    override fun onClickSaveBio() {
                        submitEditing(binding.profileBio)
                    }

                    // The action is empty, so confirmCancelEditProfile only ends editing: at once
                    // when the text is unchanged, otherwise after the user confirms.
                    override fun onClickCancelBio() {
                        confirmCancelEditProfile { }
                    }
                }
            }
            // Tapping a subscribed fanclub shows its member card dialog without the bio-edit
            // check.
            it.mypageSubscribedFanclubListView.listener = object : SubscribedFanclubListView.Listener {
                override fun onClick(subscribedFanclub: SubscribedFanclub) {
                    FanclubMemberCardDialog.newInstance(subscribedFanclub).show(supportFragmentManager, "FanclubMemberCardDialog")
                }
            }
            // Each grid listener keeps its own selectedPosition, starting at NO_POSITION. Its
            // clicks go through an open* method, which checks a pending bio edit first.
            it.rankingFriends.listener = object : RankingUserGridView.Listener {
                override var selectedPosition: Int = RecyclerView.NO_POSITION
                override fun onClick(data: User) = openUser(data)
            }
            it.mypageFlBackground.listener = object : UserGridView.Listener {
                override var selectedPosition: Int = RecyclerView.NO_POSITION
                override fun onClick(data: User) = openUser(data)
            }
            it.mypageItem3.listener = object : MovieGridView2.Listener {
                override var selectedPosition: Int = RecyclerView.NO_POSITION
                override fun onClick(view: View, data: Movie) = openMovieFromGrid(view, data)
            }
            // Both movie grids use the stats cell layout for their items.
            it.mypageItem3.setViewData(R.layout.cell_movie_stats_grid)
            it.refPposalsBackground.listener = object : EventUserListView.Listener {
                override var selectedPosition: Int = RecyclerView.NO_POSITION
                override fun onClick(data: LiveEvent) {
                    // Event ranking taps are tracked before the event opens.
                    Tracker.track(TrackingEvents.mypageEventRanking)
                    openEvent(data)
                }
            }
            it.mypageItem4.listener = object : MovieGridView2.Listener {
                override var selectedPosition: Int = RecyclerView.NO_POSITION
                override fun onClick(view: View, data: Movie) = openMovieFromGrid(view, data)
            }
            it.mypageItem4.setViewData(R.layout.cell_movie_stats_grid)
            it.mypageRecordStatsGridView.listener = object : RecordGridView.Listener {
                override var selectedPosition: Int = RecyclerView.NO_POSITION
                override fun onClick(data: Record) = openRecord(data)
            }
            it.mypageRecordStatsGridView.setViewData(R.layout.cell_record_stats_grid)
        }
        setupStatusBar(statusBarColor = 0xFFF1F1F1.toInt())

        supportActionBar?.a(false)

        // Registered in onCreate, so the manager receives the resume, pause and destroy events
        // that follow, and ON_DESTROY releases it.
        rewardVideoLifeManager = RewardVideoLifeManager(this@MypageActivity).also {
            lifecycle.addObserver(it)
        }
        // Shows the refresh indicator for the first load; loadMypage's callbacks stop it.
        binding.swipeRefresh.startRefreshing(true)
        loadMypage()
    }

    override fun onResume() {
        super.onResume()
        // The session is checked again on every resume, so returning after a logout on another
        // screen closes this page.
        if (!ApiSession.isLoggedIn(this)) {
            finish()
            return
        }
    }

    /**
     * The new user is always stored, but it is pushed into the binding only while the screen is at
     * least STARTED.
     */
    override fun onUserUpdated(updated: User) {
        user = updated
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.userActionHandler?.setUser(updated)
        }
    }

    /**
     * Back and up both wait for the bio-edit check. With unchanged text they leave at once;
     * otherwise they leave only from the confirm dialog's listener.
     */
    override fun onBackPressed() {
        confirmCancelEditProfile {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        confirmCancelEditProfile {
            super.onSupportNavigateUp()
        }
        return false
    }

    /**
     * The menu appears only once a user has loaded; loadMypage calls invalidateOptionsMenu, which
     * rebuilds it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (user != null) {
            menuInflater.inflate(R.menu.mypage, menu)
        }
        return true
    }

    /**
     * Each known item opens its screen and consumes the event; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_about -> {
                openAbout()
                return true
            }
            R.id.action_account -> {
                openAccount()
                return true
            }
            R.id.action_edit_profile -> {
                openProfileEdit()
                return true
            }
            R.id.action_edit_settings -> {
                openSettings()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request codes match the starters below: 2 profile edit, 4 account, 5 maintenance, 6 live
     * schedule edit, 7 my movies. Code 3 from settings has no case and falls to the default.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Copies the edited fields from the result into the stored user without a reload. For
            // example, a category extra of 3 sets categoryId to 3, while a missing one (read as
            // -1) keeps the old value. Gender and year have no such guard and become -1 when
            // absent.
            2 -> {
                if (resultCode == RESULT_OK) {
                    val u = user
                    if (u != null) {
                        data?.run {
                            getStringExtra("name")?.let { u.name = it }
                            getStringExtra("bio")?.let { u.bio = it }
                            getStringExtra("homepage")?.let { u.linkHomepage = it }
                            getIntExtra("category", -1).takeIf { it >= 0 }?.let { u.categoryId = it }
                            u.gender = getIntExtra("gender", -1)
                            u.year = getIntExtra("year", -1)
                        }
                        // This runs even when data is null, re-applying the unchanged user.
                        binding.userActionHandler?.setUser(u)
                    }
                    user = u
                }
            }
            // A successful account screen result is handed on to this activity's caller, and this
            // page closes.
            4 -> {
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data)
                    finish()
                }
            }
            // Returning OK from maintenance or from the live schedule editor reloads the whole
            // page.
            5 -> if (resultCode == RESULT_OK) {
                loadMypage()
            }
            6 -> if (resultCode == RESULT_OK) {
                loadMypage()
            }
            // A my-movies result reloads the page only when it reports a deleted video.
            7, 1001 -> {
                if (resultCode == RESULT_OK) {
                    if (data?.getBooleanExtra("isDeleteVideo", false) == true) {
                        loadMypage()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Each call creates a fresh lifecycle-aware request with new observers. A success fills every
     * section from one response, and a failure goes to showLoadError.
     */
    private fun loadMypage() {
        val api = LiveDataApi<JSONObject>(this, lifecycleAware = true)
        api.value.observeOn(this) { jmypage: JSONObject? ->
            if (jmypage == null) {
                showLoadError()
                return@observeOn
            }

            binding.swipeRefresh.finishRefreshing(false)

            // The user is built from the same top-level object that also carries the section
            // arrays.
            val user = User(jmypage)
            // The handler instance is kept. It only receives the new user and the live schedule,
            // which is null when the response has no live_schedule object.
            binding.userActionHandler = binding.userActionHandler?.apply {
                setUser(user, this@MypageActivity)
                setLiveSchedule(jmypage.optJSONObject("live_schedule")?.let { s -> LiveSchedule(s) })
            }
            // today and yesterday read 0 when absent (optInt); the stats are kept for
            // openMyMovies.
            movieStats = MovieStats(
                user.countView,
                jmypage.optInt("today"),
                jmypage.optInt("yesterday")
            ).also { stats -> binding.movieStatsModel = MovieStatsModel().apply { this.stats = stats } }
            liveStats = LiveStats(
                user.liveScore,
                user.countLiveVisitor
            ).also { stats -> binding.liveStatsModel = LiveStatsModel().apply { this.stats = stats } }
            // The new board count reads 0 when absent, and onClickBoard sets it back to 0 when the
            // board opens.
            binding.boardStatsModel = BoardStatsModel().apply {
                stats = BoardStats(user.countBoard, jmypage.optInt("board_new"))
            }
            // Ad targeting gets the gender and year again on every load.
            AdTargeting.setUserAttributes(user.gender, user.year)
            this.user = user
            invalidateOptionsMenu()

            // Every section block below follows one pattern. A missing or empty array becomes null
            // through takeIf, which turns the flag false; otherwise non-object entries are skipped
            // and the rest goes to the section's view. Only the posted-movies grid is also emptied
            // on an empty result; the other views keep their previous data with the flag off.
            binding.profileSectionState?.let { state ->
                val a = jmypage.optJSONArray("subscribed_fanclubs")?.takeIf { it.length() > 0 }
                state.hasSubscribedFanclub = if (a != null) {
                    val all = ArrayList<SubscribedFanclub>()
                    for (i in 0 until a.length()) {
                        val obj = a.optJSONObject(i)
                        if (obj != null) {
                            all.add(SubscribedFanclub(obj))
                        }
                    }
                    // Cell width is (screen width minus three paddings) / 2.34, and height keeps a
                    // 240:163 ratio. For example, a 1080 px screen with 10 dp = 30 px padding
                    // gives (1080 - 90) / 2.34 = 423 px wide and 423 * 163 / 240 = 287 px high
                    // (integer division).
                    val point = Point()
                    windowManager?.defaultDisplay?.getSize(point)
                    val padding = Display.dpToPx(this, 10.0f)
                    val width = (point.x / 2.34 - padding * 3 / 2.34).toInt()
                    binding.profileSectionState?.subscribedFanclubHeightPx = width * 163 / 240
                    binding.mypageSubscribedFanclubListView.setSpacePx(padding)
                    binding.mypageSubscribedFanclubListView.setCellWidthPx(width)
                    binding.mypageSubscribedFanclubListView.setData(all)
                    true
                } else {
                    false
                }
            }
            binding.profileSectionState?.let { state ->
                val a = jmypage.optJSONArray("followers")?.takeIf { it.length() > 0 }
                state.hasFollowers = if (a != null) {
                    val all = ArrayList<RankingUser>()
                    for (i in 0 until a.length()) {
                        val obj = a.optJSONObject(i)
                        if (obj != null) {
                            // A missing rank reads as 0, which counts as unranked.
                            all.add(RankingUser(obj, obj.optInt("rank")))
                        }
                    }

                    // For example, ranks 0, 0, 3 make rankedFollowers true, and all zeros make it
                    // false.
                    rankedFollowers = all.count {
                        it.rank > 0
                    } > 0

                    binding.rankingFriends.setData(all)
                    true
                } else {
                    false
                }
            }
            binding.profileSectionState?.let { state ->
                val a = jmypage.optJSONArray("follows")?.takeIf { it.length() > 0 }
                state.hasFollows = if (a != null) {
                    val all = ArrayList<User>()
                    for (i in 0 until a.length()) {
                        val obj = a.optJSONObject(i)
                        if (obj != null) {
                            all.add(User(obj))
                        }
                    }

                    binding.mypageFlBackground.setData(all)
                    true
                } else {
                    false
                }
            }
            binding.profileSectionState?.let { state ->
                val a = jmypage.optJSONArray("event_rankings")?.takeIf { it.length() > 0 }
                state.hasEventsNow = if (a != null) {
                    val all = ArrayList<EventUserListView.Item>()
                    for (i in 0 until a.length()) {
                        val obj = a.optJSONObject(i)
                        if (obj != null) {
                            all.add(EventUserListView.Item.fromJson(obj))
                        }
                    }

                    binding.refPposalsBackground.setData(all)
                    true
                } else {
                    false
                }
            }
            binding.profileSectionState?.let { state ->
                val a = jmypage.optJSONArray("movies_posts")?.takeIf { it.length() > 0 }
                state.hasMoviesPost = if (a != null) {
                    val all = ArrayList<Movie>()
                    for (i in 0 until a.length()) {
                        val obj = a.optJSONObject(i)
                        if (obj != null) {
                            all.add(Movie.getMovie(obj))
                        }
                    }

                    binding.mypageItem3.setData(all)
                    true
                } else {
                    binding.mypageItem3.setData(emptyList())
                    false
                }
            }
            binding.profileSectionState?.let { state ->
                val a = jmypage.optJSONArray("movies_favs")?.takeIf { it.length() > 0 }
                state.hasMoviesFav = if (a != null) {
                    val all = ArrayList<Movie>()
                    for (i in 0 until a.length()) {
                        val obj = a.optJSONObject(i)
                        if (obj != null) {
                            all.add(Movie.getMovie(obj))
                        }
                    }

                    binding.mypageItem4.setData(all)
                    true
                } else {
                    false
                }
            }
            binding.profileSectionState?.let { state ->
                val a = jmypage.optJSONArray("records_post")?.takeIf { it.length() > 0 }
                state.hasRecords = if (a != null) {
                    val all = ArrayList<Record>()
                    for (i in 0 until a.length()) {
                        val obj = a.optJSONObject(i)
                        if (obj != null) {
                            all.add(Record(obj))
                        }
                    }

                    binding.mypageRecordStatsGridView.setData(all)
                    true
                } else {
                    false
                }
            }

            // Only expiry keys present in the response become coins; each entry pairs an amount
            // key with its expiration key and kind. For example, with only expiring_coin present,
            // coins holds one Billed coin, and that coin is the one chosen.
            val coins = listOf(
                Triple("expiring_free_coin", "expiration_time_free_coin", Coin.Kind.Free),
                Triple("expiring_coin", "expiration_time_coin", Coin.Kind.Billed)
            ).filter {
                jmypage.has(it.first)
            }.map {
                Coin(-1, jmypage.optInt(it.first),
                    jmypage.optLong(it.second),
                    it.third)
            }
            // With no expiring coin, coinModel and coin keep the values from the previous load.
            if (coins.isNotEmpty()) {
                val mostFaintingOne = Coin.getMostFaintingOne(coins)
                binding.coinModel = CoinModel().apply { coin = mostFaintingOne }
                this.coin = mostFaintingOne
            }
            liveHistoriesUrl = jmypage.optStringOrDefault("live_histories_url")
        }
        // A request failure stops the indicator, shows the error and may open maintenance through
        // showLoadError.
        api.error.observeOn(this) { failure ->
            showLoadError(failure?.error)
            f.a.a.c(failure?.error, null)
        }
        api.get(this) { apiService -> apiService.getMypage(api) }
    }

    /**
     * The default null covers the empty-response case from loadMypage.
     */
    private fun showLoadError(e: ApiError? = null) {
        binding.swipeRefresh.finishRefreshing(true)

        // A 503 opens the maintenance screen, and the error toast still shows after it.
        if (e != null && e.code == 503) {
            openMaintenance()
        }
        ViewUtils.showErrorToast(this, R.string.network_failed)
    }

    /**
     * Attaches a purchase listener after a reward video closes or on a retry. Progress appears
     * only while the screen is at least STARTED.
     */
    private fun registerCoinListener() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showProgress()
        }

        PurchaseManager.getInstance(applicationContext).registerIapListener(object : PurchaseManager.IapListener {

            override fun onFinished(success: Boolean) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    hideProgress()
                    // A failed finish offers a retry dialog, whose listener registers a new
                    // listener through this same method.
                    if (!success) {
                        showConfirmDialog(getString(R.string.confirm_retry_change_movie),
                            DialogInterface.OnClickListener { _, _ ->
                                registerCoinListener()
                            })
                    }
                }
            }

            override fun onCoinUpdated(coin: Int, freeCoin: Int) {
                // PurchaseUtils.updateUser folds the counts into the stored user, and the result
                // goes through onUserUpdated with its STARTED check.
                onUserUpdated(PurchaseUtils.updateUser(this@MypageActivity, user, coin, freeCoin))
            }
        })
    }

    /**
     * After a purchase on an active screen, the VIP line dialog shows only when
     * getNavigationMessage returns a message.
     */
    override fun onPurchaseFinished(purchased: Boolean) {
        if (isActive && purchased) {
            VipLineDialogFragment.getNavigationMessage(this)?.let {
                VipLineDialogFragment.newInstance(it).show(this, "vip_line_navigation")
            }
        }
    }

    override fun onMaintenance() {
        openMaintenance()
    }

    /**
     * Loads a reward video behind a progress indicator. A loaded video opens GetFreeCoinDialog for
     * the same caller, and a failed load opens AppDriverAdapter's intent instead.
     */
    override fun onRequestFreeCoin(caller: RewardCaller) {
        showProgress()
        rewardVideoLifeManager.instance.load(object : RewardVideoManager.OnLoadListener {
            override fun onLoaded(loaded: Boolean) {
                // A result that arrives while the screen is not RESUMED is dropped here, before
                // any dialog or activity is shown.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return
                }

                hideProgress()
                if (loaded) {
                    GetFreeCoinDialog.newInstance(caller).show(this@MypageActivity, "GetFreeCoinDialog")
                } else {
                    openAppDriver()
                }
            }
        })
    }

    /**
     * Plays the video for the given caller. Once it closes, registerCoinListener waits for the
     * coin update.
     */
    override fun onPlayRewardVideo(caller: RewardCaller) {
        rewardVideoLifeManager.instance.show(caller, object : RewardVideoManager.OnClosedListener {
            override fun onClosed() {
                registerCoinListener()
            }
        })
    }

    override fun openAppDriver() {
        startActivity(AppDriverAdapter.getIntent(this))
    }

    override fun onClickLevel(user: User) {
        startActivity(LevelDetailActivity.createIntent(this, user))
    }

    /**
     * Hands the shared editInfoListener to the profile editor, so every edit result lands in its
     * callbacks.
     */
    override fun profileEditCallback(): ProfileEditor.Callback {
        return editInfoListener
    }

    /**
     * プロフィール編集中なら、内容が変わっていなければ編集を終了して、変わっていれば確認してから action を実行する
     */
    private inline fun confirmCancelEditProfile(crossinline action: () -> Unit) {
        // crossinline is needed because action runs inside the dialog listener. Inlining also lets
        // callers such as onBackPressed call super from the lambda. With a null stored user the
        // text never matches, so the dialog is always shown. For example, stored bio "hi" with
        // field text "hi" ends editing and runs action at once; field text "hi!" asks first.
        val state = binding.profileSectionState
        if (state != null && state.editingProfileBio) {
            val bio = user?.bio
            if (bio != null && bio == binding.profileBio.text.toString()) {
                cancelEditing(binding.profileBio)
                action()
                return
            }
            // action runs only from the dialog's click listener, after editing has been cancelled.
            showConfirmDialog(getString(R.string.confirm_cancel_edit_profile),
                DialogInterface.OnClickListener { _, _ ->
                    cancelEditing(binding.profileBio)
                    action()
                })
            return
        }
        action()
    }

    /**
     * フォロワーボタン押下時処理
     */
    private fun openFollowers() {
        confirmCancelEditProfile {
            user?.let {
                // The last argument is true when no follower in the last load had a positive rank.
                startActivity(MyFollowersActivity.createIntent(this, it, !rankedFollowers))
            }
        }
    }

    /**
     * コインボタン押下時処理
     */
    private fun openCoin() {
        confirmCancelEditProfile {
            user?.let { wantedUser ->
                val intent = coin?.let {
                    CoinActivity.createIntent(this, wantedUser, it)
                } ?: CoinActivity.createIntent(this, wantedUser)
                startActivity(intent)
            }
        }
    }

    private fun openBilling() {
        confirmCancelEditProfile {
            user?.let {
                val f = BillingDialog.newInstance(it, RewardCaller.MYPAGE_BILLING)
                f.show(this, "BillingDialog")
            }
        }
    }

    /**
     * フォローボタン押下処理
     */
    private fun openFollows() {
        confirmCancelEditProfile {
            user?.let {
                startActivity(MyFollowsActivity.createIntent(this, it))
            }
        }
    }

    private fun openMyMovies() {
        confirmCancelEditProfile {
            // Request 7 lets a video deletion on the my-movies screen trigger a reload here.
            if (user != null) {
                val intent = movieStats?.let { MyMoviesActivity.createIntent(this, it) }
                        ?: MyMoviesActivity.createIntent(this)
                startActivityForResult(intent, 7)
            }
        }
    }

    private fun openRecordList() {
        confirmCancelEditProfile {
            user?.let {
                // Passes the live stats from the last load when they exist.
                val intent = liveStats?.let { stats ->
                    RecordListActivity.createIntent(this, it, stats)
                } ?: RecordListActivity.createIntent(this, it)
                startActivity(intent)
            }
        }
    }

    /**
     * ランキング画面生成
     */
    private fun openRankingScreen(d: RankingActivity.RankingType) {
        confirmCancelEditProfile {
            startActivity(RankingActivity.createIntent(this, d))
        }
    }

    override fun onClickBoard(user: User) {
        super.onClickBoard(user)
        confirmCancelEditProfile {
            // Clears the new count on screen before the board opens; the next load reads board_new
            // again.
            binding.boardStatsModel?.newCount = 0
            startActivity(unnamed.DialogPresenter.createBoardCommentIntent(this, null, false))
        }
    }

    override fun onClickLink(user: User, link: String) {
        super.onClickLink(user, link)
        confirmCancelEditProfile {
            try {
                // The link comes from user data. If no app can handle the URI, the exception is
                // passed on and an error toast is shown.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                f.a.a.c(e, null)
                ViewUtils.showErrorToast(this, R.string.failed_open_link)
            }
        }
    }

    override fun onClickStreamerRanking(user: User) {
        super.onClickStreamerRanking(user)
        confirmCancelEditProfile {
            openRankingScreen(RankingActivity.RankingType.LiveStreamer)
        }
    }

    override fun onClickChannelRanking(user: User) {
        super.onClickChannelRanking(user)
        confirmCancelEditProfile {
            // Builds the user's publisher channel, marked as followed, and passes 0 as the last
            // argument.
            startActivity(ChannelRankingActivity.createIntent(
                this,
                Channel(user.categoryIdMoviePublisher, user.categoryMoviePublisher,
                    followed = true
                ), 0)
            )
        }
    }

    override fun onClickSupporterRanking(user: User) {
        super.onClickSupporterRanking(user)
        confirmCancelEditProfile {
            openRankingScreen(RankingActivity.RankingType.LiveSupporter)
        }
    }

    override fun onClickLiveSchedule(ctx: Context, schedule: LiveSchedule?) {
        super.onClickLiveSchedule(ctx, schedule)
        // Unlike the other handlers, this one skips confirmCancelEditProfile. A user whose level
        // cannot edit the schedule gets the limited-feature dialog when FeatureLimiter describes
        // one; otherwise nothing happens.
        user?.let { u ->
            if (FeatureLimiter.canEditLiveSchedule(this, u.level)) {
                // Request 6 reloads the page on OK.
                startActivityForResult(LiveScheduleEditActivity.createIntent(this, schedule), 6)
            } else {
                FeatureLimiter.getLimitedFeature(this, FeatureLimiter.Feature.LiveSchedule)?.let { feature ->
                    LimitedFeatureDialog.newInstance(feature, u.level).show(this, LimitedFeatureDialog.TAG)
                }
            }
        }
    }

    private fun openEvent(eu: LiveEvent) {
        confirmCancelEditProfile {
            startActivity(EventDetailsActivity.createIntent(this, eu.id))
        }
    }

    private fun openRecord(r: Record) {
        confirmCancelEditProfile {
            startActivity(RecordPlayerActivity.createIntent(this, r))
        }
    }

    private fun openMovieFromGrid(view: View, m: Movie) {
        confirmCancelEditProfile {
            // The transition options come from the tapped cell view.
            playMovie(m, makeTransitionOptions(this, view))
        }
    }

    private fun openUser(u: User) {
        confirmCancelEditProfile {
            startActivity(UserActivity.createIntent(this, u.id))
        }
    }

    /**
     * プロフィール編集画面生成
     */
    private fun openProfileEdit() {
        confirmCancelEditProfile {
            user?.let { u ->
                ProfileEditActivity.createIntent(this, u).let {
                    // Request 2 copies the edited fields back without a reload.
                    startActivityForResult(it, 2)
                }
            }
        }
    }

    /** 設定画面生成 */
    private fun openSettings() {
        confirmCancelEditProfile {
            SettingActivity.createIntent(this).let {
                // Request 3 has no case in onActivityResult and goes to the default handling.
                startActivityForResult(it, 3)
            }
        }
    }

    /** アカウント管理画面生成 */
    private fun openAccount() {
        confirmCancelEditProfile {
            AccountActivity.createIntent(this).let {
                // Request 4 closes this page on OK and forwards the result.
                startActivityForResult(it, 4)
            }
        }
    }

    /** メンテナンス画面生成 */
    private fun openMaintenance() {
        // There is no bio-edit check here; the callers are showLoadError and onMaintenance.
        // Request 5 reloads the page on OK.
        MaintenanceActivity.createIntent(this).let {
            startActivityForResult(it, 5)
        }
    }

    /** about画面生成 */
    private fun openAbout() {
        confirmCancelEditProfile {
            (liveHistoriesUrl?.takeIf { it.isNotEmpty() }?.let {
                AboutActivity.createIntent(this, it)
            } ?: AboutActivity.createIntent(this)).let {
                startActivity(it)
            }
        }
    }

    private fun openMovieChange() {
        confirmCancelEditProfile {
            // The MYPAGE caller marks this entry apart from the billing dialog's MYPAGE_BILLING
            // caller.
            onRequestFreeCoin(RewardCaller.MYPAGE)
        }
    }

    /** お気に入り画面生成 */
    private fun openFavMovies() {
        confirmCancelEditProfile {
            // A loaded user is required even though the intent does not carry it.
            if (user != null) {
                startActivity(FavMoviesActivity.createIntent(this))
            }
        }
    }
}
