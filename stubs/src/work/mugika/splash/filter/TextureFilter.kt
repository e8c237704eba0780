// Stand-in for the GPU frame library work.mugika.splash (see ../FrameNode.kt): the filter that draws a
// texture through a texture matrix (triangleWidth is its sampling step). It keeps its settings;
// drawing needs a GL context, which Robolectric doesn't have, so draw draws nothing.
package work.mugika.splash.filter

class TextureFilter(val triangleWidth: Float) {
    var isFlipped: Boolean = false
        private set
    var isTransposed: Boolean = false
        private set

    fun setFlipped(flipped: Boolean) {
        isFlipped = flipped
    }

    fun setTransposed(transposed: Boolean) {
        isTransposed = transposed
    }

    fun draw(textureId: Int, matrix: FloatArray, coords: FloatArray) {
    }
}
