package tv.quasalia.android;

/** Styleable attribute groups of the app's widgets, under the names the widgets read them by. */
public final class Styleables {
    private Styleables() {
    }

    public static final class FanclubStyleable {
        /** StatusView: 0 statusAlive, 1 statusKind, 2 statusPlaying. */
        public static final int[] StatusView = R.styleable.StatusView;

        private FanclubStyleable() {
        }
    }

    // androidx.core's <gradient> and its <item> attributes (ConfigHolder6's complex colour inflater).
    public static final int[] GRADIENT_COLOR = androidx.core.R.styleable.GradientColor;
    public static final int[] GRADIENT_COLOR_ITEM = androidx.core.R.styleable.GradientColorItem;
}
