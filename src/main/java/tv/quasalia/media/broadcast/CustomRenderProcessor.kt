/*
 * Hook that takes a texture id and its size and returns a texture id.
 */
package tv.quasalia.media.broadcast

interface CustomRenderProcessor {
    fun onCustomProcessTexture(textureId: Int, textureWidth: Int, textureHeight: Int): Int
}
