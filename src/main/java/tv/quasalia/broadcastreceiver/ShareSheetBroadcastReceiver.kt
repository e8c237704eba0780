/*
 * Handles the broadcast sent after a share-sheet choice. It reads the chosen component from the
 * intent and then either records a movie-share analytics event or forwards the component to a
 * shared event flow. Movie shares are logged only when a user id, a non-empty secret and a
 * recognised target package are all present. Every other action is emitted asynchronously on a
 * scope built over the shared coroutine context.
 */
package tv.quasalia.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import tv.quasalia.service.log.ShareMovieLog
import unnamed.AnalyticsLogger
import unnamed.CoroutineContexts
import unnamed.EventFlows
import unnamed.Logger
import unnamed.createScope
import unnamed.getParcelableExtraCompat
import unnamed.launchJob

class ShareSheetBroadcastReceiver : BroadcastReceiver() {

    companion object {
        // Receives the component chosen in the share sheet for shares other than movie shares
        val shareEventFlow = EventFlows.create(0, 7, null)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing chosen component makes the receiver do nothing.
        intent?.getParcelableExtraCompat(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)?.let { componentName ->
            Logger.debug("select app: $componentName")

            when (intent.action) {
                "tv.quasalia.action.MOVIE_SHARE" -> {
                    // The default -1 stands for a missing id, and the check below drops the event
                    // in that case.
                    val userId = intent.getLongExtra("key_movie_share_user_id", -1L)
                    val secret = intent.getStringExtra("key_movie_share_secret") ?: return

                    if (userId == -1L || secret.isEmpty()) return

                    // Package-name prefixes pick the social type, so com.twitter.android maps to
                    // TWITTER. Any other app returns without logging.
                    val socialType = when {
                        componentName.packageName.startsWith("com.twitter.android") -> {
                            ShareMovieLog.Social.TWITTER
                        }
                        componentName.packageName.startsWith("jp.naver.line.android") -> {
                            ShareMovieLog.Social.LINE
                        }
                        else -> {
                            return
                        }
                    }

                    AnalyticsLogger.send(ShareMovieLog(userId, secret, socialType))
                }
                else -> {
                    // The emit runs in a launched job on a new scope, so onReceive returns without
                    // waiting for it.
                    createScope(CoroutineContexts.shared).launchJob {
                        shareEventFlow.emit(componentName)
                    }
                }
            }
        }
    }
}
