/*
 * Wraps a ListView, or the SwipeRefreshLayout holding it, in a FrameLayout together with a centred
 * TextView that the list shows when its adapter is empty. The empty text sits underneath the list
 * in the frame, inset by a margin that Display converts from 20.
 */
package tv.quasalia.util;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewUtils {
    public static FrameLayout wrap(Context context, ListView listView, String emptyText) {
        // Without a swipe layout, the list itself goes into the frame.
        return wrap(context, listView, null, emptyText);
    }

    public static FrameLayout wrap(Context context, ListView listView, SwipeRefreshLayout swipe, String emptyText) {
        int margin = new Display(context).toPixels(20);

        TextView emptyView = new TextView(context);
        emptyView.setText(emptyText);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setLineSpacing(0.0f, 1.5f);

        // setEmptyView makes the ListView switch the text view's visibility as its adapter empties
        // or fills.
        listView.setEmptyView(emptyView);

        FrameLayout frame = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The top inset is double the side inset: with margin m, the margins are left m, top 2m,
        // right m, bottom 0.
        params.setMargins(margin, margin * 2, margin, 0);
        frame.addView(emptyView, params);
        // The empty view is added first, so the list drawn on top covers it. When a swipe layout
        // is given, only it is added, so the list must already be its child.
        frame.addView(swipe != null ? swipe : listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frame;
    }
}
