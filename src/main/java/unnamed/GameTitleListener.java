/*
 * Receives either a loaded GameTitle or an ApiError describing the failure.
 */
package unnamed;

import tv.quasalia.service.data.GameTitle;

public interface GameTitleListener {
    public void onGameTitle(GameTitle gameTitle);

    public void onError(ApiError error);
}
