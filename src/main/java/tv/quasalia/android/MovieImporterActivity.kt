/*
 * Shows a chosen video in a square preview that the user can zoom, pan and trim. It then
 * transcodes the chosen range and crop into a temporary file and stores the result in the Session,
 * either replacing a chapter or adding a new movie. Once the video view reports it is prepared,
 * the range selector gets the player and any initial range, and tapping starts to toggle playback.
 * A transparent overlay captures pinch and drag gestures, and its scale and center are mirrored
 * onto the video and kept as crop state. When a chapter is being edited, the movie's decoded audio
 * is mixed into the session audio, which a raw audio player plays alongside the video, and export
 * runs on a single background thread.
 */
package tv.quasalia.android

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import com.crashlytics.android.Crashlytics
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

import java.io.File
import java.util.concurrent.Executors

import kotlin.math.abs

import timber.log.Timber
import tv.quasalia.media.Session
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.base.Timebase
import tv.quasalia.media.frame.postprocess.RawAudioMixingIterator
import tv.quasalia.media.frame.store.ShiftedAudioOutput
import tv.quasalia.media.importer.DecodingAudio
import tv.quasalia.media.importer.DecodingMovie
import tv.quasalia.media.importer.FFmpegImporter
import tv.quasalia.media.player.ExoMediaPlayerAdapter
import tv.quasalia.media.player.ExoTextureVideoView
import tv.quasalia.media.player.RawAudioPlayer
import tv.quasalia.media.player.SeekablePlayer
import tv.quasalia.service.AppStorage
import tv.quasalia.util.Display
import tv.quasalia.util.FileUtils
import tv.quasalia.util.MediaCodecUtils
import tv.quasalia.util.RecoveryUtil
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.RangeSelector
import tv.quasalia.widget.RangeSelector.RangeCallback

class MovieImporterActivity : BaseActivity2() {
    private val frameLayout by lazy { FrameLayout(this) }
    private val videoView by lazy { ExoTextureVideoView(this) }
    private val playIcon by lazy { ImageView(this) }
    /**
     * Built with the screen width so its track spans the full width of the square preview.
     */
    private val ranger by lazy { RangeSelector(this, screenWidth) }
    /**
     * Range given by a chapter edit; -1 means absent, and onPrepared applies the range only when
     * both ends are present.
     */
    private val initialStartDuration by lazy { intent.getLongExtra("start_duration", -1) }
    private val initialEndDuration by lazy { intent.getLongExtra("end_duration", -1) }
    /**
     * The chapter's position in the session in microseconds. The mixed audio starts here, and
     * playback returns here whenever the screen is left or the range changes.
     */
    private val musicStartUs by lazy { intent.getLongExtra("start", 0) }
    /**
     * Chapter being edited, or -1 for a new import. It chooses between Session.setMovie and
     * Session.addMovie and allows an unchanged result to cancel.
     */
    private val index by lazy { intent.getIntExtra("chapter_edit", -1) }
    private val screenWidth by lazy { Display(this@MovieImporterActivity).widthPixels }
    private val zoomableOverlay by lazy { SubsamplingScaleImageView(this) }
    private var audioDecoder: DecodingAudio? = null
    private var audioPlayer: RawAudioPlayer? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Set by prepareAudio when the session has a mix, so that the movie's sound comes only from
     * the mixed audio player; onPrepared applies it to the video view.
     */
    private var muted = false
    /**
     * 0f and null mean "not given"; onVideoSizeChanged then fills in a fit-to-square default.
     */
    private var initialScaling: Float = 0f
    private var initialCenter: PointF? = null
    /**
     * Current crop state, written by the overlay callbacks and read by hasEdits and
     * transcodeMovie.
     */
    private var scaling: Float = 0f
    private var center: PointF? = null
    private var progressBar: ProgressBar? = null
    private var movieFile: File? = null
    private var filePath: String? = null
    /**
     * Becomes true in onPrepared; before that, taps on the preview do nothing.
     */
    private var playable = false

    // True when the crop center or the zoom differs from the initial values.
    private fun hasEdits(): Boolean {
        // Unset current values take the initial ones, so a crop the user never touched compares as
        // unchanged.
        if (center == null) center = initialCenter
        if (scaling == 0f) scaling = initialScaling
        // A missing point counts as the origin, so two nulls compare equal.
        val dimension = center ?: PointF(0f, 0f)
        val initialDimension = initialCenter ?: PointF(0f, 0f)
        // Tolerance comparison ignores float noise: scaling 1.5 against 1.5000001 differs by 1e-7,
        // which is below 1e-6, so it is no edit.
        return !(abs(dimension.x - initialDimension.x) < 1e-6f
                && abs(dimension.y - initialDimension.y) < 1e-6f
                && abs(scaling - initialScaling) < 1e-6f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        NativeBackend.load()
        val bg = View(context)
        bg.setBackgroundColor(Color.WHITE)
        videoView.setListener(playbackListener)
        // Views stack in the order they are added: white backdrop, then the video, then the
        // transparent gesture overlay on top, each screenWidth square.
        frameLayout.addView(bg, screenWidth, screenWidth)
        frameLayout.addView(videoView, screenWidth, screenWidth)
        zoomableOverlay.setOnClickListener(clickListener)
        // Zooming is capped at eight times.
        zoomableOverlay.setMaxScale(8f)
        frameLayout.addView(
                zoomableOverlay,
                FrameLayout.LayoutParams(screenWidth, screenWidth)
        )
        // Every gesture step is pushed to the video view at once and stored as the crop state used
        // for export.
        zoomableOverlay.setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
            override fun onScaleChanged(scaling: Float, origin: Int) {
                videoView.changeScaling(scaling)
                this@MovieImporterActivity.scaling = scaling
            }

            override fun onCenterChanged(center: PointF, origin: Int) {
                videoView.changeCenterPoint(center)
                this@MovieImporterActivity.center = center
            }
        })
        // Absent extras give 0f and null, which onVideoSizeChanged later replaces with the default
        // fit.
        initialScaling = intent.getFloatExtra("scaling", 0f)
        initialCenter = intent.getParcelableExtra<PointF>("center")
        playIcon.setOnClickListener(clickListener)
        playIcon.setScaleType(ImageView.ScaleType.FIT_XY)
        playIcon.setImageResource(R.drawable.btn_cue)
        playIcon.setVisibility(View.INVISIBLE)
        val display = Display(context)
        val iconWidth = display.toPixels(45)
        val iconHeight = display.toPixels(52)
        val params = FrameLayout.LayoutParams(iconWidth, iconHeight)
        // These margins center the icon in the square; for example, screenWidth 1080 and iconWidth
        // 135 give a left margin of 472.
        params.setMargins(
                (screenWidth - iconWidth) / 2,
                (screenWidth - iconHeight) / 2,
                0,
                0
        )
        frameLayout.addView(playIcon, params)
        val rootLayout = LinearLayout(context)
        rootLayout.setOrientation(LinearLayout.VERTICAL)
        rootLayout.setBackgroundColor(Color.DKGRAY)
        val toolbar = layoutInflater.inflate(R.layout.toolbar_movie_create, rootLayout, false) as Toolbar
        toolbar.setTitle(R.string.movie_trimming_title)
        rootLayout.addView(toolbar)
        setSupportActionBar(toolbar)
        rootLayout.addView(
                frameLayout,
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        )
        rootLayout.addView(
                ranger,
                LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        setContentView(rootLayout)
        setupStatusBarMovieCreate(this)
        // Both factory methods set "file"; if it is missing, the !! throws here.
        val filePath = intent.getStringExtra("file")!!
        loadFile(filePath)
        // prepareAudio reads the mix from the Session, so when recovery is requested for an empty
        // session, audio setup waits for the recovery callback. Otherwise a chapter edit prepares
        // its audio at once.
        if (intent.hasExtra("should_recover") && Session.isEmpty()) {
            showLoading(R.string.loading)
            RecoveryUtil.recoverSession(context, object : rx.functions.Func1<Boolean?, Unit> {
                override fun call(b: Boolean?) {
                    onRecovered(b)
                }

                fun onRecovered(b: Boolean?) {
                    this@MovieImporterActivity.hideLoading()
                    if (intent.hasExtra("chapter_edit")) {
                        prepareAudio()
                    }
                }
            })
        } else if (intent.hasExtra("chapter_edit")) {
            prepareAudio()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_item_complete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_menu_complete) {
            // When editing a chapter with neither the range nor the crop changed, the screen
            // cancels without exporting and rewinds the mixed audio to the chapter start.
            if (index >= 0
                    && !ranger.isRangeChanged(initialStartDuration, initialEndDuration)
                    && !hasEdits()
            ) {
                setResult(Activity.RESULT_CANCELED)
                pauseAudio()
                audioPlayer?.seekToMicroseconds(musicStartUs)
                finish(); return true
            }
            // A new import, or any change, is transcoded.
            exportMovie()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The video is stopped but the audio player is only paused, so it can resume.
     */
    override fun onPause() {
        videoView.stop()
        pauseAudio()
        super.onPause()
    }

    override fun onDestroy() {
        videoView.release()
        audioPlayer?.destroy()
        super.onDestroy()
    }

    /**
     * Leaving pauses the mixed audio and rewinds it to the chapter's position.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        pauseAudio()
        audioPlayer?.seekToMicroseconds(musicStartUs)
    }

    /**
     * The audio is rewound only when the superclass actually handled the navigation.
     */
    override fun onSupportNavigateUp(): Boolean {
        var stopped: Boolean
        if (super.onSupportNavigateUp()) {
            pauseAudio()
            audioPlayer?.seekToMicroseconds(musicStartUs)
            stopped = true
        } else stopped = false
        return stopped
    }

    private fun createPlayer(): SeekablePlayer {
        return ExoMediaPlayerAdapter(videoView.exoMediaPlayer)
    }

    private fun startPlayback() {
        playIcon.setVisibility(View.INVISIBLE)
        val startMsec = ranger.getStartMsec()
        val endMsec = ranger.getEndMsec()
        // A seek happens only when the range differs from the one last played. After completion or
        // reaching the range end both values are -1, so the next play always seeks back to the
        // range start.
        if (startMsec != this.startMsec || endMsec != this.endMsec) {
            this.startMsec = startMsec
            this.endMsec = endMsec
            videoView.seekTo(startMsec)
            // The decoder offset moves the movie's audio to the new start; 2000 ms becomes
            // 2,000,000 µs before conversion to samples.
            audioDecoder?.setSampleCountOffset(
                    Timebase.getSampleCountFromMicroseconds(
                            this.startMsec * 1000L
                    )
            )
            audioPlayer?.seekToMicroseconds(musicStartUs)
        }
        // Starts the polling loop that pauses playback at the range end.
        playbackHandler.sendEmptyMessage(0)
        videoView.play()
        startAudio()
    }

    private fun pausePlayback() {
        videoView.pause()
        pauseAudio()
        playIcon.setVisibility(View.VISIBLE)
    }

    /**
     * Stores the absolute path, which prepareAudio later hands to the decoder.
     */
    private fun loadFile(filePath: String) {
        Timber.d(filePath)
        movieFile = File(filePath)
        movieFile?.let {
            this.filePath = it.absolutePath
            videoView.setDataSource(it.absolutePath)
        }
    }

    private fun showExportError() {
        runOnUiThread {
            hideLoading(); dismissProgressDialog()
            Toast.makeText(
                    this@MovieImporterActivity,
                    R.string.result_failed_edit_video,
                    Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun exportMovie() {
        // A missing file is only logged; the user sees nothing and stays on the screen.
        if (movieFile == null || !movieFile!!.exists()) {
            Timber.w("file $movieFile does not exist.")
        } else {
            pausePlayback()
            progressDialog = showProgressDialog(getString(R.string.state_running), false)
            progressDialog?.setMax(100)
            System.gc()
            // The range is clamped to the video: a selected end of 12,000 ms on a 10,000 ms video
            // gives endUs 10,000,000.
            val startUs: Long =
                    Math.max(ranger.getStartMsec() * 1000L, 0L)
            val endUs: Long = Math.min(
                    ranger.getEndMsec() * 1000L,
                    videoView.getDuration() * 1000L
            )
            // The rotation is read before the player is released below.
            val rotation = videoView.getUnappliedRotation()
            // The preview player is read and released here on the UI thread, before transcoding,
            // so both outcomes either finish the activity or only show an error.
            videoView.release()
            // The single-thread executor runs exports one at a time in the order they are
            // submitted.
            executor.execute({ this.transcodeMovie(startUs, endUs, rotation) })
        }
    }

    /**
     * Runs on the executor thread; the output size is the square preview size, and the crop uses
     * the current scaling and center.
     */
    private fun transcodeMovie(startUs: Long, endUs: Long, rotation: Int) {
        val outFile =
                FileUtils.getTemporaryFile(AppStorage.getTempDirectory(AppStorage.getRootDirectory()))

        Timber.d(
                "transcodeImpl: %s %d - %d", outFile.getName(), startUs / 1000,
                endUs / 1000
        )
        val out = try {
            val movie = MediaCodecUtils.transcode(
                    movieFile,
                    outFile,
                    startUs,
                    endUs,
                    scaling,
                    center,
                    PointF(
                            screenWidth.toFloat(),
                            screenWidth.toFloat()
                    ),
                    rotation,
                    1048576,
                    object : MediaCodecUtils.ProgressListener {
                        // Progress arrives off the UI thread and is posted to the dialog, whose
                        // maximum was set to 100.
                        override fun onProgress(progress: Int) {
                            runOnUiThread {
                                progressDialog?.setProgress(progress)
                            }
                        }
                    }
            )
            // The crop is stored on the result so that a later chapter edit can restore it through
            // createChapterEditIntent.
            movie.setScaling(scaling)
            movie.setCenter(center)
            movie
        } catch (e: Exception) {
            Timber.e(e, null)
            Crashlytics.logException(e)
            showExportError()
            return
        }
        // Replaces the edited chapter or appends a new movie.
        if (index >= 0) {
            Session.setMovie(index, out)
        } else {
            Session.addMovie(out)
        }
        finishWithResult()
    }

    /**
     * Called from the executor, so the dialog work and finishing are posted to the UI thread.
     */
    private fun finishWithResult() {
        runOnUiThread {
            dismissProgressDialog()
            hideLoading()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private val playbackListener =
            object : com.player.widget.MediaPlayerView.Listener {
                // The range selector is wired only here, because it needs a prepared player to
                // seek through.
                override fun onPrepared() {
                    this@MovieImporterActivity.hideLoading()
                    ranger.setCallback(rangerListener)
                    ranger.setPlayer(createPlayer())
                    if (initialStartDuration != -1L && initialEndDuration != -1L) {
                        ranger.setRange(initialStartDuration, initialEndDuration)
                    }
                    playable = true
                    videoView.setMute(muted)
                    playIcon.setVisibility(View.VISIBLE)
                }

                // Resetting to -1 makes the next play seek back to the range start.
                override fun onCompletion() {
                    startMsec = -1
                    endMsec = -1
                    playIcon.setVisibility(View.VISIBLE)
                }

                // A transparent bitmap the size of the video gives the overlay the video's
                // coordinate space, so its scale and center are in video pixels.
                override fun onVideoSizeChanged(width: Int, height: Int) {
                    val placeholderBitmap =
                            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                    placeholderBitmap.eraseColor(Color.TRANSPARENT)
                    // The default is a center crop in which the shorter side fills the square;
                    // 1920x1080 on a 1080 screen gives scale 1.0 and center (960, 540).
                    if (initialCenter == null || initialScaling == 0f) {
                        initialCenter = PointF(width / 2f, height / 2f)
                        initialScaling = screenWidth.toFloat() / Math.min(width, height).toFloat()
                    }
                    center = initialCenter
                    scaling = initialScaling
                    zoomableOverlay.setImage(ImageSource.bitmap(placeholderBitmap))
                    zoomableOverlay.setScaleAndCenter(initialScaling, initialCenter)
                    initialCenter?.let {
                        videoView.changeCenterPoint(it)
                    }
                    videoView.changeScaling(initialScaling)
                }
            }

    /**
     * -1 means no range is playing; playbackHandler compares endMsec with the video position.
     */
    private var startMsec = -1
    private var endMsec = -1
    private val rangerListener = object : RangeCallback {
        // At most one spinner is added; repeated calls do nothing until onLoadingFinished removes
        // it.
        override fun onLoadingStarted() {
            if (progressBar == null) {
                progressBar =
                        ProgressBar(
                                this@MovieImporterActivity.applicationContext, null,
                                android.R.attr.progressBarStyleLarge
                        )
                frameLayout.addView(
                        progressBar,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER
                        )
                )
                playIcon.setVisibility(View.INVISIBLE)
            }
        }

        override fun onLoadingFinished() {
            if (progressBar != null) {
                frameLayout.removeView(progressBar)
                progressBar = null
                playIcon.setVisibility(View.VISIBLE)
            }
        }

        // The range selector asks for a pause, for example while the user drags it.
        override fun onPauseRequested() {
            pausePlayback()
        }
    }
    /**
     * Shared by the overlay and the play icon; each tap toggles video and audio together once the
     * video is playable.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (playable) {
                if (videoView.isPlaying()) {
                    pausePlayback()
                    pauseAudio()
                } else {
                    startPlayback()
                }
            }
        }
    }
    // Stops at the end of the selected range, otherwise keeps the range selector's position in sync.
    private val playbackHandler = object : Handler() {
        // While playing, this polls every 10 ms. Once the position reaches endMsec it pauses and
        // resets both bounds to -1; when the video is not playing, the loop ends.
        override fun handleMessage(msg: Message) {
            if (videoView.isPlaying()) {
                if (endMsec <= videoView.getCurrentPosition()) {
                    pausePlayback()
                    startMsec = -1
                    endMsec = startMsec
                } else {
                    syncTime()
                    sendMessageDelayed(obtainMessage(), 10)
                }
            }
        }
    }
    private val executor = Executors.newSingleThreadExecutor()

    private fun syncTime() {
        ranger.setCurrentTime(videoView.getCurrentPosition())
    }

    /**
     * Works only when the session has a mix for the other audio, and then it mutes the video.
     */
    private fun prepareAudio() {
        val mixAudioExcludeMovie = Session.getMixAudioExcludeMovie()
        if (mixAudioExcludeMovie != null) {
            muted = true
            val musicStartSc =
                    Timebase.getSampleCountFromMicroseconds(musicStartUs)
            Timber.d(
                    "%dus, %dsc",
                    musicStartUs,
                    musicStartSc
            )
            if (!TextUtils.isEmpty(this.filePath)) {
                audioDecoder =
                        DecodingAudio(
                                FFmpegImporter.getFactory(this.filePath)
                        )
                // The decoder starts at the chapter's range start in the file, converted from the
                // duration into a sample count.
                audioDecoder?.setSampleCountOffset(
                        Timebase.getSampleCountFromDuration(
                                initialStartDuration
                        )
                )
                // The movie audio is shifted by the chapter's sample position and joins the mix
                // with the session's movie reverb and volume.
                val shiftedAudioOut =
                        ShiftedAudioOutput(audioDecoder, -musicStartSc)
                mixAudioExcludeMovie.addAudioInput(
                        RawAudioMixingIterator.MixSource(
                                shiftedAudioOut.newAudioIterator(0),
                                Session.getMovieReverb(),
                                Session.getMovieVolume()
                        )
                )
                try {
                    audioPlayer = RawAudioPlayer()
                    // The player reads the mix from the chapter's position in the session.
                    audioPlayer?.setAudioIterator(mixAudioExcludeMovie.newAudioIterator(musicStartSc))
                } catch (e: Exception) {
                    // If creation fails, audioPlayer stays null, and startAudio and pauseAudio
                    // then return at once.
                    Timber.e(e, null)
                    Crashlytics.logException(e)
                }
            }
        }
    }

    private fun startAudio() {
        val player = audioPlayer ?: return
        if (!player.isPlaying()) {
            Timber.d("startAudio")
            player.play()
            // Restarts the range-end polling along with the audio.
            playbackHandler.sendEmptyMessage(0)
        }
        playIcon.setVisibility(View.INVISIBLE)
    }

    private fun pauseAudio() {
        val player = audioPlayer ?: return
        if (player.isPlaying()) {
            Timber.d("pauseAudio")
            player.pause()
        }
        playIcon.setVisibility(View.VISIBLE)
    }

    companion object IntentFactory {

        /**
         * Used for a new import: only the file is given, so index stays -1 and no range or crop is
         * preset.
         */
        fun createIntent(ctx: Context, file: String): Intent {
            val intent = Intent(ctx, MovieImporterActivity::class.java)
            intent.putExtra("file", file)
            return intent
        }

        fun createChapterEditIntent(
                ctx: Context,
                movie: DecodingMovie,
                chapterIndex: Int
        ): Intent {
            val intent = Intent(ctx, MovieImporterActivity::class.java)
            // Prefers the original source when recovery reports that it still exists, and
            // otherwise falls back to the video source.
            if (RecoveryUtil.movieExists(movie.getOriginalSource())) {
                intent.putExtra("file", movie.getOriginalSource())
            } else {
                intent.putExtra("file", movie.getVideoSource())
            }
            // The stored durations are divided by 1000 before they travel as the initial range.
            intent.putExtra("start_duration", movie.getDurationStart() / 1000)
            intent.putExtra("end_duration", movie.getDurationStop() / 1000)
            intent.putExtra("start", Session.getDurationMicrosUntil(chapterIndex))
            intent.putExtra("chapter_edit", chapterIndex)
            intent.putExtra("should_recover", true)
            intent.putExtra("scaling", movie.getScaling())
            val center = movie.getCenter()
            // The center is added only when set; otherwise onCreate reads null and the default fit
            // is used.
            if (center != null) {
                intent.putExtra("center", center)
            }
            return intent
        }
    }
}
