package unnamed;

/**
 * One list of the karaoke home (GET karaoke lists: list_id, image_url, title): ApiResponseCallback
 * kind 7 fills one per list row, and the row's KaraokeListClickListener opens the list by its id
 * under its title.
 */
public final class KaraokeListEntry {
    /** The list's id; -1 when the answer has none. */
    public int listId = -1;
    /** The row's image. */
    public String imageUrl;
    /** The list's title, the dialog's title. */
    public String title;
}
