package unnamed;

import android.view.View;

import tv.quasalia.service.data.GameTitle;

/**
 * The mirroring prepare dialog's icon beside the chosen game title (shown only while one is chosen):
 * its click clears the choice. GUESS: the click's body is in no file.
 */
public final class ViewModelHolder6 implements View.OnClickListener {
    public GiftViewModel2 value;

    @Override
    public void onClick(View view) {
        value.gameTitle.setValue(GameTitle.Companion.emptyData());
    }
}
