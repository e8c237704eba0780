package unnamed;

import android.text.TextWatcher;

/**
 * The text watcher the mirroring prepare dialog's binding sets on its title field
 * (GiftViewModel2.clickHandler: GameSelectRowHandler kind 6).
 */
public interface TextChangedListener extends TextWatcher {
}
