/*
 * Click listener for a GameMakerFragment whose kind, fixed at construction, picks the action. Kind
 * 0 opens the game-maker search through the fragment's item click listener. Any other kind hides
 * the search panel through the shared activity view model.
 */
package unnamed;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final GameMakerFragment viewModel;

    public ActivityClickListener(GameMakerFragment gameMakerFragment, int i) {
        this.kind = i;
        this.viewModel = gameMakerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.viewModel.itemClickListener.showSearchGameMaker();
                break;
            default:
                ActivityViewModel activityViewModel = this.viewModel.activityViewModel;
                // An unset view model is an error here: it throws instead of quietly doing
                // nothing.
                if (activityViewModel == null) {
                    NullChecks.throwUninitialized("activityViewModel");
                    throw null;
                }
                activityViewModel.showSearchPanel.postValue(Boolean.FALSE);
                break;
        }
    }
}
