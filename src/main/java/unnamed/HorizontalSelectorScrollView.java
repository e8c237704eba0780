/*
 * Abstract horizontal scroll view that also listens for adapter item selection.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSelectorScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected HorizontalSelectorScrollView() {
        // Passes a null context to the platform constructor.
        super(null);
    }
}
