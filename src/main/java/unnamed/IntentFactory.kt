package unnamed

import android.content.Context
import android.content.Intent
import tv.quasalia.android.WebActivity

/** WebActivity's intent factory (its companion's `intentFactory`). */
class IntentFactory {
    companion object {
        /**
         * R8's default-argument form: mask marks the flags left at their defaults (pull to refresh,
         * file chooser, opened from home: all off, so none is put), the page is the "url" extra.
         */
        @JvmStatic
        fun createIntent(factory: IntentFactory, context: Context, url: String, mask: Int): Intent =
            Intent(context, WebActivity::class.java).putExtra("url", url)
    }
}
