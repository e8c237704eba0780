/*
 * Lets the user record a voice track over the movie held by Session and hands the finished take on
 * for editing. onCreate loads the native backend, builds the whole view tree in code, creates an
 * AudioRecorder whose listener drives the VU meter, waveform and timer, and loads the session
 * movie into the preview. A record tap runs a three-second countdown, then rewinds, starts
 * playback and starts recording together. A take ends on a second tap, when playback completes,
 * when the progress poll finds playback stopped, or on pause. finishDubbing muxes the encoded take
 * to a temporary file on a single worker thread, wraps it as a DecodingAudio and opens
 * AudioImporterActivity, whose result either finishes this screen with RESULT_OK or resets it for
 * a new take.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

import tv.quasalia.media.Session
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.encoder.EncoderManager
import tv.quasalia.media.encoder.FFmpegAudioEncoder
import tv.quasalia.media.exporter.FFmpegMuxer
import tv.quasalia.media.exporter.Muxers
import tv.quasalia.media.frame.AudioFrame
import tv.quasalia.media.frame.flow.RawAudioOutput
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner
import tv.quasalia.media.frame.postprocess.EncodingAudioInput
import tv.quasalia.media.frame.postprocess.RawAudioMixingOutput
import tv.quasalia.media.importer.DecodingAudio
import tv.quasalia.media.importer.FFmpegImporter
import tv.quasalia.media.recorder.AudioRecorder
import tv.quasalia.util.Display
import tv.quasalia.util.FileUtils
import tv.quasalia.util.LiveAudioManager
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.RawMovieView
import tv.quasalia.widget.VUMeterView
import tv.quasalia.widget.waveform.AdjusterView
import tv.quasalia.widget.waveform.IndicatorView
import tv.quasalia.service.AppStorage
import timber.log.Timber

/**
 * 録音　アクティビティ
 */
class AudioDubbingActivity : BaseActivity2() {

    /**
     * Rebuilt by setupRecorder, closed and nulled in onDestroy; every path that stops a take
     * checks both that it exists and that isRecording is true.
     */
    private var recorder: AudioRecorder? = null
    /**
     * Runs on the main looper, since the activity is constructed on the main thread.
     * HANDLER_SHOW_PROGRESS polls while playback runs, and MSG_UPDATE_SURFACE draws one still
     * frame of the preview.
     */
    private val uiHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                HANDLER_SHOW_PROGRESS -> {
                    if (rawMovieView.isPlaying()) {
                        // While the movie plays, the check repeats every 33 ms, roughly 30 times a
                        // second, until stopPlayback removes the pending message.
                        sendMessageDelayed(obtainMessage(HANDLER_SHOW_PROGRESS), 33)
                        return
                    }
                    // Playback has stopped but the recorder is still running, so the take is ended
                    // and the preview is rewound to the start.
                    if (recorder != null && recorder?.isRecording == true) {
                        Timber.d("force stop dubbing")
                        finishDubbing()
                        stopPlayback()
                        rawMovieView.seekTo(0)
                    }

                }
                MSG_UPDATE_SURFACE -> {
                    // Draws only while idle, neither playing nor recording, so the preview shows a
                    // frame before the first take; draw errors are logged and ignored.
                    if (!rawMovieView.isPlaying() && recorder != null && recorder?.isRecording == false) {
                        try {
                            rawMovieView.drawFrame()
                        } catch (ex: Exception) {
                            Timber.e(ex, null)
                        }
                    }
                }
            }
        }
    }
    /**
     * The views are created lazily with the activity as context, and setupViews is their first
     * use.
     */
    private val rawMovieView by lazy { RawMovieView(this) }
    private val vuMeter by lazy { VUMeterView(this) }
    private val waveformAdjusterView by lazy { AdjusterView(this) }
    private val recordButton by lazy { ImageView(this) }
    private val display by lazy { Display(this) }
    private val durationText by lazy { TextView(this) }
    /**
     * Set on the first tap and cleared when the countdown reaches zero, so taps during the
     * countdown cannot start a second one.
     */
    private var recordRequested = false
    private val countDownText by lazy { TextView(this) }
    /**
     * Holds the finished take from the end of finishDubbing until it is discarded or reset; a
     * non-null value makes Back ask before leaving.
     */
    private var editingOutput: RawAudioOutput? = null
    private val bubbleLayout by lazy { BubbleLayout(this) }
    /**
     * Lets the recorder callback re-check headphones at most once every 500 ms.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * When true, the earphone tip bubble is never shown.
     */
    private val overwrite by lazy { intent.getBooleanExtra(EXTRA_OVERWRITE, false) }

    /**
     * A single thread, so mux jobs run one after another off the UI thread; it is shut down in
     * onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**Activityの基本設定**/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setupRecorder and loadMovieOutput, which build the FFmpeg-backed encoder and
        // the movie pipeline.
        NativeBackend.load()
        setupViews()
        setupRecorder()
        loadMovieOutput()
    }

    /**View初期化**/
    private fun setupViews() {
        val context = this
        val background = ContextCompat.getColor(context, R.color.background_almost_black)

        // The screen width sizes the square player and the height of the VU meter.
        val width = Display(context).widthPixels

        var params: FrameLayout.LayoutParams
        val rootLayout = LinearLayout(context)
        rootLayout.orientation = LinearLayout.VERTICAL

        /**ヘッダー**/
        val inflater = layoutInflater
        val toolbar = inflater.inflate(R.layout.toolbar_movie_create, rootLayout, false) as Toolbar
        toolbar.setTitle(R.string.audio_dubbing_title)
        rootLayout.addView(toolbar)
        setupStatusBarMovieCreate(context)

        /**動画プレイヤー**/
        val moviePlayerLayout = FrameLayout(context)
        // The handling is posted to the UI thread: it ends an active take, pauses, and rewinds to
        // zero so the next take starts from the beginning.
        rawMovieView.setOnCompletionListener(object : RawMovieView.CompletionListener {
            override fun onComplete() {
                runOnUiThread {
                    if (recorder != null && recorder?.isRecording == true) {
                        finishDubbing()
                    }
                    stopPlayback()
                    rawMovieView.seekTo(0)
                }
            }
        })

        params = FrameLayout.LayoutParams(width, width)
        moviePlayerLayout.addView(rawMovieView, params)

        //**録音カウントダウンView**//
        countDownText.setTextColor(Color.WHITE)
        // Large 160 sp digits, centred over the player.
        countDownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 160f)
        val countDownLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        countDownLayoutParams.gravity = Gravity.CENTER
        moviePlayerLayout.addView(countDownText, countDownLayoutParams)

        //**VUメーターを追加**//
        params = FrameLayout.LayoutParams(
                Display.dpToPx(context, 10),
                width
        )
        moviePlayerLayout.addView(vuMeter, params)
        rootLayout.addView(moviePlayerLayout)

        //**イヤホンのメッセージBubble Viewに表示**//
        val padding = Display.dpToPx(context, 10)
        val useEarphone = TextView(context)
        useEarphone.setText(R.string.use_earphone_tips)
        useEarphone.setPadding(padding, padding, padding, padding)
        useEarphone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Measured before it is attached, so that measuredWidth is ready for the bubble setup
        // below; unspecified specs give the text's natural width.
        useEarphone.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        useEarphone.setTextColor(Color.WHITE)
        val bubbleParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        bubbleParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        bubbleLayout.a(Display.dpToPx(context, 10).toFloat())
        bubbleLayout.a(Color.parseColor("#aa000000"))
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM)
        // Receives half the measured tip width, so a 300 px label gives 150.
        bubbleLayout.b(useEarphone.measuredWidth / 2)
        bubbleLayout.addView(useEarphone)
        // The bubble shows only when not overwriting and no headphone is connected; the recorder
        // callback repeats this check while idle.
        bubbleLayout.visibility = if (overwrite || LiveAudioManager.isHeadphoneConnected(context)) View.GONE else View.VISIBLE
        lastUpdateTime = System.currentTimeMillis()

        moviePlayerLayout.addView(bubbleLayout, bubbleParams)

        //**録音レイアウト**//
        val recordControllerLayout = FrameLayout(context)
        recordControllerLayout.setBackgroundColor(background)
        waveformAdjusterView.setWaveformColor(Color.rgb(28, 248, 218))
        params = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        val margin32 = Display.dpToPx(context, 32)
        val margin40 = Display.dpToPx(context, 40)
        // The waveform is inset 32 dp from the top and 40 dp from the bottom; the indicator below
        // uses the same margins so the two line up.
        params.setMargins(0, margin32, 0, margin40)
        recordControllerLayout.addView(waveformAdjusterView, params)

        //**録音時間表示View**//
        durationText.setTextColor(Color.WHITE)
        durationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        durationText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_voice, 0, 0, 0)
        durationText.compoundDrawablePadding = Display.dpToPx(context, 5)
        params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, Display.dpToPx(context, 10), 0, 0)
        params.gravity = Gravity.CENTER_HORIZONTAL
        recordControllerLayout.addView(durationText, params)
        val indicatorView = IndicatorView(context)
        //**インジケーターを設定**//
        params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.setMargins(0, margin32, 0, margin40)
        recordControllerLayout.addView(indicatorView, params)

        recordButton.imageAlpha = 200
        //**録音Button初期Icon**//
        recordButton.setImageResource(R.drawable.btn_start_green)
        // While recording, a tap ends the take; otherwise it starts the countdown unless one is
        // already pending.
        recordButton.setOnClickListener {
            //**録音中StopするBtnタップ**//
            if (recorder == null || recorder?.isRecording == true) {
                finishDubbing()
            } else if (!recordRequested) {
                recordRequested = true
                showCountdown(3)
            }
        }
        params = FrameLayout.LayoutParams(
                Display.dpToPx(context, 80),
                Display.dpToPx(context, 80)
        )
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        params.bottomMargin = Display.dpToPx(context, 10)
        recordControllerLayout.addView(recordButton, params)

        rootLayout.addView(recordControllerLayout, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ))
        setContentView(rootLayout)

        // Starts the timer at 00:00:00.
        setDurationText(0)
    }

    /**Audio録音初期化**/
    private fun setupRecorder() {
        // Closes any earlier recorder, because resetRecording calls this again for each new take.
        recorder?.close()
        // The encoder factory is wrapped in an EncodingAudioInput factory, and finishDubbing later
        // casts recordedAudio back to EncodingAudioInput to read the encoded audio.
        recorder = AudioRecorder(
                EncodingAudioInput.getFactory(
                        FFmpegAudioEncoder.getFactory(EncoderManager(), null, false)))
        recorder?.setListener(object : AudioRecorder.Listener {
            // Called for each captured buffer, including while idle after prepareRecording, so the
            // VU meter moves before recording starts.
            override fun onGetBuffer(frame: AudioFrame?, level: Float) {
                vuMeter.setLevel(level)
                if (frame != null) {
                    try {
                        // Frames are appended at a fixed rate of 44100, and the view then scrolls
                        // to the newest part.
                        waveformAdjusterView.appendFrame(frame, 44100)
                        waveformAdjusterView.scrollToEnd(display)

                        // The timer follows the waveform's end position and updates only during a
                        // take, posted to the UI thread.
                        if (recorder != null && recorder?.isRecording == true) {
                            runOnUiThread({
                                val position = waveformAdjusterView.waveformEndMs
                                setDurationText(position)
                            })
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }
                if (recorder != null && recorder?.isRecording == false) {
                    val currentTime: Long = System.currentTimeMillis()
                    // With buffers at 300, 400 and 600 ms after lastUpdateTime, only the 600 ms
                    // buffer passes the 500 ms gap and triggers a headphone re-check.
                    if (currentTime - lastUpdateTime > 500) {
                        lastUpdateTime = currentTime
                        runOnUiThread {
                            bubbleLayout.visibility = if (overwrite || (LiveAudioManager.isHeadphoneConnected(this@AudioDubbingActivity))) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    /**編集中の動画を読み込む**/
    private fun loadMovieOutput() {
        var movieOutput = Session.getMovieOutput()

        if (movieOutput is RawMovieOutputCombiner) {
            val rawAudioOutput = movieOutput.rawAudioOutput
            if (rawAudioOutput is RawAudioMixingOutput) {
                // Lifts the sample cap to Int.MAX_VALUE when the movie's audio is a mixing output.
                rawAudioOutput.setMaxSampleCount(Int.MAX_VALUE)
            }
        }
        rawMovieView.setMovieOutput(movieOutput.newMovieIterator())
        // Duration / 1000 plus 1000: a duration of 15,000,000 sets the waveform span to 16,000.
        waveformAdjusterView.setDuration((movieOutput.duration / 1000).toInt() + 1000)
        // A one-shot frame draw half a second after loading.
        uiHandler.sendEmptyMessageDelayed(MSG_UPDATE_SURFACE, 500)
    }

    override fun onResume() {
        recorder?.let {
            // prepareRecording is deferred 500 ms by posting it through the VU meter view, and
            // this happens on every resume.
            vuMeter.postDelayed({ it.prepareRecording() }, 500)
        }
        super.onResume()
    }

    override fun onPause() {
        // Leaving mid-take ends the take through finishDubbing, so it is still muxed and offered
        // to the importer.
        if (recorder != null && recorder?.isRecording == true) {
            finishDubbing()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Nulled after closing so the handler and callbacks, which check for null, stop acting on
        // it.
        recorder?.close()
        recorder = null
        rawMovieView.release()
        executor.shutdown()

        dismissLoading()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (editingOutput != null) {
            confirmDiscardRecording()
        } else {
            finish()
        }
    }

    /**
     * Same choice as onBackPressed; it always returns false.
     */
    fun handleBackPress(): Boolean {
        if (editingOutput != null) {
            confirmDiscardRecording()
        } else {
            finish()
        }
        return false
    }

    private fun confirmDiscardRecording() {
        val msg = getString(R.string.confirm_dispose_recording)
        // Confirming drops the take and leaves the screen.
        showConfirmDialog(msg, DialogInterface.OnClickListener { _, _ ->
            editingOutput = null
            finish()
        })
    }

    /**
     * Every exit path stops playback and the recorder first.
     */
    override fun finish() {
        stopRecordingSession()
        super.finish()
    }

    private fun startPlayback() {
        rawMovieView.play()
        uiHandler.sendEmptyMessage(HANDLER_SHOW_PROGRESS)
    }

    private fun stopPlayback() {
        rawMovieView.togglePause()
        // Removing pending polls stops the progress handler from ending a take after playback has
        // been stopped on purpose.
        uiHandler.removeMessages(HANDLER_SHOW_PROGRESS)
    }

    private fun setDurationText(duration: Int) {
        // Minutes, seconds and hundredths: 83,456 ms shows as 01:23:45.
        val text = String.format("%02d:%02d:%02d", duration / 1000 / 60, duration / 1000 % 60,
                duration % 1000 / 10)
        durationText.text = text
    }

    /**
     * Order matters: prepare the recorder, drop any earlier take, rewind, start playback and its
     * poll, and only then start recording, so audio and movie both begin at zero.
     */
    private fun startRecordingSession() {
        recorder?.prepareRecording()

        if (editingOutput != null) {
            editingOutput = null
        }
        rawMovieView.seekTo(0)
        startPlayback()
        recorder?.startRecording()
    }

    private fun resetRecordButton() {
        // Posted to the UI thread so any caller can use it; it animates back to the start icon and
        // the 10 dp bottom margin set before a take.
        runOnUiThread {
            val parent = recordButton.parent as ViewGroup
            TransitionManager.beginDelayedTransition(parent, ChangeBounds())
            recordButton.setImageResource(R.drawable.btn_start_green)
            val params = recordButton.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = Display.dpToPx(this, 10)
        }
    }

    private fun stopRecordingSession() {
        resetRecordButton()

        stopPlayback()

        // The recorder is stopped, and useAllSamples is called, after the button reset and
        // playback stop.
        recorder?.stopRecording()
        recorder?.useAllSamples()
    }

    fun finishDubbing() {
        // The progress dialog stays up until the worker or the importer hand-off dismisses it.
        runOnUiThread { showProgressDialog(R.string.loading) }

        stopRecordingSession()
        recorder?.cancelRecording()

        executor.submit(Runnable {
            // Reads the encoded take from the recorder's input on the worker thread; the cast
            // relies on the factory chain in setupRecorder.
            val encodedAudio = (recorder?.recordedAudio as EncodingAudioInput).encodedAudio
            // The temporary file's extension comes from the audio format configured in AppStorage.
            val tempFile = FileUtils.getTemporaryFile(AppStorage.fileExtension(AppStorage.audioFormat()))
            try {
                // get() blocks until the audio has been muxed to the temp file. Failures are
                // printed, the take is discarded and decoding does not run.
                Muxers.writeAudio(encodedAudio, tempFile, FFmpegMuxer()).get()
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
                // On failure the dialog is closed and the screen is reset for a new take.
                runOnUiThread { dismissLoading(); resetRecording() }
                return@Runnable
            } catch (ex: ExecutionException) {
                ex.printStackTrace()
                runOnUiThread { dismissLoading(); resetRecording() }
                return@Runnable
            }

            // The muxed file is reopened for decoding and labelled with the dubbing string and its
            // own path.
            val decoding = DecodingAudio(FFmpegImporter.getFactory(tempFile.absolutePath))
            decoding.setExtraData(
                    getString(R.string.bgm_from_dubbing),
                    null,
                    tempFile.absolutePath,
                    true
            )
            // Set on the worker thread; from here on, Back asks before discarding.
            editingOutput = decoding

            // Still on the worker thread: openAudioImporter posts its dialog dismissal but
            // publishes the take and starts the importer directly.
            openAudioImporter()
        })
    }

    /**
     * Recursive countdown: 3 shows "3" and fades for 1000 ms, and each animation end calls the
     * method with one less, so recording starts about three seconds after the tap.
     */
    private fun showCountdown(count: Int) {
        if (count == 0) {
            countDownText.text = ""
            countDownText.visibility = View.GONE

            // A playing preview is paused first, because startRecordingSession restarts playback
            // from zero.
            if (rawMovieView.isPlaying()) {
                stopPlayback()
            }

            run {
                /**録音ButtonをStop Iconに切替**/
                val parent = recordButton.parent as ViewGroup
                TransitionManager.beginDelayedTransition(parent, ChangeBounds())
                recordButton.setImageResource(R.drawable.btn_stop_green)
                val params = recordButton.layoutParams as FrameLayout.LayoutParams
                // A negative 40 dp margin shifts the stop button down during the take;
                // resetRecordButton restores 10 dp.
                params.bottomMargin = Display.dpToPx(this, -40)
            }
            bubbleLayout.visibility = View.GONE

            startRecordingSession()
            // Cleared after the take has started; further taps now reach finishDubbing through the
            // isRecording check.
            recordRequested = false
        } else {
            countDownText.text = count.toString()

            val animation = AlphaAnimation(1.0f, 0.0f)
            animation.duration = 1000
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    showCountdown(count - 1)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            countDownText.startAnimation(animation)
        }
    }

    /**
     * Used after a mux failure and when the importer returns without RESULT_OK: it clears the take
     * and waveform, then rebuilds the recorder and reloads the movie.
     */
    private fun resetRecording() {
        editingOutput = null

        waveformAdjusterView.clearWaveform()
        waveformAdjusterView.scrollTo(0, 0)
        setDurationText(0)

        setupRecorder()
        loadMovieOutput()
    }

    private fun openAudioImporter() {
        runOnUiThread { dismissLoading() }

        // The importer reads the take from Session, not from the intent.
        Session.setEditingAudio(editingOutput)
        // The request code is 14; onActivityResult reacts only to the result code.
        startActivityForResult(AudioImporterActivity.createIntent(this, true, true), 14)
    }

    private fun applyDubbing() {
        runOnUiThread {
            val intent = Intent()
            // RESULT_OK goes back with an empty intent; the take itself is passed on through
            // Session.
            setResult(Activity.RESULT_OK, intent)

            dismissLoading()

            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK closes this screen; any other result keeps it open for a new take.
        if (resultCode == Activity.RESULT_OK) {
            applyDubbing()
        } else {
            resetRecording()
        }
    }

    companion object {
        private const val HANDLER_SHOW_PROGRESS = 1
        private const val MSG_UPDATE_SURFACE = 2
        private const val EXTRA_OVERWRITE = "overwrite"

        /**
         * overwrite travels as a boolean extra and is read lazily by the overwrite field.
         */
        fun createIntent(ctx: Context, overwrite: Boolean): Intent {
            val intent = Intent(ctx, AudioDubbingActivity::class.java)
            intent.putExtra(EXTRA_OVERWRITE, overwrite)
            return intent
        }
    }
}
