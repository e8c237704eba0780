package unnamed

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The live browser's web view (LiveBrowserFactory with its LiveBrowserClient and AndroidBridge): nothing in the app shows it yet, so the test builds it. */
@RunWith(RobolectricTestRunner::class)
class LiveBrowserTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun browserLoadsItsPageAndReportsVisitsAndMediaTime() {
        val visited = mutableListOf<Any>()
        val times = mutableListOf<Any>()
        val mediaFound = mutableStateOf<Any>(false)
        val canGoBack = mutableStateOf<Any>(true)
        val frame = LiveBrowserFactory("https://streaming.example/live/5", false, mediaFound, { times += it }, { visited += it },
            false, { _, _ -> null }, canGoBack).invoke(context) as FrameLayout
        val webView = frame.getChildAt(0) as WebView
        assertEquals("https://streaming.example/live/5", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, "https://streaming.example/live/5#top", false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>("https://streaming.example/live/5#top"), visited)
        assertEquals(false, canGoBack.value)

        (shadowOf(webView).getJavascriptInterface("AndroidBridge") as BridgeInterface).notifyCurrentTime(12.5)
        ShadowLooper.idleMainLooper()
        assertEquals(true, mediaFound.value)
        assertEquals(listOf<Any>(12.5), times)
    }
}
