package unnamed

/** The full-target quad as a 4-vertex triangle strip. */
object GlQuad {
    /** Positions (x, y) in clip space; drawTree scales them about the centre. */
    @JvmField val TEXTURE_COORDINATES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

    /** Texture coordinates (s, t) of the same vertices. */
    @JvmField val TEXTURE_UV = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
}
