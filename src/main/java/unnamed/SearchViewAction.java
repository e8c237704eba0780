/*
 * Runnable that acts on a SearchView according to its variant. Variant 0 calls the view's s
 * method. Any other value passes null to b on the suggestions adapter, but only when that adapter
 * is a SuggestionsAdapterHelper.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewAction implements Runnable {

    public final int variant;
    public final SearchView searchView;

    public SearchViewAction(SearchView searchView, int i) {
        this.variant = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int i = this.variant;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                searchView.s();
                break;
            default:
                gf2 adapter = searchView.O;
                // A null adapter, or one of any other type, is left untouched.
                if (adapter instanceof SuggestionsAdapterHelper) {
                    adapter.b(null);
                }
                break;
        }
    }
}
