package unnamed;

/**
 * Plain mutable record: every field is public, writable from anywhere, and null until assigned.
 */
public final class SessionRecord extends SnapshotDriver {
    public int sortOrder;
    public String title;
    public CharSequence description;
    public String author;
    public String thumbnailUrl;
    public String category;
    public TaggedHolder2 details;
    /** A notification row's related user's profile image URL (NotificationListView). */
    public String already;
    /** A notification row's tap (NotificationListView: TaggedHolder2 kind 25's body). */
    public android.view.View.OnClickListener tapHandler;
}
