package tv.quasalia.android

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.os.Binder
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.Movie
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.pressKeyboardAction
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.util.HeadsetMonitoringService
import unnamed.AuthTokenStore
import unnamed.ConfirmMovieGiftDialogFragment
import unnamed.MovieCommentFragment
import unnamed.MovieStatus

/**
 * The movie player's gift sheet against the server stand-in: the comment overlay bar's gift button
 * opens the sheet with the items one can send; a gift picked and confirmed is sent with the sheet's
 * message, the server keeps it and charges its price, and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class MovieGiftSheetTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var controller: ActivityController<MoviePlayerActivity>

    @Before
    fun setUp() {
        server = StandIns.start(context)
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    /** Opens the movie's gift sheet from the comment bar, as a viewer holding [coin] coins. */
    private fun openTheSheet(coin: Int, tabCount: Int = 1, check: (sheet: () -> MovieGiftDialogFragment?, page: MoviePlayerFragment, viewer: ServerState.User, movie: ServerState.Movie) -> Unit) {
        val movie = server.state.addMovie(server.state.createUser("mika"), "cat walk", 0)
        for (id in 1..tabCount) {
            server.state.movieGiftTabs.add(JSONObject().put("id", id).put("resource_url", "t$id").put("selected_resource_url", "t${id}s"))
        }
        server.state.movieGiftItems.add(JSONObject().put("id", 77).put("tab_id", 1).put("price", 30).put("resource_url", "i77").put("help_url", "h77"))
        val viewer = server.state.createUser("viewer").apply { this.coin = coin }
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(viewer)).put("user_id", viewer.id).put("name", viewer.name))
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName(context, HeadsetMonitoringService::class.java), Binder())
        val intent = MoviePlayerActivity.createIntent(context, Movie.fromJson(JSONObject().put("secret", movie.secret)),
            MovieStatus.SINGLE, commentToOpen = true)
        controller = Robolectric.buildActivity(MoviePlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        fun page(): MoviePlayerFragment? = (activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id) as MoviePagerFragment)
            .childFragmentManager.fragments.filterIsInstance<MoviePlayerFragment>().firstOrNull()
        fun overlay() = page()?.childFragmentManager?.fragments?.filterIsInstance<MovieCommentFragment>()?.firstOrNull()
        fun sheet() = page()?.childFragmentManager?.findFragmentByTag("movieGiftItemListFragment") as MovieGiftDialogFragment?

        waitFor("the overlay did not open") { overlay()?.view != null }
        val bar = overlay()!!.getBinding().commentEditView.binding
        bar.executePendingBindings()
        assertEquals("the bar's gift button is hidden", android.view.View.VISIBLE, bar.endIcon.visibility)
        bar.endIcon.performClick()
        waitFor("the gift sheet did not open") { sheet()?.binding?.giftList?.findViewHolderForAdapterPosition(0) != null }
        assertEquals("the movie plays on under the sheet", false, page()!!.player!!.playWhenReady)
        // The first tab is the selected one: it shows its selected image.
        waitFor("the gift tab was not shown") { sheet()!!.binding.giftTabList.findViewHolderForAdapterPosition(0) != null }
        assertEquals("t1s", tabImage(sheet()!!, 0))
        check(::sheet, page()!!, viewer, movie)
        controller.pause().stop().destroy()
    }

    /** The image URL that the sheet's tab at [position] shows. */
    private fun tabImage(sheet: MovieGiftDialogFragment, position: Int): String? {
        val tab = sheet.binding.giftTabList.findViewHolderForAdapterPosition(position)?.itemView as android.view.ViewGroup? ?: return null
        return (0 until tab.childCount).map { tab.getChildAt(it) }.filterIsInstance<tv.quasalia.widget.NetworkImageView>().singleOrNull()?.imageUrl
    }

    /** A tapped tab shows its selected image, and the other tabs their plain images (rows reused for other tabs too). */
    @Test
    fun aTappedTabShowsItsSelectedImage() = openTheSheet(40, tabCount = 3) { sheet, _, _, _ ->
        for (selected in listOf(1, 2, 0)) {
            sheet()!!.binding.giftTabList.findViewHolderForAdapterPosition(selected)!!.itemView.performClick()
            val expected = (0..2).map { if (it == selected) "t${it + 1}s" else "t${it + 1}" }
            waitFor("tab ${selected + 1} did not show as the selected one") { (0..2).map { tabImage(sheet()!!, it) } == expected }
        }
    }

    /** Opens the sheet as [openTheSheet] does, and confirms the first gift with [comment]. */
    private fun sendTheFirstGift(coin: Int, comment: String?, check: (sheet: () -> MovieGiftDialogFragment?, page: MoviePlayerFragment, viewer: ServerState.User, movie: ServerState.Movie) -> Unit) =
        openTheSheet(coin) { sheet, page, viewer, movie ->
            comment?.let {
                // A tap on the field opens the keyboard on it; the keyboard's Done closes it and keeps the text.
                val input = sheet()!!.binding.commentInput
                val keyboard = shadowOf(context.getSystemService(InputMethodManager::class.java))
                input.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(listOf(true, true), listOf(input.isFocused, keyboard.isSoftInputVisible))
                input.setText(it)
                pressKeyboardAction(input)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(listOf(it, false, false), listOf(input.text.toString(), keyboard.isSoftInputVisible, sheet()!!.viewModel.sending.value))
            }
            sheet()!!.binding.giftList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            fun confirm() = sheet()?.childFragmentManager?.findFragmentByTag("ConfirmMovieGiftDialog") as ConfirmMovieGiftDialogFragment?
            waitFor("the gift was not offered for confirmation") { confirm()?.dialog != null }
            (confirm()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            check(sheet, page, viewer, movie)
        }

    @Test
    fun theBarsGiftButtonOpensTheSheetAndAGiftIsSent() = sendTheFirstGift(100, "for you") { sheet, page, viewer, movie ->
        waitFor("the gift was not sent") { server.state.movieGifts.isNotEmpty() && sheet() == null }
        // The sheet's end asks the page to play again (its playEvent).
        waitFor("the movie did not play again after the gift") { page.player?.playWhenReady == true }
        val gift = server.state.movieGifts.single()
        assertEquals(listOf(77L, viewer.id, "for you"), listOf(gift.getLong("item_id"), gift.getLong("user_id"), gift.getString("body")))
        assertEquals(70, viewer.coin)
        assertEquals(30L, movie.giftPoints[viewer.id])
    }

    @Test
    fun aGiftTheViewerCannotPayShowsTheServersMessage() = sendTheFirstGift(10, null) { _, _, viewer, _ ->
        waitFor("the refusal was not shown") { ShadowToast.showedToast("not enough coins") }
        assertEquals(10, viewer.coin)
    }

    /** The message typed in the sheet stays when the screen is recreated (a turn, or the process restored): the sheet comes back over the page. */
    @Test
    fun aRecreatedSheetKeepsTheTypedMessage() = openTheSheet(40) { sheet, _, _, _ ->
        sheet()!!.binding.commentInput.setText("for you")
        controller.recreate()
        fun restored() = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MovieGiftDialogFragment>().singleOrNull()
        waitFor("the sheet did not come back") { restored()?.dialog?.isShowing == true }
        assertEquals("for you", restored()!!.binding.commentInput.text.toString())
    }

    /** The sheet's buy coins button opens the coin dialog, which counts the viewer's coins. */
    @Test
    fun theBuyCoinsButtonOpensTheCoinDialogWithTheViewersCoins() = openTheSheet(40) { sheet, _, _, _ ->
        // The crash reporter that the dialog's setup error (no store) goes to is Firebase's, which its provider starts.
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        sheet()!!.binding.secondaryButton.performClick()
        fun billing() = sheet()?.childFragmentManager?.findFragmentByTag("BillingDialog") as unnamed.BillingDialogFragment?
        waitFor("the coin dialog did not open") { billing()?.isAdded == true && (billing()!!.binding as unnamed.BillingRowBinding).subtitleView.visibility == android.view.View.VISIBLE }
        val binding = billing()!!.binding as unnamed.BillingRowBinding
        binding.executePendingBindings()
        assertEquals(" 40", binding.totalCountView.text.toString())
    }
}
