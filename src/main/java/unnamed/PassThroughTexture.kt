package unnamed

import java.nio.FloatBuffer

/**
 * A program that draws its own textureId instead of the pass's source texture (LiveVideoProducer
 * points it at another branch's output before each draw); -1 draws with no texture bound.
 */
class PassThroughTexture(vertexShader: String, fragmentShader: String) : GlProgram(vertexShader, fragmentShader) {
    var textureId: Int = -1

    override fun draw(textureId: Int, vertexCoords: FloatBuffer, textureCoords: FloatBuffer) {
        super.draw(this.textureId, vertexCoords, textureCoords)
    }
}
