package unnamed;

/**
 * Shared single instances created once at class load and never replaced.
 */
public final class Pools {
   public static final StyleProperty styleProperty = new StyleProperty(13);
   public static final DefaultMarker defaultMarker = new DefaultMarker(13);
   public static final ObjectPool objectPool = new ObjectPool(13);
   public static final SharedHelper sharedHelper = new SharedHelper();
   public static final FixedScale fixedScale = new FixedScale();
   public static final UtilityHub utilityHub = new UtilityHub(13);
}
