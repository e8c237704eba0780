/*
 * Supplies three callbacks for a ProfileEditActivity, chosen by variant: two composable bodies
 * taking a Composer and change flags, and one handler taking a long and a string. Variant 0
 * collects the view model's accounts and passes their four values, with four remembered view-model
 * method references, to snsAccountsSection. Variant 1 remembers two ProfileEditClickAction objects
 * on the activity and passes them to profileEditContent. The last variant sends a footprint save
 * through the view model's execute, and every variant returns Unit.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.viewmodel.ProfileSnsAccounts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import kotlin.reflect.KFunction;

public final class ProfileEditComposable implements Function2 {
    public final int variant;
    public final ProfileEditActivity activity;

    public ProfileEditComposable(ProfileEditActivity profileEditActivity, int i) {
        this.variant = i;
        this.activity = profileEditActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileEditActivity profileEditActivity = this.activity;
        // empty is the value rememberedValue returns for a slot never written, tested in every
        // remember block below.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The low two bits of changed decide whether the body may be skipped; when
                // shouldExecute says skip, skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // collectAsState recomposes this body when accounts emits; the value is then
                    // read four times from the same State.
                    State accountsState = SnapshotStateKt.collectAsState(profileEditActivity.getViewModel().accounts, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
                    Modifier modifier = rhb.e(Modifier.Companion, 1.0F);
                    String twitterAccount = ((ProfileSnsAccounts) accountsState.getValue()).getTwitterName();
                    String facebookAccount = ((ProfileSnsAccounts) accountsState.getValue()).getFacebookName();
                    String youtubeAccount = ((ProfileSnsAccounts) accountsState.getValue()).getYoutubeLink();
                    String instagramAccount = ((ProfileSnsAccounts) accountsState.getValue()).getInstagramLink();
                    ProfileSnsModel twitterModel = profileEditActivity.getViewModel();
                    boolean twitterChanged = composerImpl.changedInstance(twitterModel);
                    // rememberedValue hands out slots in call order, so the four remember blocks
                    // must keep this order on every composition; reordering or skipping one shifts
                    // later blocks onto the wrong slots.
                    Object onClickTwitter = composerImpl.rememberedValue();
                    // A new reference is built only when the view model instance changed or the
                    // slot is empty, so recompositions reuse the stored one and snsAccountsSection
                    // receives the same callback object.
                    if (twitterChanged || onClickTwitter == empty) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, twitterModel, ProfileSnsModel.class, "onClickTwitter", "onClickTwitter()V", 0, 25);
                        composerImpl.updateRememberedValue(reference);
                        onClickTwitter = reference;
                    }
                    // The slot holds the reference itself, cast to Function0 for the no-argument
                    // handler.
                    Function0 twitterClick = (Function0) (KFunction) onClickTwitter;
                    ProfileSnsModel facebookModel = profileEditActivity.getViewModel();
                    boolean facebookChanged = composerImpl.changedInstance(facebookModel);
                    Object onClickFacebook = composerImpl.rememberedValue();
                    if (facebookChanged || onClickFacebook == empty) {
                        NoArgFunctionReference reference = new NoArgFunctionReference(0, facebookModel, ProfileSnsModel.class, "onClickFacebook", "onClickFacebook()V", 0, 26);
                        composerImpl.updateRememberedValue(reference);
                        onClickFacebook = reference;
                    }
                    Function0 facebookClick = (Function0) (KFunction) onClickFacebook;
                    ProfileSnsModel youtubeModel = profileEditActivity.getViewModel();
                    boolean youtubeChanged = composerImpl.changedInstance(youtubeModel);
                    Object onEditYoutube = composerImpl.rememberedValue();
                    if (youtubeChanged || onEditYoutube == empty) {
                        // The editing handlers take the entered text, so they are one-argument
                        // references used as Function1.
                        SingleArgFunctionReference reference = new SingleArgFunctionReference(1, youtubeModel, ProfileSnsModel.class, "onEditYoutube", "onEditYoutube(Ljava/lang/String;)V",
                                0, 25);
                        composerImpl.updateRememberedValue(reference);
                        onEditYoutube = reference;
                    }
                    Function1 youtubeEdit = (Function1) (KFunction) onEditYoutube;
                    ProfileSnsModel instagramModel = profileEditActivity.getViewModel();
                    boolean instagramChanged = composerImpl.changedInstance(instagramModel);
                    Object onEditInstagram = composerImpl.rememberedValue();
                    if (instagramChanged || onEditInstagram == empty) {
                        SingleArgFunctionReference reference = new SingleArgFunctionReference(1, instagramModel, ProfileSnsModel.class, "onEditInstagram",
                                "onEditInstagram(Ljava/lang/String;)V", 0, 26);
                        composerImpl.updateRememberedValue(reference);
                        onEditInstagram = reference;
                    }
                    ProfileSnsSectionKt.snsAccountsSection(modifier, twitterAccount, facebookAccount, youtubeAccount, instagramAccount, twitterClick, facebookClick, youtubeEdit, (Function1) (KFunction) onEditInstagram, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                if (composerImpl2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Both actions key on the activity instance, so they are rebuilt only when the
                    // activity object changes.
                    boolean firstChanged = composerImpl2.changedInstance(profileEditActivity);
                    Object firstAction = composerImpl2.rememberedValue();
                    if (firstChanged || firstAction == empty) {
                        // The 0 and 1 select which ProfileEditClickAction is built; the first
                        // feeds profileEditContent's first argument and the second its second.
                        firstAction = new ProfileEditClickAction(profileEditActivity, 0);
                        composerImpl2.updateRememberedValue(firstAction);
                    }
                    Function0 firstClick = (Function0) firstAction;
                    boolean secondChanged = composerImpl2.changedInstance(profileEditActivity);
                    Object secondAction = composerImpl2.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new ProfileEditClickAction(profileEditActivity, 1);
                        composerImpl2.updateRememberedValue(secondAction);
                    }
                    ProfileEditContentKt.profileEditContent(firstClick, (Function0) secondAction, null, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // This variant is not composable: obj is the long and obj2 the text, both cast
                // without checks.
                long longValue = (Long) obj;
                String text = (String) obj2;
                // A null text throws NullPointerException here, before the view model is touched.
                text.getClass();
                ProfileSnsModel profileSnsModel = profileEditActivity.getViewModel();
                // The same model and text feed both arguments.
                profileSnsModel.execute(new FootprintSaveSuspendLambda(profileSnsModel, longValue, text), new ProfileEditTask(profileSnsModel, text, 1));
                return unit;
            }
        }
    }
}
