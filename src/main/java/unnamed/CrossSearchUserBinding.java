package unnamed;

import android.view.View;

/**
 * Binding for layout cell_cross_search_user (LimitedUserListView's row, the search result screen's users): the
 * user's icon and name from the row's profile (variable 338), and the row's tap, which goes to the list's
 * userListener, bound as RecommendUserBinding binds its cell.
 */
public final class CrossSearchUserBinding extends RecommendUserBinding {
    public CrossSearchUserBinding(View root) {
        super(root);
    }
}
