/*
 * Stateless singleton that reads fontWeightAdjustment from the given context's current resource
 * configuration.
 */
package unnamed;

import android.content.Context;

final public class FontWeightProvider {
    public static final FontWeightProvider INSTANCE = new FontWeightProvider();

    public final int getFontWeightAdjustment(Context context) {
        return (context.getResources().getConfiguration().fontWeightAdjustment);
    }
}
