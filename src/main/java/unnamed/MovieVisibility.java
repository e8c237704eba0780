package unnamed;

/** Written from its callers (in no file of the tree): a movie's visibility as MovieSettingsAction sends it (code) and RenewMoviePublishBinding shows it (icon, label). */
public enum MovieVisibility {
    PUBLIC(11, 0, R.string.archive_public),
    FANCLUB(9, R.drawable.ic_target_fanclub, R.string.archive_fanclub_only);

    public final int code;
    public final int iconResId;
    public final int labelResId;

    MovieVisibility(int code, int iconResId, int labelResId) {
        this.code = code;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }
}
