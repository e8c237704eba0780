package unnamed

/**
 * A processing step a pass hands its source texture to on the GL thread (LiveVideoProducer's
 * custom render process): returns the texture to draw instead, or null to draw the source as is.
 */
interface TextureProcessor {
    fun onProcessTexture(textureId: Int): Int?
}
