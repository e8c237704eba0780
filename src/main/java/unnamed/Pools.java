package unnamed;

import androidx.compose.ui.layout.ContentScale;

/**
 * Shared single instances created once at class load and never replaced.
 * They are compose's ContentScale.Companion scales, which R8 held here (the login bonus images read them).
 */
public final class Pools {
   public static final ContentScale styleProperty = ContentScale.Companion.getCrop();
   public static final ContentScale defaultMarker = ContentScale.Companion.getFit();
   public static final ContentScale objectPool = ContentScale.Companion.getFillHeight();
   public static final ContentScale sharedHelper = ContentScale.Companion.getFillWidth();
   public static final ContentScale fixedScale = ContentScale.Companion.getNone();
   public static final ContentScale utilityHub = ContentScale.Companion.getInside();
   /** Image's default scale (Fit). */
   public static final ContentScale DEFAULT_SCALE = defaultMarker;
   /** The day icons' scale: FixedScale(1f), compose's None. */
   public static final ContentScale iconScale = fixedScale;
}
