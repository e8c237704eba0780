package tv.quasalia.broadcastreceiver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.cookpad.puree.Puree
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.log.ShareMovieLog

/** The share sheet's chosen app: movie shares to Twitter or LINE are logged, other shares are handed on. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetBroadcastReceiverTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun chose(packageName: String, action: String, userId: Long? = null, secret: String? = null) {
        val intent = Intent(context, ShareSheetBroadcastReceiver::class.java).setAction(action)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(packageName, "$packageName.Share"))
        userId?.let { intent.putExtra("key_movie_share_user_id", it) }
        secret?.let { intent.putExtra("key_movie_share_secret", it) }
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shareLogs() = Puree.getLogs().filterIsInstance<ShareMovieLog>()

    @Test
    fun movieSharesToTwitterOrLineAreLoggedAndOthersAreNot() {
        val before = shareLogs().size
        chose("com.twitter.android", "tv.quasalia.action.MOVIE_SHARE", 42L, "s3cret")
        chose("jp.naver.line.android", "tv.quasalia.action.MOVIE_SHARE", 43L, "other")
        chose("com.example.mail", "tv.quasalia.action.MOVIE_SHARE", 44L, "mail")
        chose("com.twitter.android", "tv.quasalia.action.MOVIE_SHARE", 45L, "")
        chose("com.twitter.android", "tv.quasalia.action.MOVIE_SHARE", null, "no-user")

        val logs = shareLogs().drop(before)
        assertEquals(listOf(42L to "Twitter", 43L to "LINE"), logs.map { it.postUserId to it.kindSocial })
        assertEquals("s3cret", logs[0].secret)
    }

    @Test
    fun otherSharesHandTheChosenAppToTheShareFlow() = runBlocking {
        val chosen = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            ShareSheetBroadcastReceiver.shareEventFlow.first()
        }
        chose("com.example.mail", Intent.ACTION_SEND)
        assertEquals(ComponentName("com.example.mail", "com.example.mail.Share"), withTimeout(5_000) { chosen.await() })
    }
}
