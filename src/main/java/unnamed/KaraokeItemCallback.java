package unnamed;

import tv.quasalia.service.data.Karaoke;

/**
 * What the song select sheet's pages and list dialogs report to the sheet (KaraokeItemListener):
 * an artist chosen, a search section opened in full, a section header shown or hidden, a bookmark
 * changed, a song chosen. The song lists report through SectionClickListener: a row tap chooses
 * the row (an artist row opens that artist), the row's button changes its bookmark.
 */
public interface KaraokeItemCallback extends SectionClickListener {
    void onArtistSelected(Karaoke data);

    void onKeywordSectionSelected(ViewEntry item);

    void onSectionShown(ViewEntry data);

    void onSectionHidden(ViewEntry info);

    void onBookmarkChanged(Karaoke data);

    void onItemSelected(Karaoke data);

    @Override
    default void onKaraokeClick(Karaoke item) {
        if (item instanceof Karaoke.Artist) {
            onArtistSelected(item);
        } else {
            onItemSelected(item);
        }
    }

    @Override
    default void onKaraokeAction(Karaoke item) {
        onBookmarkChanged(item);
    }
}
