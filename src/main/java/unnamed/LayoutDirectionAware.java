package unnamed;

/**
 * Layout direction for density-aware scopes; isRtl answers the right-to-left check.
 */
public interface LayoutDirectionAware extends DensityScope {
	boolean isRtl();

	TextDirection getLayoutDirection();
}
