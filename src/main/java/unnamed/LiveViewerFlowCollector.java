package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import android.content.Context;

import io.repro.android.Repro;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.android.UserLoadObserver;
import tv.quasalia.service.data.User;
import kotlin.reflect.KProperty;

/**
 * FlowCollector bound to a MoviePlayerFragment, with three behaviours chosen by mode. Mode 0
 * copies LivegameUiState.isActive onto the binding's indicator. Mode 1 opens the gift dialog,
 * requesting the user first if none is loaded. Any other mode updates Repro user-profile
 * attributes for movie viewing and tracks a completion event. Modes 1 and above ignore the emitted
 * value.
 */
public final class LiveViewerFlowCollector implements FlowCollector {
    public final int mode;
    public final MoviePlayerFragment fragment;

    public LiveViewerFlowCollector(MoviePlayerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        MoviePlayerFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                LivegameUiState livegameUiState = (LivegameUiState) t;
                LiveState liveState = fragment.binding;
                // Emitting without a binding is reported through Intrinsics.throwUninitializedPropertyAccessException and then fails with an
                // exception.
                if (liveState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                liveState.activeIndicator.setIsActive(livegameUiState.isActive);
                return Unit.INSTANCE;
            }
            case 1: {
                // The action runner is created and the movie controls are hidden before the user
                // check, so both paths below share them.
                ActionLauncher actionRunner = fragment.createActionRunner();
                fragment.hideMovieControls();
                User user = (User) fragment.getViewModel().user.getValue();
                if (user != null) {
                    fragment.showGiftDialog(user, actionRunner);
                } else {
                    fragment.getViewModel().userRequest.postValue(Unit.INSTANCE);
                    UserLoadObserver userLoadObserver = new UserLoadObserver(fragment, actionRunner);
                    fragment.getViewModel().user.observe(fragment.getViewLifecycleOwner(), userLoadObserver);
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = fragment.getContext();
                if (context != null) {
                    // The date uses the yyyy-MM-dd pattern with the device's default time zone,
                    // because SimpleDateFormat uses that zone unless one is set.
                    String format = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(new Date(System.currentTimeMillis()));
                    Repro.setStringUserProfile("最後にムービーを観た日", format);
                    DialogShape dialogShape = AppPreferences.Companion;
                    ContextHolder movieWatched = dialogShape.getInstance(context).isMovieViewed;
                    KProperty[] delegates = AppPreferences.delegates;
                    // The second profile attribute is set only the first time, guarded by the
                    // isMovieViewed preference at delegates[88], which is then set to true.
                    if (!movieWatched.get(delegates[88])) {
                        dialogShape.getInstance(context).isMovieViewed.set(delegates[88], true);
                        Repro.setStringUserProfile("ムービー視聴経験", "あり");
                    }
                }
                // The completion event is tracked on every emit, even when the context is null and
                // the profile updates were skipped.
                Map map = Collections.singletonMap("secret", fragment.currentTitle);
                Repro.track("【完了】ムービー視聴の再生", map);
                return Unit.INSTANCE;
            }
        }
    }
}
