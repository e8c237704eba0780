package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.LivegameFragment;

/**
 * The live game web view's touch (the first commit's TouchDispatcher2 kind 5, whose merge stays out of the
 * build): each press posts one event to the game room model; the touch goes on to the web view.
 */
public final class LivegameWebTouchListener implements View.OnTouchListener {
    public final Object target;

    public LivegameWebTouchListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LivegameFragment livegameFragment = (LivegameFragment) this.target;
        if (motionEvent.getAction() == 0) {
            GameRoomViewModel gameRoomViewModel = livegameFragment.viewModel;
            if (gameRoomViewModel == null) {
                Intrinsics.throwUninitializedProperty("viewModel");
                throw null;
            }
            // Each ACTION_DOWN posts one event to the view model, and the touch is not
            // consumed.
            gameRoomViewModel.eventLiveData.postValue(Unit.INSTANCE);
        }
        return false;
    }
}
