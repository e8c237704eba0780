package tv.quasalia.android

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.post
import tv.quasalia.testing.releaseFrameReleaseChoreographer
import tv.quasalia.testing.route
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

/**
 * A viewer's comments over a live with no picture behind them (nothing streams on this host) stand out from what is behind;
 * the comment bar's field shows its hint beside the user's superfan badge and label.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCommentsReadableTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<LiveActivitySub>>()

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        releaseFrameReleaseChoreographer()
    }

    @After
    fun tearDown() {
        destroyOpened(opened)
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AuthTokenStore.current = null
    }

    /** The colour seen behind [view]: its own and its parents' backgrounds (the window's last) laid over each other, over white. */
    private fun colorBehind(view: View): Int {
        val layers = generateSequence(view) { it.parent as? View }.mapNotNull { (it.background as? ColorDrawable)?.color }.toList()
        return layers.reversed().fold(0xFFFFFFFF.toInt()) { under, over -> ColorUtils.compositeColors(over, under) }
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aViewersCommentIsReadableOverALiveWithNoPicture() {
        val streamer = signUp(context, "google-token-streamer")
        post(context, "/v4/live/start", mapOf("title" to "Radio night"))
        signUp(context, "google-token-viewer")
        val activity = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$streamer/live")).setup()
            .also { opened += it }.get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Radio night" }
        writeComment(activity, "Can you hear me?")
        waitFor("the comment did not come back") { activity.binding.commentListView.adapter.items.any { it.body == "Can you hear me?" } }

        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val rows = textViews(activity.binding.commentListView).filter { it.isShown && it.text.isNotEmpty() }
        val body = rows.single { it.text.toString() == "Can you hear me?" }
        // Both the sender's name and the text: at least the 4.5:1 contrast that normal text needs.
        for (text in rows.filter { it.parent === body.parent }) {
            val contrast = ColorUtils.calculateContrast(text.currentTextColor, colorBehind(text))
            assertTrue("'${text.text}' at contrast $contrast", contrast >= 4.5)
        }
    }

    @Test
    fun theCommentFieldShowsItsHintBesideTheSuperfanLabel() {
        val streamer = signUp(context, "google-token-streamer-hint")
        post(context, "/v4/live/start", mapOf("title" to "Hint night"))
        signUp(context, "google-token-viewer-hint")
        val activity = Robolectric.buildActivity(LiveActivitySub::class.java, route("https://streaming.example/u/$streamer/live")).setup()
            .also { opened += it }.get()
        waitFor("the live was not shown") { activity.binding.title.text.toString() == "Hint night" }

        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val field = textViews(root).single { it.isShown && it.hint?.toString() == "Add a comment" }
        val label = textViews(root).single { it.isShown && it.text.toString() == "Superfan" }
        // The field is tall enough for its hint, and neither the label nor the badge beside it covers it.
        assertTrue("field ${bounds(field)}", field.height >= field.lineHeight)
        val row = field.parent as ViewGroup
        assertTrue(label.parent === row)
        for (other in (0 until row.childCount).map { row.getChildAt(it) }.filter { it !== field && it.isShown && it.width > 0 && it.height > 0 }) {
            assertTrue("$other ${bounds(other)} over the field ${bounds(field)}", !android.graphics.Rect.intersects(bounds(other), bounds(field)))
        }
    }
}
