/*
 * Posts a tweet through the active Twitter session, with or without an image. tweet checks that
 * there is text or a file, then either goes straight to update or first runs upload, whose success
 * hands the returned media id string to update. update strips asterisks and sends the status. Each
 * failure or missing client along the way reports false to the Listener, and a sent status reports
 * true.
 */
package tv.quasalia.util

import com.crashlytics.android.Crashlytics
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterApiClient
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.models.Media
import com.twitter.sdk.android.core.models.Tweet
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class TwitterUtils {

    companion object {

        @JvmStatic
        val currentSession: TwitterSession?
            get() = TwitterCore.getInstance().sessionManager.activeSession

        @JvmStatic
        fun isTweetable(): Boolean = currentSession != null

        @JvmStatic
        fun newApiClient() = TwitterCore.getInstance().apiClient

        @JvmStatic
        @JvmOverloads
        fun tweet(tweetText: String? = null, mediaFile: File? = null, listener: Listener) {
            // An empty string counts like null here, but with a file attached empty text still
            // passes and only the image is posted.
            if (tweetText.isNullOrEmpty() && mediaFile == null) {
                listener.onTweetResult(false)
                return
            }
            val apiClient = newApiClient()
            if (mediaFile == null) {
                update(apiClient, tweetText, null, listener)
            } else {
                upload(apiClient, tweetText, mediaFile, listener)
            }
        }

        private fun upload(apiClient: TwitterApiClient?, message: String?, mediaFile: File, listener: Listener) {
            val body = RequestBody.create("image/*".toMediaTypeOrNull(), mediaFile)
            // enqueue returns Unit, so the trailing elvis fires only when the client, its media
            // service or the upload call is null.
            apiClient?.mediaService?.upload(body, null, null)?.enqueue(object : Callback<Media>() {
                override fun success(result: Result<Media>?) {
                    // If no id comes back, update gets null media ids and posts the text alone, or
                    // fails when there is no text either.
                    val mediaIdString = result?.data?.mediaIdString
                    update(apiClient, message, mediaIdString, listener)
                }

                override fun failure(exception: TwitterException?) {
                    Crashlytics.log("Twitter media call failed.")
                    // currentSession is read again here, so it may differ from the session that
                    // started the upload.
                    Crashlytics.log("user id = " + (currentSession?.userId ?: "null session"))
                    Crashlytics.log("user name = " + (currentSession?.userName ?: "null session"))
                    Crashlytics.logException(exception)
                    listener.onTweetResult(false)
                }
            }) ?: listener.onTweetResult(false)
        }

        private fun update(apiClient: TwitterApiClient?, message: String?, mediaIds: String?, listener: Listener) {
            // A null message fails here unless there is media to post.
            if (message == null && mediaIds == null) {
                listener.onTweetResult(false)
                return
            }

            // アスタリスクを取り除く
            val text = (message ?: "").filterNot { it == '*' }

            // For "**Sale* now" the posted text is "Sale now"; mediaIds is the last argument and
            // stays null for text-only tweets.
            apiClient?.statusesService?.update(text, null, false, null, null, null, false, null, mediaIds)?.enqueue(object : Callback<Tweet>() {
                override fun success(result: Result<Tweet>?) {
                    listener.onTweetResult(true)
                }

                override fun failure(exception: TwitterException?) {
                    Crashlytics.log("Twitter tweet call failed.")
                    Crashlytics.log("user id = " + (currentSession?.userId ?: "null session"))
                    Crashlytics.log("user name = " + (currentSession?.userName ?: "null session"))
                    Crashlytics.logException(exception)
                    listener.onTweetResult(false)
                }
            }) ?: listener.onTweetResult(false)
        }
    }

    interface Listener {
        fun onTweetResult(result: Boolean)
    }
}
