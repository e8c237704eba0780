package unnamed

import android.view.View
import tv.quasalia.android.FullscreenImageActivity

// The fullscreen image screen's (FullscreenImageActivity) names whose files stay out (the merged
// LambdaDispatcher, ViewClickHandler and CacheDirectory): each kind's body as the screen uses it
// (its image load's end is ImageLoadCallback kind 24).

/** LambdaDispatcher kind 14: the "image_url" extra (null without one). */
fun LambdaDispatcher(activity: FullscreenImageActivity, kind: Int): () -> String? = { activity.intent.getStringExtra("image_url") }

