package unnamed;

import android.view.View;

import tv.quasalia.service.data.GameTitle;

/**
 * A game title row's tap on the game maker page (ClickActionListener2 kind 8's body): the page's
 * activity view model takes the picked title. [adapter] is the title list's adapter, whose binding
 * holds the page.
 */
public final class GameTitlePickListener implements View.OnClickListener {
    public final GameTitleAdapter adapter;
    public final GameTitle gameTitle;

    public GameTitlePickListener(GameTitleAdapter adapter, GameTitle gameTitle) {
        this.adapter = adapter;
        this.gameTitle = gameTitle;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener4 sectionController = adapter.binding;
        if (sectionController != null) {
            // postValue lets this run off the main thread. Observers see the title on
            // a later main-thread pass.
            ((GameMakerFragment) sectionController.delegate).getActivityViewModel().selectedGameTitle.postValue(gameTitle);
        }
    }
}
