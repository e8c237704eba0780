package unnamed

import android.content.Context
import android.content.Intent
import tv.quasalia.android.FullscreenImageActivity

/** The full-screen image viewer's intent (a chat image's tap): the image's URL as "image_url", as FullscreenImageActivity reads it. */
object FullscreenImageIntents {
    @JvmStatic
    fun createIntent(context: Context?, imageUrl: String?): Intent =
        Intent(context, FullscreenImageActivity::class.java).putExtra("image_url", imageUrl)
}
