package unnamed;

import tv.quasalia.service.data.Karaoke;

/**
 * What the Karaoke song list reports to its host: a row clicked, or its favorite button. Every
 * callback does nothing unless overridden. The list's entry callbacks (onEntryClick,
 * onEntryTagClick, ...) take a ViewEntry and come with it into the build.
 */
public interface SectionClickListener {
    default void onKaraokeClick(Karaoke item) {
    }

    default void onKaraokeAction(Karaoke item) {
    }

    /** A section header asks for its section's rows (when first shown, or on retry). */
    /** A tap on the list's top section header opens that section (as a tap on its row does). */
    default void onSectionClick(ViewEntry header) {
        loadSection(header);
    }

    default void loadSection(ViewEntry entry) {
        onEntryTagClick(entry);
    }

    /** A section header asks for its rows by its tag (the index pages load them from the server). */
    default void onEntryTagClick(ViewEntry entry) {
    }

    /** A tap on a section's entry. */
    default void onEntryClick(ViewEntry entry) {
    }

    /** A long press on a karaoke row. */
    default void onKaraokeLongClick(Karaoke karaoke) {
    }

    /** The karaoke in a row changed (its bookmark or state). */
    default void onKaraokeChanged(Karaoke karaoke) {
    }

    /** A row's karaoke started playing. */
    default void onKaraokeStarted(Karaoke karaoke) {
    }

    /** A row's karaoke stopped playing. */
    default void onKaraokeEnded(Karaoke karaoke) {
    }

    /** A section header scrolled into view. */
    default void onHeaderShown(ViewEntry header) {
    }

    /** A section header scrolled out of view. */
    default void onHeaderHidden(ViewEntry header) {
    }

    /** The section header on top of the list changed (null: none). */
    default void onScrollHeaderChanged(ViewEntry header) {
        onEntryChanged(header);
    }

    /** The entry whose header names the rows in view changed (null: none). */
    default void onEntryChanged(ViewEntry entry) {
    }
}
