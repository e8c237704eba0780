package unnamed;

/**
 * How the movie player was opened (MoviePlayerActivity's MoviePlayerKind): one movie (SINGLE, or an
 * unpublished DRAFT), a related movie, a movie of another list, or a page of a movie pager. The
 * intent extra "playerKind" holds the ordinal; MoviePagerFragment falls back to 4, PAGER_LIST.
 */
public enum MovieStatus {
    SINGLE,
    DRAFT,
    RELATED_SINGLE,
    OTHER_LIST,
    PAGER_LIST
}
