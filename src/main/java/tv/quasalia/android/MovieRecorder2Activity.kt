/*
 * Records a camera clip with a live filtered preview, optionally plays the session's mixed audio
 * at the same time, then encodes, muxes and adds the result to Session. onCreate wires a
 * Camcorder2 to a GPURenderedImage that encodes video with MediaCodec or OpenH264, and to an
 * AudioRecorder built on an FFmpeg audio encoder factory. Camcorder2 callbacks drive the time
 * display, audio capture and the end-of-recording path, which hands packets to saveRecording on a
 * background thread. Accelerometer readings switch a portrait/landscape state that re-rotates the
 * controls while not recording, and a five-step countdown can start recording.
 */
package tv.quasalia.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import com.crashlytics.android.Crashlytics
import timber.log.Timber

import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

import tv.quasalia.media.Session
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.base.Timebase
import tv.quasalia.media.encoder.EncoderManager
import tv.quasalia.media.encoder.Encoders
import tv.quasalia.media.encoder.FFmpegAudioEncoder
import tv.quasalia.media.encoder.MediaCodecVideoEncoder
import tv.quasalia.media.encoder.OpenH264Encoder
import tv.quasalia.media.encoder.VideoEncoder
import tv.quasalia.media.exporter.AudioPacketList
import tv.quasalia.media.exporter.EncodedMovie
import tv.quasalia.media.exporter.FFmpegMuxer
import tv.quasalia.media.exporter.Muxer
import tv.quasalia.media.exporter.Muxers
import tv.quasalia.media.exporter.VideoPacketList
import tv.quasalia.media.filter.GPUImageBeautyFilter
import tv.quasalia.media.filter.GPURenderedImage
import tv.quasalia.media.filter.GPURenderedImage.ScaleType
import tv.quasalia.media.frame.AudioFrameUtil
import tv.quasalia.media.frame.postprocess.EncodingAudioInput
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.media.importer.DecodingMovie
import tv.quasalia.media.importer.FFmpegImporter
import tv.quasalia.media.player.RawAudioPlayer
import tv.quasalia.media.recorder.AudioRecorder
import tv.quasalia.media.recorder.Camcorder2
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.FileUtils
import tv.quasalia.util.MediaCodecUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.MovieFilterListView
import tv.quasalia.service.AppStorage
import tv.quasalia.android.databinding.ActivityMovieRecorder2Binding

class MovieRecorder2Activity : BaseActivity2(), SensorEventListener {

    companion object {
        /**
         * Stores the arguments under the keys read back later: "start" becomes musicStartUs (where
         * audio playback begins, in microseconds), "camera" the initial cameraId and "quality"
         * renderQuality.
         */
        fun newIntent(
            ctx: Context,
            start: Long,
            camera: Int,
            quality: Int
        ): Intent {
            val intent = Intent(ctx, MovieRecorder2Activity::class.java)
            intent.putExtra("start", start)
            intent.putExtra("camera", camera)
            intent.putExtra("quality", quality)
            return intent
        }
    }

    private val bindingProperty = ActivityBindingProperty<ActivityMovieRecorder2Binding>(R.layout.activity_movie_recorder2)
    private val binding: ActivityMovieRecorder2Binding by bindingProperty

    /**
     * Filled by setupFilters in a fixed order, and filterIndex is a position in it. Starting at 1
     * makes the second filter created (BABY) active at launch instead of NONE.
     */
    private val filters = ArrayList<GPUImageBeautyFilter>()
    private var filterIndex = 1

    /**
     * Shared by the video encoder factory, the microphone audio encoder and the silence encoder in
     * saveRecording.
     */
    private val encoderManager = EncoderManager()

    private var scaleType = GPURenderedImage.ScaleType.CENTER_INSIDE
    /**
     * Holds only PORTRAIT or LANDSCAPE. onSensorChanged changes it, and applyOrientation, the
     * frame callback and the layout code read it.
     */
    private var orientationState = Configuration.ORIENTATION_PORTRAIT 

    /**
     * Length in pixels of the render surface's shorter side, 480 when the extra is missing.
     * onCreate scales the longer side from the display's aspect ratio.
     */
    private val renderQuality: Int by lazy { intent.getIntExtra("quality", 480) }
    private val sensorManager: SensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val musicStartUs: Long by lazy { intent.getLongExtra("start", 0) }

    /**
     * Last millisecond value drawn by updateTimeDisplay, used to throttle redraws.
     */
    private var lastRecordTime: Long = 0
    private var cameraId: Int = 0
    /**
     * showCountdown checks this at every tick. The record button also sets it, so starting
     * manually ends a running countdown at its next tick.
     */
    private var countdownCancelled = false
    private var countdownRunning = false
    private var orientationSensor: Sensor? = null
    private var audioPlayer: RawAudioPlayer? = null

    private var camcorder: Camcorder2? = null
    /**
     * Both are read and cleared inside Camcorder2 callbacks as well as in lifecycle methods.
     * Volatile makes a write on one thread visible on the other.
     */
    @Volatile private var audioRecorder: AudioRecorder? = null
    @Volatile private var renderedImage: GPURenderedImage? = null
    /**
     * recording is flipped only by toggleRecording. useMediaCodec is fixed in onCreate and selects
     * the frame-rate cap, the 60-second limit and the toolbar ratio.
     */
    private var recording: Boolean = false
    private var useMediaCodec: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loaded before any encoder, filter or renderer that relies on the native backend is
        // created.
        NativeBackend.load()

        setupStatusBarMovieCreate(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Without an accelerometer, orientationSensor stays null and the orientation never changes
        // from portrait.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        // A negative camera extra is clamped to 0. A saved instance state then overrides it, so
        // the chosen camera survives recreation.
        cameraId = Math.max(intent.getIntExtra("camera", 0), 0)

        if (savedInstanceState != null) {
            cameraId = savedInstanceState.getInt("camera_id")
        }

        // Display size in pixels, used both for the preview view's layout and to derive the render
        // size below.
        val display = windowManager.defaultDisplay
        val displaySize = Point()
        display.getSize(displaySize)
        val sx = displaySize.x
        val sy = displaySize.y

        Timber.d("display size " + sx + " " + sy)

        binding.scaleTypeButton.setOnClickListener {
            toggleScaleType()
            rotateControls()
        }

        binding.recordButton.setOnClickListener {
            countdownCancelled = true
            toggleRecording()
            rotateControls()
        }

        binding.toggleFilterButton.setOnClickListener {
            binding.filterList.visibility = if (binding.filterList.visibility == View.GONE)
            { View.VISIBLE }
            else { View.GONE }
            rotateControls()
        }

        binding.switchCameraButton.setOnClickListener {
            camcorder?.switchCamera()
        }

        binding.cameraTimerButton.setOnClickListener {
            if (countdownRunning) {
                countdownCancelled = true
                binding.cameraTimerButton.isSelected = false
            } else {
                binding.countDownText.visibility = View.VISIBLE
                countdownCancelled = false
                countdownRunning = true

                showCountdown(5)
                binding.cameraTimerButton.isSelected = true
            }
            rotateControls()
        }

        updateTimeDisplay(0)

        binding.cameraPreview.layoutParams = FrameLayout.LayoutParams(sx, sy)
        // Worked example with quality 480: a 1080x1920 portrait display gives width 480 and height
        // 1920*480/1080 = 853 (integer division), and 1920x1080 gives 853x480. A square display
        // gives 480x480.
        val width = if (sx < sy) { renderQuality } else { renderQuality * sx / sy }
        val height = if (sx > sy) { renderQuality } else { sy * renderQuality / sx }
        binding.cameraPreview.holder.setFixedSize(width, height)

        // Set on the class before the Camcorder2 instance is constructed.
        Camcorder2.maxFrameRate = 30

        val rotation = windowManager.defaultDisplay.rotation
        // Facing is reversed whenever the display is not at ROTATION_0. Capture is requested at
        // 1280x720, independent of the render size above.
        val reverseFacing = rotation != Surface.ROTATION_0
        camcorder = Camcorder2(cameraId, rotation, 1280, 720, reverseFacing)
        camcorder?.setCallback(object : Camcorder2.Callback {
            // Runs for each captured frame, and timestamp is a Timebase duration since recording
            // started. While recording, it updates the clock (skipped on API 16 and lower in
            // landscape), asks the audio recorder to fill samples up to the frame's sample
            // position, then starts it. With OpenH264 the recording stops by itself once a frame
            // passes 60000 ms, which is 60 seconds. MediaCodec has no such limit here.
            override fun onGotFrame(timestamp: Long) {
                if (recording) {
                    if (Build.VERSION.SDK_INT > 16 || orientationState != Configuration.ORIENTATION_LANDSCAPE) {
                        updateTimeDisplay(Timebase.getMillisecondsFromDuration(timestamp))
                    }

                    audioRecorder?.fillSamples(Timebase.getSampleCountFromDuration(timestamp))
                    audioRecorder?.startRecording()

                    if (!useMediaCodec && Timebase.getMillisecondsFromDuration(timestamp) > 60000) {
                        toggleRecording()
                    }
                }
            }

            // Order matters: the renderer starts encoding, music playback starts only if
            // prepareAudioPlayer built a player, and the audio recorder is prepared.
            // startRecording itself happens on the first frame in onGotFrame.
            override fun onStarted() {
                renderedImage?.onStartRecording()

                if (audioPlayer != null) {
                    playAudio()
                }

                audioRecorder?.prepareRecording()
            }

            // Pauses the music, shows a loading indicator, and stops the audio recorder.
            // recordedAudio is cast to EncodingAudioInput because the recorder was built from
            // EncodingAudioInput's factory. With cancel set, the packets are dropped and the
            // activity finishes. Otherwise they go to saveRecording.
            override fun onFinishRecording(cancel: Boolean) {
                pauseAudioPlayback()

                runOnUiThread { showLoading(R.string.loading) }

                val audioRawMovieOutput = audioRecorder

                if (audioRawMovieOutput != null) {
                    audioRawMovieOutput.stopRecording()
                    val output = audioRawMovieOutput.recordedAudio as EncodingAudioInput

                    if (renderedImage != null) {
                        // Encoding must be stopped before encodedVideo is read. The renderer is
                        // released only after its packets are taken, and the field is nulled so
                        // onDestroy does not release it again.
                        renderedImage?.onStopRecording(true)

                        val videoPacketList: VideoPacketList? = renderedImage?.encodedVideo
                        val audioPacketList = output.encodedAudio

                        if (renderedImage != null) {
                            renderedImage?.release()
                            renderedImage = null
                        }

                        if (!cancel) {
                            runOnUiThread { saveRecording(audioPacketList, videoPacketList) }
                        } else {
                            runOnUiThread {
                                hideLoading()
                                finish()
                            }
                        }
                    }
                }
            }
        }) 

        // Must run before setFilter at the end of this method, because filters is empty until then
        // and filters[filterIndex] would throw.
        setupFilters()

        renderedImage = GPURenderedImage(width, height)
        val factory: VideoEncoder.Factory
        // MediaCodec encodes at 30 fps with a bit rate of 1024*1024 = 1048576. The OpenH264 path
        // caps the renderer at 18 fps instead.
        if (MediaCodecUtils.useMediaCodec()) {
            factory = MediaCodecVideoEncoder.getFactory(encoderManager)
                .setFrameRate(30f).setBitRate(1024 * 1024)
            renderedImage?.setEncoderMaxFrameRate(30)
            useMediaCodec = true
        } else {
            factory = OpenH264Encoder.getFactory(encoderManager)
            renderedImage?.setEncoderMaxFrameRate(18)
            useMediaCodec = false
        }

        renderedImage?.attachEncoderFactory(factory)
        renderedImage?.setSurfaceView(binding.cameraPreview, width, height)
        // The preview starts in CENTER_INSIDE with a toolbar ratio of 0. toggleScaleType later
        // supplies a real ratio.
        renderedImage?.setScaleType(scaleType, 0.0f)
        renderedImage?.setFilter(filters[filterIndex])

        // The FFmpeg audio encoder is wrapped in an EncodingAudioInput factory, which is why
        // recordedAudio can be cast to EncodingAudioInput when recording finishes.
        audioRecorder = AudioRecorder(EncodingAudioInput.getFactory(
            FFmpegAudioEncoder.getFactory(encoderManager, null, false)))

        prepareAudioPlayer()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate in place of the intent's camera extra.
        outState.putInt("camera_id", cameraId)
        super.onSaveInstanceState(outState)
    }

    // [GPUImageFilter] Filter
    private fun setupFilters() {
        // Creates ten filters in a fixed order from NONE to PURPLE. Positions matter because
        // filterIndex and the list view's highlight both refer to them by index.
        val filterQuality = GPUImageBeautyFilter.getFilterQuality()

        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.NONE, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.BABY, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.FAIRY, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.RETRO, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.STYLE, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.MARRON, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.COOLCAM, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.NATURAL, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.PRETTY, filterQuality))
        filters.add(GPUImageBeautyFilter.createSimpleFilterByType(
            this, GPUImageBeautyFilter.FILTER_TYPE.PURPLE, filterQuality))

        binding.filterList.setListener(object : MovieFilterListView.FilterListener {
            override fun onFilterSelected(index: Int) {
                // Reselecting the current filter, or selecting after the renderer has been
                // released, changes nothing.
                if (renderedImage != null && filterIndex != index) {
                    binding.filterList.setHighlight(index)
                    filterIndex = index
                    renderedImage?.setFilter(filters[filterIndex])
                }
            }
        })

        // The list view receives the same list, so its indices line up with filters.
        binding.filterList.setFilters(filters)
        binding.filterList.setHighlight(filterIndex)
    }

    /**
     * Runs on a one-thread executor so the blocking get() calls stay off the UI thread. shutdown()
     * lets the queued task finish, and afterwards the thread exits. Any outcome ends the activity,
     * with RESULT_OK only when a movie reached Session.
     */
    private fun saveRecording(rawAudio: AudioPacketList, rawVideo: VideoPacketList?) {
        val saveExecutor = Executors.newSingleThreadExecutor()
        saveExecutor.execute(object : Runnable {
            override fun run() {
                var saved = false
                try {
                    val tempOutputFile = AppStorage.createMovieId()
                    // The numeric movie id names the output, for example id 42 gives "42_cam.mp4",
                    // placed as a temporary file.
                    val audioOutputFile = String.format("%d_cam.mp4", tempOutputFile)

                    val workingPath = FileUtils.getTemporaryFile(AppStorage.resolveFileName(audioOutputFile))
                    // Without video the duration counts as 0, so no silence padding is added.
                    var videoDuration = if (rawVideo == null) { 0L } else { rawVideo.duration }

                    Timber.d("audio duration: %d, video duration %d", rawAudio.duration, videoDuration)

                    // Pad the audio with silence so it is as long as the video
                    if (rawAudio.duration < videoDuration) {
                        // Worked example: 9.5 s of audio and 10 s of video yield silence for the
                        // sample count of 0.5 s. It is encoded with FFmpeg, blocking on get(), and
                        // appended to the audio packets.
                        val slen = Timebase.getSampleCountFromDuration(videoDuration - rawAudio.duration)
                        val audio = MemoryRawAudio()
                        audio.addAudioFrame(AudioFrameUtil.newSilence(slen))
                        audio.setAudioFinished()

                        val silence = Encoders.encode(audio.newAudioIterator(0), FFmpegAudioEncoder.getFactory(encoderManager)).get()

                        rawAudio.concatFrom(silence as AudioPacketList)
                    }

                    // Muxing happens only when the video has extra data and at least one packet.
                    // Otherwise nothing is added to Session and the activity finishes without
                    // RESULT_OK.
                    if (rawVideo != null && rawVideo.extraData != null) {
                        val packets = rawVideo.packets

                        if (packets.isNotEmpty()) {
                            // Blocks until the FFmpeg muxer has written the file. The result is
                            // reopened through FFmpegImporter so Session receives a decodable
                            // movie covering its full duration from 0.
                            val output = Muxers.mux(
                                EncodedMovie(rawAudio, rawVideo),
                                workingPath, FFmpegMuxer() as Muxer).get() as File

                            val outputPath = output.absolutePath
                            val movie = DecodingMovie(FFmpegImporter.getFactory(outputPath), null)
                            movie.setExtraData(
                                outputPath, outputPath, 0, movie.duration)

                            Session.addMovie(movie)
                            saved = true
                        }
                    }
                } catch (e: InterruptedException) {
                    Timber.e(e, null)
                    Crashlytics.logException(e)
                    finishWithoutResult()
                    return
                } catch (e: ExecutionException) {
                    Timber.e(e, null)
                    Crashlytics.logException(e)
                    finishWithoutResult()
                    return
                }

                if (saved) finishWithResult() else finishWithoutResult()
            } 
        }) 
        saveExecutor.shutdown()
    }

    /**
     * Both finish helpers post to the UI thread, because saveRecording calls them from its
     * executor thread.
     */
    private fun finishWithoutResult() {
        runOnUiThread {
            hideLoading()
            finish()
        }
    }

    private fun finishWithResult() {
        runOnUiThread {
            hideLoading()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The camera is opened on every resume and the renderer reattached, since onPause closes it.
     * The sensor listener is registered here too, even if an earlier recording start unregistered
     * it.
     */
    override fun onResume() {
        super.onResume()
        camcorder?.openCamera()
        camcorder?.setGpuImage(renderedImage)

        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        camcorder?.close()

        sensorManager.unregisterListener(this)
    }

    /**
     * renderedImage may already have been released and nulled by onFinishRecording, so it is
     * released only if still present.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (renderedImage != null) {
            renderedImage?.release()
            renderedImage = null
        }

        if (audioPlayer != null) {
            audioPlayer?.destroy()
        }
    }

    /**
     * Redraws that come less than 10 ms after the previous one are skipped, and 0 always passes as
     * a reset. Worked example: 83456 ms gives min 1, sec 23, and 456/10 = 45 hundredths, so
     * "01:23" is shown with ".45" at 0.6 size.
     */
    private fun updateTimeDisplay(milliseconds: Long) {
        if (milliseconds != 0L && milliseconds - lastRecordTime < 10) {
            return
        }

        this.lastRecordTime = milliseconds

        val min = (milliseconds / 60000L).toInt()
        val sec = (milliseconds % 60000L / 1000L).toInt()
        val msec = (milliseconds % 1000L / 10L).toInt()

        val secString = String.format("%02d:%02d", min, sec)
        val msecString = String.format(".%02d", msec)

        val s1 = SpannableString(secString)
        s1.setSpan(RelativeSizeSpan(1.0f), 0, secString.length, 0)

        val s2 = SpannableString(msecString)
        s2.setSpan(RelativeSizeSpan(0.6f), 0, msecString.length, 0)

        val result = TextUtils.concat(s1, s2)
        // In CUSTOM_CROP the clock is drawn in the toolbar title, otherwise in the overlay
        // counter. Only the one matching the scale type is visible.
        if (scaleType == ScaleType.CUSTOM_CROP) {
            binding.toolbarTitle.text = result
        } else {
            binding.recordTimeCounter.text = result
        }
    }

    /**
     * Switches between CENTER_INSIDE and CUSTOM_CROP and passes the renderer the toolbar ratio. In
     * crop mode the toolbar darkens, a footer cover hides the area below the crop, and the clock
     * moves into the toolbar. It ends by redrawing 00:00 in whichever clock view is now visible.
     */
    private fun toggleScaleType() {
        if (scaleType == ScaleType.CUSTOM_CROP) {
            scaleType = ScaleType.CENTER_INSIDE
            binding.scaleTypeButton.isSelected = false
        } else {
            scaleType = ScaleType.CUSTOM_CROP
            binding.scaleTypeButton.isSelected = true
        }
        binding.scaleTypeButton.invalidate()

        renderedImage?.setScaleType(scaleType, computeToolbarRatio())

        if (scaleType == ScaleType.CUSTOM_CROP) {
            binding.toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.background_almost_black, null))

            // The footer height is computed only while the cover still has zero height. After
            // that, the earlier size is reused.
            if (binding.cameraFooterCover.height == 0) {
                val lp = binding.cameraFooterCover.layoutParams as FrameLayout.LayoutParams
                lp.height = computeFooterHeight()
                binding.cameraFooterCover.layoutParams = lp
            }

            binding.cameraFooterCover.visibility = View.VISIBLE
            binding.recordTimeCounter.visibility = View.GONE
            binding.toolbarTitle.visibility = View.VISIBLE
        } else {
            binding.toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.transparent, null))

            binding.cameraFooterCover.visibility = View.GONE
            binding.recordTimeCounter.visibility = View.VISIBLE
            binding.toolbarTitle.visibility = View.GONE
        }

        updateTimeDisplay(0)
    }

    /**
     * Height left below a display-width square that sits under the toolbar, clamped at 0. Worked
     * example: a 1080x1920 display with the toolbar at y 0 and 168 px tall gives 1920 - 0 - 168 -
     * 1080 = 672.
     */
    private fun computeFooterHeight(): Int {
        val display = windowManager.defaultDisplay
        val displaySize = Point()
        display.getSize(displaySize)
        val sx = displaySize.x
        val sy = displaySize.y

        val topBarTop = IntArray(2)
        binding.toolbar.getLocationOnScreen(topBarTop)

        return Math.max(0, sy - topBarTop[1] - binding.toolbar.height - sx)
    }

    /**
     * Converts a bar height into a fraction of the display height for the renderer. It uses the
     * toolbar height with MediaCodec and the footer height otherwise, for example 168 / 1920 =
     * 0.0875.
     */
    private fun computeToolbarRatio(): Float {
        val display = windowManager.defaultDisplay
        val displaySize = Point()
        display.getSize(displaySize)
        val sy = displaySize.y

        val topBarHeight = if (useMediaCodec) {
            binding.toolbar.height
        } else {
            computeFooterHeight()
        }

        return topBarHeight.toFloat() / sy
    }

    /**
     * Counts down by recursion. Each call shows the number, fades it out over 1000 ms, and the
     * animation end calls again with one less. Starting from 5, recording begins after about five
     * seconds. Cancellation is checked at the start of each call, so it takes effect when the
     * current fade ends.
     */
    private fun showCountdown(countdown: Int) {
        if (countdownCancelled) {
            countdownRunning = false
            binding.countDownText.text = ""
            binding.countDownText.visibility = View.GONE
            binding.cameraTimerButton.isSelected = false
            binding.cameraTimerButton.invalidate()
            rotateControls()
            return
        }

        if (countdown == 0) {
            countdownRunning = false
            binding.countDownText.text = ""
            binding.countDownText.visibility = View.GONE

            // The user may already have started recording by hand, and toggling again would stop
            // it.
            if (!recording) {
                toggleRecording()
            }

            binding.cameraTimerButton.isSelected = false
            binding.cameraTimerButton.invalidate()
            return
        }

        binding.countDownText.text = Integer.toString(countdown)

        val alpha = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = 1000
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                showCountdown(countdown - 1)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        binding.countDownText.startAnimation(alpha)
    }

    /**
     * Keeps the local flag in step with camcorder's state, so nothing changes when camcorder is
     * null. Starting freezes the orientation by unregistering the sensor and disables camera
     * switching, the timer and scale toggling. Stopping does not re-enable them.
     */
    private fun toggleRecording() {
        if (camcorder != null) {
            camcorder?.toggleRecording()

            recording = !recording
            binding.recordTimeCounter.visibility = if (recording) View.VISIBLE else View.GONE

            if (recording) {
                sensorManager.unregisterListener(this)

                binding.recordButton.isSelected = true
                binding.switchCameraButton.isEnabled = false
                binding.cameraTimerButton.isEnabled = false
                binding.scaleTypeButton.isEnabled = false
            } else {
                binding.recordButton.isSelected = false
            }

            rotateControls()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    // Derives the device tilt in degrees from the accelerometer and switches between portrait and landscape
    override fun onSensorChanged(event: SensorEvent) {
        // The accelerometer components are negated. When four times the squared horizontal
        // magnitude is below z squared, the device counts as lying flat and the angle is 0.
        // Otherwise the angle is 90 minus atan2(-y, x) in degrees, normalized to 0..359. Upright
        // portrait (raw y about +9.8) gives atan2 90 and angle 0. Raw x about +9.8 gives atan2
        // 180, so -90 becomes 270.
        val x = -event.values[0]
        val y = -event.values[1]
        val z = -event.values[2]
        var degree: Int

        val xySquared = x * x + y * y
        val xyWeighted = 4 * xySquared

        if (xyWeighted < z * z) {
            degree = 0
        } else {
            var atan = Math.atan2((-y).toDouble(), x.toDouble()).toFloat()
            atan *= (180 / Math.PI).toFloat()

            degree = 90 - Math.round(atan)

            while (degree >= 360) {
                degree -= 360
            }

            while (degree < 0) {
                degree += 360
            }
        }

        var updated = false
        // Hysteresis: portrait switches to landscape only between 235 and 305, and back only
        // within 35 degrees of 0. Angles in between, such as 90, leave the state unchanged.
        if (orientationState == Configuration.ORIENTATION_PORTRAIT) {
            if (235 <= degree && 305 >= degree) {
                orientationState = Configuration.ORIENTATION_LANDSCAPE
                updated = true
            }
        } else {
            if (degree <= 35 || degree >= 325) {
                orientationState = Configuration.ORIENTATION_PORTRAIT
                updated = true
            }
        }

        if (updated) {
            applyOrientation()
        }
    }

    /**
     * Ignored while recording, so controls and renderer orientation stay fixed for a take.
     * Landscape forces crop mode off and disables the scale button. Controls rotate to 0 in
     * portrait or 90 in landscape, animated over 200 ms from the other angle.
     */
    private fun applyOrientation() {
        if (recording) {
            return
        }

        if (orientationState == Configuration.ORIENTATION_LANDSCAPE && scaleType == ScaleType.CUSTOM_CROP) {
            toggleScaleType()
        }

        binding.scaleTypeButton.isEnabled = orientationState == Configuration.ORIENTATION_PORTRAIT

        renderedImage?.updateScreenOrientation(orientationState)

        val buttonRotation = if (orientationState == Configuration.ORIENTATION_PORTRAIT) 0 else 90
        val startRotation = if (buttonRotation == 0) 90 else 0

        binding.filterList.setImageRotation(buttonRotation)
        binding.filterList.refresh()
        binding.filterList.invalidate()

        updateToolbarLayout()

        animateRotation(binding.cameraTimerButton, startRotation.toFloat(), buttonRotation.toFloat(), 200)
        animateRotation(binding.scaleTypeButton, startRotation.toFloat(), buttonRotation.toFloat(), 200)
        animateRotation(binding.toggleFilterButton, startRotation.toFloat(), buttonRotation.toFloat(), 200)
        animateRotation(binding.switchCameraButton, startRotation.toFloat(), buttonRotation.toFloat(), 200)

        binding.recordTimeCounter.rotation = buttonRotation.toFloat()
        binding.countDownText.rotation = buttonRotation.toFloat()
    }

    /**
     * The rotation property is zeroed first because RotateAnimation draws on top of it, so the
     * animation visibly starts at srcRotation. When the animation ends, the property takes
     * dstRotation and the animation is cleared, and fillAfter stays false so the angle is not
     * applied twice.
     */
    private fun animateRotation(
        view: View,
        srcRotation: Float,
        dstRotation: Float,
        duration: Int
    ) {
        view.rotation = 0.0f

        val rotate = RotateAnimation(
            srcRotation, dstRotation,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        rotate.duration = duration.toLong()
        rotate.fillAfter = false

        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                view.rotation = dstRotation
                view.clearAnimation()
                view.invalidate()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        view.startAnimation(rotate)
    }

    /**
     * Uses 13 dp of spacing. In landscape the counter sits at the right edge, centred vertically,
     * and the toolbar is hidden. The right margin subtracts half the width and adds half the
     * height, so the counter, once rotated 90 degrees about its centre, keeps the spacing. Worked
     * example: 39 px of spacing, width 200 and height 60 give 39 - 100 + 30 = -31.
     */
    @SuppressLint("RtlHardcoded")
    private fun updateToolbarLayout() {
        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 13.0f, getResources().getDisplayMetrics()).toInt()

        val layoutParams = binding.recordTimeCounter.layoutParams as FrameLayout.LayoutParams

        if (orientationState == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            layoutParams.rightMargin = space - binding.recordTimeCounter.width / 2 + binding.recordTimeCounter.height / 2
            layoutParams.topMargin = 0

            binding.recordTimeCounter.layoutParams = layoutParams
            binding.toolbar.visibility = View.GONE
        } else {
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            layoutParams.topMargin = space
            layoutParams.rightMargin = 0

            binding.recordTimeCounter.layoutParams = layoutParams
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    /**
     * The up button and back press share one path, so both cancel a running recording before
     * anything can leave the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        stopRecordingOrExit()
        return true
    }

    override fun onBackPressed() {
        stopRecordingOrExit()
    }

    /**
     * While recording, it cancels the take and stops the preview, pauses the music and rewinds it
     * to musicStartUs. Otherwise it simply finishes.
     */
    private fun stopRecordingOrExit() {
        if (recording && camcorder != null) {
            camcorder?.cancelRecording()
            camcorder?.stopPreview()

            pauseAudioPlayback()
            audioPlayer?.seekToMicroseconds(musicStartUs)
        } else {
            finish()
        }
    }

    /**
     * A player is built only when Session has mixed audio, and without one onStarted plays
     * nothing. The sample limit is lifted to Int.MAX_VALUE, and the iterator starts at the sample
     * position matching musicStartUs.
     */
    private fun prepareAudioPlayer() {
        val audioMixer = Session.getMixAudioWithExclusion(null)
        if (audioMixer != null) {
            audioMixer.setMaxSampleCount(Int.MAX_VALUE)

            val position = Timebase.getSampleCountFromMicroseconds(musicStartUs)
            Timber.d("%dus, %dsc", musicStartUs, position)

            try {
                audioPlayer = RawAudioPlayer()
                audioPlayer?.setAudioIterator(audioMixer.newAudioIterator(position))
            } catch (e: Exception) {
                Timber.e(e, null)
                Crashlytics.logException(e)
                return
            }
        }
    }

    /**
     * Both playback helpers are no-ops when there is no player or it is already in the requested
     * state, so callbacks may call them repeatedly.
     */
    private fun playAudio() {
        if (audioPlayer == null || audioPlayer!!.isPlaying) {
            return
        }

        Timber.d("startAudio")
        audioPlayer?.play()
    }

    private fun pauseAudioPlayback() {
        if (audioPlayer == null || !audioPlayer!!.isPlaying) {
            return
        }

        Timber.d("pauseAudio")
        audioPlayer?.pause()
    }

    /**
     * Only on API 16 and lower, with a zero duration: it snaps the controls to 0 in portrait or 90
     * in landscape after clicks and toggles, without a visible animation.
     */
    private fun rotateControls() {
        if (Build.VERSION.SDK_INT <= 16) {
            val rotateAngle = if (orientationState == Configuration.ORIENTATION_PORTRAIT) {
                0
            } else {
                90
            }
            animateRotation(binding.toggleFilterButton, rotateAngle.toFloat(), rotateAngle.toFloat(), 0)
            animateRotation(binding.scaleTypeButton, rotateAngle.toFloat(), rotateAngle.toFloat(), 0)
            animateRotation(binding.cameraTimerButton, rotateAngle.toFloat(), rotateAngle.toFloat(), 0)
            animateRotation(binding.switchCameraButton, rotateAngle.toFloat(), rotateAngle.toFloat(), 0)
            animateRotation(binding.scaleTypeButton, rotateAngle.toFloat(), rotateAngle.toFloat(), 0)
        }
    }
}
