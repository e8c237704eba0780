/*
 * Handles a click on one adapter row, with type choosing the adapter: 0 treats it as a
 * SelectionAdapter and picks an item from a popup, while any other value treats it as a
 * SearchResultAdapter and toggles that row's follow check in the signup activity.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.SignupFollowUserSelectActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * The button argument is stored as type, and position is captured when the listener is built
     * rather than read at click time.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, int button) {
        this.type = button;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int n = position;
        switch (type) {
            case 0: {
                SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
                AnchoredPopup popup = selectionAdapter.popup;
                // Choosing the already selected item skips select, but the popup is dismissed
                // either way.
                if (n != selectionAdapter.selectedIndex) {
                    AnchoredPopup.select(popup, selectionAdapter.items[n]);
                }
                popup.popupWindow.dismiss();
                return;
            }
            default: {
                LayoutSwitched handler = ((SearchResultAdapter) adapter).getItemClickListener();
                if (handler != null) {
                    SignupFollowUserSelectActivity activity = handler.activity;
                    RecyclerView.Adapter listAdapter = handler.adapter;
                    ArrayList checks = activity.followUserCheckList;
                    // An unset followUserCheckList raises Kotlin's uninitialized-property
                    // exception; the throw null after it never runs.
                    if (checks == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("followUserCheckList");
                        throw null;
                    }
                    // Flips the Boolean at the clicked position, then passes the new value as the
                    // change payload for that row.
                    checks.set(n, !(Boolean) checks.get(n));
                    ArrayList updatedChecks = activity.followUserCheckList;
                    if (updatedChecks == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("followUserCheckList");
                        throw null;
                    }
                    listAdapter.notifyItemChanged(n, updatedChecks.get(n));
                }
                return;
            }
        }
    }
}
