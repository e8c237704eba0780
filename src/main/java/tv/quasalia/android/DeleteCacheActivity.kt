package tv.quasalia.android
import androidx.compose.runtime.internal.ComposableLambda

import android.os.Bundle
import unnamed.DeleteCacheContent
import unnamed.g2c
import unnamed.jda
import unnamed.kl3
import unnamed.sy1
import unnamed.ty1

class DeleteCacheActivity : sy1() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate. The content is set only after super.onCreate has returned.
        kl3.b(this, g2c(-1, -7829368, 1, jda.B), 2)

        super.onCreate(savedInstanceState)

        val content = DeleteCacheContent(this, 19)
        ty1.a(this, ComposableLambda(content, 1845630800, true))
    }
}
