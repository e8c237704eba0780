/*
 * Subclass of androidx.appcompat.widget.c bound to one AppCompatTextView. Its b and k overrides
 * pass an int straight to that view's access$1101 and access$1001 methods respectively.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAutoSizeHelper extends androidx.appcompat.widget.c {
    public final AppCompatTextView textView;

    public TextViewAutoSizeHelper(AppCompatTextView textView) {
        super(textView);
        this.textView = textView;
    }

    @Override
    public final void b(int value) {
        AppCompatTextView.access$1101(this.textView, value);
    }

    @Override
    public final void k(int value) {
        AppCompatTextView.access$1001(this.textView, value);
    }
}
