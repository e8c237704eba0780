/*
 * Click handler on the cross-search result screen that opens a narrower search screen for the same
 * query. Mode 0 opens the user search and any other mode opens the tag search; both pass the query
 * under the "query" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import tv.quasalia.android.CrossSearchResultActivity;
import tv.quasalia.android.CrossSearchTagActivity;
import tv.quasalia.android.CrossSearchUserActivity;

public final class CrossSearchClickListener implements View.OnClickListener {
    public final int mode;
    @NonNull
    public final CrossSearchResultActivity activity;

    public CrossSearchClickListener(@NonNull CrossSearchResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View ignored) {
        switch (this.mode) {
            case 0: {
                CrossSearchResultActivity activity = this.activity;
                // The query is read when the click happens, not at construction, so the new screen
                // gets whatever text the result activity holds at that moment.
                String query = activity.getQuery();
                Intent intent = new Intent(activity, CrossSearchUserActivity.class);
                intent.putExtra("query", query);
                activity.startActivity(intent);
                return;
            }
            default: {
                CrossSearchResultActivity activity2 = this.activity;
                String query2 = activity2.getQuery();
                Intent intent2 = new Intent(activity2, CrossSearchTagActivity.class);
                intent2.putExtra("query", query2);
                activity2.startActivity(intent2);
                return;
            }
        }
    }

}
