/*
 * Shows live entries in a RecyclerView list adapter whose items are HomeLiveResponse.KindLive
 * values. Each created holder wraps a LiveCellBinding. On each bind, a new PlayerOverlayController
 * is filled with the item's live data and a click action, then set into the binding. When a
 * holder's view is attached to the window, its item is passed to the optional onItemClick
 * callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

import tv.quasalia.service.data.HomeLiveResponse;

public final class LiveListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public static final LiveDiffCallback DIFF_CALLBACK = new LiveDiffCallback();
    public final LiveEntryAction clickListener;
    /**
     * May be null, in which case attach events are not reported.
     */
    public final Function1 onItemClick;

    public LiveListAdapter(LiveEntryAction clickListener, Function1 pb4Var) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
        this.onItemClick = pb4Var;
    }

    @Override
    public final long getItemId(int i) {
        // Uses the live session id as the item id; every item must be a KindLive, or the cast
        // throws.
        return ((HomeLiveResponse.KindLive) getCurrentList().get(i)).getLive().getSessionId();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        LiveViewHolder holder = (LiveViewHolder) viewHolder;
        Object item = getCurrentList().get(i);
        HomeLiveResponse.KindLive kindLive = (HomeLiveResponse.KindLive) item;
        LiveCellBinding c = holder.binding;
        // A fresh controller is made for each bind, so nothing set for an earlier item survives
        // when a recycled holder is rebound.
        PlayerOverlayController viewModel = new PlayerOverlayController();
        LiveListAdapter this$0 = holder.adapter;
        viewModel.setLive(kindLive.getLive());
        viewModel.clickAction = new LiveClickAction(this$0, kindLive);
        c.setViewModel(viewModel);
        c.setCollabBattle(kindLive.getLive().collabBattle);
        // Applies the new values now rather than on the next frame, so a recycled cell does not
        // briefly show its previous item.
        c.executePendingBindings();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int sdkInt = LiveCellBinding.SDK_INT;
        LiveCellBinding this_apply = (LiveCellBinding) di2.c(from, 2131558560, parent, false);
        return new LiveViewHolder(this, this_apply);
    }

    @Override
    public final void onViewAttachedToWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (LiveViewHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // -1 means the holder has no adapter position at the moment, so there is no item to
        // report.
        if (bindingAdapterPosition != -1) {
            HomeLiveResponse.KindLive kindLive = (HomeLiveResponse.KindLive) getCurrentList().get(bindingAdapterPosition);
            Function1 callback = this.onItemClick;
            if (callback != null) {
                // Runs on every attach, so an item scrolled off and back is reported again.
                callback.invoke(kindLive);
            }
        }
    }
}
