package unnamed;

public abstract class SnackbarDefaults {
    public static final PaddingInsets contentPadding;
    public static final PaddingInsets actionPadding;
    public static final float minHeight;
    public static final float actionHeight;

    static {
        // The insets are read once, when the class initializes. Later changes to AttemptRunner's
        // fields are not picked up here.
        float startInset = AttemptRunner.startInset;
        float endInset = AttemptRunner.endInset;
        contentPadding = new PaddingInsets(startInset, 8.0F, endInset, 8.0F);
        UiBuilders.paddingValues(16.0F, 8.0F, endInset, 8.0F);
        actionPadding = new PaddingInsets(12.0F, 8.0F, 12.0F, 8.0F);
        UiBuilders.paddingValues(12.0F, 8.0F, 16.0F, 8.0F);
        minHeight = 58.0F;
        actionHeight = 40.0F;
    }
}
