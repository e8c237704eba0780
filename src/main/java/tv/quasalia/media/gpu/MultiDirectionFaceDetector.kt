/*
 * Detects faces in a camera frame however the device is held, by drawing the frame texture into an
 * offscreen node as up to four rotated tiles, reading them back into one direct buffer and running
 * a Firebase ML Vision face detector on it as an NV21 image. On the render thread, deactivate
 * draws all four tiles, or only the tile for the locked rotation, then reads them back and calls
 * process. The detector callback runs postProcess, which maps each box back to upright frame
 * coordinates, drops duplicates and posts the list to faces. postProcess also counts which tile
 * faces came from and, once one count passes six, locks that rotation for later frames.
 * shouldThrottle skips frames while a detection is running, so the shared buffer is not
 * overwritten mid-detection.
 */
package tv.quasalia.media.gpu

import androidx.lifecycle.MutableLiveData
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLES20
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import work.mugika.splash.FrameNode
import work.mugika.splash.RenderContext
import work.mugika.splash.Transformation
import work.mugika.splash.filter.TextureFilter
import work.mugika.splash.egl.EglCore
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

class MultiDirectionFaceDetector(private val frameWidth: Int, private val frameHeight: Int) : FrameNode(frameWidth, frameHeight) {

    /**
     * With frameWidth 720 and frameHeight 1280 this is (1440 + 1280) / 4 = 680 pixels wide and
     * 1440 high; each RGBA pixel read back gives four bytes, so a 680-pixel row fills 2720 bytes,
     * the width multiMeta declares.
     */
    private val multiDirectionNode: FrameNode = FrameNode(width = (frameWidth * 2 + frameHeight) / 4, height = frameWidth * 2)

    private val portraitFilter = TextureFilter(triangleWidth = 1f / frameWidth)
    private val landscapeFilter = TextureFilter(triangleWidth = 1f / frameHeight).apply {
        setTransposed(true)
    }

    private val portraitTransformation = Transformation().apply {
        add(Transformation.Axis.Vertical)
    }
    private val landscapeTransformation = Transformation().apply {
        add(Transformation.Side.Right)
        add(Transformation.Axis.Vertical)
    }
    private val reverseLandscapeTransformation = Transformation().apply {
        add(Transformation.Side.Left)
        add(Transformation.Axis.Vertical)
    }
    private val reversePortraitTransformation = Transformation().apply {
        add(Transformation.Side.HalfCircle)
        add(Transformation.Axis.Vertical)
    }
    /**
     * Full layout in the detector's coordinates: portrait at x 0 to frameWidth; landscape at x
     * frameWidth to frameWidth + frameHeight in rows 0 to frameWidth; reverse landscape at the
     * same x in rows frameWidth to 2 × frameWidth; reverse portrait beyond frameWidth +
     * frameHeight.
     */
    private val multiMeta = FirebaseVisionImageMetadata.Builder()
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
            .setWidth(frameWidth * 2 + frameHeight)
            .setHeight(frameWidth * 2)
            .setRotation(FirebaseVisionImageMetadata.ROTATION_0)
            .build()
    /**
     * Read by process when an image is built; deactivate switches it between multiMeta and a
     * single-tile layout, and lastRotation avoids rebuilding it every frame.
     */
    private var metadata = multiMeta
    private var lastRotation = -1

    /**
     * Written by postProcess in the detector callback and read by deactivate on the render thread;
     * -1 means scan all four tiles.
     */
    private val currentRotation = AtomicInteger(-1)

    private var directionCount = DirectionCount()

    val faces: MutableLiveData<List<FaceInfo>> = MutableLiveData()

    private val detector: FirebaseVisionFaceDetector = FirebaseVision.getInstance()
            .getVisionFaceDetector(FirebaseVisionFaceDetectorOptions.Builder()
                    .setMinFaceSize(0.06f)
                    .setPerformanceMode(FirebaseVisionFaceDetectorOptions.FAST)
                    .setLandmarkMode(FirebaseVisionFaceDetectorOptions.NO_LANDMARKS)
                    .setClassificationMode(FirebaseVisionFaceDetectorOptions.NO_CLASSIFICATIONS)
                    .enableTracking()
                    .build()
            )

    /**
     * NV21 size of the full layout: 680 × 1440 × 4 × 3 / 2 = 5,875,200 bytes, which equals 2720 ×
     * 1440 × 1.5. A readback fills only the first width × height bytes.
     */
    private val buffer = ByteBuffer.allocateDirect(multiDirectionNode.width * multiDirectionNode.height * 4 * 3 / 2)

    private var loseCount = 0

    /**
     * True from the detect call until either listener runs; while it is set, deactivate returns
     * before drawing or reading anything.
     */
    @Volatile private var shouldThrottle = false

    /**
     * Errors from closing the detector are swallowed, so release still goes on to the superclass.
     */
    fun stop() {
        try {
            detector.close()
        } catch (e: IOException) {
        }
    }

    /**
     * rotation is the value the buffer was rendered with and is passed through, so boxes are
     * mapped against that layout even if currentRotation changes before the callback.
     */
    fun process(rotation: Int) {
        shouldThrottle = true

        buffer.position(0)
        val image = FirebaseVisionImage.fromByteBuffer(buffer, metadata)
        detector.detectInImage(image)
                .addOnSuccessListener {
                    faces.postValue(postProcess(it, rotation))
                    shouldThrottle = false
                }
                .addOnFailureListener {
                    shouldThrottle = false
                }
    }

    /**
     * Keeps faces with moderate yaw, maps each box to upright frame coordinates while counting its
     * tile, drops duplicates, then updates the rotation lock from the per-tile counts.
     */
    private fun postProcess(list: List<FirebaseVisionFace>, rotation: Int): List<FaceInfo> {
        val usedBoundingBox = mutableListOf<RectF>()

        var maxTheta = 0f
        // Scanning all tiles keeps yaw in [-45, 45); a locked rotation allows [-70, 70).
        val suitableDegree = if (rotation < 0) 45 else 70
        val filtered = list.filter { it.headEulerAngleY < suitableDegree && it.headEulerAngleY >= -suitableDegree }
                .sortedByDescending { it.headEulerAngleY.absoluteValue }
                .map {
                    if (it.headEulerAngleY.absoluteValue > maxTheta) maxTheta = it.headEulerAngleY.absoluteValue

                    mapBoundingBox(it.boundingBox, rotation)
                    normalize(it)
                }
                .sortedByDescending { it.trackingId }
                .filter {
                    // One face seen in several tiles maps to nearly the same upright box; after
                    // sorting by trackingId, a box that overlaps an already kept box by more than
                    // half its own area is dropped, so the higher id survives.
                    val boundary = it.boundary
                    val isOverlapping = usedBoundingBox.any { used ->
                        val intersection = intersectionArea(used, boundary)
                        intersection > boundary.width() * boundary.height() / 2
                    }
                    if (!isOverlapping) {
                        usedBoundingBox += boundary
                    }
                    !isOverlapping
                }

        // maxTheta covers only faces that passed the yaw filter, so while scanning all tiles it
        // stays at most 45 and only an empty result resets; once locked, a yaw above 55 also
        // returns to scanning all tiles and clears the counts.
        if (filtered.isEmpty() || maxTheta > 55) {
            loseCount++
            if (loseCount >= 1) {
                currentRotation.set(-1)
                directionCount.reset()
            }
        } else {
            // Counts build up over successive frames until one exceeds six; branches are compared
            // in order, so on a tie portrait wins over landscape, and so on.
            val maxGuessedDirection = directionCount.maxCount()
            if (maxGuessedDirection > 6) {
                when (maxGuessedDirection) {
                    directionCount.portrait -> {
                        currentRotation.set(0)
                    }
                    directionCount.landscape -> {
                        currentRotation.set(90)
                    }
                    directionCount.reversePortrait -> {
                        currentRotation.set(180)
                    }
                    directionCount.reverseLandscape -> {
                        currentRotation.set(270)
                    }
                }
                directionCount.reset()
                loseCount = 0
            }
        }
        return filtered
    }

    /**
     * Overlap is the shared span on each axis; if either span is zero or negative the rectangles
     * are disjoint. Example: (0,0,10,10) and (5,5,20,20) give 5 × 5 = 25.
     */
    private fun intersectionArea(f: RectF, f2: RectF): Float {
        val width = min(f.right, f2.right) - max(f.left, f2.left)
        val height = min(f.bottom, f2.bottom) - max(f.top, f2.top)
        if (width > 0f && height > 0f) {
            return width * height
        }
        return 0f
    }

    /**
     * Describes one tile alone: 0 or 180 keeps frameWidth × frameHeight, while 90 or 270 gives
     * frameHeight × frameWidth, e.g. 1280 × 720.
     */
    private fun setRotation(rotation: Int) {
        val w = if (rotation % 180 == 0) frameWidth else frameHeight
        val h = frameWidth * frameHeight / w
        metadata = FirebaseVisionImageMetadata.Builder()
                .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
                .setWidth(w)
                .setHeight(h)
                .setRotation(FirebaseVisionImageMetadata.ROTATION_0)
                .build()
    }


    /**
     * In locked mode the detector sees only one tile, so the box is shifted in place by that
     * tile's offset in the full layout, letting normalize classify it as in the all-tile case.
     */
    private fun mapBoundingBox(it: Rect, rotation: Int) {
        if (rotation < 0) return
        when (rotation) {
            0 -> {}
            90 -> it.set(it.left + frameWidth, it.top, it.right + frameWidth, it.bottom)
            180 -> it.set(it.left + frameWidth + frameHeight, it.top, it.right + frameWidth + frameHeight, it.bottom)
            else -> it.set(it.left + frameWidth, it.top + frameWidth, it.right + frameWidth, it.bottom + frameWidth)
        }
    }

    /**
     * Picks the tile from the box centre, increments that tile's count and undoes the tile's
     * rotation, adjusting the yaw by the same angle.
     */
    private fun normalize(it: FirebaseVisionFace) = it.boundingBox.run {
        val half = 0.5f
        val fw = frameWidth.toFloat()
        val fh = frameHeight.toFloat()

        when {
            centerX() < frameWidth -> {
                directionCount.portrait += 1
                FaceInfo(RectF(
                        left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat()),
                        rotation = it.headEulerAngleY,
                        trackingId = it.trackingId)
            }
            // Axes are swapped. With frameWidth 720, a 100 x 200 box centred at (1000, 300)
            // becomes 320, 230, 520, 330.
            centerX() < frameWidth + frameHeight && centerY() < frameWidth -> {
                directionCount.landscape += 1
                // map the landscape tile back to upright frame coordinates
                FaceInfo(RectF(
                        fw - centerY() - height() * half,
                        centerX() - width() * half - fw,
                        fw - centerY() + height() * half,
                        centerX() + width() * half - fw),
                        rotation = it.headEulerAngleY - 90,
                        trackingId = it.trackingId)
            }
            // With frameWidth 720 and frameHeight 1280, box 2100, 100, 2200, 300 becomes 520, 980,
            // 620, 1180.
            centerX() > frameWidth + frameHeight -> {
                directionCount.reversePortrait += 1
                // map the upside-down tile back to upright frame coordinates
                FaceInfo(RectF(
                        2 * fw + frameHeight - right,
                        fh - bottom,
                        2 * fw - left + frameHeight,
                        fh - top),
                        rotation = it.headEulerAngleY + 180,
                        trackingId = it.trackingId)
            }
            else -> {
                // map the reverse landscape tile back to upright frame coordinates
                directionCount.reverseLandscape += 1
                // With frameWidth 720 and frameHeight 1280, a 100 × 200 box centred at (1000,
                // 1000) becomes 180, 950, 380, 1050.
                FaceInfo(RectF(
                        centerY() - height() * half - fw,
                        frameHeight - (centerX() + width() * half) + fw,
                        centerY() + height() * half - fw,
                        frameHeight - (centerX() - width() * half) + fw),
                        rotation = it.headEulerAngleY + 90,
                        trackingId = it.trackingId)
            }
        }
    }

    /**
     * The child node is prepared alongside this node, so it can be activated during deactivate.
     */
    override fun onPreRender(eglCore: EglCore, renderContext: RenderContext) {
        super.onPreRender(eglCore, renderContext)

        multiDirectionNode.onPreRender(eglCore, renderContext)
    }

    /**
     * Releases the child node and the detector before this node's own resources.
     */
    override fun release() {
        multiDirectionNode.release()
        stop()

        super.release()
    }

    /**
     * Renders and reads back the tiles, then starts detection, before the child node and this node
     * are deactivated.
     */
    override fun deactivate() {
        if (shouldThrottle) return

        val rec = currentRotation.get()
        val isAll = rec < 0
        if (isAll) {
            metadata = multiMeta
            lastRotation = -1
        } else if (rec != lastRotation) {
            lastRotation = rec
            setRotation(rec)
        }
        multiDirectionNode.activate()

        // The whole target is cleared so undrawn tile areas read back as black.
        GLES20.glViewport(0, 0, multiDirectionNode.width, multiDirectionNode.height)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        // Viewport widths are quartered because each RGBA pixel carries four bytes: a
        // 180-pixel-wide portrait tile yields 720 bytes per row for frameWidth 720.
        if (isAll || rec == 0) {
            GLES20.glViewport(0, 0, frameWidth / 4, frameHeight)
            portraitFilter.setFlipped(false)
            portraitFilter.draw(textureId,
                    portraitTransformation.createMatrix(frameWidth, frameHeight, frameWidth, frameHeight),
                    portraitTransformation.coords())
        }
        if (isAll || rec == 90) {
            GLES20.glViewport(frameWidth / 4, 0, frameHeight / 4, frameWidth)
            landscapeFilter.setFlipped(false)
            landscapeFilter.draw(textureId,
                    landscapeTransformation.createMatrix(frameWidth, frameHeight, frameWidth, frameHeight),
                    landscapeTransformation.coords())
        }
        if (isAll || rec == 180) {
            GLES20.glViewport((frameWidth + frameHeight) / 4, 0, frameWidth / 4, frameHeight)
            portraitFilter.setFlipped(true)
            portraitFilter.draw(textureId,
                    reversePortraitTransformation.createMatrix(frameWidth, frameHeight, frameWidth, frameHeight),
                    reversePortraitTransformation.coords())
        }
        if (isAll || rec == 270) {
            GLES20.glViewport(frameWidth / 4, frameWidth, frameHeight / 4, frameWidth)
            landscapeFilter.setFlipped(true)
            landscapeFilter.draw(textureId,
                    reverseLandscapeTransformation.createMatrix(frameWidth, frameHeight, frameWidth, frameHeight),
                    reverseLandscapeTransformation.coords())
        }

        // clear resets position and limit so the readback starts at byte 0.
        buffer.clear()
        if (isAll) {
            GLES20.glReadPixels(0, 0, multiDirectionNode.width, multiDirectionNode.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        } else {
            val size: Pair<Int, Int>
            val offset: Pair<Int, Int>

            // Offsets and sizes repeat the viewport of the single drawn tile, so only that tile's
            // bytes fill the buffer, matching the metadata set by setRotation.
            when (rec) {
                0 -> {
                    offset = Pair(0, 0)
                    size = Pair(frameWidth / 4, frameHeight)
                }
                90 -> {
                    offset = Pair(frameWidth / 4, 0)
                    size = Pair(frameHeight / 4, frameWidth)
                }
                180 -> {
                    offset = Pair((frameWidth + frameHeight) / 4, 0)
                    size = Pair(frameWidth / 4, frameHeight)
                }
                else -> {
                    offset = Pair(frameWidth / 4, frameWidth)
                    size = Pair(frameHeight / 4, frameWidth)
                }
            }
            GLES20.glReadPixels(offset.first, offset.second, size.first, size.second, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        }
        // Detection starts after the read has filled the buffer; shouldThrottle then blocks
        // further frames until a callback runs.
        process(rec)

        multiDirectionNode.deactivate()
        super.deactivate()
    }
}
