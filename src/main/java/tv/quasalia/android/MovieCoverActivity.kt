/*
 * Lets the user pick a cover frame for an encoded movie by dragging a slider over a strip of six
 * thumbnails, then writes the chosen frame as a JPEG thumbnail and returns RESULT_OK with the file
 * id. onCreate opens the decoder and builds the preview and strip layout. The first onResume
 * starts a thread that decodes six evenly spaced frames and then adds the slider. Dragging first
 * shows a cached thumbnail, then queues an exact decode on a single seek thread. Submitting runs
 * on a background executor that saves whichever bitmap the preview currently shows.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import unnamed.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.Executors
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.base.RsImageConverter
import tv.quasalia.media.frame.ThumbnailFrame
import tv.quasalia.media.frame.flow.RawMovieOutput
import tv.quasalia.media.frame.process.RawVideoProcesses
import tv.quasalia.media.frame.store.ThumbnailCache
import tv.quasalia.media.importer.DecodingMovie
import tv.quasalia.media.importer.FFmpegImporter
import tv.quasalia.service.AppStorage
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.util.Display

class MovieCoverActivity : BaseActivity2() {

    companion object {

        /**
         * Stores the id under the literal "file", the same key FILE_ID reads back.
         */
        fun newIntent(ctx: Context, fileId: Long): Intent = Intent(ctx, MovieCoverActivity::class.java).apply {
            putExtra("file", fileId)
        }

        private const val FILE_ID = "file"
    }

    /**
     * Assigned only in onCreate, after the id and file checks pass; the early-return paths call
     * finish() first and leave it unset.
     */
    private lateinit var rawMovieOutput: RawMovieOutput

    private val mainImageView: ImageView by lazy {
        ImageView(this)
    }

    private val converter: RsImageConverter by lazy {
        RsImageConverter.createConverter(this)
    }

    private val loadingBar: ProgressBar by lazy {
        ProgressBar(this)
    }

    private val coverSelectFrame: FrameLayout by lazy {
        FrameLayout(this)
    }

    /**
     * Falls back to 0 when the extra is absent, which onCreate rejects with its fileId <= 0 check.
     */
    private val fileId: Long by lazy {
        intent.getLongExtra(FILE_ID, 0L)
    }

    private var coverSlider: CoverSlider? = null

    /**
     * Guards onResume so the thumbnail strip and slider are built once, however often the activity
     * resumes.
     */
    private var started: Boolean = false
    private var videoDuration: Long = 0L

    private var seekThread: Thread? = null

    /**
     * -1 means no seek is queued. It is written under the activity lock by seekTo and consumed by
     * the seek thread, which resets it to -1 after taking it.
     */
    @Volatile
    private var pendingSeek: Long = -1L
    /**
     * The latest requested position, used by the seek thread to drop decoded frames the user has
     * already dragged past.
     */
    @Volatile
    private var currentPosition: Long = 0L

    /**
     * The bitmap currently in the preview; writeCoverFile saves this instead of decoding again
     * when it is set.
     */
    private var shownBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NativeBackend.load()
        // Makes every exit path except saveCoverAndFinish report cancellation.
        setResult(Activity.RESULT_CANCELED)

        if (fileId <= 0) {
            Crashlytics.log("no file id")
            finish()
            return
        }

        val file = AppStorage.getEncodedFile(fileId)
        if (file == null || !file.exists()) {
            Crashlytics.log("no encoded file")
            finish()
            return
        }

        // Attaching a ThumbnailCache is what lets showSliderFrame get quick approximate frames via
        // getThumbnail while dragging.
        rawMovieOutput = DecodingMovie(FFmpegImporter.getFactory(file.absolutePath), null).apply {
            thumbnailCache = ThumbnailCache()
        }
        videoDuration = rawMovieOutput.videoDuration

        val ctx: Context = this
        val display = Display(ctx)
        // The screen width in pixels; the preview is laid out as a dm by dm square.
        val dm = display.widthPixels

        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
        }

        val toolbar = layoutInflater.inflate(R.layout.toolbar_movie_create, root, false) as Toolbar
        toolbar.setTitle(R.string.movie_create_select_cover_title)
        root.addView(toolbar)
        setSupportActionBar(toolbar)

        setupStatusBarMovieCreate()

        val relativeLayout = RelativeLayout(ctx).apply {
            gravity = Gravity.CENTER
        }

        mainImageView.adjustViewBounds = true
        loadingBar.isIndeterminate = true
        loadingBar.visibility = View.GONE

        val barLp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }

        relativeLayout.addView(mainImageView, dm, dm)
        relativeLayout.addView(loadingBar, barLp)

        root.addView(relativeLayout, LinearLayout.LayoutParams(dm, dm))

        coverSelectFrame.setBackgroundColor(Color.DKGRAY)
        // Touches anywhere on the strip are forwarded to the slider, so the user need not hit the
        // thin line. coverSlider stays null until the thumbnails finish, so earlier touches do
        // nothing.
        coverSelectFrame.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    coverSlider?.onDrag(motionEvent.rawX, motionEvent.action)
                }
            }
            true
        }
        val coverSelectorLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        root.addView(coverSelectFrame, coverSelectorLp)

        setContentView(root)
    }

    override fun onResume() {
        super.onResume()
        if (!started) {
            showProgressDialog(getString(R.string.state_running))

            val display = Display(this)
            val dm = display.widthPixels
            val verticalMargin: Int = display.toPixels(12)
            // Splits the width, minus the margin on both sides, into six columns. If toPixels(12)
            // gives 36 and toPixels(64) gives 192, then a width of 1080 gives w = (1080 - 72) / 6
            // = 168 and h = max(168, 192) = 192.
            val w = (dm - verticalMargin * 2) / 6
            val h = Math.max(w, display.toPixels(64))

            Thread(Runnable {
                // Frames are taken at 0, d/6, ... 5d/6. For example, d = 60,000,000 gives steps of
                // 10,000,000. A frame that fails to decode is skipped, which leaves a gap in its
                // column.
                val frameInterval = videoDuration / 6
                for (i in 0 until 6) {
                    val timeUs = frameInterval * i
                    val newBitmap: Bitmap
                    try {
                        newBitmap = RawVideoProcesses.getBitmapAt(rawMovieOutput, timeUs, converter)
                    } catch (e: InterruptedException) {
                        Logger.error(e, null)
                        continue
                    } catch (e: RuntimeException) {
                        Logger.error(e, null)
                        continue
                    }

                    val imageView = ImageView(this).apply {
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setImageBitmap(newBitmap)
                    }
                    val lp = FrameLayout.LayoutParams(w, h).apply {
                        // Places thumbnail i in column i. With the numbers above, column 2 starts
                        // at 36 + 336 = 372.
                        leftMargin = w * i + verticalMargin
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    runOnUiThread {
                        coverSelectFrame.addView(imageView, lp)
                        // The time-0 frame becomes the initial preview and cover. If that decode
                        // fails, the preview stays empty and shownBitmap stays null.
                        if (i == 0) {
                            mainImageView.setImageBitmap(newBitmap)
                            shownBitmap = newBitmap
                        }
                    }
                }
                // Runs after all six attempts. The slider's centre is bounded by the strip's
                // extent, verticalMargin to dm - verticalMargin. Its left margin starts at minX
                // minus half its width, which centres it on minX, a fraction of 0.
                runOnUiThread {
                    val sliderWidth = display.toPixels(32)
                    coverSlider = CoverSlider(this, display.toPixels(4), verticalMargin, dm - verticalMargin).also {
                        coverSelectFrame.addView(it, FrameLayout.LayoutParams(sliderWidth, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                            leftMargin = verticalMargin - sliderWidth / 2
                        })
                    }
                    TextView(this).apply {
                        setText(R.string.slide_to_select_cover)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.movie_editor_hint_text_size))
                        setTextColor(Color.LTGRAY)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.let {
                        coverSelectFrame.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            setMargins(0, display.toPixels(4), 0, 0)
                        })
                    }
                    // The progress dialog is dismissed only here, once the slider and hint exist.
                    hideProgressDialog()
                }
            }).start()
            // Set right after the worker starts, so a resume during loading does not start a
            // second worker.
            started = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.movie_cover, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_movie_cover_next -> {
                submitCover()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        confirmCancel()
    }

    /**
     * Returns false so no navigation happens here; the confirm dialog's callback decides whether
     * to finish.
     */
    override fun onSupportNavigateUp(): Boolean {
        confirmCancel()
        return false
    }

    private fun confirmCancel() {
        showConfirmDialog(getString(R.string.dialog_cancel_movie_cover),
                DialogInterface.OnClickListener { _: DialogInterface, _: Int -> finish() })
    }

    /**
     * Every finish path, including cancellation and failed start-up, dismisses any open progress
     * dialog and plays the slide-to-bottom exit.
     */
    override fun finish() {
        hideProgressDialog()
        super.finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_exit_to_bottom)
    }

    private fun submitCover() {
        showProgressDialog(getString(R.string.state_running))
        // One-off single-thread executor; shutdown() lets its thread end once the queued save
        // completes.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { saveCoverAndFinish() }
        executor.shutdown()
    }

    /**
     * Prefers the bitmap already on screen and decodes at the slider position only when there is
     * none. On decode or open failure, the partial file is deleted. The stream is closed in
     * finally whether or not writing succeeded.
     */
    private fun writeCoverFile(coverFile: File) {
        val position = toVideoPosition(coverSlider)
        var out: OutputStream? = null
        try {
            out = FileOutputStream(coverFile)
            val shownBitmap = shownBitmap
            (if (shownBitmap == null) {
                RawVideoProcesses.getBitmapAt(rawMovieOutput, position, converter)
            } else {
                Logger.debug("A shown bitmap will use")
                shownBitmap
            })?.compress(Bitmap.CompressFormat.JPEG, 95, out)
        } catch (e: RuntimeException) {
            Logger.error(e, null)
            Crashlytics.logException(e)
            coverFile.delete()
        } catch (e: FileNotFoundException) {
            Logger.error(e, null)
            Crashlytics.logException(e)
            coverFile.delete()
        } catch (e: InterruptedException) {
            Logger.error(e, null)
            Crashlytics.logException(e)
            coverFile.delete()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                Logger.error(e, null)
            }
        }
    }

    /**
     * writeCoverFile only logs failures and returns normally, so this path always sets RESULT_OK
     * with the id.
     */
    private fun saveCoverAndFinish() {
        val coverFile = AppStorage.getThumbFile(fileId)
        writeCoverFile(coverFile)

        val result = Intent()
        result.putExtra("id", fileId)
        setResult(Activity.RESULT_OK, result)

        runOnUiThread {
            finish()
            // Runs after finish(), replacing finish()'s exit animation with none.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Maps the slider fraction linearly onto the duration. For example, 0.25 of 60,000,000 gives
     * 15,000,000. Without a slider the position is 0.
     */
    private fun toVideoPosition(coverSlider: CoverSlider?): Long {
        return if (coverSlider != null) {
            ((coverSlider.fraction) * videoDuration).toLong()
        } else {
            0L
        }
    }

    /**
     * Used during drags. It shows the spinner, swaps in a cached thumbnail near the position if
     * one exists, then queues an exact decode that will later replace it.
     */
    private fun showSliderFrame(coverSlider: CoverSlider?) {
        if (coverSlider != null) {
            loadingBar.visibility = View.VISIBLE
            val position = toVideoPosition(coverSlider)
            val bitmap = rawMovieOutput.getThumbnail(position)?.getBitmap(converter)
            if (bitmap != null) {
                mainImageView.setImageBitmap(bitmap)
                shownBitmap = bitmap
            }
            seekTo(position)
        }
    }

    /**
     * Coalesces requests so that only the newest pending position is decoded, using at most one
     * worker. Both this method and the worker's take step lock the activity. The worker therefore
     * clears seekThread under the same lock when it finds nothing pending, and a concurrent call
     * either hands it new work or sees it gone and starts another.
     */
    @Synchronized
    private fun seekTo(position: Long) {
        pendingSeek = position
        currentPosition = position
        if (seekThread == null || !seekThread!!.isAlive) {
            seekThread = object : Thread() {
                override fun run() {
                    while (true) {
                        val pending = synchronized(this@MovieCoverActivity) {
                            if (pendingSeek == -1L) seekThread = null
                            pendingSeek.also { pendingSeek = -1L }
                        }
                        if (pending == -1L) break
                        try {
                            val bitmap = RawVideoProcesses.getBitmapAt(rawMovieOutput, pending, converter)
                            // A result is shown only if it is within ThumbnailFrame.INTERVAL of
                            // the latest request. Otherwise it is dropped, and the spinner stays
                            // until a matching frame arrives.
                            if (Math.abs(pending - currentPosition) <= ThumbnailFrame.INTERVAL) {
                                runOnUiThread {
                                    shownBitmap = bitmap
                                    mainImageView.setImageBitmap(shownBitmap)
                                    loadingBar.visibility = View.GONE
                                }
                            }
                        } catch (e: RuntimeException) {
                            Logger.error(e, null)
                        } catch (e: InterruptedException) {
                            Logger.error(e, null);
                        }

                    }
                }
            }
            seekThread!!.start()
        }
    }

    /**
     * A thin vertical line whose left margin inside the strip encodes the chosen position; minLeft
     * and maxLeft bound where its centre may go.
     */
    private inner class CoverSlider(context: Context, lineWidth: Int, minLeft: Int, maxLeft: Int) : View(context) {
        private val strokeWidth = lineWidth
        private val minX = minLeft
        private val maxX = maxLeft
        private val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
            color = 0xFFFFAC00.toInt()
        }

        init {
            setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> onDrag(motionEvent.rawX, motionEvent.action)
                }
                true
            }
        }

        /**
         * Reassigning layoutParams is what makes the view request a new layout at the changed
         * margin.
         */
        private fun setLeftMargin(left: Int) {
            val mlp = layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = left;
            layoutParams = mlp
        }

        /**
         * x is the touch's raw X. Subtracting half the view width centres the line under the
         * finger. Example: with width 96, minX 36 and maxX 1044, x = 10 gives -38, which is
         * clamped to -12, putting the centre at 36.
         */
        fun onDrag(x: Float, event: Int) {
            val halfWidth = width / 2
            var fx = x - halfWidth
            fx = Math.min(Math.max(fx, (minX - halfWidth).toFloat()), (maxX - halfWidth).toFloat())
            val dx = (fx - currentX).toInt()
            // Releasing always commits the position and requests an exact frame, even without
            // movement.
            if (event == MotionEvent.ACTION_UP) {
                setLeftMargin(fx.toInt())
                currentX = fx
                seekTo(toVideoPosition(this))
            } else if (Math.abs(dx) > 1) {
                setLeftMargin(fx.toInt())
                currentX = fx
                showSliderFrame(this)
            }
        }

        /**
         * Last applied left margin, starting at 0.
         */
        private var currentX: Float = 0f

        /**
         * (leftMargin + width/2 - minX) / (maxX - minX). With the example above, a margin of -12
         * gives 0 and a margin of 996 gives (996 + 48 - 36) / 1008 = 1.
         */
        val fraction: Float
            get() = ((layoutParams as ViewGroup.MarginLayoutParams).leftMargin + width / 2 - minX) / (maxX.toFloat() - minX)

        override fun onDraw(canvas: Canvas) {
            val width = width
            val height = height
            // Draws the line at the view's horizontal centre, inset by half the stroke at both
            // ends so the caps are not clipped.
            val x = (width - strokeWidth) / 2
            canvas.drawLine(x.toFloat(), (strokeWidth / 2).toFloat(), x.toFloat(), (height - strokeWidth / 2).toFloat(), paint)
        }
    }
}
