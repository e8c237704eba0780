package unnamed;

public abstract class ThemeStyles {

    public static final fz1 primary;

    public static final fz1 secondary;

    public static final fz1 tertiary;

    static {
        // Built but not kept.
        new fz1(ThemeStyleContents.baseContent, -39202156, false);
        // Each style is created once when the class loads and is shared after that.
        primary = new fz1(ThemeStyleContents.primaryContent, 1582488484, false);
        secondary = new fz1(ThemeStyleContents.secondaryContent, 414328099, false);
        tertiary = new fz1(ThemeStyleContents.tertiaryContent, -1514016380, false);
    }
}
