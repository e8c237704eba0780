/*
 * Lets the user pan and zoom an image inside a square view, pick a length with a range selector,
 * and turn the visible square into a movie clip stored in Session. onCreate builds the whole
 * layout in code, loads the image, and, only when a chapter_edit extra is present, prepares a
 * RawAudioPlayer over the session's mixed audio so the chapter's span can be previewed. One click
 * listener toggles playback, and a Handler polls the player every 10 ms to move the playhead and
 * pause at endMicros. onPause remembers whether audio was playing so that onResume can restart it.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.crashlytics.android.Crashlytics

import timber.log.Timber

import java.io.IOException

import tv.quasalia.media.Session
import tv.quasalia.media.base.Timebase
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner
import tv.quasalia.media.frame.store.ImageRawVideo
import tv.quasalia.media.player.RawAudioPlayer
import tv.quasalia.util.Display
import tv.quasalia.util.ImageUtils
import tv.quasalia.util.RecoveryUtil
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.RangeSelector

class ImageImporterActivity : BaseActivity() {

    private var filePath: String? = null
    /**
     * Set in loadImageFile and later cropped by saveMovie to build the clip.
     */
    private lateinit var imageBitmap: Bitmap
    private var screenWidth: Int = 0

    /**
     * Crop state from the intent; loadImageFile replaces all three with defaults when either
     * center is -1 or scaling is not positive.
     */
    private var scaling: Float = 0.toFloat()
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()

    /** チャプター操作からの呼び出しを識別する番号．終端に追加の場合は -1  */
    private val chapterEditIndex: Int by lazy {
        intent.getIntExtra("chapter_edit", -1)
    }

    private lateinit var zoomableImageView: SubsamplingScaleImageView
    private lateinit var playIcon: ImageView
    private lateinit var ranger: RangeSelector

    /**
     * Stays null unless prepareAudio succeeds, so every playback method checks it first and does
     * nothing without audio.
     */
    private var player: RawAudioPlayer? = null
    private var resumePlayback = false
    /**
     * Chapter start within the session timeline, taken from the "start" extra; playback always
     * seeks here.
     */
    private var startMicros: Long = -1
    /**
     * Set by startAudio to startMicros plus the selected length; the polling handler pauses once
     * the position reaches it.
     */
    private var endMicros: Long = -1
    /**
     * Range start captured when playback begins, used by updatePlayhead as the base for the
     * playhead time.
     */
    private var startMsec = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ctx = this@ImageImporterActivity

        val display = Display(ctx)
        val toolbarHeightPixels = display.toPixels(45)
        val buttonSizePixesl = display.toPixels(52)
        screenWidth = display.widthPixels

        // The image view is a square as wide as the screen, matching the square 480 x 480 crop
        // taken in saveMovie.
        val imagerViewLayoutParams = FrameLayout.LayoutParams(screenWidth, screenWidth)
        val containerLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val vContent = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.DKGRAY)
        }

        val toolbar = layoutInflater.inflate(R.layout.toolbar_movie_create, vContent, false) as Toolbar
        toolbar.setTitle(R.string.image_trimming_title)
        vContent.addView(toolbar)
        setSupportActionBar(toolbar)

        setupStatusBarMovieCreate()

        val vImageContainer = FrameLayout(ctx).apply { setOnClickListener(clickListener) }

        zoomableImageView = SubsamplingScaleImageView(ctx).apply {
            setOnClickListener(clickListener)
            setBackgroundColor(Color.WHITE)
        }
        vImageContainer.addView(zoomableImageView, imagerViewLayoutParams)

        playIcon = ImageView(ctx).apply {
            setOnClickListener(clickListener)
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.btn_cue)
            visibility = View.INVISIBLE
        }

        vImageContainer.addView(playIcon, FrameLayout.LayoutParams(toolbarHeightPixels, buttonSizePixesl).apply {
            // Centers the icon in the square: with a 1080 px screen and a 135 px wide icon, the
            // left margin is (1080 - 135) / 2 = 472.
            setMargins((screenWidth - toolbarHeightPixels) / 2, (screenWidth - buttonSizePixesl) / 2, 0, 0)
        })

        vContent.addView(vImageContainer, containerLayoutParams)

        ranger = RangeSelector(ctx, screenWidth)
        vContent.addView(ranger, LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT))

        setContentView(vContent)

        // These must be read before loadImageFile runs, because it checks them to decide whether
        // to apply defaults.
        scaling = intent.getFloatExtra("scaling", 0.0f)
        centerX = intent.getFloatExtra("center_x", -1.0f)
        centerY = intent.getFloatExtra("center_y", -1.0f)

        val fileUri = intent.getParcelableExtra<Uri>("uri")
        // A "uri" extra takes precedence over a "file" extra.
        val filePath = if (fileUri != null) fileUri.path else intent.getStringExtra("file")
        this.filePath = filePath
        loadImageFile(filePath)
        Timber.d("setImageFile: %s", filePath)

        // The default length comes from the extra, or 1000 ms when it is absent; the selector
        // itself spans 10000 ms.
        val duration = intent.getLongExtra("duration", 1000)
        ranger.setDefaultDuration(duration.toInt())
        ranger.duration = 10000

        // When a session must be restored, audio is prepared only in the recovery callback.
        // setupPlayerControls is called again there because onResume may already have run while
        // player was still null.
        if (intent.hasExtra("should_recover") && Session.isEmpty()) {
            showProgressDialog(R.string.loading)
            RecoveryUtil.recoverSession(ctx, rx.functions.Func1<Boolean, Unit> {
                hideProgressDialog()

                if (intent.hasExtra("chapter_edit")) {
                    prepareAudio(duration)
                    setupPlayerControls()
                }
            })
        } else if (intent.hasExtra("chapter_edit")) {
            prepareAudio(duration)
        }
    }

    override fun onResume() {
        super.onResume()

        // Controls are only attached once a player exists, so the play icon stays hidden in
        // image-only imports.
        setupPlayerControls()
        if (resumePlayback) {
            resumePlayback = false
            startAudio()
        }
    }

    override fun onPause() {
        // Records the state before pausing; pauseAudio stops the player, so checking isPlaying
        // afterwards would always read false.
        resumePlayback = player?.isPlaying == true
        pauseAudio()

        super.onPause()
    }

    private fun setupPlayerControls() {
        if (player != null) {
            try {
                ranger.setCallback(object : RangeSelector.RangeCallback {
                    override fun onRangeChanged() {}

                    override fun onRangeChangeFinished() {}

                    override fun onRangeChangeStarted() {
                        pauseAudio()
                    }
                })

                playIcon.visibility = View.VISIBLE
            } catch (e: RuntimeException) {
                Timber.e(e, null)
            }
        }
    }

    override fun onDestroy() {
        player?.destroy()

        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        pauseAudio()

        if (player != null) {
            // Rewinds to the chapter start so the shared session audio is left at the chapter
            // position.
            player!!.seekToMicroseconds(startMicros)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        if (super.onSupportNavigateUp()) {
            pauseAudio()

            if (player != null) {
                player!!.seekToMicroseconds(startMicros)
            }

            return true
        } else {
            return false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_item_complete, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu_complete -> {
                saveMovie()
                pauseAudio()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun loadImageFile(fileUri: String?) {
        // The longer side of the loaded bitmap is passed as the first size and the shorter as the
        // second, together with its orientation.
        val raw = ImageUtils.loadRaw(fileUri, 960)
        imageBitmap = ImageUtils.convertExact(raw.bitmap, Math.max(raw.bitmap.width, raw.bitmap.height), Math.min(raw.bitmap.width, raw.bitmap.height), raw.orientation)
        zoomableImageView.setImage(ImageSource.bitmap(imageBitmap))

        if (centerX == -1.0f || centerY == -1.0f || scaling <= 0) {
            // The default zoom makes the shorter side fill the view: a 960 x 720 bitmap on a 1080
            // px screen gives 1080 / 720 = 1.5, centered on the middle of the image.
            scaling = screenWidth.toFloat() / Math.min(raw.bitmap.width, raw.bitmap.height)
            centerX = imageBitmap.width.toFloat() / 2
            centerY = imageBitmap.height.toFloat() / 2
        }

        zoomableImageView.setScaleAndCenter(scaling, PointF(centerX, centerY))
    }

    private fun saveMovie() {
        val startMsec = ranger.startMsec
        // Selected length in ms; it is multiplied by 1000 below because loadImageToMovie takes
        // microseconds.
        val durationMsec = ranger.endMsec - startMsec
        // Converts the on-screen scale to the 480 px output: scale 1.5 on a 1080 px screen gives
        // 1.5 * 480 / 1080 ≈ 0.667.
        val ratio = zoomableImageView.scale * 480 / screenWidth
        val center = zoomableImageView.center!!
        val bitmap = ImageUtils.createCroppedBitmap(imageBitmap, 480, 480, ratio, center.x, center.y)

        val movie: RawMovieOutputCombiner?
        try {
            movie = ImageUtils.loadImageToMovie(bitmap, filePath, durationMsec * 1000L, zoomableImageView.scale, center)
        } catch (e: IOException) {
            Timber.e(e, null)
            ViewUtils.showNormalToast(this, R.string.error, 1)

            finishDelayed(500)
            return
        }

        assert(movie != null)

        // A chapter index of 0 or more replaces that chapter; the -1 default appends the clip to
        // the end.
        if (chapterEditIndex >= 0) {
            Session.setMovie(chapterEditIndex, movie)
        } else {
            Session.addMovie(movie)
        }

        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun prepareAudio(duration: Long) {
        // Without any session audio, this returns early and player stays null, so no playback
        // controls appear.
        val audio = Session.getMixAudioExcludeMovie() ?: return

        startMicros = intent.getLongExtra("start", 0)
        // The audio iterator is positioned by sample count, so the chapter start is converted from
        // microseconds.
        val start = Timebase.getSampleCountFromMicroseconds(startMicros)

        Timber.d("%dus, %dsc", startMicros, start)

        audio.setMaxSampleCount(Integer.MAX_VALUE)

        try {
            player = RawAudioPlayer()
            player?.setAudioIterator(audio.newAudioIterator(start))
        } catch (e: Exception) {
            Timber.e(e, null)
            Crashlytics.logException(e)
            player?.destroy()
            player = null

            return
        }

        ranger.setRange(0, duration)
    }

    private fun startAudio() {
        if (player == null) return

        if (!player!!.isPlaying) {
            Timber.d("startAudio")

            startMsec = ranger.startMsec
            val endMsec = ranger.endMsec

            val diff = endMsec - ranger.startMsec
            endMicros = startMicros + diff * 1000

            player!!.seekToMicroseconds(startMicros)
            player!!.play()

            // Starts the polling loop in playbackHandler.
            playbackHandler.sendEmptyMessage(0)
        }

        // The icon is hidden even if audio was already playing; pauseAudio shows it again.
        playIcon.visibility = View.INVISIBLE
    }

    private fun pauseAudio() {
        if (player == null) return

        if (player!!.isPlaying) {
            Timber.d("pauseAudio")

            player!!.pause()
        }

        playIcon.visibility = View.VISIBLE
    }

    /**
     * Repeats every 10 ms while playing; the loop ends on its own once the player pauses or
     * reaches endMicros.
     */
    private val playbackHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (player == null || !player!!.isPlaying) {
                return
            }

            val micros = player!!.currentPositionInMicroseconds
            if (endMicros <= micros) {
                pauseAudio()
                return
            }

            updatePlayhead()

            sendMessageDelayed(obtainMessage(), 10)
        }
    }

    /**
     * Shared by the image container, the image view and the play icon, so a tap on any of them
     * toggles playback; it does nothing when there is no player.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (player != null) {
                if (player!!.isPlaying) {
                    pauseAudio()
                } else {
                    startAudio()
                }
            }
        }
    }

    /**
     * Sets playhead to the current playback position.
     */
    private fun updatePlayhead() {
        if (player == null) return

        // Elapsed time since the seek is added to the range start: a position of 3,500,000 with
        // startMicros 2,000,000 and startMsec 1000 gives 2500 ms.
        val currentMicros = player!!.currentPositionInMicroseconds - startMicros
        val currentMsec = startMsec + (currentMicros / 1000).toInt()

        ranger.setCurrentTime(currentMsec)
    }

    companion object {
        fun createIntentFromFile(ctx: Context, file: String): Intent {
            // Sets only a file extra, so no audio is prepared and the clip is appended.
            val intent = Intent(ctx, ImageImporterActivity::class.java)
            intent.putExtra("file", file)
            return intent
        }

        fun createIntentFromUri(ctx: Context, uri: Uri): Intent {
            // should_recover is set only when Session already has content; onCreate runs recovery
            // only if Session is empty at that point.
            val intent = Intent(ctx, ImageImporterActivity::class.java)

            if (!Session.isEmpty()) {
                intent.putExtra("should_recover", true)
            }

            intent.putExtra("uri", uri)
            return intent
        }

        /**
         * Creates an intent for editing an existing chapter.
         *
         * @param chapterIndex Chapter index.
         */
        fun createChapterEditIntent(ctx: Context, video: ImageRawVideo, chapterIndex: Int): Intent {
            // Carries the chapter's source, its length in ms, its start offset in the session and
            // its previous crop, so the editor reopens with the same view. The center extras are
            // omitted when video.center is null, which leaves the -1 defaults that trigger
            // loadImageFile's fallback.
            val intent = Intent(ctx, ImageImporterActivity::class.java)
            intent.putExtra("file", video.bitmapSource)
            intent.putExtra("duration", Timebase.getMillisecondsFromDuration(video.videoDuration))
            intent.putExtra("start", Session.getDurationMicrosUntil(chapterIndex))
            intent.putExtra("chapter_edit", chapterIndex)
            intent.putExtra("should_recover", true)
            intent.putExtra("scaling", video.scaling)
            video.center?.apply {
                intent.putExtra("center_x", x)
                intent.putExtra("center_y", y)
            }
            return intent
        }
    }
}
