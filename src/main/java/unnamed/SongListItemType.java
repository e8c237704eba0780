package unnamed;

/**
 * Kind of a header row in the karaoke song list (ViewEntry.listener): the main header or a
 * section header (favourites, old songs). KaraokeSongListAdapter maps the ordinal to its view type.
 */
public enum SongListItemType {
    MAIN_HEADER,
    SECTION_HEADER
}
