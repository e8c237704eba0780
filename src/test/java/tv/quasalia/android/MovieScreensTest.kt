package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.quasalia.android.databinding.ActivityMovieCommentBinding
import tv.quasalia.android.databinding.ViewCommentRowBinding
import tv.quasalia.android.databinding.ActivityMoviePlayerAddLinkBinding
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Comment
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Tag
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.post
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.unseenControl
import tv.quasalia.widget.MovieFavGridView
import tv.quasalia.widget.MovieGridView2
import tv.quasalia.widget.MusicMovieNewlyGridView
import tv.quasalia.widget.MusicMovieRankingGridView
import unnamed.AuthTokenStore
import unnamed.CommentEditBinding
import unnamed.MovieListBinding
import unnamed.LiveItemBinding2
import java.time.Duration
import tv.quasalia.testing.shownSpinnersAndErrors

/**
 * The movie screens against the server stand-in, each started with the intent its own launcher
 * builds: a movie's links, linking one's own movie to it (picker, then the preview's add button),
 * the comment editor and the comment list, a fanclub's movies, a tag's two tabs and the liked movie picker.
 */
@RunWith(RobolectricTestRunner::class)
class MovieScreensTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun signIn(name: String): ServerState.User {
        val user = server.state.createUser(name)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
        return user
    }

    /** The movie as the app reads it from the stand-in's answer. */
    private fun appMovie(movie: ServerState.Movie, viewer: ServerState.User) = Movie.fromJson(server.state.movieJson(movie, viewer))

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()

    /** The intent that [start] starts from a screen. */
    private fun startedBy(start: (FragmentActivity) -> Unit): Intent {
        val host = host()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    private fun gridIn(view: View?): MovieGridView2 = view!!.findViewById<MovieGridView2>(R.id.movieGrid)!!

    private fun gridIn(fragment: Fragment): MovieGridView2 = gridIn(fragment.view)

    private fun secrets(grid: MovieGridView2) = grid.dataSet.map { (it as Movie).secret }

    /** Taps the first cell's image, as a viewer opens a movie of the grid. */
    private fun tapFirstCell(grid: RecyclerView) {
        waitFor("no cell") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (grid.findViewHolderForAdapterPosition(0) == null) {
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                grid.layout(0, 0, grid.measuredWidth, grid.measuredHeight)
            }
            grid.findViewHolderForAdapterPosition(0) != null
        }
        (DataBindingUtil.getBinding<LiveItemBinding2>(grid.findViewHolderForAdapterPosition(0)!!.itemView)!!.profileImageOrPresenter as android.view.View).performClick()
    }

    private fun assertPlayerOpened(from: Activity, movie: ServerState.Movie) {
        waitFor("the player did not open") { shadowOf(from).peekNextStartedActivity() != null }
        val started = shadowOf(from).nextStartedActivity
        assertEquals(MoviePlayerActivity::class.java.name, started.component!!.className)
        assertEquals(movie.secret, started.getParcelableExtra<Movie>("movie")!!.secret)
    }

    private fun <T : androidx.databinding.ViewDataBinding> contentBinding(activity: Activity): T =
        DataBindingUtil.getBinding<T>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun movieLinksListsTheMoviesLinkedToItAndATapOpensThePlayer() {
        val viewer = signIn("viewer")
        val movie = server.state.addMovie(server.state.createUser("liver"), "the original", 1)
        val linked = server.state.addMovie(viewer, "my answer", 1)
        server.state.addMovie(viewer, "not linked", 1)
        server.state.movieLinks[movie.id] = arrayListOf(linked.id)

        val intent = startedBy { MovieLinksActivity.start(it, appMovie(movie, viewer)) }
        // The first load fails: the network error view shows, and its retry loads the links.
        server.faults.fail("/v5/movie/${movie.secret}/links", 500)
        val activity = Robolectric.buildActivity(MovieLinksActivity::class.java, intent).setup().also { opened += it }.get()
        val grid = gridIn(activity.findViewById<View>(R.id.main_view))
        val list = DataBindingUtil.findBinding<MovieListBinding>(grid)!!
        waitFor("the failed load showed no error") { list.isExist == true }
        server.faults.fail("/no-such-path/", 500)
        list.executePendingBindings()
        list.networkErrorBinding.retryButton.performClick()
        waitFor("the links were not listed") { grid.dataSet.isNotEmpty() }
        assertEquals(listOf(linked.secret), secrets(grid))
        list.executePendingBindings()
        assertEquals(emptyList<String>(), shownSpinnersAndErrors(list.root))
        assertFalse("the empty text shows over the links", list.movieEmptyBinding.root.isShown)

        tapFirstCell(grid)
        assertPlayerOpened(activity, linked)
    }

    @Test
    fun aPickedMovieOfMineIsLinkedWithThePreviewsAddButton() {
        val viewer = signIn("viewer")
        val movie = server.state.addMovie(server.state.createUser("liver"), "the original", 1)
        val mine = server.state.addMovie(viewer, "my answer", 1)

        val intent = startedBy { MoviePickerAddLinkActivity.start(it, appMovie(movie, viewer)) }
        val picker = Robolectric.buildActivity(MoviePickerAddLinkActivity::class.java, intent).setup().also { opened += it }.get()
        val grid = gridIn(picker.findViewById<View>(R.id.main_view))
        waitFor("my movies were not listed") { grid.dataSet.isNotEmpty() }
        assertEquals(listOf(mine.secret), secrets(grid))

        tapFirstCell(grid)
        waitFor("the preview did not open") { shadowOf(picker).peekNextStartedActivityForResult() != null }
        val preview = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MoviePickerAddLinkActivity.REQUEST_ADD_LINK, preview.requestCode)
        val adder = Robolectric.buildActivity(MoviePlayerAddLinkActivity::class.java, preview.intent).setup().also { opened += it }.get()
        val addLink = contentBinding<ActivityMoviePlayerAddLinkBinding>(adder).addLinkButton
        assertNull(unseenControl(addLink))
        addLink.performClick()
        waitFor("the link was not added") { adder.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(adder).resultCode)
        assertEquals(listOf(mine.id), server.state.movieLinks[movie.id])

        shadowOf(picker).receiveResult(preview.intent, Activity.RESULT_OK, null)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }

    @Test
    fun aCommentIsPostedAndTheEditorHandsBackTheMoviesComments() {
        val viewer = signIn("viewer")
        val movie = server.state.addMovie(server.state.createUser("liver"), "the original", 1)

        val intent = CommentEditActivity.createIntent(host(), appMovie(movie, viewer))
        val editor = Robolectric.buildActivity(CommentEditActivity::class.java, intent).setup().also { opened += it }.get()
        val binding = contentBinding<CommentEditBinding>(editor)
        assertEquals("0/140", binding.remainCount.text.toString())
        binding.editText.setText("Nice one")
        assertEquals("8/140", binding.remainCount.text.toString())
        binding.sendButtonCard.performClick()

        waitFor("the comment was not posted") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("Nice one", server.state.movieComments.single().getString("comment"))
        val answer = JSONObject(shadowOf(editor).resultIntent.getStringExtra("response")!!)
        assertEquals(viewer.id, answer.getJSONArray("movie_comments").getJSONObject(0).getLong("user_id"))
    }

    @Test
    fun anEmptyCommentIsRefusedWithoutAPost() {
        val viewer = signIn("viewer")
        val movie = server.state.addMovie(server.state.createUser("liver"), "the original", 1)

        val intent = CommentEditActivity.createIntent(host(), appMovie(movie, viewer))
        val editor = Robolectric.buildActivity(CommentEditActivity::class.java, intent).setup().also { opened += it }.get()
        contentBinding<CommentEditBinding>(editor).sendButtonCard.performClick()

        assertEquals(context.getString(R.string.comment_required), dialogMessage(ShadowDialog.getLatestDialog()))
        assertTrue(server.state.movieComments.isEmpty())
        assertFalse(editor.isFinishing)
    }

    @Test
    fun fanclubMoviesListsTheFanclubsMembersOnlyMovies() {
        val viewer = signIn("viewer")
        val owner = server.state.createUser("owner")
        server.state.joinFanclub(viewer, owner)
        val membersOnly = server.state.addMovie(owner, "for members", Movie.VISIBILITY_FANCLUB)
        server.state.addMovie(owner, "for everyone", 3)

        val intent = FanclubMoviesActivity.createIntent(context, Fanclub(id = owner.id, userId = owner.id, name = "owner's fanclub"))
        val activity = Robolectric.buildActivity(FanclubMoviesActivity::class.java, intent).setup().also { opened += it }.get()
        val grid = gridIn(activity.findViewById<View>(R.id.main_view))
        waitFor("the fanclub's movies were not listed") { grid.dataSet.isNotEmpty() }
        assertEquals(listOf(membersOnly.secret), secrets(grid))

        tapFirstCell(grid)
        assertPlayerOpened(activity, membersOnly)
    }

    @Test
    fun tagMoviesShowsThePopularAndTheNewTab() {
        val viewer = signIn("viewer")
        val liver = server.state.createUser("liver")
        val older = server.state.addMovie(liver, "older cat", 1)
        older.tags.add("cats")
        older.favs.add(viewer.id)
        val newer = server.state.addMovie(liver, "newer cat", 1)
        newer.tags.add("cats")
        server.state.addMovie(liver, "a dog", 1)
        val tagId = server.state.tagId("cats")

        val intent = TagMovieActivity.createIntent(host(), Tag(tagId.toInt(), "cats"))
        val activity = Robolectric.buildActivity(TagMovieActivity::class.java, intent).setup().also { opened += it }.get()
        assertEquals("cats", activity.title.toString())
        waitFor("the tabs' pages were not made") {
            activity.supportFragmentManager.fragments.any { it is PopularTagFragment && it.view != null } &&
                activity.supportFragmentManager.fragments.any { it is NewArrivalsTagFragment && it.view != null }
        }
        val popular = gridIn(activity.supportFragmentManager.fragments.filterIsInstance<PopularTagFragment>().single())
        val newest = gridIn(activity.supportFragmentManager.fragments.filterIsInstance<NewArrivalsTagFragment>().single())
        waitFor("the tag's movies were not listed") { popular.dataSet.size == 2 && newest.dataSet.size == 2 }
        assertEquals(listOf(older.secret, newer.secret), secrets(popular))
        assertEquals(listOf(newer.secret, older.secret), secrets(newest))

        tapFirstCell(popular)
        assertPlayerOpened(activity, older)
    }

    @Test
    fun aTagOpenedAgainIsStillShownWhenTheScreenIsCreatedAgain() {
        val screen = Robolectric.buildActivity(TagMovieActivity::class.java,
            TagMovieActivity.createIntent(host(), Tag(server.state.tagId("cats").toInt(), "cats"))).setup().also { opened += it }
        screen.newIntent(TagMovieActivity.createIntent(host(), Tag(server.state.tagId("dogs").toInt(), "dogs")))
        assertEquals("dogs", screen.get().title.toString())

        // A rotation creates the screen again from the intent that it holds.
        screen.pause().stop().destroy()
        val again = Robolectric.buildActivity(TagMovieActivity::class.java, screen.get().intent).setup().also { opened += it }.get()
        assertEquals("dogs", again.title.toString())
    }

    /**
     * A movie's BGM page: the BGM's title and artist, the movies made with that BGM by favs and newest
     * first (not the movie without it), a tapped one opening in the player, and the make button the editor.
     */
    @Test
    fun musicMovieListsTheMoviesMadeWithTheMoviesBgm() {
        val viewer = signIn("viewer")
        val liver = server.state.createUser("liver")
        val older = server.state.addMovie(liver, "older", 1).apply { musicTitle = "Song"; musicArtist = "Band" }
        val newer = server.state.addMovie(liver, "newer", 1).apply { musicTitle = "Song" }
        server.state.addMovie(liver, "no bgm", 1)
        older.favs.add(viewer.id)

        val intent = MusicMovieActivity.newIntent(host(), appMovie(older, viewer))
        val activity = Robolectric.buildActivity(MusicMovieActivity::class.java, intent).setup().also { opened += it }.get()
        assertEquals("Song / Band", activity.title.toString())
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val pager = viewsIn<androidx.viewpager.widget.ViewPager>(root).single()
        pager.currentItem = 1
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val ranking = viewsIn<MusicMovieRankingGridView>(root).single()
        val newly = viewsIn<MusicMovieNewlyGridView>(root).single()
        fun secrets(grid: ListView) = (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as Movie).secret }
        waitFor("the BGM's movies were not listed") { ranking.adapter.count == 2 && newly.adapter.count == 2 }
        assertEquals(listOf(older.secret, newer.secret), secrets(ranking))
        assertEquals(listOf(newer.secret, older.secret), secrets(newly))

        newly.performItemClick(newly.adapter.getView(0, null, newly), 0, 0)
        assertPlayerOpened(activity, newer)
        val make = viewsIn<android.widget.Button>(root).single()
        assertNull(unseenControl(make))
        make.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(MovieEditor2Activity::class.java.name, editor.component!!.className)
        assertEquals(older.secret, editor.getStringExtra("bgm"))
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> viewsIn(view: View): List<T> = allViews(view).filterIsInstance<T>()

    /**
     * The comment list shows the movie's comments; its write button opens the editor for a result, and
     * the editor's answer (the movie's comments after the post) is what the list shows on return, the
     * new comment at the bottom.
     */
    @Test
    fun movieCommentsListsTheCommentsAndTheWriteButtonsPostComesBackToTheList() {
        val viewer = signIn("viewer")
        val movie = server.state.addMovie(server.state.createUser("liver"), "the original", 1)
        post(context, "/v5/movie/${movie.secret}/comments", mapOf("comment" to "First!"))

        val intent = MovieCommentActivity.buildIntent(host(), appMovie(movie, viewer))
        val activity = Robolectric.buildActivity(MovieCommentActivity::class.java, intent).setup().also { opened += it }.get()
        val binding = contentBinding<ActivityMovieCommentBinding>(activity)
        val list = binding.commentContainer.getChildAt(0) as ListView
        waitFor("the comments were not loaded") { list.adapter.count == 1 }
        assertEquals("First!", (list.adapter.getItem(0) as Comment).comment)
        val row = DataBindingUtil.getBinding<ViewCommentRowBinding>(list.adapter.getView(0, null, list))!!
        assertEquals("viewer", row.userName.text.toString())
        assertEquals("First!", row.commentMemo.text.toString())

        binding.writeButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CommentEditActivity::class.java.name, started.intent.component!!.className)
        assertEquals(movie.secret, started.intent.getParcelableExtra<Movie>("movie")!!.secret)

        val editor = Robolectric.buildActivity(CommentEditActivity::class.java, started.intent).setup().also { opened += it }.get()
        contentBinding<CommentEditBinding>(editor).editText.setText("Second!")
        contentBinding<CommentEditBinding>(editor).sendButtonCard.performClick()
        waitFor("the comment was not posted") { editor.isFinishing }
        shadowOf(activity).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("First!", "Second!"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as Comment).comment })
    }

    @Test
    fun movieCommentsWithoutAMovieCloses() {
        val controller = Robolectric.buildActivity(MovieCommentActivity::class.java, Intent(context, MovieCommentActivity::class.java)).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
    }

    @Test
    fun aCommentsMenuReportsItAndDeletesItAfterTheConfirmation() {
        val viewer = signIn("viewer")
        val liver = server.state.createUser("liver")
        val movie = server.state.addMovie(liver, "the original", 1)
        post(context, "/v5/movie/${movie.secret}/comments", mapOf("comment" to "Mine"))
        val activity = Robolectric.buildActivity(MovieCommentActivity::class.java, MovieCommentActivity.buildIntent(host(), appMovie(movie, viewer)))
            .setup().also { opened += it }.get()
        val list = contentBinding<ActivityMovieCommentBinding>(activity).commentContainer.getChildAt(0) as ListView
        waitFor("the comments were not loaded") { list.adapter.count == 1 }

        /** Long-presses the row, picks [item] in its menu and answers the confirmation with [button] (android.R.id.button1 OK, button2 Cancel). */
        fun answer(item: Int, button: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            assertTrue(list.getChildAt(0).performLongClick())
            val menu = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            assertEquals(listOf(R.string.delete_comment, R.string.report_comment).map { activity.getString(it) },
                (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() })
            menu.listView.performItemClick(null, item, 0)
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        answer(0, android.R.id.button2)
        assertEquals(1, server.state.movieComments.size)
        answer(1, android.R.id.button1)
        waitFor("the comment was not reported") { server.state.reports.size == 1 }
        answer(0, android.R.id.button1)
        waitFor("the comment was not deleted") { server.state.movieComments.isEmpty() && list.adapter.count == 0 }
    }

    /** On the viewer's own movie, a comment's menu offers Reply first: the editor opens quoting its writer and posts a reply to it. */
    @Test
    fun anOwnMoviesCommentMenuRepliesToTheComment() {
        signIn("fan")
        val liver = server.state.createUser("liver")
        val movie = server.state.addMovie(liver, "the original", 1)
        post(context, "/v5/movie/${movie.secret}/comments", mapOf("comment" to "Great"))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(liver)).put("user_id", liver.id).put("name", liver.name))
        val activity = Robolectric.buildActivity(MovieCommentActivity::class.java, MovieCommentActivity.buildIntent(host(), appMovie(movie, liver)))
            .setup().also { opened += it }.get()
        val list = contentBinding<ActivityMovieCommentBinding>(activity).commentContainer.getChildAt(0) as ListView
        waitFor("the comments were not loaded") { list.adapter.count == 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue(list.getChildAt(0).performLongClick())
        val menu = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(listOf(R.string.reply_comment, R.string.delete_comment, R.string.report_comment).map { activity.getString(it) },
            (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() })
        menu.listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(CommentEditActivity::class.java, started.intent).setup().also { opened += it }.get()
        val editText = contentBinding<CommentEditBinding>(editor).editText
        assertEquals("> fanさん\n", editText.text.toString())
        editText.append("Thanks")
        contentBinding<CommentEditBinding>(editor).sendButtonCard.performClick()
        waitFor("the reply was not posted") { editor.isFinishing }
        val (comment, reply) = server.state.movieComments
        assertEquals("> fanさん\nThanks", reply.getString("comment"))
        assertEquals(comment.getLong("id"), reply.getLong("reply_id"))
    }

    @Test
    fun theLikePickerListsMyFavouritesAndStaysOpenWhenTheFileFailsToDownload() {
        val viewer = signIn("viewer")
        val movie = server.state.addMovie(server.state.createUser("liver"), "a favourite", 1)
        server.state.addMovie(viewer, "not a favourite", 1)
        viewer.favMovies.add(movie.id)

        val activity = Robolectric.buildActivity(MovieLikePickerActivity::class.java, MovieLikePickerActivity.createIntent(host())).setup().also { opened += it }.get()
        val grid = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1) as MovieFavGridView
        waitFor("the favourites were not listed") { grid.movies.isNotEmpty() }
        assertEquals(listOf(movie.secret), grid.movies.map { it.secret })

        // The stand-in keeps no movie files: the download fails.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("no download error") { ShadowToast.showedToast(context.getString(R.string.network_failed)) }
        assertFalse(activity.isFinishing)
    }
}
