/*
 * A FrameLayout that shows lines from the lines list in one TextView, sized to fit the view's
 * height. At construction it measures the height of a single text line once. updateText divides
 * the available height by that value to find how many lines fit, and onSizeChanged calls it
 * whenever the height becomes positive. When all lines fit, they are joined with newlines;
 * otherwise a spread of sample lines is shown with dot lines between them. A touch listener is
 * attached at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ScrollingTextView extends FrameLayout {
    public SelectionCallback scrollerListener;
    public final ArrayList items;
    public final List lines;
    public final RowBinding binding;
    public final int textHeight;

    public ScrollingTextView(Context context, ArrayList arg, List arg2) {
        super(context);
        this.items = arg;
        this.lines = arg2;

        // The layout is inflated without attaching it, then added explicitly as a child of this
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_scrolling_text, this, false);
        addView(view);

        TextView textView = (TextView) ViewUtils2.findDescendantView(R.id.text, view);
        if (textView == null) {
            // The text view is required: if it is missing, the error names its resource, and the
            // throw after it makes sure execution never continues with a null view.
            ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
            throw null;
        }


        this.binding = new RowBinding((FrameLayout) view, textView, 0);
        // Measured once, after the binding exists; every later line count is computed from this
        // value.
        this.textHeight = this.getTextHeight();
        this.setOnTouchListener(new TouchDispatcher2(this, 0));
    }

    /**
     * Forces one line and measures with unspecified size (0, 0), so the result is the natural
     * height of a single line. The view stays at one line until updateText sets a new line count.
     */
    private final int getTextHeight() {
        TextView text = (TextView) this.binding.footerView;
        text.setLines(1);
        text.measure(0, 0);
        return text.getMeasuredHeight();
    }

    public final void updateText(int arg) {
        // A non-positive argument falls back to the current height; if that is also 0, the text is
        // left unchanged.
        if (arg <= 0) {
            arg = this.getHeight();
        }

        if (arg > 0) {
            int lineCount = arg / this.textHeight;
            TextView textView = (TextView) this.binding.footerView;
            // Both variables refer to the same footerView, so the text and the line count are set
            // on one TextView.
            TextView linesView = (TextView) this.binding.footerView;
            // Odd row count for the sampled case, matching the samples plus the dot lines between
            // them. Example: lineCount 7 gives 7/2*2-1 = 5.
            int rows = lineCount / 2 * 2 - 1;
            String text;
            // An empty list sets the text to null but still applies the row count computed above.
            if (this.lines.isEmpty()) {
                text = null;
            } else {
                int size = this.lines.size();
                int index = 0;
                text = "";
                // When everything fits, rows becomes the list size and the lines are joined with
                // newlines, with none after the last line.
                if (lineCount >= size) {
                    this.lines.size();
                    int count = this.lines.size();
                    rows = size;

                    for (; index < count; index++) {
                        text = text + this.lines.get(index);
                        if (index < this.lines.size() - 1) {
                            text = text.concat("\n");
                        }
                    }
                } else {
                    // Not enough room: show evenly spaced lines separated by dots
                    int shown = lineCount / 2;

                    // Takes shown = lineCount/2 samples. Step 0 takes the first line, the last
                    // step takes the last line, and each step s in between takes index
                    // size*s/shown. Every sample except the last is followed by a dot line.
                    // Example: 20 lines and lineCount 10 give shown 5 and indices 0, 4, 8, 12 and
                    // 19.
                    for (int step = 0; step < shown; step++) {
                        if (step == 0) {
                            text = (text + this.lines.get(0)).concat(String.format("\n%s\n", Arrays.copyOf(new Object[]{"\u00b7"}, 1)));
                        } else if (step == shown - 1) {
                            text = text + this.lines.get(this.lines.size() - 1);
                        } else {
                            text = (text + this.lines.get(this.lines.size() * step / shown))
                                    .concat(String.format("\n%s\n", Arrays.copyOf(new Object[]{"\u00b7"}, 1)));
                        }
                    }
                }
            }

            textView.setText(text);
            // Matches the row count built above. Example: 20 lines and lineCount 10 give 9 rows.
            linesView.setLines(rows);
            linesView.invalidate();
        }
    }

    public final SelectionCallback getScrollerListener() {
        return this.scrollerListener;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.debug("size is changed %d", h);
        // Only a positive new height triggers a refill, and that height is passed straight to
        // updateText.
        if (h > 0) {
            this.updateText(h);
        }
    }

    public final void setScrollerListener(SelectionCallback scrollerListener) {
        this.scrollerListener = scrollerListener;
    }
}
