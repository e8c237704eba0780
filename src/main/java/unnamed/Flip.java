package unnamed;

/** Mirroring of a pass's texture (TextureTransform.setFlip). */
public enum Flip {
    None,
    Vertical,
    Horizontal;
}
