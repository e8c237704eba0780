/*
 * Window insets implementation for platform API 30 and up. Each type-mask query is converted with
 * InsetsTypeMapper, passed to the held platform WindowInsets, and the result is wrapped in
 * Insets2. CONSUMED_INSETS wraps the platform's WindowInsets.CONSUMED with a null owner.
 */
package unnamed;

import android.view.WindowInsets;

public final class Api30WindowInsetsCompat extends WindowInsetsCompatImpl {

    public static final InsetsCompat CONSUMED_INSETS = InsetsCompat.wrap(null, WindowInsets.CONSUMED);

    public Api30WindowInsetsCompat(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    /**
     * Builds from another instance of this class by handing it to the superclass.
     */
    public Api30WindowInsetsCompat(InsetsCompat insetsCompat, Api30WindowInsetsCompat api30WindowInsetsCompat) {
        super(insetsCompat, api30WindowInsetsCompat);
    }

    @Override
    public Insets2 getInsets(int typeMask) {
        return Insets2.of(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public Insets2 getInsetsIgnoringVisibility(int typeMask) {
        return Insets2.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformType(typeMask));
    }
}
