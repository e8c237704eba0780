package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.android.R;
import tv.quasalia.service.data.Live;
import tv.quasalia.service.data.LiveCollabBattleInfo;

/**
 * Binding for layout cell_live (tagged layout/cell_live_0): a live's cell. Variable 196 is the cell's
 * PlayerOverlayController: the streamer's name and the live's title, and a tap on the cell runs its onClick.
 */
public final class LiveCellBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final TextView nameText;
    public final TextView titleText;
    public PlayerOverlayController viewModel;
    /** Variable 51: the live's collab battle (EventLiveGridView and LiveListAdapter set it after the view model). */
    public LiveCollabBattleInfo collabBattle;

    public LiveCellBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        nameText = root.findViewById(R.id.cell_live_name);
        titleText = root.findViewById(R.id.cell_live_title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 196) {
            synchronized (this) {
                viewModel = (PlayerOverlayController) value;
                dirtyFlags |= 2L;
            }
            requestRebind();
            return true;
        }
        if (variableId == 51) {
            setCollabBattle((LiveCollabBattleInfo) value);
            return true;
        }
        return false;
    }

    public void setViewModel(PlayerOverlayController viewModel) {
        setVariable(196, viewModel);
    }

    public void setCollabBattle(LiveCollabBattleInfo collabBattle) {
        synchronized (this) {
            this.collabBattle = collabBattle;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        PlayerOverlayController model;
        synchronized (this) {
            dirtyFlags = 0L;
            model = viewModel;
        }
        Live live = model == null ? null : model.getLive();
        nameText.setText(live == null ? null : live.user.name);
        titleText.setText(live == null ? null : live.room.getTitle());
        getRoot().setOnClickListener(model == null ? null : model.getOnClick());
    }
}
