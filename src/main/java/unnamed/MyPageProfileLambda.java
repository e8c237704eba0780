/*
 * Supplies several two-argument callbacks for a profile fragment, with caseId choosing the one
 * that runs. Case 0 starts a profile activity for a given context and user. The other cases are
 * composable bodies that take a composer and a change-flags integer. They read the fragment view
 * model's flows as state and draw the badge list, the links or the user level. Every case returns
 * VoidResult.INSTANCE.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import tv.quasalia.android.LevelDetailActivity;
import tv.quasalia.android.mypage.MyPageProfileFragment;
import tv.quasalia.service.data.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyPageProfileLambda implements Function2 {
    /**
     * 0 opens the profile intent, 1 draws badges, 2 draws links, and any other value draws the
     * level badge.
     */
    public final int caseId;
    public final MyPageProfileFragment fragment;

    public MyPageProfileLambda(MyPageProfileFragment fragment, int i) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = VoidResult.INSTANCE;
        MyPageProfileFragment myPageProfileFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                Context context = (Context) obj;
                User user = (User) obj2;
                // These getClass calls throw NullPointerException on a null context or user before
                // any activity is started.
                context.getClass();
                user.getClass();
                LevelDetailActivity.Companion.getClass();
                myPageProfileFragment.startActivity(IntentFactory.createProfileIntent(context, user));
                return unit;
            case 1:
                int intValue = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) obj;
                // The body runs only when shouldExecute agrees. Its first argument is false
                // exactly when the low two bits of the flags equal 2; for example, flags 6 gives 6
                // & 3 = 2. Otherwise the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    EventFlowUtils.showSection(((MyPageProfileUiState) FlowStates.collectAsState(myPageProfileFragment.getViewModel().uiState, composer).getValue()).badgeList, UiBuilders.withDefaultPadding(UiBuilders.fillWidth(Modifier.Companion, 10.0f, 0.0f, 2), 1.0f), composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                int intValue2 = (Integer) obj2;
                ComposerImpl composer2 = (ComposerImpl) obj;
                if (composer2.shouldExecute((intValue2 & 3) != 2, 1 & intValue2)) {
                    MyPageProfileFragment myPageProfileFragment3 = this.fragment;
                    LinkUiState linkUiState = (LinkUiState) SnapshotStateKt.collectAsState(myPageProfileFragment3.getViewModel().linkFlow, EmptyCoroutineContext.INSTANCE, composer2, 0, 0).getValue();
                    boolean changed = composer2.changed(myPageProfileFragment3);
                    // The openLink reference is kept in the composer's remembered slot. It is
                    // rebuilt only when the fragment changed or the slot holds
                    // ComposeDefaults.DEFAULT_POOL, so recomposition reuses the same callback.
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == ComposeDefaults.DEFAULT_POOL) {
                        ReferenceDispatcher referenceDispatcher = new ReferenceDispatcher(1, myPageProfileFragment3, MyPageProfileFragment.class, "openLink", "openLink(Ljava/lang/String;)V", 0, 14);
                        composer2.updateRememberedValue(referenceDispatcher);
                        remembered = referenceDispatcher;
                    }
                    ObjectCleanupHelper.bindLinks(linkUiState, (Function1) (LinkCallback) remembered, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                int intValue3 = (Integer) obj2;
                ComposerImpl composer3 = (ComposerImpl) obj;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Reading uiState through collectAsState makes a new userLevel recompose this
                    // badge.
                    AudioFrameTables.IndexBadge(((MyPageProfileUiState) SnapshotStateKt.collectAsState(myPageProfileFragment.getViewModel().uiState, EmptyCoroutineContext.INSTANCE, composer3, 0, 0).getValue()).userLevel, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
