package unnamed

import java.nio.FloatBuffer

/**
 * A program that first hands its source texture to textureProcessor (LiveVideoProducer's custom
 * render process) and draws the texture it returns, or the source itself when it returns null or
 * no processor is set.
 */
class CustomProcessProgram(vertexShader: String, fragmentShader: String) : GlProgram(vertexShader, fragmentShader) {
    var textureProcessor: TextureProcessor? = null

    override fun draw(textureId: Int, vertexCoords: FloatBuffer, textureCoords: FloatBuffer) {
        val processed = textureProcessor?.onProcessTexture(textureId)
        super.draw(processed ?: textureId, vertexCoords, textureCoords)
    }
}
