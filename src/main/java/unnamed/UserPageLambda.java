/*
 * Two-argument callback bound to a UserPageProfileFragment, where the variant picks the action.
 * Variants 0 and 1 start an activity built from the given context and user; variants 2, 3 and the
 * default are composable bodies that collect a view-model state flow and render part of the
 * profile, or skip the group when the composer reports no change. Each variant returns Unit.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import tv.quasalia.android.LevelDetailActivity;
import tv.quasalia.android.LevelDetailCallsKt;
import tv.quasalia.android.userpage.UserPageProfileFragment;
import tv.quasalia.service.data.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserPageLambda implements Function2 {
    /**
     * 0 starts the board comment intent, 1 the level detail intent, 2 renders linkedProfile, 3
     * pinnedMovie, and any other value badgeList.
     */
    public final int variant;
    public final UserPageProfileFragment fragment;

    public UserPageLambda(UserPageProfileFragment userPageProfileFragment, int variant) {
        this.variant = variant;
        this.fragment = userPageProfileFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        UserPageProfileFragment userPageProfileFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                androidx.fragment.app.FragmentActivity pVar = (androidx.fragment.app.FragmentActivity) object;
                User user = (User) object2;
                userPageProfileFragment.startActivity(DialogPresenter.createBoardCommentIntent(pVar, user, false));
                return unit;
            case 1:
                Context context = (Context) object;
                User user2 = (User) object2;
                userPageProfileFragment.startActivity(LevelDetailCallsKt.createIntent(LevelDetailActivity.Companion, context, user2));
                return unit;
            case 2: {
                Composer composer = (Composer) object;
                int intValue = (Integer) object2;
                // The low two bits of the change mask decide whether to run: 2 means unchanged, so
                // e.g. 2 gives changed false while 3 gives true with flags 1, and shouldExecute
                // then chooses between running the body and skipping.
                boolean changed = (intValue & 3) != 2;
                int flags = 1 & intValue;
                ComposerImpl currentComposer = (ComposerImpl) composer;
                if (currentComposer.shouldExecute(changed, flags)) {
                    // collectAsState subscribes to linkedProfile so this body recomposes when it
                    // emits; getValue returns the latest state.
                    UserPageSocialState value = (UserPageSocialState) SnapshotStateKt.collectAsState(userPageProfileFragment.getViewModel().linkedProfile, EmptyCoroutineContext.INSTANCE, currentComposer, 0, 0).getValue();
                    boolean h = currentComposer.changed(userPageProfileFragment);
                    Object A2 = currentComposer.rememberedValue();
                    // The openUrl callback is rebuilt only when the fragment changed or nothing
                    // has been remembered yet, so the same function object is reused across
                    // recompositions.
                    if (h || A2 == ComposeDefaults.DEFAULT_POOL) {
                        Function1 openLink = url -> { userPageProfileFragment.openUrl((String) url); return kotlin.Unit.INSTANCE; };
                        currentComposer.updateRememberedValue(openLink);
                        A2 = openLink;
                    }
                    UserPageProfileComposables.render(value, (Function1) A2, currentComposer, 0);
                } else {
                    // Skipping keeps the previous output of this group.
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer2 = (Composer) object;
                int intValue2 = (Integer) object2;
                boolean changed2 = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                ComposerImpl currentComposer2 = (ComposerImpl) composer2;
                if (currentComposer2.shouldExecute(changed2, flags2)) {
                    // Only the pinnedMovie field of the latest uiState value is passed to show.
                    UserPageProfileComposables.show(((UserPageProfileState) SnapshotStateKt.collectAsState(userPageProfileFragment.getViewModel().uiState, EmptyCoroutineContext.INSTANCE, currentComposer2, 0, 0).getValue()).pinnedMovie, null, currentComposer2, 0, 2);
                } else {
                    currentComposer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer3 = (Composer) object;
                int intValue3 = (Integer) object2;
                boolean changed3 = (intValue3 & 3) != 2;
                int flags3 = intValue3 & 1;
                ComposerImpl currentComposer3 = (ComposerImpl) composer3;
                if (currentComposer3.shouldExecute(changed3, flags3)) {
                    // As in variant 3, but the badgeList field is rendered through IndexBadge.
                    UserPageProfileComposables.IndexBadge(((UserPageProfileState) SnapshotStateKt.collectAsState(userPageProfileFragment.getViewModel().uiState, EmptyCoroutineContext.INSTANCE, currentComposer3, 0, 0).getValue()).badgeList, currentComposer3, 0);
                } else {
                    currentComposer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
