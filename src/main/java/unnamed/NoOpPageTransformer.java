package unnamed;

import android.view.View;

/**
 * Leaves every page untouched, whatever its position offset.
 */
public final class NoOpPageTransformer extends PageTransformerBase {

    @Override
    public final void transformPage(View view, float f) {}
}
