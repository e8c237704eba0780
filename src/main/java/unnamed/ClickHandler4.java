/*
 * Click listener whose branch is fixed by the index given at construction. Index 0 reads
 * PointDefaults.origin, index 1 reads SongListHeaderView.DEFAULT_TYPE, and any other index returns
 * at once. A read of a static field starts that class's static initialization if it has not yet
 * run.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import java.util.List;

public final class ClickHandler4 implements View.OnClickListener {
    public final int index;

    public ClickHandler4(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                PointF pointF = PointDefaults.origin;
                return;
            case 1:
                int i = SongListHeaderView.DEFAULT_TYPE;
                return;
            default:
                return;
        }
    }
}
