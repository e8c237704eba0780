package unnamed;

import android.view.View;

/**
 * The mirroring prepare dialog's notification row (the layout around the switch): as the switch's
 * click, it opens the app's notification settings. GUESS: the click's body is in no file.
 */
public final class ClickableHandlerModel implements View.OnClickListener {
    public GiftViewModel2 value;

    @Override
    public void onClick(View view) {
        ClickHandlerModel settings = new ClickHandlerModel();
        settings.value = value;
        settings.onClick(view);
    }
}
