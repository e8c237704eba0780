/*
 * Applies an asynchronously loaded font to a text view through its AppCompatTextHelper. If a
 * weight is set, the font is first rebuilt with that weight and an italic flag. It is then stored
 * and applied only while the helper still marks the async font as pending.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextHelper;

import java.lang.ref.WeakReference;

public final class TextTypefaceCallback extends ComposeState {

    public final AppCompatTextHelper textHelper;
    public final int weight;
    public final int styleFlags;
    /**
     * Weak, so a collected view just skips the apply.
     */
    public final WeakReference viewRef;

    public TextTypefaceCallback(final AppCompatTextHelper appCompatTextHelper, final int n, final int styleFlags, final WeakReference viewRef) {
        this.textHelper = appCompatTextHelper;
        this.weight = n;
        this.styleFlags = styleFlags;
        this.viewRef = viewRef;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // -1 keeps the font as is; style bit 0x2 is Typeface.ITALIC.
        if (this.weight != -1) {
            final boolean b = (this.styleFlags & 0x2) != 0x0;
            typeface = TypefaceUtils.create(typeface, this.weight, b);
        }
        final AppCompatTextHelper textHelper = this.textHelper;
        if (textHelper.mAsyncFontPending) {
            textHelper.mFontTypeface = typeface;
            final TextView view = (TextView)this.viewRef.get();
            if (view != null) {
                final Typeface typeface2 = typeface;
                final int j = textHelper.mStyle;
                // An attached view gets the change posted to its UI queue; a detached one is set
                // at once.
                if (view.isAttachedToWindow()) {
                    view.post(new ViewPostTask(view, typeface2, j, 1, false));
                    return;
                }
                view.setTypeface(typeface2, j);
            }
        }
    }

    @Override
    public void onFontRetrievalFailed(final int i) {
    }
}
