/*
 * Callback that receives a View and a float value for that view.
 */
package unnamed;

import android.view.View;

public interface PageTransformer {
    void transformPage(View view, float v);
}
