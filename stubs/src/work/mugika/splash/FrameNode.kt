// Stand-in for the GPU frame library work.mugika.splash, which no registry serves (the tree holds only
// its SplashCameraInput.kt): the frame node, render context and transformation that the app's
// MultiDirectionFaceDetector builds on. There is no GL context under Robolectric, so a node keeps its
// size and its active state and owns no texture (textureId 0).
package work.mugika.splash

import work.mugika.splash.egl.EglCore

class RenderContext

open class FrameNode(val width: Int, val height: Int) {
    open var textureId: Int = 0
        protected set

    var isActive: Boolean = false
        private set

    open fun onPreRender(eglCore: EglCore, renderContext: RenderContext) {
    }

    open fun activate() {
        isActive = true
    }

    open fun deactivate() {
        isActive = false
    }

    open fun release() {
        isActive = false
    }
}

/**
 * A list of steps (a quarter or half turn, a flip) turned into a texture matrix: each Side turns the
 * image (Right a quarter turn clockwise, Left counter-clockwise, HalfCircle a half turn) and
 * Axis.Vertical flips it upside down, applied in the order added. The sizes don't change the
 * matrix here; coords are the full texture's corners.
 */
class Transformation {
    enum class Axis { Vertical }

    enum class Side(val degrees: Float) { Right(-90f), Left(90f), HalfCircle(180f) }

    private val steps = ArrayList<Any>()

    fun add(axis: Axis) {
        steps.add(axis)
    }

    fun add(side: Side) {
        steps.add(side)
    }

    fun createMatrix(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int): FloatArray {
        val matrix = FloatArray(16)
        android.opengl.Matrix.setIdentityM(matrix, 0)
        for (step in steps) {
            when (step) {
                is Side -> android.opengl.Matrix.rotateM(matrix, 0, step.degrees, 0f, 0f, 1f)
                Axis.Vertical -> android.opengl.Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
            }
        }
        return matrix
    }

    fun coords(): FloatArray = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
}
