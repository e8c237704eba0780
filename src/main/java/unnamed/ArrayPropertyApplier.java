/*
 * Writes valueAt(f) into slot 0 of the reused values array, then passes the whole array to
 * setCustomValue for the view.
 */
package unnamed;

import android.view.View;

public final class ArrayPropertyApplier extends BasePropertyApplier {
    public float[] values;

    @Override // unnamed.BasePropertyApplier
    public final void applyTo(View view, float f) {
        float[] buffer = this.values;
        buffer[0] = valueAt(f);
        PreconditionChecks.setCustomValue(null, view, buffer);
    }
}
