/*
 * A RecyclerView adapter that lists player track rows as checkable settings items, with one extra
 * row in front of them. Adapter position 0 is the extra row and position n shows rows[n-1]. The
 * mode chooses the extra row's text, how its check is decided and which click action it gets, and
 * in mode 1 it also changes how track-row checks are shown. setRows updates the host panel's
 * toggle button from the new rows before storing them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class SelectableListAdapter extends RecyclerView.Adapter {

    public final int mode;
    public final PlayerControlPanel host;
    /**
     * This is the same panel as host, since both are set from the one constructor argument.
     */
    public final PlayerControlPanel controlView;
    public List rows;

    public SelectableListAdapter(PlayerControlPanel playerControlView, int mode) {
        rows = new ArrayList();
        this.mode = mode;
        host = playerControlView;
        controlView = playerControlView;
    }

    private final void trace(String message) {
    }

    /**
     * True when any row's track group has an override in the given parameters; with no rows the
     * result is false.
     */
    public boolean containsSelection(SelectionParameters selection) {
        for (int i = 0; i < rows.size(); i++) {
            TrackGroup trackGroup = ((TrackRow) rows.get(i)).info.group;
            if (selection.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public void setRows(List rows) {
        PlayerControlPanel playerControlView = this.host;
        ImageView toggleButton = playerControlView.toggleButton;
        boolean anySelected = false;
        // The list is read through ArrayBackedList's size field and get method, so the argument
        // must be of that type.
        for (int i = 0; i < ((ArrayBackedList) rows).size; i++) {
            TrackRow row = (TrackRow) ((ArrayBackedList) rows).get(i);
            boolean[] trackSelected = row.info.trackSelected;
            int trackIndex = row.trackIndex;
            // The loop stops at the first row whose track is selected.
            if (trackSelected[trackIndex]) {
                anySelected = true;
                break;
            }
        }
        // The toggle shows the on drawable and description when any track is selected and the off
        // ones otherwise; if there is no button, the rows are still stored.
        if (toggleButton != null) {
            toggleButton.setImageDrawable(
                anySelected ? playerControlView.toggleOnDrawable : playerControlView.toggleOffDrawable
            );
            toggleButton.setContentDescription(
                anySelected ? playerControlView.toggleOnDescription : playerControlView.toggleOffDescription
            );
        }
        this.rows = rows;
    }

    public void bindItem(SettingViewHolder viewHolder, int position) {
        switch (this.mode) {
            default:
                bindRow(viewHolder, position);
                break;
            case 1:
                bindRow(viewHolder, position);
                // In mode 1, a track row's check is replaced after bindRow and shows only whether
                // rows[position-1]'s track is selected, whether or not its group is overridden.
                if (position > 0) {
                    TrackRow prevRow = (TrackRow) this.rows.get(position - 1);
                    boolean[] trackSelected = prevRow.info.trackSelected;
                    int trackIndex = prevRow.trackIndex;
                    viewHolder.checkView.setVisibility(trackSelected[trackIndex] ? View.VISIBLE : View.INVISIBLE);
                }
        }
    }

    public final void bindRow(SettingViewHolder viewHolder, int position) {
        MediaPlayerApi player = this.controlView.player;
        // Without a player nothing is bound, and the holder keeps whatever it showed before.
        if (player == null) {
            return;
        }
        boolean isChecked = false;
        // position 0 is the extra row shown before the track rows
        if (position == 0) {
            int mode = this.mode;
            switch (mode) {
                case 0:
                    viewHolder.textView.setText(2131952333);
                    MediaPlayerApi p2 = this.host.player;
                    SelectionParameters trackSelectionParameters = p2.getSelectionParameters();
                    // Mode 0 checks the extra row when no row's track group is overridden, and the
                    // row's click uses action 13.
                    if (!this.containsSelection(trackSelectionParameters)) {
                        isChecked = true;
                    }
                    viewHolder.checkView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    viewHolder.itemView.setOnClickListener(new ClickActionListener5(this, 13));
                    break;
                default:
                    viewHolder.textView.setText(2131952334);
                    // Other modes check the extra row when no row's track is selected, and the
                    // row's click uses action 15.
                    boolean noneSelected = true;
                    for (int i = 0; i < this.rows.size(); i++) {
                        TrackRow row = (TrackRow) this.rows.get(i);
                        if (row.info.trackSelected[row.trackIndex]) {
                            noneSelected = false;
                            break;
                        }
                    }
                    viewHolder.checkView.setVisibility(noneSelected ? View.VISIBLE : View.INVISIBLE);
                    viewHolder.itemView.setOnClickListener(new ClickActionListener5(this, 15));
            }
        } else {
            // Adapter positions are shifted by one to index rows, so position 3 shows rows[2].
            TrackRow row = (TrackRow) this.rows.get(position - 1);
            TrackGroup trackGroupArray = row.info.group;
            // A track row is checked only when its group has an override and its own track is
            // selected.
            if (player.getSelectionParameters().overrides.get(trackGroupArray) != null) {
                boolean[] trackSelected = row.info.trackSelected;
                int trackIndex = row.trackIndex;
                if (trackSelected[trackIndex]) {
                    isChecked = true;
                }
            }
            viewHolder.textView.setText(row.label);
            viewHolder.checkView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(new TrackClickListener(2, this, player, trackGroupArray, row));
        }
    }

    @Override
    public final int getItemCount() {
        // For example, three rows give four items, and an empty list gives zero, so the extra row
        // is hidden as well.
        return rows.isEmpty() ? 0 : rows.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int mode = this.mode;
        // Both branches call bindItem, which itself branches on mode.
        switch (mode) {
            default:
                this.bindItem((SettingViewHolder) viewHolder, position);
                break;
            case 1:
                this.bindItem((SettingViewHolder) viewHolder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.controlView.getContext();
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        View view = LayoutInflater.from(context).inflate(
            R.layout.exo_styled_player_control_settings_item_view, viewGroup, false
        );
        return new SettingViewHolder(view);
    }

}
