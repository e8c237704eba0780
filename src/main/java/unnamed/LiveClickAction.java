package unnamed;

import android.view.View;

import tv.quasalia.service.data.HomeLiveResponse;

/**
 * A live cell's tap (the cell view model's click action, set on each bind): hands the cell's live to
 * the adapter's click listener, the home lives tab's LiveEntryAction.
 */
public final class LiveClickAction implements View.OnClickListener {
    public final LiveListAdapter adapter;
    public final HomeLiveResponse.KindLive item;

    public LiveClickAction(LiveListAdapter adapter, HomeLiveResponse.KindLive item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.invoke(item);
    }
}
