/*
 * A tab listener whose mode is set by kind. Kind 1, from the no-argument constructor, restyles tab
 * text: selecting removes the normal span and applies the bold span over the whole text, and
 * unselecting does the reverse. Kind 0 and other kinds, from the three-argument constructor, look
 * up the selected tab's position in a list and pass that item to the callback, skipping positions
 * outside the list. Reselection does nothing in every mode, and unselection does nothing outside
 * kind 1.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SpanStyleAction implements TabLayout.OnTabSelectedListener {
    public final int kind;
    // Kind 1: the normal style span; otherwise the callback for the selected item.
    public final Object first;
    // Kind 1: the bold style span; otherwise the list of items.
    public final Object second;

    public SpanStyleAction() {
        kind = 1;
        // StyleSpan 0 is Typeface.NORMAL and 1 is BOLD; this one pair of span objects is reused
        // for every tab.
        first = new StyleSpan(0);
        second = new StyleSpan(1);
    }

    private final void onBindStart(TabLayout.Tab data) {
    }

    private final void onBindEnd(TabLayout.Tab data) {
    }

    private final void onRecycleStart(TabLayout.Tab data) {
    }

    private final void onRecycleEnd(TabLayout.Tab data) {
    }

    private final void onDetachStart(TabLayout.Tab data) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab data) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                // A null tab or a tab with no text is left alone.
                if (data != null) {
                    CharSequence text = data.getText();
                    if (text != null) {
                        // Building a new SpannableString copies the text and its spans, so
                        // removeSpan and setSpan change the copy, which then replaces the tab's
                        // text.
                        SpannableString spannableString = new SpannableString(text);
                        spannableString.removeSpan((StyleSpan) second);
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the span covers the
                        // text from 0 to its length.
                        spannableString.setSpan((StyleSpan) first, 0, text.length(), 18);
                        data.setText(spannableString);
                    }
                }
                break;
            default:
                return;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab data) {
        // Nothing happens on reselection.
    }

    @Override
    public final void onTabSelected(TabLayout.Tab data) {
        int kind = this.kind;
        Integer selected = null;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                {
                    List list = (List) second;
                    if (data != null) {
                        int position = data.getPosition();
                        Integer boxedPosition = position;
                        // Example: with a list of 3 items, position 2 passes item 2 to the
                        // callback. Position -1, which is what an unattached tab reports, or
                        // position 3 passes nothing.
                        if (position >= 0 && position < list.size()) {
                            selected = boxedPosition;
                        }
                        if (selected != null) {
                            int index = selected;
                            ((Function1) first).invoke(list.get(index));
                        }
                    }
                    return;
                }
            case 1:
                if (data != null) {
                    CharSequence text = data.getText();
                    if (text != null) {
                        SpannableString spannableString = new SpannableString(text);
                        spannableString.removeSpan((StyleSpan) first);
                        spannableString.setSpan((StyleSpan) second, 0, text.length(), 18);
                        data.setText(spannableString);
                    }
                }
                return;
            default:
                {
                    // Same lookup as kind 0, so every kind other than 1 behaves this way.
                    List list = (List) second;
                    if (data != null) {
                        int position = data.getPosition();
                        Integer boxedPosition = position;
                        if (position >= 0 && position < list.size()) {
                            selected = boxedPosition;
                        }
                        if (selected != null) {
                            int index = selected;
                            ((Function1) first).invoke(list.get(index));
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Used for list mode: any kind other than 1 takes the list path in onTabSelected.
     */
    public SpanStyleAction(int kind, Function1 callback, List list) {
        this.kind = kind;
        first = callback;
        second = list;
    }
}
