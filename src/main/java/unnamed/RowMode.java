package unnamed;

/**
 * The layout of a KaraokeRowView: MUSIC rows get progress, favorite and play controls, ARTIST rows
 * only a title.
 */
public enum RowMode {
    MUSIC,
    ARTIST
}
