/*
 * Runs the movie editing screen. It previews the shared Session's clips in a player, shows them as
 * a chapter list next to an audio list, and lets the user record, import, reorder, delete and edit
 * clips and audio. Each edit changes the Session singleton, writes the recovery save file, and
 * then refreshes the duration bar, chapter list, audio list and player output. Seeks run one
 * InterruptableSeekTask at a time on movieExecutor, with seekMicros holding the newest target or
 * -1 when none is pending. Benchmarking, transcoding of downloads and export run on encodeExecutor
 * and return to the UI through runOnUiThread, while child screens report back through request
 * codes in onActivityResult.
 */
package tv.quasalia.android

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Camera
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Toast

import com.cookpad.puree.Puree
import com.crashlytics.android.Crashlytics
import com.github.amlcurran.showcaseview.OnShowcaseEventListener
import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.targets.ViewTarget

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.json.JSONObject

import rx.functions.Func1

import tv.quasalia.android.databinding.ActivityMovieEditor2Binding
import tv.quasalia.media.InterruptableSeekTask
import tv.quasalia.media.Session
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.base.Timebase
import tv.quasalia.media.encoder.EncoderManager
import tv.quasalia.media.encoder.Encoders
import tv.quasalia.media.encoder.FFmpegAudioEncoder
import tv.quasalia.media.encoder.MediaCodecVideoEncoder
import tv.quasalia.media.encoder.OpenH264Encoder
import tv.quasalia.media.encoder.VideoEncoder
import tv.quasalia.media.exporter.EncodedMovie
import tv.quasalia.media.exporter.FFmpegMuxer
import tv.quasalia.media.exporter.Muxers
import tv.quasalia.media.filter.GPUBenchmarker
import tv.quasalia.media.frame.flow.RawAudioSequence
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner
import tv.quasalia.media.frame.flow.RawVideoOutput
import tv.quasalia.media.frame.store.ImageRawVideo
import tv.quasalia.media.importer.DecodingAudio
import tv.quasalia.media.importer.DecodingMovie
import tv.quasalia.media.importer.FFmpegImporter
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.ApiSession
import tv.quasalia.service.AppStorage
import unnamed.PermissionHelper
import tv.quasalia.service.tracking.Analytics
import tv.quasalia.service.log.ClickEvent
import tv.quasalia.service.log.ExportEvent
import tv.quasalia.service.log.MovieSizeEvent
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.musicTitle
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.FileUtils
import tv.quasalia.util.MediaCodecUtils
import tv.quasalia.util.RecoveryUtil
import tv.quasalia.util.ShowcaseHelper
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.AudioSessionTitleListView
import tv.quasalia.widget.MovieChapterListView
import tv.quasalia.widget.RawMovieView

class MovieEditor2Activity : BaseActivity2() {

    companion object {
        /**
         * Carries no extras, so the permission callback in onCreate calls startEditing(null,
         * false, false), which either offers recovery or shows the session that is already loaded.
         */
        fun createIntent(from: FragmentActivity): Intent {
            return Intent(from, MovieEditor2Activity::class.java)
        }

        /**
         * onCreate checks the "secret" extra before "bgm", so this intent wins if both were ever
         * set; its value is fetched and added as a movie clip (destination 1).
         */
        fun createSecretIntent(from: FragmentActivity, secret: String): Intent {
            return Intent(from, MovieEditor2Activity::class.java).apply {
                putExtra("secret", secret)
            }
        }

        /**
         * The value goes under "bgm" and is only used when no "secret" extra is present;
         * startEditing fetches it with destination 2, which installs the downloaded file as
         * background music.
         */
        fun createBgmIntent(from: FragmentActivity, secret: String): Intent {
            return Intent(from, MovieEditor2Activity::class.java).apply {
                putExtra("bgm", secret)
            }
        }
    }

    /**
     * Every view access in this class goes through this binding, inflated from
     * activity_movie_editor2.
     */
    private val binding: ActivityMovieEditor2Binding by ActivityBindingProperty<ActivityMovieEditor2Binding>(R.layout.activity_movie_editor2)

    /**
     * Spinner created by setLoading(true) and removed and nulled by setLoading(false), so at most
     * one is attached to the progress container at a time.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Progress dialog for transcoding with a max of 100; transcodeToMovie's listener updates it on
     * the UI thread, and a null value makes those updates do nothing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Screen height in pixels, read in onCreate and used once by the global layout listener that
     * places the add button.
     */
    private var displayHeight: Int = 0
    /**
     * Camera ids, with -1 meaning not found; only hasFrontAndBackCamera fills them, so the camera
     * dialogs must call it before they read these values.
     */
    private var frontCameraId = -1
    private var backCameraId = -1

    /**
     * Index of the selected clip in Session, or -1 for none. The clip menu buttons act on it, and
     * updateMovieView falls back to chapter 0 when it is out of range.
     */
    private var currentIndex: Int = -1
    /**
     * Segment last tapped in the audio list; the audio delete and setting buttons act on its
     * output.
     */
    private var selectedAudio: AudioSessionTitleListView.AudioSessionSegment? = null

    /**
     * Newest seek target in microseconds, with -1 meaning nothing is pending. startSeekTask reads
     * it again after an interrupt, so a later request replaces any earlier one that has not run
     * yet.
     */
    private var seekMicros: Long = 0
    /**
     * Current or most recent seek task; isSeeking treats it as active until done() has been called
     * on it.
     */
    private var seekTask: InterruptableSeekTask? = null

    /**
     * Frame count from the last GPU benchmark. A value of 0 (not run yet, or failed) makes
     * prepareRecording run the benchmark again.
     */
    private var benchmarkFrames = 0

    /**
     * Lazy, so the extras are read from intent on first use in the permission callback rather than
     * at construction.
     */
    private val secretData: String? by lazy { intent.getStringExtra("secret") }
    private val bgmData: String? by lazy { intent.getStringExtra("bgm") }
    /**
     * One animation instance shared by the clip menu and the audio menu.
     */
    private val scaleUpAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.fab_scale_up) }

    /**
     * Single thread, so seek tasks run strictly one after another and never drive the player at
     * the same time.
     */
    private val movieExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Benchmark, download transcoding and export share this single thread, so a running export
     * delays any benchmark queued after it.
     */
    private val encodeExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val showCaseHelper = ShowcaseHelper()
    /**
     * Attached to both the fab and the bottom record button; it closes open menus before recording
     * and logs the click.
     */
    private val recordClickListener = View.OnClickListener {
            resetMenus()
            recordVideo()
            Puree.send(ClickEvent("Record"))
        }

    private val importClickListener = View.OnClickListener {
            resetMenus()
            importMaterial()
            Puree.send(ClickEvent("Import"))
        }

    /**
     * Cancels any pending seek before leaving for the music menu, whose result returns with
     * request code 14.
     */
    private val bgmClickListener = View.OnClickListener {
            resetMenus()
            cancelSeek()
            openMusicMenu()
            Puree.send(ClickEvent("BGM"))
        }

    /**
     * Ignored while a seek is in progress, so a tap cannot toggle the player in the middle of a
     * seek; otherwise it switches between play and pause.
     */
    private val playClickListener = View.OnClickListener {
        if (isSeeking()) {
            return@OnClickListener
        }
        resetMenus()
        binding.buttonMovieEditAdd.close(false)
        if (binding.moviePlayer.isPlaying) {
            stopPlayback()
        } else {
            startPlayback()
        }
    }

    /**
     * Created while the activity is being built, so it uses the main thread's looper. Message 1
     * polls the playback position, and message 2 redraws the current frame once; onResume posts
     * it.
     */
    private val playbackHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // keep the progress display in sync while playing
                1 -> {
                    updateProgressFromPlayer()
                    if (binding.moviePlayer.isPlaying) {
                        // Re-posts itself only while the player is playing, about 30 times a
                        // second (33 ms). stopPlayback also removes pending 1 messages, so the
                        // loop ends either way.
                        sendMessageDelayed(obtainMessage(1), 33)
                    }
                }
                2 -> try {
                    binding.moviePlayer.drawFrame()
                } catch (e: Exception) {
                    // A failed redraw is only logged, and the screen stays open.
                    Timber.e(e, null)
                }
            }
        }
    }

    /**
     * Loads the native backend and checks login before touching any view. It then wires the
     * controls, and it starts editing only from the permission callback, after all four
     * permissions are granted.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        try {
            // Without the native backend the editor cannot work, so a failure logs, shows a toast,
            // finishes and returns before any view is set up.
            NativeBackend.load()
        } catch (e: Throwable) {
            Crashlytics.logException(e)
            Timber.w(e, null)
            Toast.makeText(this, R.string.movie_editor_error, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // A user who is not logged in is sent to signup, and this screen closes.
        if (!ApiSession.isLoggedIn(this)) {
            startActivity(Intent(this, SignupHomeActivity::class.java))
            finish()
            return
        }

        setupStatusBarMovieCreate(this)

        setupTopButtons()
        setupChapterButtons()
        setupAudioControls()

        val metric = resources.displayMetrics
        displayHeight = metric.heightPixels

        // Makes the player square at the screen width; for example, a 1080 px wide screen gives a
        // 1080×1080 player.
        setViewSize(binding.moviePlayer, metric.widthPixels, metric.widthPixels)
        binding.moviePlayer.setOnClickListener(playClickListener)
        // At the end of playback it rewinds to 0 and shows the play icon again. runOnUiThread
        // keeps these view changes on the main thread whichever thread calls onComplete.
        binding.moviePlayer.setOnCompletionListener(object : RawMovieView.CompletionListener {
            override fun onComplete() {
                runOnUiThread {
                    binding.moviePlayer.seekTo(0L)
                    binding.movieIcon.setVisibility(View.VISIBLE)
                }
            }
        })
        binding.movieIcon.setOnClickListener(playClickListener)

        // Tapping the selected chapter again toggles the clip menu, and tapping another chapter
        // selects it and opens the menu. In every case playback stops and the player seeks to the
        // start of the tapped chapter.
        binding.chapterList.setListener(object : MovieChapterListView.ChapterListener {
            override fun onChapterSelected(index: Int) {
                binding.buttonMovieEditAdd.close(false)
                if (index == currentIndex) {
                    if (binding.movieEditorClipMenu.getVisibility() == View.VISIBLE) {
                        hideClipMenu()
                        // Only the highlight is cleared; currentIndex keeps the old value.
                        binding.chapterList.setHighlight(-1)
                    } else {
                        currentIndex = index
                        showClipMenu(true)
                    }
                } else {
                    currentIndex = index
                    showClipMenu(true)
                }
                stopPlayback()
                updateForIndex(index)
            }

            override fun onAddClicked() {
                showCameraOrPick()
            }
        })
        // Shows or hides the add button by scroll direction. It sums dx within one direction and
        // acts only once the sum passes one clip size. For example, with a 100 px clip size,
        // scrolling right by 60 and then 50 gives 110, which shows the button.
        binding.chapterList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var accumulatedDx = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // At the end of the list the button is always shown, whatever the direction.
                if (binding.chapterList.isLastVisible()) {
                    binding.buttonMovieEditAdd.showMenuButton(true)
                } else {
                    // When the direction changes, the sum restarts, so moving back and forth never
                    // reaches the threshold.
                    if (Math.signum(dx.toFloat()) != Math.signum(accumulatedDx.toFloat())) accumulatedDx = 0
                    accumulatedDx += dx
                    val size = resources.getDimension(R.dimen.movie_clip_size)
                    if (Math.abs(accumulatedDx) > size) {
                        if (accumulatedDx > 0) binding.buttonMovieEditAdd.showMenuButton(true) else binding.buttonMovieEditAdd.hideMenuButton(true)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Resets at rest, so every new gesture starts from zero.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) accumulatedDx = 0
            }
        })

        // Waits until the list has a measured size, then places the button once and removes
        // itself.
        binding.chapterList.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.chapterList.getMeasuredWidth() > 0 && binding.chapterList.getMeasuredHeight() > 0) {
                    val height = displayHeight
                    val loc = IntArray(2)
                    binding.chapterList.getLocationInWindow(loc)
                    // align the add button's center with the chapter list's center
                    val simuY = height - loc.get(1) - (resources.getDimension(R.dimen.fab_size_normal) / 2).toInt()
                    // Worked numbers: a height of 1920, a list top at 1400 and a half fab of 56
                    // give simuY 464; with a list height of 200 this gives y = 464 - 100 = 364 as
                    // the button's bottom margin.
                    val y = simuY - binding.chapterList.getMeasuredHeight() / 2
                    val params = binding.buttonMovieEditAdd.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.bottomMargin = y
                    binding.buttonMovieEditAdd.setLayoutParams(params)
                    binding.chapterList.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            }
        })

        // Stays disabled until refreshDurationUi finds a positive duration.
        binding.movieProgress.setEnabled(false)
        binding.movieProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private fun seekMicrosOf(seekBar: SeekBar): Long {
                return seekMicrosFor(seekBar.getProgress(), seekBar.getMax())
            }

            // The bar's max is the session duration in milliseconds, so progress over max is a
            // fraction of the duration. For example, max 12000 and progress 3000 give 0.25 ×
            // 12,000,000 = 3,000,000 µs.
            private fun seekMicrosFor(progress: Int, max: Int): Long {
                return (Session.getDurationMicros() * (progress.toFloat() / max)).toLong()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While dragging, only the time text and the chapter highlight follow the thumb,
                // clamped to the duration. The real seek waits until release.
                if (fromUser && !Session.isEmpty()) {
                    val micros = Math.min(seekMicrosFor(progress, seekBar.getMax()), Session.getDurationMicros())
                    updateCurrentTimeText(micros)
                    highlightChapterAt(micros)
                }
            }

            // Playback stops when the drag starts, and the clip menu is hidden when there are
            // clips.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                stopPlayback()
                if (Session.getCount() > 0) {
                    hideClipMenu()
                }
            }

            // Issues one seek on release, and only when the session has clips.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (Session.getCount() > 0) {
                    requestSeek(seekMicrosOf(seekBar))
                }
            }
        })

        binding.buttonBgm.setOnClickListener(bgmClickListener)
        binding.buttonRecord.setOnClickListener(recordClickListener)
        binding.buttonImport.setOnClickListener(importClickListener)

        // Denying any permission shows a toast and finishes after 500 ms. On grant, the "secret"
        // extra is checked first, then "bgm", then a plain start.
        PermissionHelper.requestPermissions(
            this,
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { granted ->
            if (granted == true) {
                if (!secretData.isNullOrEmpty()) {
                    startEditing(secretData, false, true)
                } else if (!bgmData.isNullOrEmpty()) {
                    startEditing(bgmData, true, false)
                } else {
                    startEditing(null, false, false)
                }
            } else {
                ViewUtils.showNormalToast(this, R.string.message_permissions_denied_movie_create, Toast.LENGTH_LONG)
                finishDelayed(500)
            }
        }

        // Runs right away, without waiting for the permission result.
        checkFreeSpace()
        MediaCodecUtils.printMediaCodecs()

        // Registers the showcase under key 1; showClipMenu later shows it aimed at the chapter
        // edit button.
        showCaseHelper.addBuilder(1, buildShowcase(this), true)
    }

    /**
     * Does nothing when the view has no layout params yet.
     */
    private fun setViewSize(view: View, w: Int, h: Int) {
        val layoutParams = view.getLayoutParams()
        if (layoutParams == null) return
        layoutParams.width = w
        layoutParams.height = h
        view.setLayoutParams(layoutParams)
    }

    private fun openMusicMenu() {
        // Request code 14; onActivityResult answers it with refreshAll.
        startActivityForResult(MusicMenuActivity.createIntent(this), 14)
    }

    /**
     * With an empty session it shows the logo and unbinds the player output. It still hides the
     * first view when audio exists, so the timeline appears. Otherwise it binds a fresh iterator
     * and seeks to the selected chapter.
     */
    private fun updateMovieView() {
        if (Session.isEmpty()) {
            binding.movieEditorLogo.setVisibility(View.VISIBLE)
            binding.moviePlayer.setVisibility(View.INVISIBLE)
            binding.movieIcon.setVisibility(View.INVISIBLE)
            binding.moviePlayer.setMovieOutput(null)
            if (Session.hasAudio()) {
                hideFirstView()
            }
            return
        }

        hideFirstView()
        bindMovieOutput()
        binding.movieEditorLogo.setVisibility(View.INVISIBLE)
        binding.moviePlayer.setVisibility(View.VISIBLE)
        binding.movieIcon.setVisibility(View.VISIBLE)

        // For example, currentIndex 5 with only 3 clips left falls back to chapter 0.
        val index = if (currentIndex < 0 || currentIndex >= Session.getCount()) 0 else currentIndex
        updateForIndex(index)
        binding.buttonMovieEditAdd.close(false)
        binding.buttonMovieEditAdd.showMenuButton(true)
    }

    /**
     * Gives the player a new iterator over the combined output and rewinds it. Swaps and audio
     * deletion call this so the player reads from an iterator created after the change.
     */
    private fun bindMovieOutput() {
        val output = Session.getMovieOutput()
        binding.moviePlayer.setMovieOutput(output.newMovieIterator())
        binding.moviePlayer.seekTo(0L)
    }

    /**
     * The first view is removed from the container. Later calls only apply the visibility changes
     * again, since removing a view that is no longer a child has no effect.
     */
    private fun hideFirstView() {
        val firstView = binding.movieEditorFirstView
        firstView.setVisibility(View.INVISIBLE)
        binding.movieEditorContainer.removeView(firstView)

        binding.movieEditorTimeline.setVisibility(View.VISIBLE)
        binding.buttonMovieEditAdd.setVisibility(View.VISIBLE)
    }

    /**
     * Seeks to the offset Session.getDurationMicrosUntil returns for index. It then highlights
     * that chapter without scrolling and moves the time text and, by default, the seek bar there.
     * A negative index does nothing.
     */
    private fun updateForIndex(index: Int, updateProgress: Boolean = true) {
        if (index < 0) {
            return
        }

        val micros = Session.getDurationMicrosUntil(index)
        requestSeek(micros)

        binding.chapterList.setHighlightWithoutScroll(index)
        updateCurrentTimeText(micros)

        if (updateProgress) {
            // Divides by 1000 because the bar counts milliseconds, matching the max set in
            // refreshDurationUi.
            binding.movieProgress.setProgress((micros / 1000).toInt())
        }
    }

    /**
     * Setting -1 means that when the cancelled task comes back through onInterrupted into
     * startSeekTask, that call clears the spinner and starts nothing.
     */
    private fun cancelSeek() {
        if (isSeeking()) {
            setLoading(false)
            seekMicros = -1L
            seekTask?.cancel()
        }
    }

    /**
     * The play icon is hidden while the spinner shows and comes back when it is removed; repeated
     * true calls reuse the existing spinner.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            if (progressBar == null) {
                progressBar = ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleLarge)
                progressBar?.setPadding(0, 0, 0, 0)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                binding.movieProgressContainer.addView(progressBar, params)
            }

            binding.movieIcon.setVisibility(View.INVISIBLE)
        } else {
            if (progressBar != null) {
                binding.movieProgressContainer.removeView(progressBar)
            }
            progressBar = null
            binding.movieIcon.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Overwrites the pending target, so only the latest request is acted on.
     */
    private fun requestSeek(micros: Long) {
        seekMicros = micros
        startSeekTask()
    }

    /**
     * Allows at most one seek task at a time. It starts a new one only when there is none or the
     * last is done; otherwise it cancels the running task and waits for its interrupt callback.
     */
    private fun startSeekTask() {
        // No target is pending, so it only clears the spinner.
        if (seekMicros < 0L) {
            setLoading(false)
            return
        }

        if (seekTask != null) {
            // A finished task is dropped so that a new one is created below.
            if (seekTask != null && seekTask!!.isDone()) {
                seekTask = null
            } else if (seekTask != null && seekTask!!.getMicros() == seekMicros) {
                return
            } else if (seekTask != null && !seekTask!!.isCanceled()) {
                seekTask?.cancel()
                return
            }
        }

        // Reached only when seekTask is null, including right after a finished task was dropped
        // above.
        if (seekTask == null) {
            seekTask = InterruptableSeekTask(seekMicros, object : InterruptableSeekTask.SeekListener {
                override fun onStarted(micros: Long) {
                    runOnUiThread { setLoading(true) }
                }

                // On completion it draws the sought frame, clears the target and hides the
                // spinner. It then marks the task done, which makes isSeeking false again.
                override fun onCompleted(micros: Long) {
                    runOnUiThread {
                        binding.moviePlayer.drawFrame()
                        seekMicros = -1L
                        setLoading(false)
                        seekTask?.done()
                    }
                }

                // Marks the interrupted task done before re-entering startSeekTask, so the done
                // branch there drops it and a task for the current target can start.
                override fun onInterrupted(micros: Long) {
                    seekTask?.done()
                    startSeekTask()
                }

                // The task drives the player through its interruptible seek, which lets a newer
                // request cut a running seek short.
                override fun seekTo(micros: Long) {
                    binding.moviePlayer.seekInterruptible(micros)
                }
            })

            // Queued on the single-thread movieExecutor, behind any earlier seek that is still
            // running.
            movieExecutor.submit(seekTask as Runnable)
        }
    }

    /**
     * Starts the 33 ms position polling loop through message 1.
     */
    private fun startPlayback() {
        binding.moviePlayer.play()
        binding.movieIcon.setVisibility(View.INVISIBLE)
        playbackHandler.sendEmptyMessage(1)
    }

    /**
     * Checks isPlaying first because stopPlayback calls togglePause whenever no seek is running.
     * It also collapses the audio list.
     */
    private fun pausePlayback() {
        if (binding.moviePlayer.isPlaying) {
            stopPlayback()
        }
        binding.audioTitleList.collapse()
    }

    /**
     * Does nothing during a seek. Otherwise it toggles the player, shows the play icon and removes
     * pending polling messages.
     */
    private fun stopPlayback() {
        if (!isSeeking()) {
            binding.moviePlayer.togglePause()
            binding.movieIcon.setVisibility(View.VISIBLE)
            playbackHandler.removeMessages(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the current frame 500 ms after resuming, through handler message 2.
        playbackHandler.sendEmptyMessageDelayed(2, 500)
        binding.buttonMovieEditAdd.close(false)
    }

    /**
     * Playback stops before the activity pauses.
     */
    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    /**
     * With an empty session it finishes directly; otherwise a confirmation decides whether the
     * session is discarded.
     */
    override fun onBackPressed() {
        pausePlayback()
        if (Session.isEmpty()) {
            finish()
        } else {
            confirmCancel()
        }
    }

    /**
     * On confirm, it deletes clip sources and temporary files, resets Session and deletes the
     * recovery file before finishing.
     */
    private fun confirmCancel() {
        showConfirmDialog(
            getString(R.string.dialog_cancel_movie_creating),
            DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                clearSession()
                RecoveryUtil.deleteSaveFile(this)
                Analytics.update(Analytics.EventCategory.Null, Analytics.EventAction.Null)
                finish()
            }
        )
    }

    /**
     * Releases the player and bitmap cache before finishing. onDestroy does the same again, so
     * both paths release them.
     */
    override public fun finish() {
        hideLoading()
        hideProgressDialog()
        releaseResources()
        super.finish()
    }

    /**
     * shutdown lets tasks already queued, such as a running export, finish, but no new work is
     * accepted.
     */
    override public fun onDestroy() {
        hideLoading()
        hideProgressDialog()
        releaseResources()
        movieExecutor.shutdown()
        encodeExecutor.shutdown()
        super.onDestroy()
    }

    private fun releaseResources() {
        binding.moviePlayer.release()
        binding.chapterList.clearBitmapCache()
        // Asks the runtime for a collection after the large player and bitmap resources are
        // released.
        System.gc()
    }

    /**
     * Deletes the source files of DecodingMovie clips and all temporary files, then resets
     * Session. With zero clips the loop body never runs.
     */
    private fun clearSession() {
        val count = Session.getCount()
        for (i in 0..count - 1) {
            val movie = Session.getMovie(i)
            if (movie is DecodingMovie) {
                movie.deleteSource()
            }
        }
        FileUtils.clearTemporaryFiles(this)
        Session.reset()
    }

    override public fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_item_complete, menu)
        return true
    }

    override public fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Only the complete action is handled here; everything else goes to the superclass.
            R.id.action_menu_complete -> {
                confirmFinish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request codes pair with startActivityForResult calls in this class: 2 recorder, 7 cover
     * screen, 12 chapter edit, 13 import, 14 music menu and audio importer. Only RESULT_OK is
     * handled, except that cancelling code 7 finishes the editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val runtime = Runtime.getRuntime()
        // Logs used heap against the maximum heap after each child screen returns.
        Timber.d("%,d / %,d", runtime.totalMemory() - runtime.freeMemory(), runtime.maxMemory())
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> onRecordResult()
                7 -> openPublish(data)
                12 -> refreshAfterEdit()
                13 -> onImportResult()
                14 -> refreshAll()
                else -> {
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 7) {
            finish()
        }
    }

    /**
     * Refreshes the duration UI first, so the chapter list and bar max reflect the new count
     * before updateMovieView seeks to the last clip.
     */
    private fun onRecordResult() {
        refreshDurationUi()
        currentIndex = Session.getCount() - 1
        updateMovieView()
        refreshAudioList()
        RecoveryUtil.writeToSaveFile(this)

        binding.chapterList.scrollToEnd()
        Analytics.send(Analytics.EventCategory.Record, Analytics.EventAction.Null)
    }

    private fun onImportResult() {
        refreshDurationUi()
        currentIndex = Session.getCount() - 1
        updateMovieView()
        refreshAudioList()
        RecoveryUtil.writeToSaveFile(this)

        binding.chapterList.scrollToEnd()
    }

    /**
     * Resets the bar to the session length in milliseconds and enables it only for a positive
     * length. For example, 12,345 ms gives "12.34". Seconds do not roll over into minutes, so
     * 75,000 ms shows "75.00".
     */
    private fun refreshDurationUi() {
        val millis = Session.getDurationMillis().toInt()
        binding.movieProgress.setMax(millis)
        binding.movieProgress.setProgress(0)
        binding.movieProgress.setEnabled(millis > 0)
        binding.movieCurrent.setText("00.00")

        val duration = String.format("%02d.%02d", millis / 1000, millis / 10 % 100)
        binding.movieDuration.setText(duration)
        binding.chapterList.setChapters(Session.getMovies())
    }

    /**
     * Removes the clip and deletes its files: the source of a DecodingMovie, or the temporary
     * bitmap of an image chapter. It then saves and refreshes the duration, player and audio list.
     */
    private fun removeClip(index: Int) {
        if (index < 0) {
            return
        }

        val movieOutput = Session.removeMovie(index)
        if (movieOutput is DecodingMovie) {
            movieOutput.deleteSource()
        }

        if (movieOutput is RawMovieOutputCombiner) {
            val video: RawVideoOutput? = movieOutput.getRawVideoOutput()
            if (video is ImageRawVideo) {
                FileUtils.deleteTemporaryFile(video.getBitmapSource())
            }
        }

        RecoveryUtil.writeToSaveFile(this)
        refreshDurationUi()
        updateMovieView()
        refreshAudioList()
    }

    private fun swapWithNext(index: Int) {
        // A negative index is ignored; the clip menu disables the right button on the last clip.
        if (index < 0) {
            return
        }

        swapClips(index, index + 1)
    }

    private fun swapWithPrevious(index: Int) {
        // Index 0 has no previous clip, so nothing is swapped.
        if (index <= 0) {
            return
        }

        swapClips(index, index - 1)
    }

    /**
     * Saves the new order and rebinds the player output, but leaves selection and seeking to the
     * button handlers that call it.
     */
    private fun swapClips(left: Int, right: Int) {
        Session.swapMovie(left, right)
        RecoveryUtil.writeToSaveFile(this)
        refreshDurationUi()
        bindMovieOutput()
    }

    /**
     * A DecodingAudio is cloned, and the importer edits the copy set as editing audio. Any other
     * output is passed as it is. If cloning fails, only the stack trace is printed and the audio
     * menu stays open.
     */
    private fun editAudioSession() {
        cancelSeek()
        if (selectedAudio?.output is DecodingAudio) {
            try {
                val copy = (selectedAudio?.output as DecodingAudio).clone() as DecodingAudio
                hideAudioMenu()
                Session.setEditingAudio(copy)
                startActivityForResult(AudioImporterActivity.createIntent(this, copy.isDubbing(), true), 14)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        } else {
            val audio = selectedAudio?.output
            hideAudioMenu()
            Session.setEditingAudio(audio)
            startActivityForResult(AudioImporterActivity.createIntent(this, true, false), 14)
        }
    }

    private fun importMaterial() {
        // A session of 30 s or longer asks for confirmation before import. Both branches cancel
        // the seek and use request code 13.
        if (Session.getDurationMillis() >= 30000L) {
            showConfirmDialog(
                getString(R.string.movie_duration_warn),
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    cancelSeek()
                    startActivityForResult(MovieEditorStarts.materialImport(this), 13)
                }
            )
        } else {
            cancelSeek()
            startActivityForResult(MovieEditorStarts.materialImport(this), 13)
        }
    }

    /**
     * Stops with an alert on devices without a camera, and applies the same 30 s confirmation
     * before choosing a camera.
     */
    private fun recordVideo() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            showAlertDialog(null, getString(R.string.result_failed_forbidden_camera), null)
            return
        }

        if (Session.getDurationMillis() >= 30000L) {
            showConfirmDialog(getString(R.string.movie_duration_warn), DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int -> chooseCamera() })
        } else {
            chooseCamera()
        }
    }

    /**
     * The camera dialog appears only when hasFrontAndBackCamera found both facings.
     */
    private fun chooseCamera() {
        if (hasFrontAndBackCamera()) {
            showCameraDialog()
        } else {
            prepareRecording(Camera.CameraInfo.CAMERA_FACING_BACK)
        }
    }

    private fun showCameraDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setItems(
            arrayOf<CharSequence>(
                getString(R.string.record_back_camera),
                getString(R.string.record_front_camera)
            ),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    // Item 0 is the back camera and item 1 the front, matching the order of the
                    // array above.
                    if (i == 0) {
                        prepareRecording(backCameraId)
                    } else if (i == 1) {
                        prepareRecording(frontCameraId)
                    }
                }
            }
        )
        builder.show()
    }

    private fun showCameraOrPick() {
        // Applies the 30 s confirmation, then offers recording and import in one dialog.
        if (Session.getDurationMillis() >= 30000L) {
            showConfirmDialog(
                getString(R.string.movie_duration_warn),
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    showCameraAndPickDialog(hasFrontAndBackCamera())
                }
            )
        } else {
            showCameraAndPickDialog(hasFrontAndBackCamera())
        }
    }

    /**
     * With two cameras the items are 0 back, 1 front and 2 import; otherwise they are 0 back and 1
     * import. Choosing import goes through importMaterial, which checks the 30 s limit again.
     */
    private fun showCameraAndPickDialog(w_two_cameras: Boolean) {
        var items: Array<CharSequence>
        if (w_two_cameras) items = arrayOf(
                getString(R.string.record_back_camera),
                getString(R.string.record_front_camera),
                getString(R.string.movie_editor_pick)
            )
        else items = arrayOf(
                getString(R.string.record_back_camera),
                getString(R.string.movie_editor_pick)
            )
        val builder = AlertDialog.Builder(this)
        val listener = object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                if (i == 0) {
                    prepareRecording(backCameraId)
                } else if (w_two_cameras) {
                    if (i == 1) {
                        prepareRecording(frontCameraId)
                    } else {
                        importMaterial()
                    }
                } else {
                    importMaterial()
                }
            }
        }
        builder.setItems(items, listener)
        builder.show()
    }

    /**
     * Uses the cached benchmark when there is one: more than 90 frames gives quality 720,
     * otherwise 480 (91 gives 720, 90 gives 480). Without one it shows loading, benchmarks on
     * encodeExecutor and opens the recorder back on the UI thread.
     */
    private fun prepareRecording(cameraId: Int) {
        if (benchmarkFrames > 0) {
            val renderQuality = if (benchmarkFrames > 90) 720 else 480
            openRecorder(cameraId, renderQuality)
        } else {
            showLoading(R.string.loading)
            encodeExecutor.execute {
                val quality: Int = runBenchmark()
                runOnUiThread {
                    hideLoading()
                    openRecorder(cameraId, quality)
                }
            }
        }
    }

    /**
     * Blocks on the benchmark future. Interruption or an execution failure counts as 0 frames,
     * which gives 480 and leaves benchmarkFrames at 0, so the next recording benchmarks again.
     */
    private fun runBenchmark(): Int {
        val benchMarker = GPUBenchmarker()
        val frames: Int = try {
            benchMarker.startBenchmarkTask(1000).get().toInt()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            0
        } catch (e: ExecutionException) {
            e.printStackTrace()
            0
        }
        Timber.d("benchmark result framecount " + frames)
        benchMarker.release()
        benchmarkFrames = frames
        return if (frames > 90) 720 else 480
    }

    /**
     * Checks the camera feature again, passes the current session length in microseconds and
     * cancels any seek before starting the recorder with request code 2.
     */
    private fun openRecorder(cameraId: Int, renderQuality: Int) {
        Timber.d("benchmark result renderquality " + renderQuality)

        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            showAlertDialog(null, getString(R.string.result_failed_forbidden_camera), null)
            return
        }

        val intent = MovieEditorStarts.recorder(this, Session.getDurationMicros(), cameraId, renderQuality)

        cancelSeek()
        startActivityForResult(intent, 2)
    }

    /**
     * Scans every camera, and the last one of each facing wins. The ids are never reset to -1, so
     * values from an earlier call remain; the result is true only when both ids are set.
     */
    private fun hasFrontAndBackCamera(): Boolean {
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()
        for (i in 0..numberOfCameras - 1) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = i
            }
        }

        return frontCameraId >= 0 && backCameraId >= 0
    }

    /**
     * Runs after the chapter editor (request 12) and saves the edited session.
     */
    private fun refreshAfterEdit() {
        refreshDurationUi()
        updateMovieView()
        refreshAudioList()
        RecoveryUtil.writeToSaveFile(this)
    }

    /**
     * Runs after the music menu or audio importer (request 14).
     */
    private fun refreshAll() {
        refreshAudioList()
        updateMovieView()
        refreshAudioList()
    }

    /**
     * Opens publishing for the "id" extra (0 if absent) and closes the editor; null data does
     * nothing.
     */
    private fun openPublish(data: Intent?) {
        if (data != null) {
            startActivity(MoviePublishActivity.buildPublishIntent(this, data.getLongExtra("id", 0L)))
            finish()
        }
    }

    /**
     * Export needs at least one clip and at least 1,000 ms, and must stay under 300,000 ms.
     * Exactly 300,000 ms triggers the max-duration alert, and 999 ms the minimum-size alert.
     */
    private fun confirmFinish() {
        pausePlayback()
        if (Session.getCount() > 0 && Session.getDurationMillis() >= 1000L) {
            if (Session.getDurationMillis() >= 300000L) {
                showAlertDialog(null, getString(R.string.require_record_max_duration), null)
                return
            }
            showConfirmDialog(
                getString(R.string.confirm_movie_edit_finish),
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int -> startExport() }
            )
            return
        }
        showAlertDialog(null, getString(R.string.require_record_min_size), null)
    }

    /**
     * Called by the polling loop; moves the bar in milliseconds, the time text and the chapter
     * highlight to the player position.
     */
    private fun updateProgressFromPlayer() {
        val player = binding.moviePlayer
        val micros = player.getCurrentPositionInMicroseconds()
        binding.movieProgress.setProgress((micros / 1000).toInt())
        updateCurrentTimeText(micros)
        highlightChapterAt(micros)
    }

    /**
     * For example, 12,345,678 µs gives 12 seconds and 34 hundredths, shown as "12.34".
     */
    private fun updateCurrentTimeText(micros: Long) {
        val seconds = (micros / 1000000).toInt()
        val centiSeconds = (micros / 10000 % 100).toInt()
        binding.movieCurrent.setText(String.format("%02d.%02d", seconds, centiSeconds))
    }

    private fun highlightChapterAt(micros: Long) {
        // A negative index from Session leaves the current highlight as it is.
        val index: Int = Session.getIndexAtMicros(micros)
        if (index >= 0) {
            binding.chapterList.setHighlight(index)
        }
    }

    /**
     * Starts a chain: look up the movie by id, download its file, then transcode on
     * encodeExecutor. The loading view stays up until transcodeFile finishes; network errors show
     * a toast but keep the screen open.
     */
    private fun fetchMovie(id: String?, destination: Int) {
        showLoading(R.string.loading)
        ApiRequest(this).getMovieBySecret(id, object : ApiCallback<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                val movie = Movie.getMovie(response)
                downloadMovie(movie, destination)
            }

            override fun onError(error: ApiError) {
                hideLoading()
                ViewUtils.showErrorToast(this@MovieEditor2Activity, R.string.network_failed)
            }
        })
    }

    private fun downloadMovie(movie: Movie, destination: Int) {
        // Hands the downloaded file to transcodeFile with the same destination.
        ApiRequest(this).downloadFile(movie.filePath, object : ApiCallback<File> {
            override fun onSuccess(response: File) {
                transcodeFile(response, movie, destination)
            }

            override fun onError(error: ApiError) {
                hideLoading()
                ViewUtils.showErrorToast(this@MovieEditor2Activity, R.string.network_failed)
            }
        })
    }

    /**
     * Clears both loading views and shows an error from any thread; the session is left unchanged.
     */
    private fun onTranscodeError() {
        runOnUiThread {
            hideLoading()
            hideProgressDialog()
            ViewUtils.showErrorToast(this, R.string.error)
        }
    }

    // destination 1 adds the file as a movie clip, 2 sets it as background music
    private fun transcodeFile(file: File, movie: Movie, destination: Int) {
        // The dialog is shown on the UI thread before the work is queued, so transcodeToMovie's
        // progress has a target.
        progressDialog = showProgressDialog(getString(R.string.state_running), false)
        progressDialog?.setMax(100)
        encodeExecutor.execute {
            System.gc()
            // If the activity was destroyed before this task ran, nothing is changed.
            if (isActivityDestroyed()) {
                return@execute
            }

            var path = file.getAbsolutePath()
            // Destination 1 transcodes to a new mp4. A failure logs, reports an error and returns
            // before Session is touched.
            if (destination == 1) {
                val transcoded = try {
                    transcodeToMovie(file)
                } catch (e: Exception) {
                    Timber.e(e, null)
                    Crashlytics.logException(e)
                    onTranscodeError()
                    return@execute
                }

                Session.addMovie(transcoded)
                RecoveryUtil.writeToSaveFile(this)
                Analytics.update(Analytics.EventCategory.AfterRecord, Analytics.EventAction.Null)
            } else if (destination == 2) {
                // Destination 2 copies a non-temporary file to a temporary one first. If the copy
                // fails, the original path is used.
                if (!FileUtils.isTemporaryFile(this, path)) {
                    val temporaryFile = FileUtils.getTemporaryFile("." + file.extension)
                    try {
                        FileUtils.copy(file, temporaryFile)
                        path = temporaryFile.getAbsolutePath()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                val importer = FFmpegImporter.getFactory(path)
                val audio = DecodingAudio(importer)
                // MediaPlayer is used only to read the length in milliseconds, which ×1000 becomes
                // microseconds for the sample count; for example, 180,000 ms becomes 180,000,000
                // µs.
                val player = MediaPlayer.create(this, Uri.parse(path))
                audio.setAudioSampleCount(Timebase.getSampleCountFromMicroseconds((player.getDuration() * 1000).toLong()))
                player.release()
                audio.setExtraData(movie.musicTitle, null, path, false)

                Session.setBgmAudio(audio)
                RecoveryUtil.writeToSaveFile(this)
                Analytics.update(Analytics.EventCategory.Music, Analytics.EventAction.Null)
            }

            // Destination 1 refreshes the duration UI and destination 2 the audio list, then both
            // refresh the player and audio list and close the loading views.
            runOnUiThread {
                when (destination) {
                    1 -> refreshDurationUi()
                    2 -> refreshAudioList()
                    else -> {
                    }
                }
                updateMovieView()
                refreshAudioList()
                hideLoading()
                hideProgressDialog()
            }
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class, IOException::class)
    private fun transcodeToMovie(input: File, bitRate: Int = 1048576): DecodingMovie {
        val output = FileUtils.getTemporaryFile(".mp4")
        val movie = MediaCodecUtils.transcode(input, output, 0L, 0L, 1f, null, null, 0, bitRate,
            object : MediaCodecUtils.ProgressListener {
                override fun onProgress(progress: Int) {
                    runOnUiThread { progressDialog?.setProgress(progress) }
                }
            })
        return movie
    }

    /**
     * Only DecodingMovie clips and image chapters can be edited, both with request code 12; any
     * other clip type is only logged.
     */
    private fun openChapterEditor(index: Int) {
        val movie = Session.getMovie(index)
        if (movie is DecodingMovie) {
            startActivityForResult(MovieImporterActivity.createChapterEditIntent(this, movie, index), 12)
            return
        }
        if (movie is RawMovieOutputCombiner) {
            val video: RawVideoOutput? = movie.getRawVideoOutput()
            if (video is ImageRawVideo) {
                startActivityForResult(
                    MovieEditorStarts.imageChapterEdit(this, video, index),
                    12
                )
                return
            }
        }
        Timber.w("startChapterEditActivity: %s is not supported", movie.javaClass.getSimpleName())
    }

    private fun setupTopButtons() {
        binding.fabBgm.setOnClickListener(bgmClickListener)
        binding.fabRecord.setOnClickListener(recordClickListener)
        binding.fabImport.setOnClickListener(importClickListener)

        // Opening the add menu pauses playback and hides the audio and clip menus, so only one
        // control group is active.
        binding.buttonMovieEditAdd.setOnMenuToggleListener({ opened: Boolean ->
            if (opened) {
                binding.buttonMovieEditAdd.requestLayout()
                pausePlayback()
                hideAudioMenu()
                hideClipMenu()
            }
        })
    }

    private fun setupChapterButtons() {
        binding.buttonClipDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                cancelSeek()
                // removeClip refreshes the player while currentIndex still has the old value,
                // where an out-of-range index falls back to chapter 0. Afterwards the index steps
                // back when it is past the end: 3 clips, delete index 2, 2 left, currentIndex 1.
                // Deleting the only clip gives -1.
                removeClip(currentIndex)
                if (currentIndex >= binding.chapterList.getChapterCount()) {
                    currentIndex -= 1
                }
                binding.chapterList.setHighlight(currentIndex)
                hideClipMenu()
            }
        })

        binding.buttonClipToLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The selection follows the moved clip to its new position, then the player seeks
                // there and the menu reopens without animation.
                swapWithPrevious(currentIndex)
                currentIndex -= 1
                binding.chapterList.setHighlightWithoutScroll(currentIndex)
                updateForIndex(currentIndex)
                showClipMenu(false)
            }
        })

        binding.buttonClipToRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Mirror of the left button; showClipMenu disables it on the last clip.
                swapWithNext(currentIndex)
                currentIndex += 1
                binding.chapterList.setHighlightWithoutScroll(currentIndex)
                updateForIndex(currentIndex)
                showClipMenu(false)
            }
        })

        binding.buttonChapterEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Cancels the seek before leaving for the chapter editor.
                cancelSeek()
                openChapterEditor(currentIndex)
            }
        })
    }

    private fun setupAudioControls() {
        binding.buttonAudioDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Deletes the selected audio and saves, then rebinds the player output so playback
                // no longer includes it.
                Session.deleteAudio(selectedAudio?.output)
                RecoveryUtil.writeToSaveFile(this@MovieEditor2Activity)
                bindMovieOutput()
                cancelSeek()
                hideAudioMenu()
                refreshAudioList()
            }
        })

        binding.buttonAudioSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cancelSeek()
                hideAudioMenu()
                editAudioSession()
            }
        })

        binding.audioTitleList.setListener(object : AudioSessionTitleListView.Listener {
            // RawAudioSequence segments hide the delete button and get the adjust icon, a circle
            // background and 16 dp padding. Other segments show delete and the trimming icon with
            // no padding. The style is set again on every tap because the buttons are reused.
            override fun onSegmentSelected(segment: AudioSessionTitleListView.AudioSessionSegment) {
                selectedAudio = segment
                binding.buttonMovieEditAdd.close(true)
                binding.buttonAudioDelete.setVisibility(if (segment.output is RawAudioSequence) View.GONE else View.VISIBLE)
                binding.buttonAudioSetting.setImageResource(if (segment.output is RawAudioSequence) R.drawable.ico_audio_setting else R.drawable.btn_oval_audio_trimming)
                var padding = 0
                if (segment.output is RawAudioSequence) {
                    padding = Display.dpToPx(this@MovieEditor2Activity, 16)
                    binding.buttonAudioSetting.setBackgroundResource(R.drawable.bg_audio_adjust_circle)
                } else {
                    binding.buttonAudioSetting.setBackgroundColor(Color.TRANSPARENT)
                }
                binding.buttonAudioSetting.setPadding(padding, padding, padding, padding)
                showAudioMenu(true)
            }

            override fun onCollapsed() {
                hideAudioMenu()
            }

            override fun onExpanded() {
                hideClipMenu()
            }
        })
    }

    private fun showAudioMenu(animate: Boolean) {
        // Hides the clip menu first, so the two menus are never visible together.
        hideClipMenu()
        binding.movieEditorAudioMenu.setVisibility(View.VISIBLE)
        binding.movieEditorAudioMenu.requestLayout()
        if (animate) {
            binding.movieEditorAudioMenu.startAnimation(scaleUpAnimation)
        }
    }

    /**
     * Closes the audio side, then enables swaps by position. With 3 clips, index 0 disables left
     * and index 2 disables right. It then offers showcase 1 on the chapter edit button.
     */
    private fun showClipMenu(animate: Boolean) {
        hideAudioMenu()
        clearAudioSelection()
        binding.movieEditorClipMenu.setVisibility(View.VISIBLE)
        val canSwapLeft = currentIndex > 0
        val canSwapRight = currentIndex + 1 < Session.getCount()
        binding.buttonClipToLeft.setEnabled(canSwapLeft)
        binding.buttonClipToRight.setEnabled(canSwapRight)
        binding.movieEditorClipMenu.requestLayout()
        if (animate) {
            binding.movieEditorClipMenu.startAnimation(scaleUpAnimation)
        }

        showCaseHelper.show(1, ViewTarget(binding.buttonChapterEdit))
    }

    private fun clearAudioSelection() {
        binding.audioTitleList.collapse()
    }

    private fun startExport() {
        // Shows progress on the UI thread, then runs the export on encodeExecutor.
        showProgress(getString(R.string.state_running), false)
        encodeExecutor.execute {
            exportMovie()
        }
    }

    /**
     * Encodes to a new movie file. Above 7,000,000 bytes, a movie of at most 90 s with MediaCodec
     * is re-encoded at a lower bit rate and saved under another id if it then fits. Errors from
     * either encode return early and keep the session and save file. Every other path clears
     * them.
     */
    private fun exportMovie() {
        // Each export gets a new movie id and output file.
        val movieId = AppStorage.createMovieId()
        val encodedFile = AppStorage.getEncodedFile(movieId)
        val scanned: Boolean
        try {
            // Each failure type goes to its handler, which shows an error and finishes the screen.
            scanned = encodeFile(encodedFile)
        } catch (e: IOException) {
            Timber.e(e, null)
            handleIoError(e)
            return
        } catch (e: RuntimeException) {
            Timber.e(e, null)
            handleExportError(e)
            return
        } catch (e: InterruptedException) {
            Timber.e(e, null)
            handleExportError(e)
            return
        } catch (e: ExecutionException) {
            Timber.e(e, null)
            handleExecutionError(e)
            return
        }

        val maxSizeBytes = 7000000L
        if (encodedFile.length() > maxSizeBytes) {
            if (Session.getDurationMillis() <= 90000L && MediaCodecUtils.useMediaCodec()) {
                try {
                    showEncodingProgress()
                    val durationMillis = Session.getDurationMillis()
                    // bit rate chosen so that the re-encoded movie fits the size limit
                    val maxBitrate = (3.3554432E10 / durationMillis.toDouble()).toInt()
                    // Worked numbers: 60,000 ms gives 3.3554432E10 / 60,000 = 559,240 bps, and
                    // 90,000 ms gives 372,827 bps.
                    val transcoded = transcodeToMovie(encodedFile, maxBitrate)
                    val output = File(transcoded.getVideoSource())
                    if (output.length() > maxSizeBytes) {
                        logExport(output.length(), false, true)
                        showSizeOverDialog(scanned)
                    } else {
                        // The smaller result is copied under a new id, and the first encoded file
                        // is left where it is.
                        val newMovieId = AppStorage.createMovieId()
                        val reEncodedFile = AppStorage.getEncodedFile(newMovieId)
                        FileUtils.copy(output, reEncodedFile)
                        val reScanned = scanMediaFile(reEncodedFile)
                        logExport(output.length(), true, true)
                        showSavedDialog(newMovieId, reScanned)
                    }
                } catch (e: ExecutionException) {
                    Timber.e(e, null)
                    handleExecutionError(e)
                    return
                } catch (e: InterruptedException) {
                    Timber.e(e, null)
                    handleExportError(e)
                    return
                } catch (e: IOException) {
                    Timber.e(e, null)
                    handleIoError(e)
                    return
                }
            } else {
                logExport(encodedFile.length(), false, false)
                showSizeOverDialog(scanned)
            }
        } else {
            logExport(encodedFile.length(), true, false)
            showSavedDialog(movieId, scanned)
        }
        clearSession()
        RecoveryUtil.deleteSaveFile(this)
    }

    /**
     * Logs the duration in milliseconds and the size in kilobytes (size / 1000), plus whether the
     * file fit and whether it was re-encoded.
     */
    private fun logExport(size: Long, ok: Boolean, transcode: Boolean) {
        Puree.send(MovieSizeEvent(Session.getDurationMillis().toInt(), (size / 1000).toInt(), ok, transcode))
    }

    /**
     * Closes loading and shows the low-space alert on the UI thread; the screen stays open.
     */
    private fun showLowFreeSpace() {
        runOnUiThread {
            hideLoading()
            showAlertDialog(getString(R.string.confirmation), getString(R.string.less_free_space), null)
        }
    }

    /**
     * The saved flag is the media scan result, and it only changes which message is shown.
     */
    private fun showSizeOverDialog(saved: Boolean) {
        runOnUiThread {
            hideLoading()
            val resId = if (!saved) R.string.movie_not_saved_size_over else R.string.movie_saved_size_over
            showMessageDialog(getString(R.string.confirmation), getString(resId))
        }
    }

    /**
     * The action opens the cover screen with request code 7, whose result leads to publishing or,
     * on cancel, to closing the editor.
     */
    private fun showSavedDialog(movieId: Long, saved: Boolean) {
        runOnUiThread {
            hideLoading()
            val resId = if (saved) R.string.movie_saved_next_publish else R.string.movie_not_saved_next_publish
            showActionDialog(null, getString(resId), 0, DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                val intent = MovieCoverActivity.newIntent(this, movieId)
                startActivityForResult(intent, 7)
            })
        }
    }

    /**
     * Replaces the spinner with a progress dialog that transcodeToMovie then updates.
     */
    private fun showEncodingProgress() {
        runOnUiThread {
            hideLoading()
            progressDialog = showProgressDialog(getString(R.string.state_running), false)
            progressDialog?.setMax(100)
        }
    }

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    private fun encodeFile(destination: File): Boolean {
        muxMovie(destination)
        val scanned = scanMediaFile(destination)
        Puree.send(ExportEvent())
        return scanned
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    private fun muxMovie(dest: File) {
        // A non-combiner output raises ClassCastException, a RuntimeException that exportMovie
        // handles.
        val input = Session.getMovieOutput() as RawMovieOutputCombiner

        val manager = EncoderManager()
        val videoFactory: VideoEncoder.Factory
        if (MediaCodecUtils.useMediaCodec()) {
            videoFactory = MediaCodecVideoEncoder.getFactory(manager, this)
        } else {
            videoFactory = OpenH264Encoder.getFactory(manager)
        }

        Timber.d("Count image chapter %d", Session.countImageChapter())
        val durationMicros = input.getDuration()
        // lower the bit rate for long movies or movies with many image chapters
        if (durationMicros <= 30000000L && Session.countImageChapter() <= 50) {
            if (durationMicros > 15000000L || Session.countImageChapter() > 30) {
                videoFactory.setBitRate(800000)
                Timber.d("%d kbps, %d ms", 800, durationMicros / 1000)
            }
        } else {
            videoFactory.setBitRate(600000)
            Timber.d("%d kbps, %d ms", 600, durationMicros / 1000)
        }

        val encodedFuture = Encoders.encode(input, videoFactory, FFmpegAudioEncoder.getFactory(manager))
        val muxFuture = Muxers.mux(encodedFuture.get() as EncodedMovie, dest, FFmpegMuxer())
        muxFuture.get()
    }

    /**
     * Returns true as soon as the scan request is made without throwing, since no completion
     * callback is passed.
     */
    private fun scanMediaFile(path: File): Boolean {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), arrayOf<String>(path.getAbsolutePath()), arrayOf<String>("video/mp4"), null)
            return true
        } catch (e: Exception) {
            Timber.e(e, null)
            Crashlytics.logException(e)
            return false
        }
    }

    /**
     * A message containing ENOSPC shows the out-of-space text; any other message shows the generic
     * error.
     */
    private fun handleIoError(e: IOException) {
        val message = e.message
        if (message != null && message.contains("ENOSPC")) {
            showErrorMessage(getString(R.string.result_failed_space_over))
        } else {
            showErrorMessage()
        }
    }

    /**
     * Checks the cause's message for the out-of-space text; a null cause or message gives the
     * generic error.
     */
    private fun handleExecutionError(e: ExecutionException) {
        val message = e.cause?.message
        if (message != null && message.contains("No space left on device")) {
            showErrorMessage(getString(R.string.result_failed_space_over))
        } else {
            showErrorMessage()
        }
    }

    /**
     * Walks the cause chain, and the first IOException or ExecutionException decides the message.
     * For example, a RuntimeException wrapping an IOException with ENOSPC shows the out-of-space
     * text.
     */
    private fun handleExportError(e: Exception) {
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is IOException) {
                handleIoError(cause)
                return
            }
            if (cause is ExecutionException) {
                handleExecutionError(cause)
                return
            }
            cause = cause.cause
        }
        showErrorMessage()
    }

    /**
     * Every export error ends with a toast and the screen finishing 500 ms later.
     */
    private fun showErrorMessage(message: String = resources.getString(R.string.error)) {
        runOnUiThread {
            hideLoading()
            ViewUtils.showNormalToast(this, message, Toast.LENGTH_LONG)
            finishDelayed(500)
        }
    }

    /**
     * Recovery is needed only when a save file exists and the session is empty. A plain start then
     * asks to recover, while a bgm or shoot start asks to override: OK fetches and cancel or back
     * finishes. With no save file and an empty session, only an extra fetches anything. A
     * non-empty session just refreshes the UI.
     */
    private fun startEditing(movieId: String?, isBgm: Boolean, isShoot: Boolean) {
        val needsRecovery = RecoveryUtil.isSaveFileExist(this) && Session.isEmpty()
        Analytics.update(Analytics.EventCategory.Null, Analytics.EventAction.Null)
        if (needsRecovery) {
            if (!isBgm && !isShoot) {
                showConfirmDialog(
                    getString(R.string.confirm_recovery),
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                        recoverSession()
                        Analytics.update(Analytics.EventCategory.Recovery, Analytics.EventAction.Null)
                    }
                )
            } else {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.confirmation))
                builder.setMessage(getString(R.string.confirm_override_recovery))
                builder.setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                    if (isBgm) {
                        fetchMovie(movieId, 2)
                    } else if (isShoot) {
                        fetchMovie(movieId, 1)
                    }
                }
                builder.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, i: Int ->
                    finish()
                }
                builder.setOnCancelListener { finish() }
                builder.show()
            }
        } else if (Session.isEmpty()) {
            if (isBgm) {
                fetchMovie(movieId, 2)
            } else if (isShoot) {
                fetchMovie(movieId, 1)
            }
        } else {
            refreshAudioList()
            refreshDurationUi()
            updateMovieView()
        }
    }

    /**
     * The callback's Boolean is not used; the UI is refreshed on the main thread once recovery
     * reports back.
     */
    private fun recoverSession() {
        showLoading(R.string.loading)
        RecoveryUtil.recoverSession(this, Func1<Boolean, Unit> {
            runOnUiThread {
                refreshAudioList()
                hideLoading()
                refreshDurationUi()
                updateMovieView()
            }
        })
    }

    private fun checkFreeSpace() {
        val freeSpace: Long
        try {
            // Any failure reading the movies directory skips the warning.
            val root = AppStorage.getMoviesDir()
            freeSpace = root.getFreeSpace()
        } catch (e: Exception) {
            Timber.e(e, null)
            return
        }

        // warn when less than 100 MiB is left
        if (1L <= freeSpace && 104857600L > freeSpace) {
            showLowFreeSpace()
        }
    }

    /**
     * The player is hidden while the showcase shows, and made visible and redrawn when it hides.
     */
    private fun buildShowcase(activity: FragmentActivity): ShowcaseView.Builder {
        return ShowcaseView.Builder(activity)
            .setContentTitle(R.string.title_showcase_movie_scaling)
            .setContentText(R.string.desc_showcase_movie_scaling).withMaterialShowcase()
            .setStyle(R.style.ShowcaseView_Quasalia)
            .hideOnTouchOutside()
            .setShowcaseEventListener(object : OnShowcaseEventListener {
                override fun onShowcaseViewHide(showcaseView: ShowcaseView) {
                    binding.moviePlayer.setVisibility(View.VISIBLE)
                    binding.moviePlayer.drawFrame()
                }

                override fun onShowcaseViewDidHide(showcaseView: ShowcaseView) {}

                override fun onShowcaseViewShow(showcaseView: ShowcaseView) {
                    binding.moviePlayer.setVisibility(View.INVISIBLE)
                }

                fun d(showcaseView: ShowcaseView) {
                    showcaseView.hide()
                }

                override fun onShowcaseViewTouchBlocked(motionEvent: MotionEvent) {}
            })
    }

    /**
     * Closes both menus and collapses the audio list before record, import or music actions.
     */
    private fun resetMenus() {
        hideClipMenu()
        hideAudioMenu()
        binding.audioTitleList.collapse()
    }

    private fun hideClipMenu() {
        binding.movieEditorClipMenu.setVisibility(View.INVISIBLE)
    }

    private fun hideAudioMenu() {
        binding.movieEditorAudioMenu.setVisibility(View.INVISIBLE)
    }

    /**
     * Fills the audio list from Session's meta list. The list is hidden when there is at most one
     * audio and no clips; for example, one audio with zero clips hides it.
     */
    private fun refreshAudioList() {
        val sessions = Session.getMetaList(this)
        binding.audioTitleList.setContent(*sessions)

        val list = binding.audioTitleList
        list.setVisibility(if (Session.getAudioCount() <= 1 && (Session.getMovies() == null || Session.getMovies().size <= 0)) View.GONE else View.VISIBLE)
    }

    private fun isSeeking(): Boolean {
        // Reads the field once into a local, so the null check and the isDone call see the same
        // task.
        val task = seekTask
        return task != null && !task.isDone()
    }
}
