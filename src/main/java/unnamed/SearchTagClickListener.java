/*
 * Click handler for keyword rows on a cross-search screen; the mode fixed at construction chooses
 * between removing the row's keyword from the activity's search history and running a search for
 * it. Both paths read the keyword from a TextView with the same resource id and do nothing when
 * that view, or its text, is missing. The history list lives on the activity and is changed in
 * place.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;

import tv.quasalia.android.CrossSearchActivity;
import androidx.compose.runtime.MutableState;

public final class SearchTagClickListener implements View.OnClickListener {
    public final int mode;
    public final CrossSearchActivity activity;


    public SearchTagClickListener(CrossSearchActivity crossSearchActivity, int mode) {
        this.mode = mode;
        this.activity = crossSearchActivity;
    }

    // Mode 0 removes the tapped keyword from the history; any other mode searches for it.
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String keyword = null;
        CrossSearchActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int defaultMode = CrossSearchActivity.NONE;
                ViewParent parent = view.getParent();
                // The keyword view is looked up from the clicked view's parent, not from the
                // clicked view itself.
                View keywordView = ((View) parent).findViewById(2131362322);
                if (keywordView != null) {
                    TextView textView = keywordView instanceof TextView ? (TextView) keywordView : null;
                    if (textView != null) {
                        CharSequence text = textView.getText();
                        if (text != null) {
                            keyword = text.toString();
                        }
                    }
                }
                if (keyword != null) {
                    ArrayList history = activity.searchHistory;
                    if (history != null) {
                        // remove(Object) drops only the first matching string; a keyword not in
                        // the list leaves it unchanged, and renderHistory still runs.
                        history.remove(keyword);
                    }
                    activity.renderHistory();
                }
                return;
            }

            default: {
                int defaultMode = CrossSearchActivity.NONE;
                TextView textView = (TextView) view.findViewById(2131362322);
                if (textView != null) {
                    CharSequence text = textView.getText();
                    if (text != null) {
                        keyword = text.toString();
                    }
                }
                if (keyword != null) {
                    ((MutableState) activity.searchQuery).setValue(TextFieldValues.textFieldValue(keyword));
                    ArrayList history = activity.searchHistory;
                    if (history != null) {
                        history.remove(keyword);
                        // Moves the keyword to the front without duplicates: history [a, b, c]
                        // with c tapped becomes [c, a, b].
                        history.add(0, keyword);
                        // Keeps at most three entries: tapping d on [a, b, c] gives [d, a, b, c],
                        // then index 3 is dropped to leave [d, a, b].
                        while (history.size() > 3) {
                            history.remove(3);
                        }
                    }
                    ((MutableState) activity.isSearchMode).setValue(Boolean.TRUE);
                    activity.showSearchResults(true);
                    activity.openSearchResult(keyword);
                }
                return;
            }
        }
    }
}
