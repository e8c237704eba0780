package unnamed;

import android.transition.Fade;
import android.transition.TransitionSet;

import tv.quasalia.service.data.GameMaker;

public final class GameMakerFragmentFactory {
    /**
     * Stores gameMaker as the fragment's argument. A null gameMaker throws at getClass before any
     * fragment is created.
     */
    public static GameMakerFragment create(GameMaker gameMaker) {
        gameMaker.getClass();
        GameMakerFragment gameMakerFragment = new GameMakerFragment();
        gameMakerFragment.makerArgument.setValue(gameMakerFragment, GameMakerFragment.DELEGATED_PROPERTIES[0], gameMaker);
        // All four transitions share one fade set, so every direction animates alike.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade());
        gameMakerFragment.setEnterTransition(transitionSet);
        gameMakerFragment.setExitTransition(transitionSet);
        gameMakerFragment.setReturnTransition(transitionSet);
        gameMakerFragment.setReenterTransition(transitionSet);
        return gameMakerFragment;
    }
}
