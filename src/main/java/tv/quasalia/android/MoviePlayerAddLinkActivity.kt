/*
 * Screen that plays one movie on a loop and, when its button is pressed, sends a request linking
 * that movie to a second one. onCreate reads both movies from the extras written by start, then
 * wires the video view and button; playback follows onResume and onPause. A successful request
 * bumps the target's link count, posts a MovieLinkedEvent, returns RESULT_OK and closes; a failure
 * only shows a toast and leaves the screen open.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import org.json.JSONObject
import tv.quasalia.android.databinding.ActivityMoviePlayerAddLinkBinding
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import org.greenrobot.eventbus.EventBus
import tv.quasalia.service.event.MovieLinkedEvent
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fileUri
import tv.quasalia.service.data.link
import tv.quasalia.service.data.thumbNormalUri
import tv.quasalia.util.Display
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBar
import kotlin.math.min

class MoviePlayerAddLinkActivity : BaseActivity2() {
    /**
     * The movie being linked to; its link count is raised after a successful request and it is
     * carried in the posted event.
     */
    private var toMovie: Movie? = null
    /**
     * The movie that is played here and sent as the source of the link.
     */
    private var fromMovie: Movie? = null
    private var binding: ActivityMoviePlayerAddLinkBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toMovie = intent.getParcelableExtra("to")
        fromMovie = intent.getParcelableExtra("from")
        // When either extra is missing the screen closes before any layout is set, so binding
        // stays null and the guarded methods below do nothing.
        if (toMovie == null || fromMovie == null) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_player_add_link)

        setupVideoView()

        setupStatusBar(this)
    }

    private fun setupVideoView() {
        if (binding != null) {
            binding!!.videoView.isClickable = true
            binding!!.videoView.setLooping(true)
            binding!!.videoView.setOnClickListener(playClickListener)

            // 高さ調整
            val display = Display(this)
            // Takes the shorter screen side, e.g. 1080 for a 1080x1920 display, so the video is at
            // least that tall in either orientation.
            val sizeMin = min(display.widthPixels, display.heightPixels)
            // 動画高さ調整
            binding!!.videoView.setMinimumHeight(sizeMin)
            // 動画
            if (fromMovie != null) {
                binding!!.videoView.setVideoURI(fromMovie!!.fileUri)
                binding!!.videoView.setThumbnailURI(fromMovie!!.thumbNormalUri)
            }

            binding!!.addLinkButton.setOnClickListener(addLinkClickListener)
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding != null && binding!!.videoView != null) {
            binding!!.videoView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding != null && binding!!.videoView != null) {
            binding!!.videoView.stopPlayback()
        }
    }

    override fun onDestroy() {
        if (binding != null && binding!!.videoView != null) {
            binding!!.videoView.stopPlayback()
        }

        super.onDestroy()
    }

    private val playClickListener = View.OnClickListener {
        if (binding != null && binding!!.videoView != null) {
            binding!!.videoView.togglePlayback()
        }
    }

    private val addLinkClickListener = View.OnClickListener {
        if (binding != null && binding!!.videoView != null) {
            // The video is paused before the request and is not restarted on success or on error.
            binding!!.videoView.pause()
        }
        showProgress()
        ApiRequest(this)
            .request(fromMovie, toMovie, object : ApiCallback<JSONObject> {
                override fun onSuccess(response: JSONObject) {
                    hideProgress()
                    ViewUtils.showErrorToast(this@MoviePlayerAddLinkActivity, R.string.movie_link_added)

                    // Count the new link on the target movie
                    if (toMovie != null) {
                        // A null link stays null; otherwise, e.g., 3 becomes 4.
                        toMovie?.link = toMovie?.link?.plus(1)
                    }
                    // The event carries the updated toMovie, so receivers see the new count.
                    EventBus.getDefault().post(MovieLinkedEvent(toMovie))

                    // setResult comes before finish so the caller gets RESULT_OK with the
                    // requestCode it passed to start.
                    this@MoviePlayerAddLinkActivity.setResult(Activity.RESULT_OK)
                    this@MoviePlayerAddLinkActivity.finish()
                }

                override fun onError(e: ApiError) {
                    hideProgress()
                    // On error the screen stays open with the video paused, and the button can be
                    // pressed again to retry.
                    ViewUtils.showErrorToast(this@MoviePlayerAddLinkActivity, R.string.error)
                }
            })
    }

    companion object {
        /**
         * Both movies must be non-null, or onCreate closes the new screen at once without
         * returning a result.
         */
        fun start(activity: Activity, toMovie: Movie?, fromMovie: Movie?, requestCode: Int) {
            val intent = Intent(activity, MoviePlayerAddLinkActivity::class.java)
            intent.putExtra("to", toMovie)
            intent.putExtra("from", fromMovie)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
