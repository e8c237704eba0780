/*
 * View binding that keeps a LinearLayout root and the follow grid view inside it, and getRoot
 * hands back the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import tv.quasalia.widget.LiveScheduleFollowGridView;

public final class LiveScheduleFollowBinding implements BindingRoot {
    public final LinearLayout root;

    public final LiveScheduleFollowGridView followGrid;

    public LiveScheduleFollowBinding(LinearLayout root, LiveScheduleFollowGridView followGrid) {
        this.root = root;
        this.followGrid = followGrid;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
