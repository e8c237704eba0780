/*
 * Hosts a screen where an edited audio track is previewed against the session movie, optionally
 * shifted in time on a waveform, and then committed back to the session. The audio is read from
 * the session at creation. Views are configured from that state, and two background tasks on a
 * shared two-thread pool then build the mix player and the waveform. Playback is routed through an
 * inner controller that keeps the video view, the raw audio player and the playhead handler in
 * step. Choosing the complete menu item applies the chosen offset and mix settings to the audio,
 * stores it in the session and returns the kept duration as the result.
 */
package tv.quasalia.android

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.crashlytics.android.Crashlytics

import java.util.concurrent.Executors
import java.util.concurrent.Future

import org.apache.commons.lang3.NotImplementedException

import timber.log.Timber

import tv.quasalia.android.databinding.ActivityAudioImporterBinding
import tv.quasalia.media.Session
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.base.Timebase
import tv.quasalia.media.frame.flow.RawAudioOutput
import tv.quasalia.media.frame.flow.RawAudioSequence
import tv.quasalia.media.frame.postprocess.MixableAudio
import tv.quasalia.media.frame.postprocess.RawAudioMixingIterator
import tv.quasalia.media.frame.postprocess.RawAudioMixingOutput
import tv.quasalia.media.frame.postprocess.ShiftableAudio
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.media.frame.store.ShiftedAudioOutput
import tv.quasalia.media.importer.DecodingAudio
import tv.quasalia.media.player.MovieAudioPlayer
import tv.quasalia.media.player.RawAudioPlayer
import tv.quasalia.media.player.SeekablePlayer
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.RecoveryUtil
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.ViewAudioAdjustmentToolbar

/**
 * Activity for dubbing and video editing
 */
class AudioImporterActivity : BaseActivity2() {
    /**
     * Builds the launch intent; the two boolean extras are read back lazily by isDubbing and
     * allowShifting, which default to false when the intent lacks them.
     */
    companion object Launcher {
        private const val isDubbingId = "is_dubbing"

        private const val isShiftEnabled = "shift_enable"

        fun createIntent(ctx: Context, forDubbing: Boolean, shiftEnable: Boolean): Intent {
            val intent = Intent(ctx, AudioImporterActivity::class.java)
            intent.putExtra(isDubbingId, forDubbing)
            intent.putExtra(isShiftEnabled, shiftEnable)
            return intent
        }
    }

    private val bindingProperty = ActivityBindingProperty<ActivityAudioImporterBinding>(R.layout.activity_audio_importer)
    private val binding: ActivityAudioImporterBinding by bindingProperty

    /**
     * The native backend is loaded before any media object is touched. loadEditingAudio must run
     * before setupViews, because the views are filled from the title, volume, reverb and offset it
     * sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NativeBackend.load()

        setupStatusBarMovieCreate(this)
        loadEditingAudio()
        setupViews()
        loadContents()
    }

    private var title: String? = null
    private var volume = 0.0f
    private var reverb = false
    private var audioSource: String? = null
    private var shiftOffsetMsec = 0

    /**
     * Reads the session's editing audio into fields. Audio that is not MixableAudio is wrapped in
     * a ShiftedAudioOutput with offset 0, and its volume and reverb fall back to 1.0 and false.
     */
    private fun loadEditingAudio() {
        val audio = Session.getEditingAudio()

        if (audio == null) {
            ViewUtils.showNormalToast(this, R.string.result_failed_load, 1)
            finishDelayed(500)
        }

        val isMixable = audio is MixableAudio

        editingAudio = if (isMixable) audio else ShiftedAudioOutput(audio, 0)
        // A DecodingAudio supplies its own title; any other audio gets a dubbing or unknown label,
        // which a RawAudioSequence then replaces with the base-audio label.
        title = when (editingAudio) {
            is DecodingAudio -> (editingAudio as DecodingAudio).getTitle()
            else -> if (isDubbing) {
                this.getString(R.string.bgm_from_dubbing)
            } else {
                this.getString(R.string.bgm_unknown)
            }
        }

        if (editingAudio is RawAudioSequence) {
            title = getString(R.string.base_audio)
        }

        volume = if (isMixable) (audio as MixableAudio).volume else 1.0f
        reverb = if (isMixable) (audio as MixableAudio).reverbFlag else false
        audioSource = if (audio is DecodingAudio) audio.audioSource else null
        // The stored sample offset is converted to microseconds and divided by 1000 to get whole
        // milliseconds.
        shiftOffsetMsec = when (audio) {
            is ShiftableAudio -> (Timebase.getMicrosecondsFromSampleCount(audio.sampleCountOffset) / 1000).toInt()
            else -> 0
        }

        // Fall back to the stored dubbing offset when no shift is set
        if (shiftOffsetMsec <= 10 && isDubbing) {
            // Example: a dubbing audio with a 5 ms offset takes the saved preference value
            // instead, with 0 when none is saved.
            shiftOffsetMsec = QuasaliaPreferences.get(this).getDubbingOffsetMsec(0)
        }
    }

    /**
     * The player view is made square at the screen width. Scrolling the adjuster converts the
     * scroll pixels to milliseconds for the time labels.
     */
    private fun setupViews() {
        val widthPixels = display.widthPixels
        binding.movieEditorAudioImporterPlayer.layoutParams = FrameLayout.LayoutParams(widthPixels, widthPixels)
        binding.movieEditorAudioImporterPlayer.setOnClickListener(playClickListener)
        binding.movieEditorAudioImporterButtonPlay.setOnClickListener(playClickListener)
        binding.movieEditorAudioImporterAdjuster.setScrollChangeListener { x ->
            updateTimeLabels(Timebase.getMillisecondsFromPixels(display, x))
        }

        if (isDubbing) {
            binding.movieEditorAudioImporterAdjuster.setWaveformColor(Color.rgb(28, 248, 218))
        }

        // インジケーターを FrameLayout と同じ高さにする
        binding.movieEditorAudioImporterEditor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself after the first layout pass, so the indicator is sized
            // once to the editor's measured height.
            override fun onGlobalLayout() {
                val height = binding.movieEditorAudioImporterEditor.measuredHeight
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                binding.movieEditorAudioImporterIndicator.layoutParams = params
                binding.movieEditorAudioImporterIndicator.requestLayout()
                binding.movieEditorAudioImporterEditor.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        binding.movieEditorAudioImporterToolbar.listener = object : ViewAudioAdjustmentToolbar.ToolbarListener {
            // Toolbar changes are copied into the fields and pushed into the live mix at once
            // through applySettings.
            override fun onVolumeChanged(value: Float, reverb: Boolean) {
                this@AudioImporterActivity.volume = value
                this@AudioImporterActivity.reverb = reverb
                applySettings()
            }

            override fun onExpandRejected() {
                this@AudioImporterActivity.runOnUiThread {
                    ViewUtils.showErrorToast(this@AudioImporterActivity, R.string.error_non_shiftable_audio)
                }
            }
        }

        binding.movieEditorAudioImporterToolbar.applyVolume(volume, reverb)

        // Without shifting, the toolbar stays expanded and cannot collapse, and the waveform
        // adjuster is hidden.
        if (!allowShifting) {
            binding.movieEditorAudioImporterToolbar.collapsible = false
            binding.movieEditorAudioImporterToolbar.expanded = true
            binding.movieEditorAudioImporterAdjuster.visibility = View.GONE
        }

        if (title.isNullOrEmpty()) {
            binding.movieEditorAudioImporterAudioTitle.visibility = View.INVISIBLE
        } else {
            binding.movieEditorAudioImporterAudioTitle.text = title
        }

        // 録音など dubbing 時のみ表示/非表示を処理す
        binding.tipsVoiceoverBuble.visibility = if (allowShifting && isDubbing && shiftOffsetMsec < 10) View.VISIBLE else View.GONE
    }

    /**
     * Both targets are null until the background load builds them, so calls made earlier change
     * only the fields, and the load task reapplies the fields itself.
     */
    private fun applySettings() {
        mixSource?.volume = volume
        mixSource?.reverb = reverb
        mixingOutput?.updateSetting()
    }

    private var completeMenuShown = false

    /**
     * The complete item is inflated only after the load task sets completeMenuShown and
     * invalidateOptionsMenu rebuilds the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (completeMenuShown) {
            menuInflater.inflate(R.menu.menu_item_complete, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_menu_complete -> {
                decodeAudio()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        startMoviePreview()
    }

    /**
     * Rewinds the video view, then draws its first frame half a second later; a failure there is
     * only logged.
     */
    private fun startMoviePreview() {
        binding.movieEditorAudioImporterPlayer.seekTo(0L)
        Handler().postDelayed(Runnable {
            try {
                binding.movieEditorAudioImporterPlayer.drawFrame()
            } catch (e: Exception) {
                Timber.e(e, null)
            }
        }, 500)
    }

    override fun onPause() {
        binding.movieEditorAudioImporterAdjuster.stopScrollPolling()
        movieAudioPlayer.pause()
        super.onPause()
    }

    /**
     * destroyed is set under the same lock the load task takes before storing its player, so a
     * player created after this point is destroyed by the load task instead of being kept.
     */
    override fun onDestroy() {
        binding.movieEditorAudioImporterPlayer.release()
        synchronized(this) {
            destroyed = true
            audioPlayer?.destroy()
        }
        waveformTask?.cancel(true)
        loadTask?.cancel(true)
        executor.shutdown()
        super.onDestroy()
    }

    override fun finish() {
        hideLoading()
        super.finish()
    }

    /**
     * mixOutput is set only by cutAudio and is what finishWithResult writes to the session.
     */
    private var mixOutput: RawAudioOutput? = null
    private var mixingOutput: RawAudioMixingOutput? = null
    private var mixSource: RawAudioMixingIterator.MixSource? = null
    private var progressBar: ProgressBar? = null
    private var audioPlayer: RawAudioPlayer? = null
    private var waveformTask: Future<*>? = null
    private var loadTask: Future<*>? = null
    /**
     * Read by the load task's worker thread, so writes from onDestroy are volatile.
     */
    @Volatile private var destroyed = false

    /**
     * The spinner and loading overlay stay up until the background tasks dismiss them.
     */
    private fun loadContents() {
        Timber.d("loadContents")

        showProgress()
        showLoading(R.string.loading)
        loadAudioAsync()
        loadMovie()
    }

    private fun loadMovie() {
        Timber.d("loadMovie")

        // The movie is built with an empty in-memory audio track, so the video view plays pictures
        // while audio comes from the raw audio player.
        val movie = Session.getMovieOutput(MemoryRawAudio())
        binding.movieEditorAudioImporterPlayer.setVideoOutput(movie.newMovieIterator())
    }

    /**
     * Submits two tasks to the pool. The first computes the duration, builds the mix and player,
     * then finishes on the UI thread. The second loads the waveform.
     */
    private fun loadAudioAsync() {
        System.gc()
        loadTask = executor.submit(Runnable {
            try {
                val audio = Session.getEditingAudio()
                // Shiftable audio is measured by its source sample count, any other audio by its
                // audio sample count, both converted to milliseconds.
                durationMsec = when (audio) {
                    is ShiftableAudio -> (Timebase.getMicrosecondsFromSampleCount(audio.sourceSampleCount) / 1000).toInt()
                    else -> (Timebase.getMicrosecondsFromSampleCount(audio!!.audioSampleCount) / 1000).toInt()
                }
                // A zero duration with a known source falls back to asking MediaPlayer, and the
                // measured length is written back to a DecodingAudio as a sample count.
                if (durationMsec == 0 && !audioSource.isNullOrEmpty()) {
                    val player = MediaPlayer.create(this, Uri.parse(audioSource))
                    durationMsec = player.duration
                    player.release()

                    if (audio is DecodingAudio) {
                        audio.setAudioSampleCount(Timebase.getSampleCountFromMicroseconds((durationMsec * 1000).toLong()))
                    }
                }

                Timber.d("ari_debug, audio duration %d", durationMsec)
                // Dubbing mixes the session audio minus the edited track, otherwise the session
                // audio minus the background music; the edited track is then added as one more
                // input.
                mixingOutput = when (isDubbing) {
                    true -> Session.getMixAudioWithExclusion(audio)
                    false -> Session.getMixAudioExcludeBGM()
                }

                mixSource = RawAudioMixingIterator.MixSource(editingAudio?.newAudioIterator(0), false, 1f)
                mixingOutput?.addAudioInput(mixSource)
                mixingOutput?.setMaxSampleCount(Integer.MAX_VALUE)
                applySettings()

                val player = RawAudioPlayer()
                // Shares the lock with onDestroy: if the activity was destroyed while loading, the
                // new player is released and nothing is wired up.
                synchronized(this) {
                    if (destroyed) {
                        player.destroy()
                        return@Runnable
                    }
                    audioPlayer = player
                }
                audioPlayer?.setAudioIterator(mixingOutput?.newAudioIterator(0))
                movieAudioPlayer.setListener(object : MovieAudioPlayer.Listener {
                    override fun onSeekComplete() {
                        runOnUiThread { movieAudioPlayer.resumeIfRequested() }
                    }

                    override fun onPlayComplete() {
                    }
                })
                completeMenuShown = true
            } catch (e: RuntimeException) {
                Timber.e(e, null)
                Crashlytics.logException(e)
                runOnUiThread {
                    hideLoading()
                    Timber.d("Failed RuntimeException")
                    ViewUtils.showNormalToast(this, R.string.result_failed_load, 1)
                    finishDelayed(500)
                }
                return@Runnable
            }

            runOnUiThread {
                // Skipped when the activity is already closing. A duration of zero or less also
                // ends the screen; otherwise the adjuster gets the duration and controller, and
                // playback seeks to the stored offset.
                if (isFinishingOrDestroyed()) return@runOnUiThread
                hideLoading()
                loaded = true
                if (durationMsec <= 0) {
                    Timber.d("Failed Duration 0")
                    ViewUtils.showNormalToast(this, R.string.result_failed_load, 1)
                    finishDelayed(500)
                    return@runOnUiThread
                }

                binding.movieEditorAudioImporterAdjuster.setDuration(durationMsec)
                binding.movieEditorAudioImporterAdjuster.setPlayer(movieAudioPlayer)
                seekToShiftOffset()
                invalidateOptionsMenu()
            }
        })
        // Only runs when shifting is allowed. A file source is drawn from its path, otherwise the
        // waveform is decoded from the editing audio at 44100.
        waveformTask = executor.submit(Runnable {
            if (allowShifting) {
                try {
                    if (audioSource != null) {
                        binding.movieEditorAudioImporterAdjuster.loadFile(audioSource)
                    } else {
                        binding.movieEditorAudioImporterAdjuster.loadFromOutput(editingAudio, 44100)
                    }
                } catch (e: InterruptedException) {
                    runOnUiThread { hideEditorProgress() }
                }

                runOnUiThread {
                    binding.movieEditorAudioImporterAdjuster.redraw()
                    hideEditorProgress()
                }
            } else {
                runOnUiThread { hideEditorProgress() }
            }
        })
    }

    /**
     * Example: a 1500 ms offset seeks the controller to 1,500,000 µs and scrolls the waveform to
     * the matching pixel position, then shows the play button.
     */
    private fun seekToShiftOffset() {
        val milli = shiftOffsetMsec
        val pixel = Timebase.getPixelsFromMilliseconds(display, milli).toInt()
        movieAudioPlayer.seekToMicroseconds(milli.toLong() * 1000)
        updateTimeLabels(milli)
        binding.movieEditorAudioImporterAdjuster.scrollToPixel(pixel)
        binding.movieEditorAudioImporterButtonPlay.visibility = View.VISIBLE
    }

    /**
     * Example: 83456 ms gives hundredths "45", seconds "23:" and minutes "01:". The minute label
     * is rewritten only when its text changes.
     */
    private fun updateTimeLabels(milli: Int) {
        val cs = String.format(
                "%02d", milli % 1000 / 10)
        binding.movieEditorAudioImporterDurationMillisec.setText(cs)

        val seconds = milli / 1000
        val s = String.format(
                "%02d:", seconds % 60)
        binding.movieEditorAudioImporterDurationSec.setText(s)

        val ss = String.format(
                "%02d:", seconds / 60)
        if (ss != binding.movieEditorAudioImporterDurationMin.text) {
            binding.movieEditorAudioImporterDurationMin.setText(ss)
        }
    }

    /**
     * Example: a 60000 ms track started at 1500 ms returns a duration of 58500. The session and
     * save file are updated only when cutAudio has set mixOutput.
     */
    private fun finishWithResult() {
        runOnUiThread {
            val data = Intent()
            data.putExtra("duration", durationMsec - binding.movieEditorAudioImporterAdjuster.startMsec)
            if (mixOutput != null) {
                Session.updateAudio(mixOutput!!)
                RecoveryUtil.writeToSaveFile(this@AudioImporterActivity)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private var editingAudio: RawAudioOutput? = null
    private var loaded = false
    private var durationMsec = 0
    private var waveformOffsetPx = 0

    /**
     * 切り取り時間を設定する
     *
     * @param intStart 切り取り開始時間
     * @param intEnd   切り取り終了時間
     */
    private fun cutAudio(intStart: Long, intEnd: Long) {
        Timber.d("cut Audio.")
        if (editingAudio == null) {
            ViewUtils.showNormalToast(this, R.string.result_failed_load, 1)
            finishDelayed(500)
            return
        }
        executor.execute {
            (editingAudio as? ShiftableAudio)?.setSampleCountOffset(Timebase.getSampleCountFromMicroseconds(intStart))
            (editingAudio as? MixableAudio)?.setMixSetting(volume, reverb)

            if (editingAudio is DecodingAudio) {
                // intStart / 1000 is in milliseconds, so only starts under one second are
                // remembered as the dubbing offset, e.g. 350000 µs saves 350.
                if ((editingAudio as DecodingAudio).isDubbing() && (intStart / 1000) < 1000) {
                    val preferences = QuasaliaPreferences.get(this@AudioImporterActivity)
                    preferences.setDubbingOffsetMsec((intStart / 1000).toInt())
                }
            }
            mixOutput = editingAudio
            finishWithResult()
        }
    }

    /**
     * Stops playback, waveform loading and scroll polling before cutting, so none of them run
     * while the audio is committed. The start in microseconds is clamped to zero or more.
     */
    private fun decodeAudio() {
        Timber.d("decode Audio.")

        val string = getString(R.string.state_running)
        showProgress(string, false)
        movieAudioPlayer.pause()
        waveformTask?.cancel(true)
        binding.movieEditorAudioImporterAdjuster.stopScrollPolling()

        hideEditorProgress()
        cutAudio(Math.max(binding.movieEditorAudioImporterAdjuster.startMsec * 1000, 0).toLong(), (binding.movieEditorAudioImporterAdjuster.endMsec * 1000).toLong())
    }

    /**
     * Adds one centered spinner over the editor; the null check keeps repeated calls from stacking
     * spinners, and hideEditorProgress removes it.
     */
    private fun showProgress() {
        if (progressBar == null) {
            progressBar = ProgressBar(applicationContext, null, android.R.attr.progressBarStyleLarge)
            progressBar?.setPadding(0, 0, 0, 0)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            binding.movieEditorAudioImporterEditor.addView(progressBar, params)
        }
    }

    private fun hideEditorProgress() {
        if (progressBar != null) {
            binding.movieEditorAudioImporterEditor.removeView(progressBar)
            progressBar = null
        }
    }

    private val movieAudioPlayer = AudioPlayerController()
    /**
     * Two threads let the load and waveform tasks run together; cutAudio also runs its work here.
     */
    private val executor = Executors.newFixedThreadPool(2)

    /**
     * Adapts the video view and raw audio player to the MovieAudioPlayer interface the adjuster
     * drives. playAfterSeek carries a play request across an asynchronous seek.
     */
    private inner class AudioPlayerController : MovieAudioPlayer {
        private @Volatile var playAfterSeek = false

        // Forwards seek and play events from the raw audio player. It does nothing if called
        // before that player exists.
        override fun setListener(listener: MovieAudioPlayer.Listener) {
            audioPlayer?.setListener(object : SeekablePlayer.Listener {
                override fun onSeekComplete() = listener.onSeekComplete()
                override fun onPlayComplete() = listener.onPlayComplete()
            })
        }

        // Records the waveform's scroll position so the playhead can be drawn relative to it. The
        // players start only after loading, but the playhead handler is always kicked off.
        override fun play() {
            binding.tipsVoiceoverBuble.visibility = View.GONE
            waveformOffsetPx = binding.movieEditorAudioImporterAdjuster.scrollX
            binding.movieEditorAudioImporterButtonPlay.visibility = View.INVISIBLE
            if (loaded) {
                if (!binding.movieEditorAudioImporterPlayer.isPlaying) {
                    binding.movieEditorAudioImporterPlayer.play()
                }

                if (audioPlayer != null && !audioPlayer!!.isPlaying) {
                    audioPlayer?.play()
                }
            }

            playheadHandler.sendEmptyMessage(0)
        }

        // Resets the playhead, shows the play button and returns the labels to the scroll position
        // before stopping either player that is running.
        override fun pause() {
            binding.movieEditorAudioImporterPlayhead.reset()
            binding.movieEditorAudioImporterButtonPlay.visibility = View.VISIBLE
            updateTimeLabels(Timebase.getMillisecondsFromPixels(display, binding.movieEditorAudioImporterAdjuster.scrollX))
            playheadHandler.removeMessages(0)
            if (binding.movieEditorAudioImporterPlayer.isPlaying) {
                binding.movieEditorAudioImporterPlayer.togglePause()
            }

            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                audioPlayer?.pause()
            }
        }

        override fun isPlaying(): Boolean {
            return binding.movieEditorAudioImporterPlayer.isPlaying
                    || audioPlayer != null && audioPlayer!!.isPlaying
        }

        override fun getDurationInMicroseconds(): Long {
            throw NotImplementedException("getDurationInMicroseconds is not implemented")
        }

        // Clears the request after checking it, so one seek completion starts playback at most
        // once.
        fun resumeIfRequested() {
            if (playAfterSeek) {
                play()
            }
            playAfterSeek = false
        }

        // Pauses and rewinds the video each time. A target beyond the duration stops there;
        // otherwise the target becomes the audio's sample offset and the player restarts from its
        // head, whose completion resumes play when requested.
        override fun seekToMicroseconds(intervalUs: Long) {
            if (loaded) {
                pause()
                binding.movieEditorAudioImporterPlayer.seekTo(0L)

                if (durationMsec < (intervalUs / 1000f).toInt()) {
                    return
                }

                // The shift is applied as the audio's sample offset, then playback restarts from its head
                if (audioPlayer != null && editingAudio != null) {
                    (editingAudio as? ShiftableAudio)?.setSampleCountOffset(Timebase.getSampleCountFromMicroseconds(intervalUs))
                    audioPlayer?.seekToMicroseconds(0)
                }

            }
        }

        override fun requestPlayAfterSeek() {
            playAfterSeek = true
        }
    }

    /**
     * Toggles playback. Starting goes through a seek to the adjuster's start time, and play itself
     * begins when that seek completes.
     */
    private val playClickListener = View.OnClickListener {
        if (movieAudioPlayer.isPlaying()) {
            movieAudioPlayer.pause()
        } else {
            movieAudioPlayer.requestPlayAfterSeek()
            movieAudioPlayer.seekToMicroseconds((binding.movieEditorAudioImporterAdjuster.startMsec * 1000).toLong())
        }
    }

    @SuppressLint("HandlerLeak")
    private val playheadHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                val progress = (audioPlayer!!.currentPositionInMicroseconds / 1000f).toInt() + binding.movieEditorAudioImporterAdjuster.startMsec
                updateTimeLabels(progress)

                val pixels = Timebase.getPixelsFromMilliseconds(display, progress)
                binding.movieEditorAudioImporterPlayhead.setOffsetX(pixels - waveformOffsetPx)
                sendMessageDelayed(obtainMessage(), 10)
            } else {
                movieAudioPlayer.pause()
            }
        }
    }

    /**
     * Intent extras are read lazily because the intent is only available once the activity exists.
     */
    private val isDubbing: Boolean by lazy { intent.getBooleanExtra(isDubbingId, false) }
    private val allowShifting: Boolean by lazy { intent.getBooleanExtra(isShiftEnabled, false) }
    private val display by lazy { Display(this) }
}
