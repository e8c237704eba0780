/*
 * Previews an image URI sent by the caller before it is sent. Picking returns the same URI under
 * image_uri with RESULT_OK, and trashing finishes without setting a result.
 */
package tv.quasalia.android.groupchat

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import unnamed.BaseLifecycleActivity
import unnamed.GroupchatSendImagePreview
import unnamed.TheOneAndOnlyTheme
import unnamed.getParcelableCompat

class GroupchatSendImagePreviewActivity : BaseLifecycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing image_uri ends the activity before any content is set.
        val imageUri = intent.getParcelableCompat<Uri>("image_uri", Uri::class.java) ?: run {
            finish()
            return
        }

        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))

        setContent {
            TheOneAndOnlyTheme {
                GroupchatSendImagePreview(
                onPick = {
                    val intent =
                        Intent().apply {
                            // The URI goes back under the same key it arrived with, so the caller
                            // reads the result with the key it used to start this screen.
                            putExtra("image_uri", imageUri)
                        }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                },
                onTrash = {
                    finish()
                },
                uri = imageUri
                )
            }
        }
    }
}
