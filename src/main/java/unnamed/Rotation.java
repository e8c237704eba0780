package unnamed;

/**
 * Quarter turns of a pass's texture (TextureTransform.setRotation): Left and Right swap the
 * source's sides when it is fitted into its target.
 */
public enum Rotation {
    None,
    Right,
    HalfCircle,
    Left;
}
