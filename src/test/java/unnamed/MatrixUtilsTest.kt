package unnamed

import android.graphics.Matrix
import android.util.Size
import android.util.SizeF
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.LiveKind

/**
 * The live archive player's texture transform (LiveArchivePlayerActivity): the video scaled to fit
 * or fill the view, turned upright in portrait, and no transform while a size is unknown.
 */
@RunWith(RobolectricTestRunner::class)
class MatrixUtilsTest {
    private fun map(matrix: Matrix, vararg xy: Float) = xy.copyOf().also { matrix.mapPoints(it) }

    @Test
    fun fitKeepsTheVideoInsideAndFillCoversTheView() {
        val view = SizeF(1080f, 1920f)
        val video = SizeF(1920f, 1080f)
        val fit = Matrix().also { MatrixUtils.applyScaleToFit(it, view, video, true) }
        // The full-width 16:9 picture: 607.5 high, centred.
        assertArrayEquals(floatArrayOf(0f, 656.25f, 1080f, 1263.75f), map(fit, 0f, 0f, 1080f, 1920f), 0.01f)
        val fill = Matrix().also { MatrixUtils.applyScaleToFit(it, view, video, false) }
        assertArrayEquals(floatArrayOf(-1166.67f, 0f, 2246.67f, 1920f), map(fill, 0f, 0f, 1080f, 1920f), 0.01f)
        val same = Matrix().also { MatrixUtils.applyScaleToFit(it, view, SizeF(540f, 960f), true) }
        assertTrue(same.isIdentity)
    }

    @Test
    fun portraitTurnsTheVideoAndAnUnknownSizeLeavesItAlone() {
        assertTrue(MatrixUtils.createPreviewMatrix(1, 0, Size(1080, 1920), Size(0, 0), true, null, true).isIdentity)
        assertTrue(MatrixUtils.createPreviewMatrix(2, 0, Size(1920, 1080), Size(1280, 720), true, null, true).isIdentity)

        // Portrait: a quarter turn about the centre; the top-left corner goes to the top-right.
        val portrait = MatrixUtils.createPreviewMatrix(1, 0, Size(1080, 1920), Size(1280, 720), true, LiveKind.Live.value, true)
        assertArrayEquals(floatArrayOf(1080f, 0f), map(portrait, 0f, 0f), 0.01f)
    }
}
