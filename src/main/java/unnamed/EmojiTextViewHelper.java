/*
 * Forwards emoji text view calls to an EmojiHelperDelegate only while EmojiSupport reports support
 * as available. Otherwise, filters and transformation methods pass through unchanged and
 * setEnabled does nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper
extends ImageResourceLoader {
    public final EmojiHelperDelegate helper;

    public EmojiTextViewHelper(TextView textView) {
        this.helper = new EmojiHelperDelegate(textView);
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] inputFilterArray) {
        if (!EmojiSupport.isAvailable()) {
            return inputFilterArray;
        }
        return this.helper.applyInputFilters(inputFilterArray);
    }

    @Override
    public final boolean isEnabled() {
        // This is read without the availability check, so it also reflects a flag that
        // setEnabledInternal stored while support was unavailable.
        return this.helper.enabled;
    }

    @Override
    public final void setEnabled(boolean bl2) {
        if (!EmojiSupport.isAvailable()) {
            return;
        }
        this.helper.setEnabled(bl2);
    }

    @Override
    public final void setEnabledInternal(boolean bl2) {
        // Unlike setEnabled, this still stores the flag when support is unavailable, writing it
        // directly to the delegate field and skipping the delegate's own handling.
        if (!EmojiSupport.isAvailable()) {
            this.helper.enabled = bl2;
        } else {
            this.helper.setEnabledInternal(bl2);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!EmojiSupport.isAvailable()) {
            return transformationMethod;
        }
        return this.helper.wrapTransformationMethod(transformationMethod);
    }
}
