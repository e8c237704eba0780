package unnamed;

/**
 * One of the karaoke home's song lists (ApiResponseCallback kind 7 reads them from the answer's "lists"):
 * its banner image, its list id (-1 when the answer has none) and its title. A tap on its row opens the
 * list under the title (KaraokeListClickListener). Written from its callers: it is in no file of the tree.
 */
public final class KaraokeListEntry {
    public String imageUrl;
    public int listId;
    public String title;
}
