package unnamed;

import android.content.Context;

/** The display density of a context, as androidx.window's density helper gives it. */
public interface DensityProvider {
    float getDensity(Context context);
}
