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
}
