package unnamed;

import android.view.View;

/** The fan club chat row's bubble long press (FanClubMessageBinding; kind 0): it goes to the row's Presenter. */
public final class BubbleLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public Presenter item;

    public BubbleLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return item.onLongClick(view);
    }
}
